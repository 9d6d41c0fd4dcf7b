package com.zenretra.hads.file;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.zenretra.hads.ad.banner.HadsAdListener;

/**
 * Holds the house pop-up's window: the view added to the WindowManager and its listener.
 */
public final class AdWindowManager {
    public static Context context;
    public static WindowManager windowManager;
    public static View contentView;
    public static WindowManager.LayoutParams contentParams;
    public static HadsAdListener listener;

    private AdWindowManager() {
    }

    /** Removes the pop-up; closed tells the listener the user closed it. */
    public static void dismiss(boolean closed) {
        try {
            if (windowManager != null && contentView != null && contentView.getParent() != null) {
                windowManager.removeView(contentView);
            }
        } catch (Throwable ignored) {
        }
        if (closed && listener != null) {
            listener.onAdClose();
        }
    }
}
