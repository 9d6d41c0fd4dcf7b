/*
 * Handles a tap on the skip label. It tears the ad down through scheduleRefresh, then tells the
 * AdListener, if one is set, that the ad was dismissed.
 */
package com.zenretra.nativesplash;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener {
    public final NavSplashAd owner;

    public SkipClickListener(NavSplashAd ad) {
        this.owner = ad;
    }

    @Override
    public final void onClick(View v) {
        owner.scheduleRefresh();
        if (NavSplashAd.getListener(owner) != null) {
            NavSplashAd.getListener(owner).onAdDismissed();
        }
    }
}
