/*
 * A curve lifts black to 0.15, contrast softens to 0.9 and red is raised, then a vignette from
 * 0.45 to 1.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Sierra: faded, soft, warm, vignette. */
public class IFSierraFilter extends IFFilterGroup {

    public IFSierraFilter(Context context) {
        super(curve(0f, 0.15f, 0.5f, 0.55f, 1f, 0.9f), contrast(0.9f),
                rgb(1.08f, 1f, 0.9f), vignette(0.45f, 1f));
    }
}
