/*
 * Receives the result of the SDK's interstitial load for one AdInfo and feeds it into the loader's
 * race. The first returned ad is stored as ksAd and reported through onAdLoaded; every other
 * outcome goes to reportError.
 */
package com.zenretra.interstitial;

import androidx.annotation.Nullable;

import com.zenretra.ad.model.AdInfo;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public final class KsLoadListener implements KsLoadManager.InterstitialAdListener {
  public final InterstitialLoader loader;
  public final AdInfo info;
  public KsLoadListener(InterstitialLoader loader, AdInfo info) {
    this.loader = loader;
    this.info = info;
  }
  @Override
  public final void onRequestResult(final int i) {}
  @Override
  public final void onError(final int i, final String s) {
    // ksLoading is cleared first on both outcomes; otherwise loadKsAd would skip every later
    // request.
    InterstitialLoader.clearKsLoading(this.loader);
    InterstitialLoader.reportError(this.loader, this.info, i + "&&" + s);
  }
  @Override
  public final void onInterstitialAdLoad(@Nullable final List<KsInterstitialAd> list) {
    InterstitialLoader.clearKsLoading(this.loader);
    // A null or empty list reports 7020, and a list whose first entry is null reports 7019.
    if (list != null && list.size() > 0) {
      InterstitialLoader.setKsAd(this.loader, list.get(0));
      if (InterstitialLoader.getKsAd(this.loader) != null) {
        InterstitialLoader.reportTrackers(this.info.loadTrackers);
        InterstitialLoader.reportTrackers(this.info.fillTrackers);
        InterstitialLoader.onAdLoaded(this.loader, this.info);
      } else {
        InterstitialLoader.reportError(this.loader, this.info, "ks load error 7019");
      }
    } else {
      InterstitialLoader.reportError(this.loader, this.info, "ks load error 7020");
    }
  }
}
