/*
 * Forwards every UnifiedInterstitialMediaListener event from a video-pattern interstitial to the
 * loader's VideoEventListener, and skips the call when none is set. The listener is fetched
 * through getVideoListener on each event, so one assigned or cleared after the ad loads still
 * takes effect. InterstitialLoader.attachGdtVideoListener is what installs this object on gdtAd.
 */
package com.zenretra.interstitial;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public final class GdtVideoListener implements UnifiedInterstitialMediaListener {
  /**
   * Only the loader is held, because these events fire no trackers and need no AdInfo.
   */
  public final InterstitialLoader loader;
  public GdtVideoListener(InterstitialLoader loader) {
    this.loader = loader;
  }
  @Override
  public final void onVideoInit() {
    if (InterstitialLoader.getVideoListener(this.loader) != null) {
      InterstitialLoader.getVideoListener(this.loader).onVideoInit();
    }
  }
  @Override
  public final void onVideoLoading() {
    if (InterstitialLoader.getVideoListener(this.loader) != null) {
      InterstitialLoader.getVideoListener(this.loader).onVideoLoading();
    }
  }
  @Override
  public final void onVideoReady(final long l) {
    if (InterstitialLoader.getVideoListener(this.loader) != null) {
      // The SDK's long argument is passed on unchanged.
      InterstitialLoader.getVideoListener(this.loader).onVideoReady(l);
    }
  }
  @Override
  public final void onVideoStart() {
    if (InterstitialLoader.getVideoListener(this.loader) != null) {
      InterstitialLoader.getVideoListener(this.loader).onVideoStart();
    }
  }
  @Override
  public final void onVideoPause() {
    if (InterstitialLoader.getVideoListener(this.loader) != null) {
      InterstitialLoader.getVideoListener(this.loader).onVideoPause();
    }
  }
  @Override
  public final void onVideoPageOpen() {
    if (InterstitialLoader.getVideoListener(this.loader) != null) {
      InterstitialLoader.getVideoListener(this.loader).onVideoPageOpen();
    }
  }
  @Override
  public final void onVideoPageClose() {
    if (InterstitialLoader.getVideoListener(this.loader) != null) {
      InterstitialLoader.getVideoListener(this.loader).onVideoPageClose();
    }
  }
  @Override
  public final void onVideoError(final AdError adError) {
    // The text is the code, then "&&", then the message. This is the reverse of the message-first
    // order that GdtInterstitialListener.onNoAD uses.
    final int errorCode = adError.getErrorCode();
    final String errorMsg = adError.getErrorMsg();
    if (InterstitialLoader.getVideoListener(this.loader) != null) {
      InterstitialLoader.getVideoListener(this.loader).onVideoError(errorCode + "&&" + errorMsg);
    }
  }
  @Override
  public final void onVideoComplete() {
    if (InterstitialLoader.getVideoListener(this.loader) != null) {
      InterstitialLoader.getVideoListener(this.loader).onVideoComplete();
    }
  }
}
