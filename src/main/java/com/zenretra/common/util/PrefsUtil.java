/*
 * Reads and writes the SDK's private SharedPreferences file, with one overload per value type, and
 * splits underscore-joined id lists.
 */
package com.zenretra.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * The SDK's own preferences file.
 */
public final class PrefsUtil {
    private static final String NAME = "qa_ad_sdk";

    private PrefsUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE makes the file accessible only to this app.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns Object, so callers must cast; reading a key stored as a long through this String
     * overload throws ClassCastException.
     */
    public static Object get(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static Object get(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void put(Context context, String key, String value) {
        // apply writes to disk asynchronously, while later reads see the new value immediately in
        // memory.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** Stores the device's Android id alongside the telephony ids. */
    public static void saveDeviceIds(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null Android id is stored as an empty string.
        put(context, "device_id", androidId == null ? "" : androidId);
    }

    /** Splits an "_"-joined id string into its non-empty ids. */
    public static ArrayList<String> parseIds(String ids) {
        ArrayList<String> list = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split("_")) {
                // Drops empty parts and repeated ids and keeps first-seen order, so "a__b_a"
                // becomes a, b; a null string gives an empty list.
                if (!id.isEmpty() && !list.contains(id)) {
                    list.add(id);
                }
            }
        }
        return list;
    }
}
