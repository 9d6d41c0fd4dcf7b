/*
 * Takes the result of loadInteractionExpressAd for one AdInfo and keeps the first express ad in
 * the loader's ttAd slot. It starts rendering that ad, then reports success; an empty result or an
 * SDK error goes to reportError.
 */
package com.zenretra.interstitial;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenretra.ad.model.AdInfo;

import java.util.List;

public final class TtLoadListener implements TTAdNative.NativeExpressAdListener {
  public final InterstitialLoader loader;
  public final AdInfo info;
  public TtLoadListener(final InterstitialLoader loader, final AdInfo info) {
    this.loader = loader;
    this.info = info;
  }
  @Override
  public final void onNativeExpressAdLoad(final List<TTNativeExpressAd> list) {
    // Success is reported once the new ad is stored, so a show from the callback uses it. A
    // later render failure comes back through TtInteractionListener.
    if (list != null && list.size() != 0) {
      // Load and fill trackers fire before the slot is replaced, so they are sent even when this
      // source later loses the race.
      InterstitialLoader.reportTrackers(this.info.loadTrackers);
      InterstitialLoader.reportTrackers(this.info.fillTrackers);
      if (InterstitialLoader.getTtAd(this.loader) != null) {
        // Any earlier express ad is destroyed before the new one takes the slot.
        InterstitialLoader.getTtAd(this.loader).destroy();
        InterstitialLoader.setTtAd(this.loader, null);
      }
      InterstitialLoader.setTtAd(this.loader, list.get(0));
      InterstitialLoader.getTtAd(this.loader).render();
      // The interaction listener is attached after render() is called, on the same stored
      // instance.
      InterstitialLoader.getTtAd(this.loader).setExpressInteractionListener(new TtInteractionListener(this));
      InterstitialLoader.onAdLoaded(this.loader, this.info);
    } else {
      InterstitialLoader.reportError(this.loader, this.info, "Request error 7017");
    }
  }
  @Override
  public final void onError(final int i, final String s) {
    // The message has the form "tt=" plus the code, then " errorMsg:" plus the SDK text.
    InterstitialLoader.reportError(this.loader, this.info, "tt=" + i + " errorMsg:" + s);
  }
}
