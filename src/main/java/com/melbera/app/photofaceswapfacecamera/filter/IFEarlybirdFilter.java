/*
 * Library sepia at 0.6 strength, then a curve lifting black to 0.1 and capping white at 0.9, then
 * a black vignette.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/** Earlybird: faded warm sepia with a vignette. */
public class IFEarlybirdFilter extends IFFilterGroup {

    public IFEarlybirdFilter(Context context) {
        super(new GPUImageSepiaFilter(0.6f), curve(0f, 0.1f, 0.5f, 0.55f, 1f, 0.9f),
                vignette(0.45f, 0.95f));
    }
}
