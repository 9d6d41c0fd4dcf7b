/*
 * Loads a rewarded video ad on a test screen and shows it when one of two click handlers runs.
 * initData builds the RewardVideoAD once per position id, clears adLoaded and starts a load. The
 * SDK then calls back into this class as its listener. onADLoad reports the expiry time, attaches
 * the download confirm listener and sets adLoaded. The click handlers read adLoaded and the ad's
 * own validity, pass both to AdUtils.showVerifyToast, and call showAD only when the ad is valid.
 */
package com.dratevex.photoadvert.activity.home.test

import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.permissions.info.PermissionDescriptions
import app.ad.listener.EActivityFeedbackListener
import app.util.AdUtils
import app.photo.core.util.lazySync
import app.photo.core.util.setStatusBarColor
import app.photo.core.util.setStatusBarDarkMode
import app.photo.core.util.toast
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.CTest1Binding
import java.util.Date
import java.util.Locale

class EActivity : BaseActivity(), RewardVideoADListener {
    companion object {
        const val defaultCode = 0
    }

    private val binding by lazySync { CTest1Binding.inflate(layoutInflater) }

    private val sampleText = "aaaa"

    private var rewardVideoAD: RewardVideoAD? = null
    /**
     * Set true only in onADLoad and reset to false before each load, so it tells the click
     * handlers whether the latest load has finished.
     */
    private var adLoaded = false
    /**
     * Position id the current rewardVideoAD was built with; initData compares it to decide whether
     * to build a new ad.
     */
    private var loadedAdId: String? = null

    override fun initContentView() = setContentView(binding.rootLayout)
    override fun initStatusBar() {
        setStatusBarDarkMode()
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_main))
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        binding.imageView
    }

    override fun afterInit() {
    }

    override fun initData() {
        // The existing ad is reused when one exists for the same position id, so repeated initData
        // calls only reload it. The feedback listener, verification options and load params are
        // set only when a new ad is built.
        if (rewardVideoAD == null || "YOUR_REWARD_VIDEO_POS_ID" != loadedAdId) {
            rewardVideoAD = RewardVideoAD(this, "YOUR_REWARD_VIDEO_POS_ID", this, true).apply {
                setNegativeFeedbackListener(EActivityFeedbackListener(this@EActivity))
                // Custom data and a user id are attached for server-side reward verification.
                setServerSideVerificationOptions(ServerSideVerificationOptions.Builder()
                    .setCustomData("APP's custom data") // 自定义服务端验证参数
                    .setUserId("APP's user id for server verify") // 用于服务端验证的用户id
                    .build())
                setLoadAdParams(AdUtils.buildLoadAdParams("reward_video"))
                loadedAdId = "YOUR_REWARD_VIDEO_POS_ID"
            }
        }
        // Cleared before loadAD so a true value from an earlier load cannot reach the click
        // handlers while this load is pending.
        adLoaded = false
        rewardVideoAD!!.loadAD()
    }

    override fun onADLoad() {
        val currentTimestamp = System.currentTimeMillis()
        // The arithmetic treats expireTimestamp as a point on the elapsedRealtime clock and moves
        // it onto wall-clock time. With elapsedRealtime at 1,000,000 ms and expireTimestamp at
        // 1,600,000 ms, the date is now plus 600,000 ms, ten minutes ahead.
        val expireTime =
            Date(currentTimestamp + rewardVideoAD!!.expireTimestamp - SystemClock.elapsedRealtime())
        val toastMsg = "load ad success ! expireTime = $expireTime"
        Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show()
        // The type 0 summary includes the video duration and the type 1 summary leaves it out; any
        // other type builds no summary.
        if (rewardVideoAD!!.rewardAdType == 0) {
            val msg = "eCPMLevel = " + rewardVideoAD!!.getECPMLevel() + ", ECPM: " + rewardVideoAD!!.getECPM() +
                    " ,video duration = " + rewardVideoAD!!.videoDuration +
                    ", testExtraInfo:" + rewardVideoAD!!.extraInfo["mp"] +
                    ", request_id:" + rewardVideoAD!!.extraInfo["request_id"]
        } else if (rewardVideoAD!!.rewardAdType == 1) {
            val msg = "eCPMLevel = " + rewardVideoAD!!.getECPMLevel() + ", ECPM: " + rewardVideoAD!!.getECPM() +
                    ", testExtraInfo:" + rewardVideoAD!!.extraInfo["mp"] +
                    ", request_id:" + rewardVideoAD!!.extraInfo["request_id"]
        }
        // The download confirm listener is attached after each successful load, before adLoaded is
        // set.
        rewardVideoAD!!.setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener)
        adLoaded = true
    }

    override fun onVideoCached() {}
    override fun onADShow() {}
    override fun onADExpose() {}
    override fun onReward(map: Map<String, Any?>) {
        val msg = "onReward " + map["transId"]
    }

    override fun onADClick() {}
    override fun onVideoComplete() {}
    override fun onADClose() {}
    override fun onError(adError: AdError) {
        val msg = String.format(
            Locale.getDefault(), "onError, error code: %d, error msg: %s",
            adError.errorCode, adError.errorMsg
        )
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        val logMsg = "onError, adError=$msg"
    }

    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * Nothing has to be set up before a click on this screen; the click handlers call it first.
     */
    private fun prepareClick() {
    }

    fun requestNativeAdImage(view: View) {
        prepareClick()
        toast("1")
        val ad = rewardVideoAD
        // The check runs on the local copy, so it is null-safe: with no ad built, isValid is false
        // and showAD is skipped.
        val isValid = ad != null && ad.isValid
        AdUtils.showVerifyToast(this, adLoaded, isValid, true)
        // This handler passes the activity to showAD, while requestNativeAdVideo calls the
        // no-argument form.
        if (isValid) rewardVideoAD!!.showAD(this)
    }

    fun requestNativeAdVideo(view: View) {
        prepareClick()
        toast("2")
        val ad = rewardVideoAD
        val isValid = ad != null && ad.isValid
        AdUtils.showVerifyToast(this, adLoaded, isValid, true)
        if (isValid) rewardVideoAD!!.showAD()
    }
}
