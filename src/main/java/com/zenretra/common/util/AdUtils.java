/*
 * Static helpers for the SDK: a Runnable that re-runs SDK init on whatever thread executes it, the
 * video cache directory, screen size and pixel-to-dp conversion, a visibility check, version
 * parsing and aspect-ratio resizing. Several method names are plain aliases that forward to one
 * implementation.
 */
package com.zenretra.common.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.zenretra.ad.config.SdkInitManager;

import java.io.File;

/**
 * Screen, view and version helpers of the SDK.
 */
public final class AdUtils {

    private AdUtils() {
    }

    /**
     * Reloads the stored ad configuration in the background once the city lookup has been
     * started.
     */
    public static final class SettingsInitTask implements Runnable {
        private final Context context;

        public SettingsInitTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            // Init runs on the thread that executes this task, not on the thread that created it.
            SdkInitManager.init(context);
        }
    }

    public static File getCacheDir(Context context) {
        // Lives under the app's private cache directory, which the system may clear when storage
        // runs low.
        File dir = new File(context.getCacheDir(), "qa_video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static int getScreenWidth(Context context) {
        // Physical pixels from the current display metrics, so the value follows the orientation
        // at the time of the call.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int px2dp(Context context, int px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest value: at density 3.0, 100 px gives
        // 33.83, which becomes 33, and 101 px gives 34.17, which becomes 34.
        return (int) (px / metrics.density + 0.5f);
    }

    public static int pxToDp(Context context, int px) {
        return px2dp(context, px);
    }

    public static int toDp(Context context, int px) {
        return px2dp(context, px);
    }

    /** True while the view is shown and at least part of it is on screen. */
    public static boolean isVisible(ViewGroup view) {
        return isViewReady(view);
    }

    public static boolean isViewReady(View view) {
        // isShown is true only when this view and each of its ancestors are VISIBLE and the view
        // is attached to a window.
        if (view == null || !view.isShown()) {
            return false;
        }
        // Returns false when the view is fully clipped or off screen; the Rect is only scratch
        // output.
        return view.getGlobalVisibleRect(new Rect());
    }

    /** "4.330.1200" -> 1200: the last dotted part of a channel SDK's version, 0 if unreadable. */
    public static int parseSdkVersion(String version) {
        try {
            // A trailing dot leaves no empty last part: "4.330." splits into "4" and "330" and
            // returns 330, and " 1200 " trims to 1200; a null version throws and so returns 0.
            String[] parts = version.split("\\.");
            return Integer.parseInt(parts[parts.length - 1].trim());
        } catch (Throwable e) {
            return 0;
        }
    }

    public static int parseVersion(String version) {
        return parseSdkVersion(version);
    }

    public static int normalizeVersion(String version) {
        return parseSdkVersion(version);
    }

    /** Sets the view's height to width * h / w. */
    public static void setAspectRatio(View view, int width, int w, int h) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Without layout params, or with w at 0 or below, the view is left unchanged.
        if (params != null && w > 0) {
            // Integer math truncates: width 1080 with w 16 and h 9 gives 9720 / 16 = 607.
            params.height = width * h / w;
            view.setLayoutParams(params);
        }
    }

    public static void resizeByRatio(View view, int width, int w, int h) {
        setAspectRatio(view, width, w, h);
    }
}
