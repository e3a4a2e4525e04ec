/*
 * Exposure +0.3, then a two-point curve raising black to 0.2, then blue cut to 0.8.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Walden: yellowish, bright, washed out. */
public class IFWaldenFilter extends IFFilterGroup {

    public IFWaldenFilter(Context context) {
        super(exposure(0.3f), curve(0f, 0.2f, 1f, 1f), rgb(1.05f, 1.05f, 0.8f));
    }
}
