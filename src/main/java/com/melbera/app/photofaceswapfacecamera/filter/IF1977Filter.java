/*
 * A tone curve lifts black to 0.12 and caps white at 0.92, then red is raised and green lowered.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** 1977: faded, with a pink-red cast. */
public class IF1977Filter extends IFFilterGroup {

    public IF1977Filter(Context context) {
        super(curve(0f, 0.12f, 0.5f, 0.55f, 1f, 0.92f), rgb(1.1f, 0.9f, 0.95f));
    }
}
