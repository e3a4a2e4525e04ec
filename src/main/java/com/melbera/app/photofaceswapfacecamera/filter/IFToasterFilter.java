/*
 * Warm channel scale and contrast 1.2, then a vignette whose edge colour is RGB (0.35, 0.12, 0)
 * instead of black.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Toaster: warm orange centre with burned edges. */
public class IFToasterFilter extends IFFilterGroup {

    public IFToasterFilter(Context context) {
        super(rgb(1.15f, 1f, 0.75f), contrast(1.2f), vignette(0.3f, 0.8f, 0.35f, 0.12f, 0f));
    }
}
