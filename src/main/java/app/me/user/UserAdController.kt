/*
 * Loads and shows one ad on UserActivity from either Tencent native express or Ks native ads, and
 * reports ad events to Umeng. Tencent ads go into binding.container and Ks ads into
 * binding.feedContainer; each successful path hides the other container. If the started provider
 * fails and it matches the configured advert type, the other provider is tried once. At
 * construction the controller registers on EventBus, so it can refresh the order number on
 * RefreshEvent and log out with the cached sid and token on LogOutEvent.
 */
package app.me.user

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.common.AdvertUtils
import app.common.ViewUtils
import app.permissions.info.PermissionDescriptions
import app.util.AdUtils
import com.bumptech.glide.Glide
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.activity.me.UserActivity
import com.dratevex.photoadvert.bean.ThirdLoginBean
import com.dratevex.photoadvert.bean.event.LogOutEvent
import com.dratevex.photoadvert.bean.event.RefreshEvent
import com.dratevex.photoadvert.ext.AdertType
import com.dratevex.photoadvert.weight.NiceImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserAdController(@JvmField var userActivity: UserActivity) :
    com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener {
    /**
     * The Tencent ad view currently in binding.container; onADLoaded destroys it before replacing
     * it.
     */
    var expressAdView: com.qq.e.ads.nativ.NativeExpressADView? = null
    /**
     * sid, token and isLogin are copied from PrefsUtil by loadUserInfo; isLogin is true when the
     * stored iid is not -1.
     */
    var sid: String = ""
    var token: String = ""
    var isLogin = false
    /**
     * Set by loadTencentAd and cleared by onADLoaded, so a loaded view is rendered once per load
     * request.
     */
    private var renderPending = false
    /**
     * The Tencent loader. onADLoaded reads its adNetWorkName, so loadTencentAd must have created
     * it first.
     */
    private var expressAd: com.qq.e.ads.nativ.NativeExpressAD? = null
    /**
     * Read once at construction; later changes to the app's advert type do not change this
     * instance's fallback choices.
     */
    val adType: AdertType = com.dratevex.photoadvert.MApplication.getInstance().accAdvertType
    /**
     * Set true at the end of construction and false when a LogOutEvent arrives.
     */
    var loggedIn = false

    /**
     * User info is loaded before registering, so sid and token are set before any LogOutEvent is
     * delivered. The isRegistered check keeps EventBus from rejecting a second registration.
     */
    init {
        loadUserInfo()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        loggedIn = true
    }

    override fun onRenderFail(nativeExpressADView: com.qq.e.ads.nativ.NativeExpressADView?) {
        com.umeng.analytics.MobclickAgent.onEvent(
            com.dratevex.photoadvert.MApplication.getInstance(), "user_qq_advert_fail"
        )
    }

    /**
     * Shows the Tencent container and hides the Ks feed container, so only one provider's ad is
     * visible.
     */
    override fun onRenderSuccess(nativeExpressADView: com.qq.e.ads.nativ.NativeExpressADView?) {
        ViewUtils.visible(userActivity.binding.container)
        ViewUtils.gone(userActivity.binding.feedContainer)
    }

    override fun onADClicked(nativeExpressADView: com.qq.e.ads.nativ.NativeExpressADView?) {
        com.umeng.analytics.MobclickAgent.onEvent(
            com.dratevex.photoadvert.MApplication.getInstance(), "user_qq_advert_click"
        )
    }

    override fun onADClosed(nativeExpressADView: com.qq.e.ads.nativ.NativeExpressADView?) {
        com.umeng.analytics.MobclickAgent.onEvent(
            com.dratevex.photoadvert.MApplication.getInstance(), "user_qq_advert_close"
        )
        // The container is cleared and hidden only when it actually holds an ad view.
        if (null != userActivity.binding.container && userActivity.binding.container.childCount > 0) {
            userActivity.binding.container.removeAllViews()
            ViewUtils.gone(userActivity.binding.container)
        }
    }

    override fun onADLeftApplication(nativeExpressADView: com.qq.e.ads.nativ.NativeExpressADView?) {
    }

    override fun onADExposure(nativeExpressADView: com.qq.e.ads.nativ.NativeExpressADView?) {
        com.umeng.analytics.MobclickAgent.onEvent(
            com.dratevex.photoadvert.MApplication.getInstance(), "user_qq_advert_success"
        )
    }

    override fun onADLoaded(adList: MutableList<com.qq.e.ads.nativ.NativeExpressADView>) {
        com.umeng.analytics.MobclickAgent.onEvent(
            com.dratevex.photoadvert.MApplication.getInstance(), "user_qq_advert_load"
        )
        // 释放前一个展示的NativeExpressADView的资源
        if (expressAdView != null) {
            expressAdView!!.destroy()
        }
        // Old views are removed, so after this call the container holds only the new ad.
        if (userActivity.binding.container.childCount > 0) {
            userActivity.binding.container.removeAllViews()
        }
        // loadTencentAd requests a single ad, so only the first element is used.
        expressAdView = adList[0]
        val DOWNLOAD_CONFIRM_LISTENER =
            PermissionDescriptions.downloadConfirmListener
        expressAdView!!.setDownloadConfirmListener(DOWNLOAD_CONFIRM_LISTENER)
        var builder = StringBuilder()
        if (expressAdView!!.boundData != null) {

            val titleDesc = StringBuilder()
            titleDesc.append("title:")
                .append(expressAdView!!.boundData.title)
                .append(",")
                .append("desc:")
                .append(expressAdView!!.boundData.desc)
                .append(",")
                .append("patternType:")
                .append(expressAdView!!.boundData.adPatternType)
            val sb = "eCPMLevel = " + expressAdView!!.boundData.getECPMLevel() +
                    ", ECPM: " + expressAdView!!.boundData.getECPM() +
                    ", videoDuration = " + expressAdView!!.boundData.videoDuration +
                    ", testExtraInfo:" + expressAdView!!.boundData.extraInfo["mp"] +
                    ", request_id:" + expressAdView!!.boundData.extraInfo["request_id"]
        }
        builder.append("onADLoaded, video info: ").append(Unit)
            .append(", getAdNetWorkName: ")
            .append(expressAd!!.adNetWorkName)
            .toString()
        // The view is added here; onRenderSuccess later makes the container visible.
        userActivity.binding.container.addView(expressAdView)

        if (renderPending) {
            expressAdView!!.render()
            renderPending = false
        }
    }

    /**
     * Fallback runs only when Tencent is configured. With adType tencent, a Tencent miss loads Ks;
     * if Ks then errors, loadKsAd's onError sees adType is not ks and stops, so the two never
     * loop.
     */
    override fun onNoAD(adError: AdError) {
        if (adType == AdertType.tencent) {
            loadKsAd()
        }
    }


    /**
     * Delivered on the main thread; asks the activity to request the order number again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderNumberEvent(refreshEvent: RefreshEvent) {
        ViewUtils.logD("aaa", "onOrderNumberEvent")
        userActivity.requestOrderNumber()
    }

    /**
     * Uses the sid and token cached by the last loadUserInfo call, not values read again from
     * preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOut(logOutEvent: LogOutEvent) {
        loggedIn = false
        val logoutBean = ThirdLoginBean()
        logoutBean.sid = sid
        logoutBean.token = token
        userActivity.logoutWithThirdLogin(logoutBean)
    }

    fun loadUserInfo() {
        sid = app.util.PrefsUtil.getSid(userActivity)
        token = app.util.PrefsUtil.getToken(userActivity)
        isLogin = app.util.PrefsUtil.getIid(userActivity) != -1L
    }

    /**
     * 加载腾讯广告
     */
    fun loadTencentAd() {
        // Set before loading so the view delivered to onADLoaded is rendered right away.
        renderPending = true
        // A NumberFormatException is swallowed: no ad is shown and no Ks fallback is tried.
        try {
            expressAd = com.qq.e.ads.nativ.NativeExpressAD(
                userActivity,
                AdvertUtils.getAdSize(),
                "YOUR_NATIVE_EXPRESS_POS_ID",
                this
            )
            expressAd!!.loadAD(1, AdUtils.buildLoadAdParams("native_express"))
        } catch (e: NumberFormatException) {
        }
    }

    /**
     * 加载快手广告
     */
    fun loadKsAd() {
        // Asks for five ads from this scene, though only adList[0] is displayed.
        val scene = KsScene.Builder(9099000005L)
            .adNum(5)
            .build()
        KsAdSDK.getLoadManager().loadNativeAd(scene, object : KsLoadManager.NativeAdListener {
            // Hides the feed container, then tries Tencent only when Ks is the configured type.
            override fun onError(code: Int, msg: String) {
                ViewUtils.gone(userActivity.binding.feedContainer)
                if (adType == AdertType.ks) {
                    loadTencentAd()
                }
            }

            override fun onNativeAdLoad(adList: List<KsNativeAd>?) {
                // A null or empty list hides the feed container and returns before the load event
                // is reported.
                if (adList != null && adList.isNotEmpty()) {
                    for (ksNativeAd in adList) {
                    }
                } else {
                    ViewUtils.gone(userActivity.binding.feedContainer)
                    return
                }
                //上报成功
                com.umeng.analytics.MobclickAgent.onEvent(
                    com.dratevex.photoadvert.MApplication.getInstance(), "user_ks_advert_load"
                )
                val ksNativeAd = adList[0]
                var ksContentView: android.view.View? = null
                // Hides the Tencent container and clears old Ks views, so only the new Ks ad can
                // show.
                ViewUtils.gone(userActivity.binding.container)
                userActivity.binding.feedContainer.removeAllViews()
                // Only material type 2 gets a view built. Any other type leaves ksContentView
                // null, so nothing is added below.
                if (ksNativeAd.materialType == 2) {
                    ksContentView = android.view.LayoutInflater.from(userActivity)
                        .inflate(
                            com.dratevex.photoadvert.R.layout.ks_advert_layout,
                            userActivity.binding.feedContainer,
                            false
                        )
                    val tvContent = ksContentView!!.findViewById<android.widget.TextView>(
                        com.dratevex.photoadvert.R.id.tvContent
                    )
                    val rlKsModel =
                        ksContentView.findViewById<RelativeLayout>(com.dratevex.photoadvert.R.id.rlKsModel)
                    val ivLogo =
                        ksContentView.findViewById<NiceImageView>(com.dratevex.photoadvert.R.id.ivLogo)
                    val tvTitle =
                        ksContentView.findViewById<android.widget.TextView>(com.dratevex.photoadvert.R.id.tvTitle)
                    val ivClose = ksContentView.findViewById<ImageView>(com.dratevex.photoadvert.R.id.ivClose)
                    // These views are registered through registerViewForInteraction, so the SDK
                    // handles taps on them and UserKsAdListener reports them. The close button is
                    // left out and has its own listener.
                    val clickViewMap: MutableMap<android.view.View, Int> = java.util.HashMap()
                    clickViewMap[rlKsModel] = 1
                    clickViewMap[tvTitle] = 2
                    clickViewMap[tvContent] = 2
                    clickViewMap[ivLogo] = 2
                    ksNativeAd.registerViewForInteraction(
                        userActivity,
                        ksContentView as ViewGroup,
                        clickViewMap, UserKsAdListener()
                    )
                    tvTitle.text = ksNativeAd.adDescription
                    ivClose.setOnClickListener(UserAdCloseClickListener(userActivity))
                    //设置素材
                    if (ksNativeAd.imageList != null && ksNativeAd.imageList.isNotEmpty()) {
                        // Only the first image is used, and Glide loads it into ivLogo only when
                        // it is valid.
                        val ksImage = ksNativeAd.imageList[0]
                        if (ksImage != null && ksImage.isValid) {
                            Glide.with(userActivity).load(ksImage.imageUrl).into(ivLogo)
                        }
                    }
                } else {
                    ViewUtils.gone(userActivity.binding.feedContainer)
                }
                if (ksContentView != null) {
                    // The view was inflated with attachToRoot false, so it has no parent yet. The
                    // check avoids adding a view that already has a parent, which Android rejects.
                    if (ksContentView.parent == null) {
                        userActivity.binding.feedContainer.addView(ksContentView)
                    }
                }
                ViewUtils.visible(userActivity.binding.feedContainer)
            }
        })
    }
}
