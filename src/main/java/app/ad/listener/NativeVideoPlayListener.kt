/*
 * Reports each stage of a native ad's video playback as a toast in the activity's context, using
 * the callback's own name as the message.
 */
package app.ad.listener

import app.util.DeviceUtils
import com.kwad.sdk.api.KsNativeAd
import com.dratevex.photoadvert.activity.home.test.CActivity

class NativeVideoPlayListener(private val activity: CActivity) : KsNativeAd.VideoPlayListener {

    /**
     * 播放开始点击播放时调用
     */
    override fun onVideoPlayStart() {
        DeviceUtils.showToast(activity.getActivityContext(), "onVideoPlayStart")
    }

    /**
     * 播放完成时调用
     */
    override fun onVideoPlayComplete() {
        DeviceUtils.showToast(activity.getActivityContext(), "onVideoPlayComplete")
    }

    /**
     * 播放错误时调用
     *
     * @param what  错误信息以及对应的错误信息描述
     * @param extra extra
     */
    override fun onVideoPlayError(what: Int, extra: Int) {
        // The what and extra codes are left out of the toast, so every error produces the same
        // message.
        DeviceUtils.showToast(activity.getActivityContext(), "onVideoPlayError")
    }
}
