/*
 * Brightness +0.1, red lowered and blue raised, then a vignette from 0.5 to 1.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Hudson: bright, cool blue, vignette. */
public class IFHudsonFilter extends IFFilterGroup {

    public IFHudsonFilter(Context context) {
        super(brightness(0.1f), rgb(0.9f, 1f, 1.15f), vignette(0.5f, 1f));
    }
}
