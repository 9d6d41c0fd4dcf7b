/*
 * Fetches a splash ad and shows it in the layout's splashContainer on a test screen. initData
 * prepares that container through ViewUtils, and initViews builds the SplashAD and calls
 * fetchAndShowIn on the same container. This class acts as the splash zoom-out listener and
 * returns true from isSupportZoomOut. Its listener callbacks and click handlers are all empty.
 */
package com.dratevex.photoadvert.activity.home.test

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.util.AdUtils
import app.photo.core.util.lazySync
import app.photo.core.util.setStatusBarColor
import app.photo.core.util.setStatusBarDarkMode
import app.common.ViewUtils
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADZoomOutListener
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.CTest1Binding

class GActivity : BaseActivity(), SplashADZoomOutListener {

    private val binding by lazySync { CTest1Binding.inflate(layoutInflater) }

    /**
     * Position id passed to both SplashAD constructors.
     */
    private var splashPosId = "YOUR_SPLASH_POS_ID"

    override fun isSupportZoomOut(): Boolean {
        return true
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initContentView() = setContentView(binding.rootLayout)
    override fun initData() {
        ViewUtils.prepareContainer(binding.splashContainer)
    }
    override fun initStatusBar() {
        setStatusBarDarkMode()
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_main))
    }
    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        val token = ""
        val logMsg = "getSplashAd: BiddingToken $token"
        // 构建SplashAd实例时
        val splashAD = if (!TextUtils.isEmpty(token)) {
            SplashAD(this, splashPosId, this, 0, token)
        } else {
            SplashAD(this, splashPosId, this, 0)
        }.apply {
            // Load params tagged splash are set before fetchAndShowIn starts the request.
            setLoadAdParams(AdUtils.buildLoadAdParams("splash"))
        }
        // The ad instance is held only in this local, not in a field.
        splashAD.fetchAndShowIn(binding.splashContainer)
    }

    override fun afterInit() {
    }

    override fun onZoomOut() {}

    override fun onZoomOutPlayFinish() {}
    override fun onADLoaded(expireTimestamp: Long) {}
    override fun onNoAD(error: AdError) {}
    override fun onADPresent() {}
    override fun onADClicked() {}
    override fun onADExposure() {}
    override fun onADTick(l: Long) {}
    override fun onADDismissed() {}

    fun requestNativeAdImage(view: View) {}

    fun requestNativeAdVideo(view: View) {}
}
