/*
 * Relays show, click, dismiss and video events of a loaded KsInterstitialAd to the owning
 * InterstitialLoader's callback and VideoEventListener, and fires the AdInfo's exposure and click
 * trackers. Closing reaches the client through onPageDismiss, which releases the loader before
 * reporting onAdClosed.
 */
package com.zenretra.interstitial;

import com.zenretra.ad.model.AdInfo;
import com.kwad.sdk.api.KsInterstitialAd;

public final class KsInteractionListener implements KsInterstitialAd.AdInteractionListener {
  public final InterstitialLoader loader;
  public final AdInfo info;
  public KsInteractionListener(InterstitialLoader loader, AdInfo info) {
    this.loader = loader;
    this.info = info;
  }
  @Override
  public final void onAdShow() {
    // Only onAdExposure is raised here, whereas the other sources' show callbacks also raise
    // onAdOpened.
    if (this.loader.callback != null) {
      this.loader.callback.onAdExposure();
    }
    InterstitialLoader.reportTrackers(this.info.exposureTrackers);
  }
  @Override
  public final void onAdClicked() {
    if (this.loader.callback != null) {
      this.loader.callback.onAdClicked();
    }
    InterstitialLoader.reportTrackers(this.info.clickTrackers);
  }
  @Override
  public final void onPageDismiss() {
    this.loader.release();
    if (this.loader.callback != null) {
      this.loader.callback.onAdClosed();
    }
  }
  @Override
  public final void onVideoPlayStart() {
    if (InterstitialLoader.getVideoListener(this.loader) != null) {
      InterstitialLoader.getVideoListener(this.loader).onVideoStart();
    }
  }
  @Override
  public final void onVideoPlayEnd() {
    if (InterstitialLoader.getVideoListener(this.loader) != null) {
      InterstitialLoader.getVideoListener(this.loader).onVideoComplete();
    }
  }
  @Override
  public final void onVideoPlayError(final int i, final int j) {
    if (InterstitialLoader.getVideoListener(this.loader) != null) {
      // Both integers are joined as "i&&j" in the order the SDK passes them.
      InterstitialLoader.getVideoListener(this.loader).onVideoError(i + "&&" + j);
    }
  }
  /**
   * Left empty; closing reaches the client only through onPageDismiss.
   */
  @Override
  public final void onAdClosed() {}
  @Override
  public final void onSkippedAd() {}
}
