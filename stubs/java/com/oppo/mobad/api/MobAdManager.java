// Stand-in for the OPPO ad SDK (not served here): its start, and the no-ad switch of this stand-in.
package com.oppo.mobad.api;

import android.content.Context;

import com.oppo.mobad.api.listener.IInitListener;

import stubs.ads.AdStub;

public class MobAdManager {
    /** Set by a test only: every OPPO load started while it is set ends in onAdFailed with the no-ad code. */
    public static boolean noAd;
    public static final int NO_AD_CODE = 404;

    private static final MobAdManager instance = new MobAdManager();

    public static MobAdManager getInstance() {
        return instance;
    }

    /** Answers onSuccess() at once. */
    public void init(Context context, String appId, IInitListener listener) {
        AdStub.post(listener::onSuccess);
    }
}
