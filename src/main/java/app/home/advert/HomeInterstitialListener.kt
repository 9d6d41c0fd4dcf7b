/*
 * Receives the result of a home-screen interstitial ad load. A load error falls back to the
 * activity's loadTencentInterstitial. A non-empty list stores its first ad on the activity and
 * shows it at once with sound on.
 */
package app.home.advert

import android.content.pm.ActivityInfo
import app.common.ViewUtils
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsVideoPlayConfig
import com.dratevex.photoadvert.activity.home.HomeActivity

class HomeInterstitialListener(val activity: HomeActivity) : KsLoadManager.InterstitialAdListener {
    override fun onError(code: Int, msg: String) {
        ViewUtils.d("aaaascree", msg + code)
        activity.loadTencentInterstitial()
    }

    override fun onRequestResult(code: Int) {
    }

    override fun onInterstitialAdLoad(adList: List<KsInterstitialAd>?) {
        if (adList != null && adList.isNotEmpty()) {
            activity.ksInterstitialAd = adList[0]
            val videoSoundEnable = true
            val config = KsVideoPlayConfig.Builder()
                .videoSoundEnable(videoSoundEnable)
                .showLandscape(activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                .build()

            activity.ksInterstitialAd?.setAdInteractionListener(InterstitialInteractionListener())
            //加载成功以后展示广告
            activity.ksInterstitialAd?.showInterstitialAd(activity, config)

        }
    }
}
