package com.dratevex.photoadvert;

import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** Test helper: the text of the latest toast, also when it shows its text in a custom view (DeviceUtils.showToast). */
public final class Toasts {
    private Toasts() {
    }

    public static String latestText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            return String.join("", Screens.texts(toast.getView()));
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
