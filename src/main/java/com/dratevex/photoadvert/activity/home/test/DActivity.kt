package com.dratevex.photoadvert.activity.home.test

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ad.listener.DActivityFeedbackListener
import app.util.AdUtils
import app.photo.core.util.lazySync
import app.photo.core.util.setStatusBarColor
import app.photo.core.util.setStatusBarDarkMode
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.CTest1Binding
import java.util.Locale

/**
 * Full-screen video screen: initData loads a full-screen interstitial, and requestNativeAdVideo
 * shows it once it has loaded and is still valid.
 */
class DActivity : BaseActivity(), UnifiedInterstitialADListener {
    companion object {
        const val defaultCode = 0
    }

    private val binding by lazySync { CTest1Binding.inflate(layoutInflater) }

    private var adReceived = false

    private var fullScreenAD: UnifiedInterstitialAD? = null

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

    override fun initData() {
        fullScreenAD = UnifiedInterstitialAD(this, "YOUR_FULL_SCREEN_VIDEO_POS_ID", this).apply {
            setNegativeFeedbackListener(DActivityFeedbackListener.instance)
            setLoadAdParams(AdUtils.buildLoadAdParams("full_screen_video"))
        }
        adReceived = false
        fullScreenAD!!.loadFullScreenAD()
    }

    override fun onADReceive() {
        adReceived = true
        Toast.makeText(this, "广告加载成功 ！ ", Toast.LENGTH_LONG).show()
    }

    override fun onNoAD(error: AdError) {
        val msg = String.format(
            Locale.getDefault(),
            "onNoAD, error code: %d, error msg: %s",
            error.errorCode,
            error.errorMsg
        )
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun onVideoCached() {}
    override fun onRenderSuccess() {}
    override fun onRenderFail() {}
    override fun onADOpened() {}
    override fun onADExposure() {}
    override fun onADClicked() {}
    override fun onADLeftApplication() {}
    override fun onADClosed() {}

    override fun onDestroy() {
        super.onDestroy()
        fullScreenAD?.destroy()
    }

    fun requestNativeAdImage(view: View) {
    }

    //展示全屏视频广告
    fun requestNativeAdVideo(view: View) {
        val ad = fullScreenAD
        val isValid = ad != null && ad.isValid
        AdUtils.showVerifyToast(this, adReceived, isValid, true)
        if (isValid) fullScreenAD!!.showFullScreenAD(this)
    }
}
