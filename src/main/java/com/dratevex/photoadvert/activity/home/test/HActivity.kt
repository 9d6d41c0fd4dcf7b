/*
 * Loads an interstitial ad on a test screen and shows it as a popup window when
 * requestNativeAdVideo runs. Each initData call closes and destroys any previous ad and clears the
 * render failure flag. It then builds a new UnifiedInterstitialAD, with this class as both ad
 * listener and media listener, and starts a load. onADReceive sets adReceived and attaches the
 * download confirm listener, and onRenderFail sets renderFailed. The click handler shows the ad
 * only if it is valid and rendering has not failed.
 */
package com.dratevex.photoadvert.activity.home.test

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.permissions.info.PermissionDescriptions
import app.ad.listener.HActivityFeedbackListener
import app.util.AdUtils
import app.photo.core.util.lazySync
import app.photo.core.util.setStatusBarColor
import app.photo.core.util.setStatusBarDarkMode
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.CTest1Binding
import java.util.Locale

/**
 * Demonstrate Activity
 *
 */
class HActivity : BaseActivity(), UnifiedInterstitialADListener,
    UnifiedInterstitialMediaListener {
    companion object {
        const val defaultCode = View.VISIBLE
    }

    private val binding by lazySync { CTest1Binding.inflate(layoutInflater) }

    /**
     * Set true in onADReceive and passed to AdUtils.showVerifyToast by the click handler.
     */
    private var adReceived = false

    private var interstitialAD: UnifiedInterstitialAD? = null

    /**
     * Set by onRenderFail and cleared at the start of each initData; while it is true the ad is
     * not shown.
     */
    private var renderFailed = false
    /**
     * Position id the current ad was built with.
     */
    private var lastPosId = ""

    override fun initContentView() = setContentView(binding.rootLayout)
    override fun initStatusBar() {
        setStatusBarDarkMode()
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_main))
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun initViews() {
    }

    override fun afterInit() {
    }

    override fun onDestroy() {
        // The ad is destroyed and the field nulled before super.onDestroy, so a later click sees
        // null and skips showing.
        interstitialAD?.destroy()
        interstitialAD = null
        super.onDestroy()
    }

    override fun initData() {
        // The previous ad is closed and destroyed before a new load, so this activity holds one
        // interstitial at a time.
        if (interstitialAD != null) {
            interstitialAD!!.close()
            interstitialAD!!.destroy()
            interstitialAD = null
        }
        renderFailed = false
        // The field is cleared just above, so this branch runs on every call and each initData
        // builds a new ad.
        if ("YOUR_INTERSTITIAL_POS_ID" != lastPosId || interstitialAD == null) {
            interstitialAD = UnifiedInterstitialAD(this, "YOUR_INTERSTITIAL_POS_ID", this)
                .apply {
                    setNegativeFeedbackListener(HActivityFeedbackListener.instance)
                    // This activity also receives the video playback callbacks.
                    setMediaListener(this@HActivity)
                    setLoadAdParams(AdUtils.buildLoadAdParams("interstitial"))
                }
            lastPosId = "YOUR_INTERSTITIAL_POS_ID"
        }
        interstitialAD!!.loadAD()
    }

    override fun onADReceive() {
        adReceived = true
        Toast.makeText(this, "广告加载成功 ！ ", Toast.LENGTH_LONG).show()
        val eCPMLevel = interstitialAD!!.getECPMLevel()
        val ecpm = interstitialAD!!.getECPM()
        val videoduration = interstitialAD!!.videoDuration

        val testExtraInfo = interstitialAD!!.extraInfo["mp"]
        val requestId = interstitialAD!!.extraInfo["request_id"]
        val msg =
            "onADReceive eCPMLevel = " + eCPMLevel + ", ECPM: " + ecpm + ", videoduration=" + videoduration + ", testExtraInfo:" + testExtraInfo + ", request_id:" + requestId
        // The download confirm listener is attached to each received ad.
        interstitialAD!!.setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener)
    }

    /** 广告加载失败的回调 */
    override fun onNoAD(error: AdError) {
        val msg = String.format(
            Locale.getDefault(),
            "onNoAD, error code: %d, error msg: %s",
            error.errorCode,
            error.errorMsg
        )
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun onRenderSuccess() {}
    override fun onRenderFail() {
        renderFailed = true
    }

    override fun onADClicked() {}
    override fun onADClosed() {}
    override fun onADExposure() {}

    override fun onVideoInit() {}
    override fun onVideoLoading() {}
    override fun onVideoReady(duration: Long) {
        val msg = "onVideoReady, duration = $duration"
    }

    override fun onVideoStart() {}
    override fun onVideoPause() {}
    override fun onVideoComplete() {}
    override fun onVideoError(error: AdError) {
        error.errorCode
        error.errorMsg
    }

    override fun onVideoCached() {}
    override fun onVideoPageOpen() {}

    override fun onVideoPageClose() {}
    override fun onADLeftApplication() {}

    override fun onADOpened() {}

    //展示插屏广告
    fun requestNativeAdVideo(view: View) {
        val ad = interstitialAD
        val isValid = ad != null && ad.isValid
        AdUtils.showVerifyToast(this, adReceived, isValid, true)
        // Both checks are needed. isValid covers a missing ad or one the SDK reports as invalid,
        // and renderFailed covers a received ad whose render failed.
        if (isValid && !renderFailed) interstitialAD!!.showAsPopupWindow()
    }
}
