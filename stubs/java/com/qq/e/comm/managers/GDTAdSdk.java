// Stand-in for the Tencent GDT ad SDK (not served here): its start, and the no-ad switch of this stand-in.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class GDTAdSdk {
    /** Set by a test only: every GDT load started while it is set ends in the no-ad error. */
    public static boolean noAd;

    /** Reached by reflection only (the app's loaders call it by name). */
    public static void init(Context context, String appId) {
    }

    /** The error that a load answers with when noAd was set at the load. */
    public static AdError noAdError() {
        return new AdError(404, "no ad");
    }
}
