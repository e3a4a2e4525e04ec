/*
 * Contrast 1.4, then saturation 0.6, then a balance pushing shadows and highlights toward blue,
 * with red lowered in highlights.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Brannan: high contrast, low saturation, cool metallic cast. */
public class IFBrannanFilter extends IFFilterGroup {

    public IFBrannanFilter(Context context) {
        super(contrast(1.4f), saturation(0.6f),
                balance(new float[]{0f, 0.05f, 0.1f}, new float[]{-0.05f, 0.02f, 0.08f}));
    }
}
