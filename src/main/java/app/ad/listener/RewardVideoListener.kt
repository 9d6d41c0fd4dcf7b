/*
 * Handles a reward video request for a BActivity. Errors and the reported ad count are shown as
 * toasts, and a successful load stores the first ad on the activity and shows it at once, portrait
 * or landscape according to the activity's flag.
 */
package app.ad.listener

import app.common.ViewUtils
import app.util.DeviceUtils
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsVideoPlayConfig
import com.dratevex.photoadvert.activity.home.test.BActivity

class RewardVideoListener(private val activity: BActivity) : KsLoadManager.RewardVideoAdListener {

    override fun onError(code: Int, msg: String) {
        DeviceUtils.showToast(activity.getActivityContext(), "激励视频广告请求失败" + code + msg)
    }

    override fun onRequestResult(adNumber: Int) {
        DeviceUtils.showToast(activity.getActivityContext(), "激励视频广告请求结果返回 $adNumber")
    }

    override fun onRewardVideoAdLoad(ksRewardVideoAds: List<KsRewardVideoAd>?) {
        // A null or empty list ends here, leaving any previously stored reward ad in place.
        if (ksRewardVideoAds == null || ksRewardVideoAds.isEmpty()) {
            return
        }
        DeviceUtils.showToast(activity.getActivityContext(), "aaaasize" + ksRewardVideoAds.size)
        ViewUtils.printLog("aaaasize", ksRewardVideoAds.size)
        // Only the first ad is kept, even when several arrive.
        activity.rewardVideoAd = ksRewardVideoAds[0]
        if (activity.portrait) {
            //如果视频为竖屏视频：
            activity.showRewardVideo(null)
        } else {
            //如果视频为横屏视频
            activity.showRewardVideo(
                KsVideoPlayConfig.Builder().showLandscape(true).build()
            )
        }
    }
}
