/*
 * Each subclass constructor passes a fixed list of library filters, which GPUImageFilterGroup runs
 * one after another in that order, each on the previous output. The static builders wrap single
 * library filters, so a look is written as one constructor call.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/** Base of the IF looks: a chain of library filters, with builders for the shared ones. */
class IFFilterGroup extends GPUImageFilterGroup {

    IFFilterGroup(GPUImageFilter... filters) {
        // Argument order is rendering order, so swapping two filters changes the result.
        super(Arrays.asList(filters));
    }

    /**
     * Neutral values in the library are 1 for contrast, saturation and each RGB factor and 0 for
     * brightness and exposure, so rgb(1.1f, 0.9f, 0.95f) raises red by a tenth and lowers green
     * and blue.
     */
    static GPUImageFilter contrast(float contrast) {
        return new GPUImageContrastFilter(contrast);
    }

    static GPUImageFilter saturation(float saturation) {
        return new GPUImageSaturationFilter(saturation);
    }

    static GPUImageFilter brightness(float brightness) {
        return new GPUImageBrightnessFilter(brightness);
    }

    static GPUImageFilter exposure(float exposure) {
        return new GPUImageExposureFilter(exposure);
    }

    static GPUImageFilter rgb(float red, float green, float blue) {
        return new GPUImageRGBFilter(red, green, blue);
    }

    static GPUImageFilter curve(float... coordinates) {
        // Reads the coordinates as x, y pairs: curve(0f, 0.2f, 1f, 1f) yields points (0, 0.2) and
        // (1, 1), and an odd trailing value is dropped because length / 2 rounds down.
        PointF[] points = new PointF[coordinates.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(coordinates[2 * i], coordinates[2 * i + 1]);
        }
        GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
        // The composite curve applies to red, green and blue alike.
        filter.setRgbCompositeControlPoints(points);
        return filter;
    }

    static GPUImageFilter vignette(float start, float end, float... color) {
        // The centre is fixed at the image middle; start and end are distances from it where
        // darkening begins and where it is full. Colour needs exactly three components; any other
        // count gives a zero array, which is black.
        return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f),
                color.length == 3 ? color : new float[3], start, end);
    }

    static GPUImageFilter balance(float[] shadows, float[] highlights) {
        // Each array holds red, green and blue shifts, with negative values lowering that channel;
        // midtones are not set here.
        GPUImageColorBalanceFilter filter = new GPUImageColorBalanceFilter();
        filter.setShowdows(shadows);
        filter.setHighlights(highlights);
        return filter;
    }
}
