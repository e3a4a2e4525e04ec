/*
 * Exposure +0.3 and brightness +0.05 brighten the image before a vignette running from 0.55 to
 * 1.1.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Amaro: brighter, higher exposure, light vignette. */
public class IFAmaroFilter extends IFFilterGroup {

    public IFAmaroFilter(Context context) {
        super(exposure(0.3f), brightness(0.05f), vignette(0.55f, 1.1f));
    }
}
