/*
 * Saturation 1.5 and contrast 1.4, with a close vignette from 0.3 to 0.75.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Lomo: saturated, contrasty, strong vignette. */
public class IFLomoFilter extends IFFilterGroup {

    public IFLomoFilter(Context context) {
        super(saturation(1.5f), contrast(1.4f), vignette(0.3f, 0.75f));
    }
}
