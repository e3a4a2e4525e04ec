/*
 * Saturation is halved before the channel scale, then a curve darkens midtones to 0.42, then a
 * vignette from 0.3 to 0.8.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Sutro: desaturated purple-brown, dark vignette. */
public class IFSutroFilter extends IFFilterGroup {

    public IFSutroFilter(Context context) {
        super(saturation(0.5f), rgb(1.06f, 0.88f, 0.98f),
                curve(0f, 0f, 0.5f, 0.42f, 1f, 0.9f), vignette(0.3f, 0.8f));
    }
}
