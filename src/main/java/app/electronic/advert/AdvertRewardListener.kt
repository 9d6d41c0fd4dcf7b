/*
 * Receives reward-video load callbacks from the com.kwad SDK for an AdvertVideoActivity. An error
 * or a request result closes the progress indicator and shows a toast. When ads load, the first
 * one is stored on the activity and shown at once, and canShowAd decides which play config is
 * passed.
 */
package app.electronic.advert

import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsVideoPlayConfig
import com.dratevex.photoadvert.activity.submit.AdvertVideoActivity

import app.util.DeviceUtils

internal class AdvertRewardListener(
    private val activity: AdvertVideoActivity,
) : KsLoadManager.RewardVideoAdListener {

    override fun onError(code: Int, msg: String) {
        // The code and msg are joined with no separator, so code 1 with msg "net" ends the toast
        // text with "1net".
        val m = "激励视频广告请求失败" + code + msg
        activity.dismissProgress()
        DeviceUtils.showToast(activity, m)
    }

    override fun onRequestResult(adNumber: Int) {
        val m = "激励视频广告请求结果返回 $adNumber"
        activity.dismissProgress()
        DeviceUtils.showToast(activity, m)
    }

    override fun onRewardVideoAdLoad(ksRewardVideoAds: List<KsRewardVideoAd>?) {
        // A null or empty list leaves rewardVideoAd unchanged and shows nothing, and the progress
        // indicator is not dismissed on this path.
        if (ksRewardVideoAds.isNullOrEmpty()) return
        // Only the first ad is kept; any further ads in the list are dropped.
        activity.rewardVideoAd = ksRewardVideoAds[0]
        // If canShowAd is true, a null config is passed; otherwise a config built with
        // showLandscape(true) is used.
        if (activity.canShowAd) {
            activity.showRewardAd(null)
        } else {
            activity.showRewardAd(KsVideoPlayConfig.Builder().showLandscape(true).build())
        }
    }
}
