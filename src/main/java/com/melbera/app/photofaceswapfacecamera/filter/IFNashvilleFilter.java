/*
 * Contrast 0.75 flattens tones and brightness +0.08 lifts them, then red is raised while green and
 * blue are lowered.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Nashville: washed out, warm pink-peach cast, lower contrast. */
public class IFNashvilleFilter extends IFFilterGroup {

    public IFNashvilleFilter(Context context) {
        super(contrast(0.75f), brightness(0.08f), rgb(1.12f, 0.97f, 0.93f));
    }
}
