/*
 * Attached to the home-screen interstitial ad before it is shown, and ignores every click, show,
 * close, skip and video playback event.
 */
package app.home.advert

import com.kwad.sdk.api.KsInterstitialAd

class InterstitialInteractionListener: KsInterstitialAd.AdInteractionListener {
    override fun onAdClicked() {
    }

    override fun onAdShow() {
    }

    override fun onAdClosed() {
    }

    override fun onPageDismiss() {
    }

    override fun onVideoPlayError(code: Int, extra: Int) {
    }

    override fun onVideoPlayStart() {
    }

    override fun onVideoPlayEnd() {
    }

    override fun onSkippedAd() {
    }
}
