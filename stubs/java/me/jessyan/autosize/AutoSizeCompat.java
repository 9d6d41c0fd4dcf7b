// Stand-in for the AndroidAutoSize library (not served here): scales the density so the screen is designWidthDp wide.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {
    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthDp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.widthPixels / designWidthDp;
        metrics.scaledDensity = density * metrics.scaledDensity / metrics.density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
    }
}
