// Stand-in for the Baidu ad SDK (not served here): its start, and the no-ad switch of this stand-in (both API generations).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    /** Set by a test only: every Baidu load started while it is set ends in the no-ad error. */
    public static boolean noAd;
    public static final int NO_AD_CODE = 404;

    public void init() {
    }

    public static class Builder {
        public Builder setAppsid(String appSid) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
