// Stand-in for the Pangle ad SDK (not served here): its start, its manager, and the no-ad switch of this stand-in.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import stubs.ads.AdStub;

public class TTAdSdk {
    /** Set by a test only: every Pangle load started while it is set ends in onError with the no-ad code. */
    public static boolean noAd;
    public static final int NO_AD_CODE = 404;

    private static final TTAdManager adManager = new TTAdManager();

    /** Answers success() at once. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        AdStub.post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
