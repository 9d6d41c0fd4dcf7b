/*
 * getFilter builds a new GPUImage filter on every call from a FilterEnum and a strength. Seven
 * fixed-effect filters ignore strength; the others map it linearly into their own parameter, and
 * saturation also special-cases zero.
 */
package com.dratevex.photoadvert.utils.imageutil;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/**
 * The GPUImage filters the photo screens offer, each with its strength (0..100 from the seek bar)
 * turned into the filter's own range. The order of FilterEnum is the order of the switch in
 * DeviceUtils.applyGpuFilter.
 */
public class GPUImageUtil {

    public enum FilterEnum {
        SEPIA, GRAYSCALE, MONOCHROME, SKETCH, INVERT, SATURATION, WHITEN, BLUR, SHARPEN, HUE,
        HIGHLIGHT_SHADOW, TOON, LAPLACIAN, CONTRAST, PIXELATION, GAMMA
    }

    /** The filter for filterEnum at strength (0..100). */
    public static GPUImageFilter getFilter(FilterEnum filterEnum, float strength) {
        // Each of the sixteen constants has a case, and GAMMA shares the default branch. A null
        // filterEnum throws NullPointerException at the switch.
        switch (filterEnum) {
            case SEPIA:
                return new GPUImageSepiaToneFilter();
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case MONOCHROME:
                // strength/100 becomes the red part of the tint, with intensity fixed at 1. For
                // example, 50 gives (0.5, 0.45, 0.3, 1.0).
                return new GPUImageMonochromeFilter(1f, new float[]{strength / 100, 0.45f, 0.3f, 1.0f});
            case SKETCH:
                return new GPUImageSketchFilter();
            case INVERT:
                return new GPUImageColorInvertFilter();
            case SATURATION:
                // 65 is the neutral strength (saturation 1.0); 0 falls back to a light 20.
                return new GPUImageSaturationFilter((strength == 0 ? 20 : strength) / 65);
            case WHITEN:
                // The brightness offset runs from 0 (no change) up to 100/300, about 0.33, at full
                // strength.
                return new GPUImageBrightnessFilter(strength / 300);
            case BLUR:
                // Blur size runs from 0 to 10; a strength of 30 gives 3.0.
                return new GPUImageGaussianBlurFilter(strength / 10);
            case SHARPEN:
                // Sharpness runs from 0 to 2; a strength of 50 gives 1.0.
                return new GPUImageSharpenFilter(strength / 50);
            case HUE:
                // Strength spans a full turn of hue degrees; a strength of 25 gives 90.
                return new GPUImageHueFilter(strength * 360 / 100);
            case HIGHLIGHT_SHADOW:
                // Shadows stay at 0, while highlights fall from 1.0 at strength 0 to 0 at 100; a
                // strength of 40 gives 0.6.
                return new GPUImageHighlightShadowFilter(0, (100 - strength) / 100);
            case TOON:
                return new GPUImageToonFilter();
            case LAPLACIAN:
                return new GPUImageLaplacianFilter();
            case CONTRAST:
                // Contrast runs from 0 at strength 0 to 0.5 at 100; a strength of 50 gives 0.25.
                return new GPUImageContrastFilter(strength / 200);
            case PIXELATION:
                return new GPUImagePixelationFilter();
            case GAMMA:
            default:
                // Gamma runs from 2.0 at strength 0 down to 1.0 at 100; a strength of 40 gives
                // 1.6. A constant without its own case also lands here.
                return new GPUImageGammaFilter((100 - strength) / 100 + 1);
        }
    }
}
