/*
 * Loads the login screen's banner from one of two ad networks and falls back to the other when the
 * first fails. loadKsNativeAd feeds native ads into an auto-scrolling banner, while loadQqBanner
 * creates or reuses a unified banner view sized to the screen and loads it; this class is also
 * that view's listener. Each side falls back only when adType names the network that just failed,
 * so a ks start can switch to the unified banner once and a tencent start can switch to native ads
 * once, and neither chain loops.
 */
package app.login.listeners

import android.graphics.Point
import android.widget.FrameLayout
import app.common.ViewUtils
import app.util.AdUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.login.OtherLoginActivity
import com.dratevex.photoadvert.ext.AdertType
import com.dratevex.photoadvert.utils.banner.ImageAdapters
import com.umeng.analytics.MobclickAgent
import com.youth.banner.indicator.CircleIndicator

/**
 * 登录页面广告
 */
class LoginBannerAdLoader(otherLoginActivity: OtherLoginActivity) : UnifiedBannerADListener {

    var bannerView: UnifiedBannerView? = null

    var activity: OtherLoginActivity = otherLoginActivity


    /**
     * Read once when the loader is built; later changes to the application's value do not reach
     * this loader.
     */
    var adType: AdertType = MApplication.instance.rewardAdType

    /**
     * 加载快手的Banner广告
     */
    fun loadKsNativeAd() {
        val mScene = KsScene.Builder(9099000005).adNum(3).build()
        // The builder asks for 3 ads, but adNum is overwritten to 2 before the scene is passed to
        // the request.
        mScene.adNum = 2
        KsAdSDK.getLoadManager().loadNativeAd(mScene, object : KsLoadManager.NativeAdListener {
            override fun onError(code: Int, msg: String) {
                if (adType == AdertType.ks) {
                    loadQqBanner()
                }
            }

            override fun onNativeAdLoad(nativeAdList: List<KsNativeAd>?) {
                // A null or empty result shows nothing and starts no fallback.
                if (nativeAdList.isNullOrEmpty()) {
                    return
                }
                val adapters = ImageAdapters(nativeAdList)
                activity.binding.banner.apply {
                    setAdapter(adapters).addBannerLifecycleObserver(activity)
                        .setIndicator(CircleIndicator(activity)).setLoopTime(5000)
                        .setOnBannerListener(OtherLoginBannerListener(activity, nativeAdList, adapters))
                    // Starts the loop with the 5000 ms interval set above.
                    start()
                }
                // The banner row becomes visible only after the ads are bound.
                activity.binding.llBanner.apply { ViewUtils.visible(this) }
            }
        })
    }

    /**
     * 加载Qq广告
     */
    fun loadQqBanner() {
        //如果banner为空，就创建一个banner
        bannerView ?: run {
            bannerView?.destroy()
            // A new view is created only on the first call; later calls reuse it and just reload.
            UnifiedBannerView(activity, "YOUR_GDT_BANNER_POS_ID", this@LoginBannerAdLoader).also {
                it.setLoadAdParams(AdUtils.buildLoadAdParams("banner"))
                bannerView = it
                activity.binding.flBannerContainer.removeAllViews()
                val point = Point()
                activity.windowManager.defaultDisplay.getSize(point)
                val width = point.x
                // The width leaves 36 px of margin, and the height is the full width divided by
                // 6.4; a 1080 px screen gives 1044 by 169 (168.75 rounded).
                val adWidth = width - 36
                val adHeight = Math.round(width / 6.4f)
                val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(adWidth, adHeight)
                activity.binding.flBannerContainer.addView(it, layoutParams)
            }
        }

        // The refresh interval and the shared feedback listener are set again on every call,
        // before each load.
        bannerView!!.setRefresh(30)
        bannerView!!.setNegativeFeedbackListener(OtherLoginFeedbackListener.instance)
        bannerView!!.loadAD()
    }

    override fun onNoAD(adError: AdError) {
        // Native ads are tried only when tencent is the configured type, otherwise a failure ends
        // here.
        if (adType == AdertType.tencent) {
            loadKsNativeAd()
        }
    }

    override fun onADReceive() {
        MobclickAgent.onEvent(MApplication.instance, "login_qq_advert_load")
        // Returns early if the view is null, after the analytics event above has already been
        // sent.
        bannerView ?: return
        // Hides the row used by the native-ad carousel once the unified banner has received an ad.
        activity.binding.llBanner.apply { ViewUtils.gone(this) }

        val ecpm: Int = bannerView!!.ecpm
        val ecpmLevel: String = bannerView!!.ecpmLevel.toString()
        val adNetWorkName: String = bannerView!!.adNetWorkName.toString()
        val testExtraInfo: String = bannerView!!.extraInfo["mp"].toString()
        val requestId = bannerView!!.extraInfo["request_id"]
        val string: String = "onADReceive, ECPM: " + ecpm + ", ECPMLevel: " + ecpmLevel +
                ", adNetWorkName: " + adNetWorkName + ", testExtraInfo:" + testExtraInfo + ", request_id:" + requestId
    }

    override fun onADExposure() {
        MobclickAgent.onEvent(MApplication.instance, "login_qq_advert_success")
        // 广告曝光
    }

    override fun onADClosed() {
        MobclickAgent.onEvent(MApplication.instance, "login_qq_advert_close")
    }


    override fun onADLeftApplication() {
        // 广告离开当前app
    }

    override fun onADClicked() {
        MobclickAgent.onEvent(MApplication.instance, "login_qq_advert_click")
        // 广告点击
    }
}
