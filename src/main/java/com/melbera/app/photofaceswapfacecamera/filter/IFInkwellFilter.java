/*
 * Grayscale comes first, so the following 1.3 contrast stretches only gray tones.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;

/** Inkwell: black and white with lifted contrast. */
public class IFInkwellFilter extends IFFilterGroup {

    public IFInkwellFilter(Context context) {
        super(new GPUImageGrayscaleFilter(), contrast(1.3f));
    }
}
