/*
 * Wraps a Context to read the host app's own version name from the PackageManager.
 */
package com.zenretra.ad.model;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Reads the host app's package info.
 */
public final class AppInfoProvider {
    private final Context context;

    private AppInfoProvider(Context context) {
        this.context = context;
    }

    public static AppInfoProvider from(Context context) {
        return new AppInfoProvider(context);
    }

    public String getVersionName() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing version name or any lookup failure gives "", so callers never receive
            // null.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
