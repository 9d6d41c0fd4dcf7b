/*
 * Relays callbacks from one UnifiedInterstitialAD load to the owning InterstitialLoader.
 * User-facing events go to loader.callback when it is set, and most events also fire the matching
 * tracker list from the AdInfo. onADReceive is the success path into
 * InterstitialLoader.onAdLoaded, while onNoAD and onRenderFail go through reportError into the
 * loader's failure handling.
 */
package com.zenretra.interstitial;

import com.zenretra.ad.model.AdInfo;
import app.permissions.info.PermissionDescriptions;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public final class GdtInterstitialListener implements UnifiedInterstitialADListener {
  /**
   * The loader whose callback, gdtAd and release() this listener uses; it is fixed for the life of
   * one load.
   */
  public final InterstitialLoader loader;
  public final AdInfo info;
  public GdtInterstitialListener(InterstitialLoader loader, AdInfo info) {
    this.loader = loader;
    this.info = info;
  }
  @Override
  public final void onADLeftApplication() {
    if (this.loader.callback != null) {
      this.loader.callback.onAdLeftApplication();
    }
  }
  @Override
  public final void onADOpened() {
    if (this.loader.callback != null) {
      this.loader.callback.onAdOpened();
    }
  }
  @Override
  public final void onADExposure() {
    if (this.loader.callback != null) {
      this.loader.callback.onAdExposure();
    }
    // Exposure trackers fire even when no client callback is registered.
    InterstitialLoader.reportTrackers(this.info.exposureTrackers);
  }
  @Override
  public final void onADReceive() {
    // Load and fill trackers are sent before the loader decides which source wins, so a backup
    // that loses still reports them.
    InterstitialLoader.reportTrackers(this.info.loadTrackers);
    InterstitialLoader.reportTrackers(this.info.fillTrackers);
    // Success is reported after the download-confirm and video listeners are set, so a show or
    // reload from the callback finds them on this ad. getGdtAd returns the instance assigned
    // before loadAD().
    try {
      // The confirm listener is installed only when downloadConfirm is 1. Any throwable here is
      // swallowed, so the success report below still happens.
      if (this.info.downloadConfirm == 1) {
        InterstitialLoader.getGdtAd(this.loader).setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener);
      }
    } catch (final Throwable t) {}
    InterstitialLoader.attachGdtVideoListener(this.loader);
    InterstitialLoader.onAdLoaded(this.loader, this.info);
  }
  @Override
  public final void onVideoCached() {}
  @Override
  public final void onNoAD(final AdError adError) {
    // The failure text is the SDK message, then "&&", then the numeric code.
    InterstitialLoader.reportError(this.loader, this.info, adError.getErrorMsg() + "&&" + adError.getErrorCode());
  }
  @Override
  public final void onRenderFail() {
    InterstitialLoader.reportError(this.loader, this.info, "gdt render fail...");
  }
  @Override
  public final void onRenderSuccess() {}
  @Override
  public final void onADClicked() {
    if (this.loader.callback != null) {
      this.loader.callback.onAdClicked();
    }
    InterstitialLoader.reportTrackers(this.info.clickTrackers);
  }
  @Override
  public final void onADClosed() {
    // release() destroys gdtAd before the client hears onAdClosed, so the closed ad cannot be
    // shown again from that callback.
    this.loader.release();
    if (this.loader.callback != null) {
      this.loader.callback.onAdClosed();
    }
  }
}
