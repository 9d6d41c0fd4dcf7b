/*
 * Shows the about screen: a version label with the build channel, taps that lead to the user
 * agreement and privacy pages, and a single native ad. Ads load only after privacy consent, using
 * the provider type configured on the application. If that provider fails, the other one is tried
 * once. Each failure handler falls back only when its own provider is the configured one, so the
 * two never bounce back and forth. NativeExpressAD results fill binding.container, while
 * KsNativeAd results become an inflated card in binding.feedContainer. The shared needRendering
 * flag links each loadTencentAd call to one render in onADLoaded.
 */
package com.dratevex.photoadvert.activity.me

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.me.user.AboutAdCloseClickListener
import app.me.user.AboutKsAdListener
import app.me.user.ActivityCloseClickListener
import app.me.user.PrivacyLinkClickListener
import app.me.user.UserAgreementClickListener
import app.common.AdvertUtils
import app.common.ViewUtils
import app.util.AdUtils
import app.util.DeviceUtils
import com.bumptech.glide.Glide
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsImage
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.activity.WebViewActivity
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.ActivityAboutBinding
import com.dratevex.photoadvert.ext.AdertType
import com.dratevex.photoadvert.weight.NiceImageView
import com.umeng.analytics.MobclickAgent

/**
 * 关于我们页面
 */
class AboutActivity : BaseActivity(), NativeExpressAD.NativeExpressADListener {

    //声明View Binding变量
    val binding: ActivityAboutBinding by DeviceUtils.lazySync {
        // Inflated with no parent and bound lazily on first read, so nothing is on screen until
        // initLayout calls setContentView(binding.root); every later read returns the same
        // binding.
        layoutInflater.inflate(
            R.layout.activity_about,
            null,
            false
        ).run(ActivityAboutBinding::bind)
    }
    /**
     * The loader from the latest loadTencentAd call; each call replaces it.
     */
    private var nativeExpressAd: NativeExpressAD? = null
    /**
     * The single ad view currently shown, kept so it can be destroyed when a new load replaces it
     * or when the activity is destroyed.
     */
    private var nativeExpressADView: NativeExpressADView? = null

    //广告配置类型
    private var advertType: AdertType = MApplication.getInstance().abountAdvertType

    override fun initListeners() {
        //如果用户同意隐私政策 则初始化广告
        if (MApplication.getInstance().agreedPrivacy) {
            //腾讯广告
            if (advertType == AdertType.tencent) {
                loadTencentAd()
            } else if (advertType == AdertType.ks) {
                loadKsAd()
            }
        }
    }

    override fun initData() {
        //app版本信息
        var channel = AdvertUtils.getMetaData(this, "UMENG_CHANNEL")
        // For example, versionName "2.1.0" and channel "store" give "V2.1.0.store".
        binding.versionText.text = "V" + MApplication.versionName + "." + channel
        binding.incTop.secondText.text = "关于我们"
        binding.incTop.firstImage.setOnClickListener(ActivityCloseClickListener(this))
        binding.footerLayout.setOnClickListener(UserAgreementClickListener(this))
        binding.contentLayout.setOnClickListener(PrivacyLinkClickListener(this))
    }

    override fun initStatusBar() {
        //设置状态栏黑色字体
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(this, resources.getColor(R.color.black))
    }

    override fun initLayout() {
        setContentView(binding.root)
    }

    override fun isTransparentStatus(): Boolean {
        return true
    }

    override fun isFullscreenLayout(): Boolean {
        return true
    }

    override fun initWindow() {
    }

    override fun onADLeftApplication(adView: NativeExpressADView?) {

    }

    override fun onADClosed(adView: NativeExpressADView?) {
        MobclickAgent.onEvent(MApplication.getInstance(),"about_qq_advert_close")
        //释放广告
        if (binding.container != null && binding.container.childCount > 0) {
            binding.container.removeAllViews()
            ViewUtils.hideView(binding.container)
        }
    }

    override fun onADClicked(adView: NativeExpressADView?) {
        MobclickAgent.onEvent(MApplication.getInstance(),"about_qq_advert_click")
    }

    override fun onADExposure(adView: NativeExpressADView?) {
        MobclickAgent.onEvent(MApplication.getInstance(),"about_qq_advert_success")
    }

    override fun onADLoaded(adList: MutableList<NativeExpressADView>) {
        MobclickAgent.onEvent(MApplication.getInstance(),"about_qq_advert_load")
        //释放原来的广告
        nativeExpressADView?.destroy()
        //这里使用控件可见后加载
        ViewUtils.showView(binding.container)
        // Clearing before adding keeps at most one ad view in the container across repeated loads.
        if (binding.container.childCount > 0) {
            binding.container.removeAllViews()
        }
        //只取第一个广告
        nativeExpressADView = adList[0]
        binding.container.addView(nativeExpressADView)
        // The flag is set only by loadTencentAd, so each request renders once; clearing it stops a
        // repeated onADLoaded from rendering a second time.
        if (needRendering){
            nativeExpressADView!!.render()
            needRendering = false
        }
    }

    /**
     * Set true by loadTencentAd and cleared by onADLoaded after the first render.
     */
    var needRendering = false
    override fun onRenderFail(adView: NativeExpressADView?) {

    }

    override fun onRenderSuccess(adView: NativeExpressADView?) {
    }

    override fun onNoAD(adError: AdError) {
        //广告加载失败
        if(advertType == AdertType.tencent){
            loadKsAd()
        }
    }


    companion object {
        private const val defaultFlag = 0
    }

    private fun loadKsAd() {
        //快手广告位 ID
        val scene = KsScene.Builder(0L)
            .adNum(1).build()
        KsAdSDK.getLoadManager().loadNativeAd(scene, object : KsLoadManager.NativeAdListener {
            override fun onError(code: Int, msg: String) {
                ViewUtils.hideView(binding.feedContainer)
                // Mirrors onNoAD: only a failure of the configured ks provider falls back to the
                // Tencent loader.
                if(advertType == AdertType.ks){
                    loadTencentAd()
                }
            }

            override fun onNativeAdLoad(nativeAdList: List<KsNativeAd>?) {
                // A null or empty result hides the feed area and, unlike onError, triggers no
                // fallback.
                if (nativeAdList == null || nativeAdList.isEmpty()) {
                    ViewUtils.hideView(binding.feedContainer)
                    return
                }
                MobclickAgent.onEvent(MApplication.getInstance(),"about_ks_advert_load")
                // Only the first returned ad is used; the container is shown after the card is
                // built.
                loadAdInfo(nativeAdList[0])
                ViewUtils.showView(binding.feedContainer)
            }

        })

    }

    private fun loadAdInfo(mFeedAd: KsNativeAd) {
        // Clearing first keeps at most one card in feedContainer.
        binding.feedContainer.removeAllViews()
        //只展示单图类型(materialType == 2)的广告
        val actionBar: View? = if (mFeedAd.materialType == 2) {
            getImageAdView(binding.feedContainer, mFeedAd)
        } else {
            ViewUtils.hideView(binding.feedContainer)
            null
        }

        // 添加广告
        if (actionBar != null && actionBar.parent == null) {
            binding.feedContainer.addView(actionBar)
        }
    }

    private fun getImageAdView(parent: ViewGroup, ksNativeAd: KsNativeAd): View {
        val convertView = LayoutInflater.from(this).inflate(R.layout.ks_advert_layout, parent, false)
        val tvContent: TextView = convertView.findViewById(R.id.tvContent)
        val rlKsModel: RelativeLayout = convertView.findViewById(R.id.rlKsModel)
        val ivLogo: NiceImageView = convertView.findViewById(R.id.ivLogo)
        val tvTitle: TextView = convertView.findViewById(R.id.tvTitle)
        val ivClose: ImageView = convertView.findViewById(R.id.ivClose)
        //注册可点击的广告区域
        val clickViews = HashMap<View, Int>()
        clickViews[rlKsModel] = 1
        clickViews[tvTitle] = 2
        clickViews[tvContent] = 2
        clickViews[ivLogo] = 2
        ksNativeAd.registerViewForInteraction(this, convertView as ViewGroup, clickViews, AboutKsAdListener())
        // Only the ad description is bound, and it goes into the title view.
        tvTitle.text = ksNativeAd.adDescription
        ivClose.setOnClickListener(AboutAdCloseClickListener(this))
        // The logo loads only from a non-empty list whose first image is valid; otherwise ivLogo
        // keeps its layout default.
        if (ksNativeAd.imageList != null && !ksNativeAd.imageList!!.isEmpty()) {
            val ksImage: KsImage? = ksNativeAd.imageList!![0]
            if (ksImage != null && ksImage.isValid) {
                Glide.with(this).load(ksImage.imageUrl).into(ivLogo)
            }
        }
        return convertView
    }

    private fun loadTencentAd(){
        // Set before the request so that the matching onADLoaded renders. If a
        // NumberFormatException is thrown below, it is swallowed: no ad shows and no fallback
        // runs.
        needRendering = true
        try {
            nativeExpressAd =
                NativeExpressAD(this, AdvertUtils.getAdSize(), "YOUR_NATIVE_EXPRESS_POS_ID", this
                )
            // Requests one ad; results come back through this activity's listener methods.
            nativeExpressAd!!.loadAD(1, AdUtils.buildLoadAdParams("native_express"))
        } catch (e: NumberFormatException) {

        }

    }


    /**
     * 打开一个带有此app的webview页面，访问指定的网址
     */
    fun openWebView(url: String, title: String) {
        // The URL and title travel as extras under the keys "url" and "title".
        val data = Bundle()
        data.putString("url", url)
        data.putString("title", title)
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtras(data)
        startActivity(intent)
    }

    override fun onDestroy() {
        // A view that never loaded is null and is skipped.
        nativeExpressADView?.destroy()
        super.onDestroy()
    }

}
