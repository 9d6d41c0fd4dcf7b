/*
 * Relays click, show, dismiss and render-failure events of the stored TTNativeExpressAd to the
 * InterstitialLoader. It reads both the loader and the AdInfo through the TtLoadListener that
 * created it.
 */
package com.zenretra.interstitial;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class TtInteractionListener implements TTNativeExpressAd.AdInteractionListener {
  public final TtLoadListener loadListener;
  public TtInteractionListener(final TtLoadListener ttLoadListener) {
    this.loadListener = ttLoadListener;
  }
  @Override
  public final void onAdClicked(final View view, final int i) {
    if (InterstitialLoader.getCallback(this.loadListener.loader) != null) {
      InterstitialLoader.getCallback(this.loadListener.loader).onAdClicked();
    }
    InterstitialLoader.reportTrackers(this.loadListener.info.clickTrackers);
  }
  @Override
  public final void onAdShow(final View view, final int i) {
    if (InterstitialLoader.getCallback(this.loadListener.loader) != null) {
      InterstitialLoader.getCallback(this.loadListener.loader).onAdOpened();
      InterstitialLoader.getCallback(this.loadListener.loader).onAdExposure();
    }
    InterstitialLoader.reportTrackers(this.loadListener.info.exposureTrackers);
  }
  @Override
  public final void onAdDismiss() {
    // release() destroys ttAd before onAdClosed reaches the client.
    this.loadListener.loader.release();
    if (InterstitialLoader.getCallback(this.loadListener.loader) != null) {
      InterstitialLoader.getCallback(this.loadListener.loader).onAdClosed();
    }
  }
  @Override
  public final void onRenderFail(final View view, final String s, final int i) {
    // A render failure can arrive after onAdLoaded has already marked this source 1. reportError
    // then sets it to 0 and queues another 309; if the handler has already chosen a winner, that
    // message only reaches its handled branch.
    InterstitialLoader.reportError(this.loadListener.loader, this.loadListener.info, "tt render fail=" + i + "&&" + s);
  }
  @Override
  public final void onRenderSuccess(final View view, final float n, final float n2) {}
}
