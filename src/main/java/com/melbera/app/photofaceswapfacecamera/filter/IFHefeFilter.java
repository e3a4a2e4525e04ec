/*
 * Contrast and saturation both 1.3, red raised to 1.1 and blue cut to 0.85, then a black vignette.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Hefe: high contrast and saturation, warm, vignette. */
public class IFHefeFilter extends IFFilterGroup {

    public IFHefeFilter(Context context) {
        super(contrast(1.3f), saturation(1.3f), rgb(1.1f, 1f, 0.85f), vignette(0.45f, 0.95f));
    }
}
