package com.zenretra.api.comm;

import android.content.Context;

import com.zenretra.ad.config.SdkInitManager;
import com.zenretra.api.core.QaAdNative;
import com.zenretra.sdk.adapter.QaAdNativeImpl;

/**
 * Entry point of the SDK: init loads the ad configuration, getAdManager hands out ad factories.
 */
public final class QaAdSdk {
    private static final QaAdSdk INSTANCE = new QaAdSdk();

    private QaAdSdk() {
    }

    public static void init(Context context, QaAdConfig config) {
        SdkInitManager.initSdk(config, context.getApplicationContext());
    }

    public static QaAdSdk getAdManager() {
        return INSTANCE;
    }

    public QaAdNative createAdNative(Context context) {
        return new QaAdNativeImpl(context);
    }
}
