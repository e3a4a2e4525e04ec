/*
 * Contrast 1.4, then a balance pushing shadows toward blue and highlights toward red with blue
 * removed, then a vignette from 0.35 to 0.85.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** X-Pro II: high contrast, cross-processed (warm highlights, green-blue shadows), vignette. */
public class IFXprollFilter extends IFFilterGroup {

    public IFXprollFilter(Context context) {
        super(contrast(1.4f),
                balance(new float[]{-0.1f, 0.05f, 0.15f}, new float[]{0.15f, 0.08f, -0.15f}),
                vignette(0.35f, 0.85f));
    }
}
