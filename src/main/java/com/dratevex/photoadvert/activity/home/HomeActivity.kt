/*
 * Runs the home screen: it shows the photo grids, opens the user and photo screens, and shows
 * interstitial, banner and reward ads chosen by the ad types on HomeAdvertManager. initData
 * creates that manager before anything else, and bindEvent and every callback reach it through
 * homePresenter!!, so they depend on that order. Content sync runs as a chain: device registration
 * or update, then paged image info, then paged serve data, all written to the local database. The
 * chain ends in refreshTypeTabs. A failed step either falls back to refreshTypeTabs or shows a
 * toast and clears the stored sid so the next upload registers again. A connectivity receiver is
 * registered in bindEvent and unregistered in onDestroy.
 */
package com.dratevex.photoadvert.activity.home

import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import app.common.AdvertUtils
import app.common.hide
import app.common.log
import app.common.setDebounceClick
import app.db.DatabaseHolder
import app.home.advert.HomeAdvertManager
import app.home.advert.HomeInterstitialListener
import app.home.advert.HomeInterstitialRunnable
import app.home.advert.HomeRefreshRunnable
import app.home.advert.PhotoInitRunnable
import app.permissions.info.PermissionDescriptions
import app.pay.util.PayUtils
import app.util.AdUtils
import app.util.DeviceUtils
import app.util.NetworkUtils
import app.util.PrefsUtil
import app.photo.core.util.setStatusBarColor
import app.photo.core.util.setStatusBarDarkMode
import app.util.DeviceUtils.showToast

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsScene
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.DrainageActivity
import app.base.update.UpdateCheckCallback
import okhttp3.Request
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.activity.me.UserActivity
import com.dratevex.photoadvert.activity.submit.WatchAdvertDialog
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.bean.DeviceRequestBean
import com.dratevex.photoadvert.bean.DeviceUpdateBean
import com.dratevex.photoadvert.bean.ImageInfoReceiveBean
import com.dratevex.photoadvert.bean.ServeReceiveBean
import com.dratevex.photoadvert.bean.me.AdvertFreeNumberInfo
import com.dratevex.photoadvert.bean.request.PresneterDataFail
import com.dratevex.photoadvert.databinding.ActivirtyHomeBinding
import com.dratevex.photoadvert.ext.AdertType
import com.tencent.bugly.beta.Beta
import com.umeng.analytics.MobclickAgent

import java.util.Locale

class HomeActivity : BaseActivity(), UnifiedInterstitialADListener{

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Shared state for the screen: ad types, paging anchors and limits, type tabs, reward ad and
     * receiver. It is created in initData and is never reset to null here.
     */
    var homePresenter : HomeAdvertManager? = null
    /**
     * Created once in loadTencentInterstitial with this activity as listener, and destroyed in
     * onDestroy.
     */
    @JvmField
    var interstitialAd: UnifiedInterstitialAD? = null
    /**
     * Set to true by onRenderFail. It is a public JVM field so classes outside this one can read
     * it directly.
     */
    @JvmField
    var renderFailed = false
    /**
     * Set to true by onADReceive.
     */
    @JvmField
    var adReceived = false
    var ksInterstitialAd: KsInterstitialAd? = null

    /**
     * Inflated on first access; initView makes its root the content view.
     */
    val binding: ActivirtyHomeBinding by lazy {
        ActivirtyHomeBinding.inflate(layoutInflater)
    }

    override fun bindEvent() {
        binding.tvHome.setDebounceClick {
            
        }

        binding.ivRightLogo.setDebounceClick {
            MobclickAgent.onEvent(MApplication.instance, "home_click_user")
            val intent = Intent(this, UserActivity::class.java)
            startActivity(intent)
        }

        binding.llOne.setDebounceClick {
            MobclickAgent.onEvent(MApplication.instance, "home_click_photo")
            homePresenter!!.openPhotoContent(0)
        }

        binding.ivMore.setDebounceClick {
            MobclickAgent.onEvent(MApplication.instance, "home_click_type")
            homePresenter!!.openPhotoType(0)
        }

        // Ads load only after privacy consent. screenAdvertType picks which interstitial SDK is
        // used, and bannerAdvertType.ks loads the native banner here, while the other banner type
        // is handled in onResume.
        if(MApplication.instance.agreedPrivacy) {
            if(homePresenter!!.screenAdvertType == AdertType.tencent) {
                loadTencentInterstitial()
            } else if(homePresenter!!.screenAdvertType == AdertType.ks) {
                val scene: KsScene = KsScene.Builder(9099000008L)
                    .build()
                KsAdSDK.getLoadManager().loadInterstitialAd(scene, HomeInterstitialListener(this))
            }
            if(homePresenter!!.bannerAdvertType == AdertType.ks) {
                homePresenter!!.loadNativeBannerAd()
            }
        }

        // When offline, tabs are built at once from what is stored locally instead of waiting for
        // the network sync chain.
        if(!NetworkUtils.isNetworkAvailable()){
            homePresenter!!.refreshTypeTabs()
        }

        // The receiver is kept on the presenter so onDestroy can find and unregister it.
        homePresenter!!.freeAdReceiver = homePresenter!!.getNetBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED")
        filter.addAction("android.net.ethernet.STATE_CHANGE")
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        filter.addAction("android.net.wifi.STATE_CHANGE")
        filter.addAction("android.net.wifi.STATE_CHANGE")
        homePresenter!!.homeActivity.registerReceiver(homePresenter!!.freeAdReceiver,filter)

        // Needs a network connection. It preloads the reward video before opening the dialog, so
        // the video may be ready when the dialog returns result 100 under request code 2 to
        // onActivityResult.
        binding.btnFreeNum.setDebounceClick {
            if(!NetworkUtils.isNetworkAvailable()){
                hideLoading()
                showToast("网络异常，请检查您的网络");
                return@setDebounceClick
            }
            homePresenter!!.loadTencentRewardVideo()
            val dialog = Intent(this, WatchAdvertDialog::class.java)
            // 默认为5次
            dialog.putExtra("count", 5)
            startActivityForResult(dialog,2)
        }

        // Runs photo initialisation off the main thread.
        Thread(PhotoInitRunnable(this)).start()
    }

    override fun initRecyclerViews() {
        binding.recyclerView2.layoutManager = GridLayoutManager(this,2)
        binding.recyclerView.layoutManager = GridLayoutManager(this,2)
    }

    override fun getAllImageFail() {
        homePresenter!!.refreshTypeTabs()
    }

    /**
     * Pages through image info. Every page is stored, and a page whose total is below limit ends
     * the paging. For example, with limit 100, a total of 100 moves anchor from 0 to 100 and asks
     * for the next page, while a total of 40 saves curv (when positive) and moves on to serve
     * paging.
     */
    override fun getAllImageSuccess(imageInfoReceiveBean: ImageInfoReceiveBean) {
        log("getAllImageSuccess",imageInfoReceiveBean)
        DatabaseHolder.getSession().imageInfoBeanDao
            .insertOrReplaceInTx(imageInfoReceiveBean.items)
        if(imageInfoReceiveBean.total < homePresenter!!.limit) {
            if(imageInfoReceiveBean.curv > 0){
                saveImageCurv(imageInfoReceiveBean.curv)
            }
            allAbPresenter.getAllServe(homePresenter!!.buildServeRequest())
        } else {
            homePresenter!!.anchor += homePresenter!!.limit
            // 递归加载图片
            allAbPresenter.getAllImageInfo(homePresenter?.buildImageInfoRequest())
        }
    }

    /**
     * Same paging scheme as images, using serveAnchor and serveLimit. Any exception while storing
     * or paging still ends in refreshTypeTabs, so the tabs are always rebuilt.
     */
    override fun getAllServeSuccess(serveReceiveBean: ServeReceiveBean) {
        log("getAllServeSuccess", serveReceiveBean)
        try {
            DatabaseHolder.getSession().serveBeanDao
                .insertOrReplaceInTx(serveReceiveBean.items)
            if (serveReceiveBean.total < homePresenter!!.serveLimit) {
                if(serveReceiveBean.curv > 0){
                    saveServeCurv(serveReceiveBean.curv)
                }
                homePresenter!!.refreshTypeTabs()
            } else {
                homePresenter!!.serveAnchor += homePresenter!!.serveLimit
                // 递归加载服务端下发的标签
                allAbPresenter.getAllServe(homePresenter!!.buildServeRequest())
            }
        } catch (e: Exception) {
            homePresenter!!.refreshTypeTabs()
        }
    }

    /**
     * With tabs already loaded, the failure is hidden and the existing tabs are refreshed.
     * Otherwise a toast is shown and the sid is cleared, so uploadDeviceInfo, which only registers
     * when the sid is empty, registers the device again.
     */
    override fun getServeFail() {
        if(homePresenter!!.typeTabs.size > 0) {
            homePresenter!!.refreshTypeTabs()
        } else {
            val msg = "获取资源失败，请重试！\n或联系客服QQ：${homePresenter!!.groupContent}"
            hideLoading()
            showToast(msg)
            PrefsUtil.setSid(this@HomeActivity, "")
        }
    }

    /**
     * Turns off cached data before rebuilding the tabs.
     */
    override fun getSidFail() {
        homePresenter!!.showCachedData = false
        homePresenter!!.refreshTypeTabs()
        hideLoading()
    }

    /**
     * Must create homePresenter before bindEvent or any callback uses it.
     */
    override fun initData() {
        initBaseViews()
        homePresenter = HomeAdvertManager(this)

        // 检查更新
        Beta.checkUpgrade()
        // The in-house check and the drainage pop-up, unless turned down since the launch reset them
        val settings = getSharedPreferences("app", MODE_PRIVATE)
        // The update request runs only while the "show_update" flag is false. The drainage screen
        // opens only when "drainage_open" is true and "show_drainage" is false.
        if (!settings.getBoolean("show_update", false)) {
            MApplication.createHttpClient().newCall(Request.Builder()
                .url("https://assets.example/tool/zjz_ad/update.json").build()).enqueue(UpdateCheckCallback(this))
        }
        if (settings.getBoolean("drainage_open", false) && !settings.getBoolean("show_drainage", false)) {
            startActivity(Intent(this, DrainageActivity::class.java))
        }
    }

    override fun initStatusBar() {
        setStatusBarDarkMode()
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_white))
    }

    override fun initView() {
        setContentView(binding.root)
    }

    override fun onADClicked() {
    }

    /**
     * Hides the backdrop shown behind the interstitial.
     */
    override fun onADClosed() {
        binding.viewBackDialog.hide()
    }

    override fun onADExposure() {
    }

    override fun onADLeftApplication() {
    }

    override fun onADOpened() {
    }

    override fun onADReceive() {
        // Marks the ad as received and attaches the download confirmation listener before the ad
        // is shown.
        adReceived = true
        ("onADReceive eCPMLevel = " + interstitialAd!!.getECPMLevel() + ", ECPM: " + interstitialAd!!.getECPM() + ", videoduration=" + interstitialAd!!.videoDuration + ", testExtraInfo:" + interstitialAd!!.extraInfo["mp"] +
                ", request_id:" + interstitialAd!!.extraInfo["request_id"])
        val confirmListener: DownloadConfirmListener = PermissionDescriptions.downloadConfirmListener
        interstitialAd!!.setDownloadConfirmListener(confirmListener)
    }

    /**
     * Handles the reward dialog's result. If the reward video for the current ad type is loaded
     * and valid, it is shown; otherwise a load is started.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && resultCode == 100) {
            if(!NetworkUtils.isNetworkAvailable()){
                hideLoading()
                showToast("获取免费次数失败，请检查您的网络!");
                return
            }

            if(homePresenter!!.currentAdvertType == AdertType.tencent) {
                if(homePresenter!!.tencentVideoLoaded && homePresenter!!.rewardAdObject != null
                    && homePresenter!!.rewardAdObject!!.isValid()) {
                    homePresenter!!.rewardAdObject!!.showAD()
                } else {
                    homePresenter!!.loadTencentRewardVideo()
                }
            } else if(homePresenter!!.currentAdvertType == AdertType.ks) {
                homePresenter!!.loadKsRewardVideo()
            }

        }
    }

    /**
     * Has two success paths. A free-count object stores freecnt and redraws the button. The
     * SUCCESS marker, matched by identity, clears the four stored free-ad fields and asks for the
     * count again, and that answer returns here through the first branch.
     */
    override fun onDataSuccess(success: Boolean, obj: Any) {
        if (success && obj is AdvertFreeNumberInfo) {
            PrefsUtil.setAdvertFreeCount(this,obj.freecnt)
            homePresenter!!.refreshFreeCountView()
        } else if (success && obj === PresneterDataFail.SUCCESS) {
            PrefsUtil.setAdvertFreeUserId(this,"")
            PrefsUtil.setAdvertFreeTranId(this,"")
            PrefsUtil.setAdvertFreeUuid(this,"")
            PrefsUtil.setAdvertFreeType(this,"")
            allAbPresenter.getFreeCount(homePresenter!!.buildBaseParameter())
        }
    }

    /**
     * The receiver is unregistered only if it is still set, and it is nulled afterwards so a
     * second destroy does not unregister it twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.banner.destroy()
        val presenter = homePresenter
        if(presenter != null) {
            val receiver = presenter.freeAdReceiver
            if(receiver != null) {
                presenter.homeActivity.unregisterReceiver(receiver)
                presenter.freeAdReceiver = null
            }
        }
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
    }

    override fun onNoAD(error: AdError) {
        log("onNoAD1", error)
    }

    /**
     * Records the failure and removes the backdrop, since no interstitial will appear.
     */
    override fun onRenderFail() {
        renderFailed = true
        binding.viewBackDialog.hide()
    }

    /**
     * Waits 500 ms, then runs HomeInterstitialRunnable on the looper of the calling thread.
     */
    override fun onRenderSuccess() {
        Handler().postDelayed(HomeInterstitialRunnable(this),500)
    }

    // 手机返回时，重启定时器
    override fun onResume() {
        // The native banner is requested, with loadData(4), only when privacy has been agreed and
        // the container is not already visible, so returning to the screen does not reload a
        // banner that is showing. The free-count button shows only when consent is given and
        // "AdvertBtnOpen" is true.
        super.onResume()
        if(homePresenter!!.bannerAdvertType == AdertType.tencent) {
            if(MApplication.instance.agreedPrivacy && binding.bannerContainer.visibility != View.VISIBLE) {
                val nativeUnifiedAD = NativeUnifiedAD(
                    homePresenter!!.homeActivity, "YOUR_GDT_NATIVE_POS_ID",
                    homePresenter
                )
                nativeUnifiedAD.loadData(4)
            }
        }
        if(MApplication.instance.agreedPrivacy){
            val sharedPreferences: SharedPreferences = getSharedPreferences("app", MODE_PRIVATE)
            if (sharedPreferences.getBoolean("AdvertBtnOpen", false)) {
                homePresenter!!.refreshFreeCountView()
            } else{
                binding.btnFreeNum.hide()
            }
        } else {
            binding.btnFreeNum.hide()
        }
        // Paired with banner.stop() in onStop, so the carousel runs only while the screen is in
        // front.
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }

    override fun onVideoCached() {

    }

    /**
     * When needUpdate is true, the image paging chain starts. When it is false, the failure toast
     * is shown, the sid is cleared and the tabs are rebuilt without cached data.
     */
    override fun updateDeviceSuccess(needUpdate: Boolean) {
        if (needUpdate) {
            val sid = PrefsUtil.getSid(this@HomeActivity)
            log("aaasid",sid)
            allAbPresenter.getAllImageInfo(homePresenter?.buildImageInfoRequest())
        } else {
            log("aaasid","nosid")
            hideLoading()
            val msg = "获取资源失败，请重试！\n或联系客服QQ：${homePresenter!!.groupContent}"
            hideLoading()
            showToast(msg)
            PrefsUtil.setSid(this@HomeActivity, "")
            homePresenter!!.showCachedData = false
            homePresenter!!.refreshTypeTabs()
        }
    }

    /**
     * Registers the device only when no sid is stored and a network is available. In either case
     * HomeRefreshRunnable runs 1500 ms later.
     */
    fun uploadDeviceInfo() {

        if (!TextUtils.isEmpty(PrefsUtil.getSid(this@HomeActivity)) || !NetworkUtils.isNetworkAvailable()) {
            Handler().postDelayed(HomeRefreshRunnable(this),1500)
            return
        }
        homePresenter!!
        val channel = getAppMetaData(this@HomeActivity, "UMENG_CHANNEL")
        val bean = DeviceRequestBean()
        var ipAddress: String
        // Prefers the address from NetworkUtils and falls back to the Wi-Fi connection's integer
        // address, formatted as dotted text.
        ipAddress = if (NetworkUtils.getLocalInetAddress() != null) {
            NetworkUtils.getLocalInetAddress().getHostAddress()
        } else {
            val wifiManager: WifiManager = homePresenter!!.homeActivity.getSystemService(WIFI_SERVICE) as WifiManager
            val ipInt: Int = wifiManager.connectionInfo.ipAddress
            val ip = Formatter.formatIpAddress(ipInt)
            ip
        }
        bean.ip = ipAddress
        // Uses channel "1" when the UMENG_CHANNEL metadata is missing.
        bean.channel = if (channel == null) "1" else AdvertUtils.getMetaData(homePresenter!!.homeActivity, "UMENG_CHANNEL")
        bean.version = MApplication.versionName
        val wm: WindowManager =
            homePresenter!!.homeActivity.getSystemService(WINDOW_SERVICE) as WindowManager
        val display: Display = wm.defaultDisplay
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        val width: Float = dm.widthPixels.toFloat()
        val height: Float = dm.heightPixels.toFloat()
        // Diagonal in inches from pixels divided by dpi on each axis. For example, 1080×1920 at
        // 480 dpi gives 2.25 and 4.0, so sqrt(5.06+16) ≈ 4.59 and ostype is 1. At 7 inches or
        // more, ostype is 2.
        val x = Math.pow((width / dm.xdpi).toDouble(), 2.0)
        val y = Math.pow((height / dm.ydpi).toDouble(), 2.0)
        val screenInches = Math.sqrt(y + x) // 屏幕尺寸
        // 平板
        bean.ostype = if (screenInches >= 7.0) 2 else 1
        bean.osversion = Build.VERSION.RELEASE
        bean.brand = Build.BRAND
        bean.model = Build.MODEL
        val androidId = Settings.System.getString(
            homePresenter!!.homeActivity.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
        // The Android ID is sent only as an MD5 hex digest.
        bean.androidid = DeviceUtils.md5Hex(androidId)
        // 获取mac地址
        val mac = PayUtils.getMacAddress(homePresenter!!.homeActivity)
        // The MAC is sent, upper-cased and MD5-hashed, only when it differs from that fixed
        // address. Otherwise bean.mac is left unset.
        if (mac != "02:00:00:00:00:00") {
            bean.mac = DeviceUtils.md5Hex(PayUtils.getMacAddress(homePresenter!!.homeActivity).uppercase(
                Locale.getDefault()))
        }
        // oaid is sent only when a non-empty value is stored under "oaid".
        if (!TextUtils.isEmpty(homePresenter!!.homeActivity.getSharedPreferences("app", MODE_PRIVATE)
                .getString("oaid", ""))) {
            bean.oaid = homePresenter!!.homeActivity.getSharedPreferences("app", MODE_PRIVATE)
                .getString("oaid", "")
        }
        log("deviceRequestBean",bean)
        allAbPresenter.getDeviceSerial(bean)
        Handler().postDelayed(HomeRefreshRunnable(this),1500)
    }

    /**
     * With a stored sid, the device details are sent as an update, and the reply comes back
     * through updateDeviceSuccess. Without one, the presenter's loadServerInfo runs instead.
     */
    fun updateDevice() {
        if(PrefsUtil.getSid(this@HomeActivity).isNotEmpty()) {
            // 更新设备信息
            val bean = DeviceUpdateBean()
            bean.sid = PrefsUtil.getSid(this@HomeActivity)
            AdvertUtils.getMetaData(this@HomeActivity, "UMENG_CHANNEL")
            bean.channel = AdvertUtils.getMetaData(this@HomeActivity, "UMENG_CHANNEL")
            bean.osversion = Build.VERSION.RELEASE
            bean.version = MApplication.versionName
            allAbPresenter.updateDeviceInfo(bean)
        } else {
            homePresenter!!.loadServerInfo()
        }
    }

    /**
     * Stores the image curv that the last image page reported, under "image_curv".
     */
    private fun saveImageCurv(curV: Int) {
        val sharedPreferences: SharedPreferences = getSharedPreferences("app", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt("image_curv", curV)
        editor.apply()
    }

    /**
     * Stores the serve curv under "serve_curv1".
     */
    private fun saveServeCurv(curV: Int) {
        val sharedPreferences: SharedPreferences = getSharedPreferences("app", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt("serve_curv1", curV)
        editor.apply()
    }

    /**
     * Creates the interstitial only once, with this activity as listener, and then loads it.
     * Results arrive through onADReceive, onNoAD, onRenderSuccess or onRenderFail.
     */
    fun loadTencentInterstitial() {
        if (interstitialAd != null) {
            interstitialAd!!.close()
            interstitialAd!!.destroy()
        }
        if (interstitialAd == null) {
            interstitialAd = UnifiedInterstitialAD(this, "YOUR_GDT_INTERSTITIAL_POS_ID", this)
            interstitialAd!!.setLoadAdParams(AdUtils.buildLoadAdParams("interstitial"))
        }
        interstitialAd!!.loadAD()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }
}
