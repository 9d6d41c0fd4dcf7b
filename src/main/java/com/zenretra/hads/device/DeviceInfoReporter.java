/*
 * Collects screen size, build fields, the package name and device ids into DeviceInfo's shared
 * static JSON once per process, through a synchronized initialize on a single instance.
 */
package com.zenretra.hads.device;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONArray;

/**
 * Fills DeviceInfo once per process, and keeps the times of the last house-ad requests that
 * the loaders use to space their requests.
 */
public final class DeviceInfoReporter {
    private static final DeviceInfoReporter INSTANCE = new DeviceInfoReporter();
    public static long loadIntervalMs;
    public static long retryIntervalMs;
    private boolean initialized;

    private DeviceInfoReporter() {
    }

    public static DeviceInfoReporter getInstance() {
        return INSTANCE;
    }

    /**
     * The lock together with the initialized flag makes repeated or concurrent calls fill
     * DeviceInfo only once. A null context returns without setting the flag.
     */
    public synchronized void initialize(Context context) {
        if (initialized || context == null) {
            return;
        }
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            DeviceInfo.screenWidth = metrics.widthPixels;
            DeviceInfo.screenHeight = metrics.heightPixels;
            DeviceInfo.deviceInfo.put("model", Build.MODEL);
            DeviceInfo.deviceInfo.put("brand", Build.BRAND);
            DeviceInfo.deviceInfo.put("osVersion", Build.VERSION.SDK_INT);
            DeviceInfo.deviceInfo.put("packageName", context.getPackageName());
            DeviceInfo.deviceInfo.put("screenWidth", metrics.widthPixels);
            DeviceInfo.deviceInfo.put("screenHeight", metrics.heightPixels);
            DeviceInfo.deviceInfo.put("deviceIds", new JSONArray(DeviceIdUtil.getDeviceIds(context)));
            // The flag is set only after every put succeeds. An exception leaves it false so a
            // later call retries, while keys written before the failure stay in deviceInfo.
            initialized = true;
        } catch (Throwable ignored) {
        }
    }
}
