/*
 * Loads and plays a rewarded video ad through the KsAdSDK. loadAd clears rewardVideoAd and asks
 * the SDK's load manager for an ad, and the result goes to an AdvertRewardListener that is built
 * with this activity. showRewardAd plays only when rewardVideoAd is set and reports itself
 * enabled. Before playing it attaches two listeners, one for the main ad and one for the
 * play-again ad, and each of their callbacks closes the loading indicator and shows a toast. Any
 * show call made after loadAd has cleared the field, and before the field is set again, takes the
 * no-ad branch.
 */
package com.dratevex.photoadvert.activity.submit

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.View
import androidx.core.content.ContextCompat
import app.common.ViewUtils
import app.electronic.advert.AdvertRewardListener
import app.util.DeviceUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.activity.home.TestPosId
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.ActivityVideoBinding

class AdvertVideoActivity : BaseActivity() {

    /**
     * The binding is inflated through DeviceUtils.lazySync the first time it is read, which is in
     * initContentView when binding.root is passed to setContentView.
     */
    private val binding: ActivityVideoBinding by DeviceUtils.lazySync {
        ActivityVideoBinding.inflate(layoutInflater)
    }

    // Display label of a reward task type
    private fun getTaskTypeLabel(context: AdvertVideoActivity, taskType: Int): String {
        // Task types 0, 1 and 2 map to fixed labels. Any other value gives an empty string, so the
        // toast text built from it just leaves that part blank.
        return when (taskType) {
            0 ->
                "观看视频"
            1 ->
                "浏览落地页"
            2 ->
                "使用APP"

            else -> ""
        }
    }
    /**
     * Stays null until an ad arrives. loadAd resets it to null before each request, and it is
     * public so that code outside this class can set it.
     */
    var rewardVideoAd: KsRewardVideoAd? = null
    var canShowAd = true
    override fun initContentView() {
        setContentView(binding.root)
    }

    override fun initViews() {
        ViewUtils.fitStatusBar(binding.llV)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun changeLandscape(view: View) {
        // Toggles the orientation: landscape goes to portrait, and any other value goes to
        // landscape. For example, the default unspecified orientation becomes landscape on the
        // first call.
        requestedOrientation =
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun initStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.backgroundColor))
    }



    fun showRewardAd(videoPlayConfig: KsVideoPlayConfig?) {
        // The field is a mutable var, so Kotlin cannot smart-cast it after this check. The
        // non-null assertions below rely on nothing changing it while this method runs.
        if (rewardVideoAd != null && rewardVideoAd!!.isAdEnable()) {
            // Main-ad listener. Every callback closes the loading indicator and shows a toast
            // naming the event.
            rewardVideoAd!!.setRewardAdInteractionListener(object :
                KsRewardVideoAd.RewardAdInteractionListener {
                override fun onAdClicked() {
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, "激励视频广告点击")
                }

                override fun onPageDismiss() {
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, "激励视频广告关闭")
                    // Only the main ad's dismiss callback ends the activity, so closing the ad
                    // also leaves this screen.
                    finish()

                }

                override fun onVideoPlayError(i: Int, i1: Int) {
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, "激励视频广告播放出错")
                }

                override fun onVideoPlayEnd() {
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, "激励视频广告播放完成")
                }

                override fun onVideoPlayStart() {
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, "激励视频广告播放开始")
                }

                override fun onVideoSkipToEnd(playDuration: Long) {
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, "激励视频广告跳过播放完成")

                }

                override fun onRewardVerify() {
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, "激励视频广告获取激励")

                }

                override fun onRewardStepVerify(type: Int, playDuration: Int) {
                    val tips = "激励视频广告分阶段获取激励，当前任务类型为：" +
                            getTaskTypeLabel(
                                this@AdvertVideoActivity,
                                type
                            ) + "，当前完成任务类型为：" + getTaskTypeLabel(
                        this@AdvertVideoActivity,
                        playDuration
                    )
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, tips)

                }
            })



            //再看一个 二次弹窗
            rewardVideoAd!!.setRewardPlayAgainInteractionListener(object :
                KsRewardVideoAd.RewardAdInteractionListener {
                // The play-again listener mirrors the main one, but it puts the same prefix in
                // front of each toast message.
                override fun onAdClicked() {
                    val prefix = "再看一个"

                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, prefix + "激励视频广告点击")
                }

                // Unlike the main listener, closing the play-again ad leaves the activity open.
                override fun onPageDismiss() {
                    val prefix = "再看一个"
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, prefix + "激励视频广告关闭")
                }

                override fun onVideoPlayError(i: Int, i1: Int) {
                    val prefix = "再看一个"
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, prefix + "激励视频广告播放出错")
                }

                override fun onVideoPlayEnd() {
                    val prefix = "再看一个"
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, prefix + "激励视频广告播放完成")
                }

                override fun onVideoPlayStart() {
                    val prefix = "再看一个"
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, prefix + "激励视频广告播放开始")
                }

                override fun onVideoSkipToEnd(playDuration: Long) {
                    val prefix = "再看一个"
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, prefix + "激励视频广告跳过播放完成")
                }

                override fun onRewardVerify() {
                    val prefix = "再看一个"
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, prefix + "激励视频广告获取激励")
                }

                override fun onRewardStepVerify(type: Int, playDuration: Int) {
                    val tips = "激励视频广告分阶段获取激励，当前任务类型为：" +
                            getTaskTypeLabel(
                                this@AdvertVideoActivity,
                                type
                            ) + "，当前完成任务类型为：" + getTaskTypeLabel(
                        this@AdvertVideoActivity,
                        playDuration
                    )
                    dismissLoading()
                    DeviceUtils.showToast(this@AdvertVideoActivity, tips)


                }
            })

            //这个时候就可以展示广告了
            rewardVideoAd!!.showRewardVideoAd(this, videoPlayConfig)

        } else {
            // No enabled ad is available. The loading indicator is closed here as well, so it does
            // not stay on screen after the toast.
            dismissLoading()
            DeviceUtils.showToast(this, "暂无可用激励视频广告，请等待缓存加载或者重新刷新")
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * Starts a new reward-ad request. The result does not come back here; it goes to
     * AdvertRewardListener.
     */
    override fun loadAd() {
        // Clearing the field first means an earlier ad cannot be shown while the new request is
        // still loading.
        rewardVideoAd = null
        val scene = KsScene.Builder(TestPosId.POSID_REWARD.posId)
            .setBackUrl("ksad://returnback")
            .screenOrientation(0)
        // These key/value pairs are attached to the scene through rewardCallbackExtraData before
        // the scene is built.
        val rewardCallbackExtraData = HashMap<String, String>()
        rewardCallbackExtraData["thirdUserId"] = "test-uerid-jia"
        rewardCallbackExtraData["extraData"] = "testExtraData"
        scene.rewardCallbackExtraData(rewardCallbackExtraData)
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene.build(), AdvertRewardListener(this))

    }




}
