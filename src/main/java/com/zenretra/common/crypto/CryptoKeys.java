package com.zenretra.common.crypto;

import android.content.Context;

import com.zenretra.core.util.DigestUtil;

/**
 * AES keys of the SDK: KEY encrypts what the SDK stores on the device (derived per app at init);
 * the others encrypt its exchange with the ad service (requests and reports out, responses in).
 */
public final class CryptoKeys {
    public static String KEY = "qa0local0store00";
    public static String key = "qa0hads0request0";
    public static String defaultKey = key;
    public static String requestKey = key;
    public static String reportKey = key;
    public static String responseKey = key;

    private CryptoKeys() {
    }

    public static void init(Context context) {
        KEY = DigestUtil.digest(context.getPackageName().getBytes()).substring(0, 16);
    }
}
