/*
 * Forwards playback events of a shown qa_tt full-screen video to the loader's listener, reaching
 * the loader and the AdInfo through the TtVideoLoadListener that created it. Show, bar-click and
 * completion first send that AdInfo's tracking URLs, so a primary and a backup ad each report to
 * their own; close and skip only notify the listener.
 */
package com.zenretra.ad.loader.video;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class TtVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final TtVideoLoadListener parent;

    public TtVideoInteractionListener(TtVideoLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdShow() {
        parent.loader.reportEvents(parent.info.showReportUrls);
        if (parent.loader.listener != null) {
            parent.loader.listener.onAdShow();
        }
    }

    @Override
    public final void onAdVideoBarClick() {
        parent.loader.reportEvents(parent.info.clickReportUrls);
        if (parent.loader.listener != null) {
            parent.loader.listener.onAdClicked();
        }
    }

    @Override
    public final void onAdClose() {
        if (parent.loader.listener != null) {
            parent.loader.listener.onAdClosed();
        }
    }

    @Override
    public final void onVideoComplete() {
        parent.loader.reportEvents(parent.info.completeReportUrls);
        if (parent.loader.listener != null) {
            parent.loader.listener.onVideoComplete();
        }
    }

    @Override
    public final void onSkippedVideo() {
        if (parent.loader.listener != null) {
            parent.loader.listener.onVideoSkipped();
        }
    }
}
