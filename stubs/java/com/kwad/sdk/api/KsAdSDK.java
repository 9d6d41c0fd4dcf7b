// Stand-in for the Kuaishou ad SDK (not served here): its start, its load manager, and the no-ad switch of this stand-in.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    /** Set by a test only: every Kuaishou load started while it is set ends in onError with the no-ad code. */
    public static boolean noAd;
    public static final int NO_AD_CODE = 404;

    private static final KsLoadManager loadManager = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
