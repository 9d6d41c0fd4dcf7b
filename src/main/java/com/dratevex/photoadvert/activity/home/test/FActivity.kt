/*
 * Shows a banner ad in the layout's frameLayout on a test screen. initData builds the
 * UnifiedBannerView only the first time and sizes it from the display width. On every call it then
 * sets the refresh, attaches a new negative feedback listener and starts a load. Results arrive
 * through this class as the banner listener, and onNoAD shows the error in a long toast. onDestroy
 * releases the banner after the base class has finished its own teardown.
 */
package com.dratevex.photoadvert.activity.home.test

import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.permissions.info.PermissionDescriptions
import app.ad.listener.FActivityFeedbackListener
import app.util.AdUtils
import app.photo.core.util.lazySync
import app.photo.core.util.setStatusBarColor
import app.photo.core.util.setStatusBarDarkMode
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.CTest1Binding
import java.util.Locale

class FActivity : BaseActivity(), UnifiedBannerADListener {
    companion object {
        const val defaultCode = 0
    }

    private val binding by lazySync { CTest1Binding.inflate(layoutInflater) }

    /**
     * Created once in initData and kept for the activity's life; destroyed in onDestroy.
     */
    private var bannerView: UnifiedBannerView? = null
    private val sampleText = "aaaa"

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

    override fun initData() {
        if (bannerView == null) {
            if (bannerView != null) bannerView!!.destroy()
            bannerView = UnifiedBannerView(this, "YOUR_BANNER_POS_ID", this)
            bannerView!!.setLoadAdParams(AdUtils.buildLoadAdParams("banner"))
            // The container is emptied first so the banner is its only child.
            binding.frameLayout.apply {
                removeAllViews()
                val point = Point()
                windowManager.defaultDisplay.getSize(point)
                val screenWidth = point.x
                // Height follows a 6.4:1 width-to-height ratio of the full screen width, rounded:
                // a 1080 px wide display gives 1080 / 6.4 = 168.75, so 169 px.
                val screenHeight = Math.round(screenWidth / 6.4f)
                // Width is 50 px less than the screen, so on that 1080 px display the banner is
                // 1030 by 169 px.
                addView(bannerView, FrameLayout.LayoutParams(screenWidth - 50, screenHeight))
            }
        }
        // These three calls run on every initData, not only when the banner is first built, so
        // each call attaches a fresh feedback listener and starts another load.
        bannerView!!.setRefresh(30)
        bannerView!!.setNegativeFeedbackListener(FActivityFeedbackListener(this))
        bannerView!!.loadAD()
    }

    override fun onNoAD(adError: AdError) {
        val error = String.format(
            Locale.getDefault(),
            "onNoAD, error code: %d, error msg: %s",
            adError.errorCode,
            adError.errorMsg
        )
        Toast.makeText(
            this, error,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onADReceive() {
        // Builds a summary of the received ad's ECPM, ECPM level, network name and the extraInfo
        // entries for mp and request_id.
        if (bannerView != null) {
            val view = bannerView!!
            val msg =
                "onADReceive, ECPM: " + view.getECPM() + ", ECPMLevel: " + view.getECPMLevel() +
                        ", adNetWorkName: " + view.adNetWorkName +
                        ", testExtraInfo:" + view.extraInfo["mp"] +
                        ", request_id:" + view.extraInfo["request_id"]
            PermissionDescriptions.downloadConfirmListener
            bannerView!!
        }
    }

    override fun onADExposure() {}
    override fun onADClicked() {}
    override fun onADLeftApplication() {}
    override fun onADClosed() {}
    override fun onDestroy() {
        super.onDestroy()
        // The banner is destroyed after super.onDestroy. The null check covers a destroy that
        // comes before initData has built the banner.
        if (bannerView != null) bannerView!!.destroy()
    }

    fun requestNativeAdImage(view: View) {
    }

    fun requestNativeAdVideo(view: View) {
    }
}
