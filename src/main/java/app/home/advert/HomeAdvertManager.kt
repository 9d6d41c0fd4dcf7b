/*
 * Runs the home screen's ads and its photo-list setup for HomeActivity. It loads a rotating native
 * banner from the KsAdSDK, with a com.qq.e native fallback. It also drives a series of reward
 * videos that must all be watched before one free photo credit is recorded. The reward state
 * (adPlayedCount, ksPlayFinished, rewardGranted, itemAdParams) is shared between the Ks listener
 * built in showKsRewardVideo and the com.qq.e callbacks on the class, and either path ends in
 * submitAdvertResult once adPlayedCount reaches minRewardCount. refreshTypeTabs fills typeTabs and
 * imageInfos from the local database, or from bundled resource arrays when it has no rows, and the
 * open methods then start a detail screen or call loadServerInfo first; several steps use
 * Handler().postDelayed, so calls need a thread with a Looper, normally the main thread.
 */
package app.home.advert

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import app.common.AdvertUtils
import app.common.gone
import app.common.logD
import app.common.visible
import app.util.AdUtils
import app.util.DeviceUtils
import app.util.NetworkUtils
import app.util.PrefsUtil
import app.db.DatabaseHolder
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.home.HomeActivity
import com.dratevex.photoadvert.activity.home.HomePersenterNetBroadcastReceiver
import com.dratevex.photoadvert.activity.home.HomePhotoContentActivity
import com.dratevex.photoadvert.activity.home.PhotoTypeActivity
import com.dratevex.photoadvert.adapter.home.HomeTypeAdapter
import com.dratevex.photoadvert.adapter.home.TempAdapter
import com.dratevex.photoadvert.bean.ImageInfoBean
import com.dratevex.photoadvert.bean.ImageInfoRequestBean
import com.dratevex.photoadvert.bean.ServeRequestBean
import com.dratevex.photoadvert.bean.TypeTabBean
import com.dratevex.photoadvert.bean.request.BaseParameter
import com.dratevex.photoadvert.bean.request.ItemIdvertParam
import com.dratevex.photoadvert.dao.ImageInfoBeanDao
import com.dratevex.photoadvert.ext.AdertType
import com.dratevex.photoadvert.utils.banner.ImageAdapters
import com.dratevex.photoadvert.weight.CheckDialog
import com.umeng.analytics.MobclickAgent
import com.youth.banner.indicator.CircleIndicator
import okhttp3.Request
import java.util.UUID

/**
 * Acts as the listener for the com.qq.e unified banner, native unified and reward video ads at
 * once, so callbacks from all three land on this instance and share its fields.
 */
class HomeAdvertManager(@JvmField val homeActivity: HomeActivity) :
    UnifiedBannerADListener,
    NativeADUnifiedListener,
    RewardVideoADListener {

    val activity = homeActivity

    /**
     * Read once from PrefsUtil when the manager is built; later preference changes are not seen
     * here.
     */
    @JvmField
    var groupContent = PrefsUtil.getGroupContent(activity)

    var anchor = 0

    var limit = 50

    var serveAnchor = 0

    var serveLimit = 50

    /**
     * The three ad type values are copied from MApplication.instance at construction.
     * currentAdvertType then records which SDK's reward video is active and is switched by the
     * error paths.
     */
    var screenAdvertType = MApplication.instance.screenAdvertType

    var bannerAdvertType = MApplication.instance.bannerAdvertType

    var currentAdvertType = MApplication.instance.submitOrderAdvertType

    /**
     * True while imageInfos holds database rows. refreshTypeTabs sets it false when it falls back
     * to bundled defaults, which makes the open methods fetch server info before navigating.
     */
    var showCachedData = true

    /**
     * -1 means nothing is pending; openPhotoContent stores the tapped position here before calling
     * loadServerInfo.
     */
    @JvmField
    var pendingTabIndex = -1

    /**
     * Same as pendingTabIndex, but set by openPhotoType.
     */
    @JvmField
    var pendingTypeIndex = -1

    /**
     * Type ids already turned into tabs, kept in the same order as typeTabs, so refreshTypeTabs
     * adds exactly one tab per distinct type.
     */
    val typeIds = mutableListOf<Int>()

    var typeTabs = mutableListOf<TypeTabBean>()

    @JvmField
    var imageInfos = mutableListOf<ImageInfoBean>()

    /**
     * Number of reward videos needed for one credit, read from the "AdvertPlayCount" preference
     * with 5 when unset. With the default, a user who has watched 2 is told that 3 remain.
     */
    var minRewardCount = activity.getSharedPreferences("app", Context.MODE_PRIVATE)
        .getInt("AdvertPlayCount", 5)

    var freeAdReceiver: BroadcastReceiver? = null

    /**
     * Rewarded videos counted in the current series. It is reset to 0 when the series is submitted
     * or abandoned.
     */
    var adPlayedCount = 0

    /**
     * Set when a Ks video has played to its end or has been verified; onPageDismiss only moves the
     * series on when it is true.
     */
    var ksPlayFinished = false

    /**
     * Set by a reward callback from either SDK. onADClose uses it to choose between continuing the
     * series and asking the user to keep watching.
     */
    var rewardGranted = false

    /**
     * Set by onADLoad and cleared when the user gives up. The Ks error path and onVideoCached
     * check it before showing the com.qq.e video.
     */
    var tencentVideoLoaded = false

    /**
     * One entry per rewarded video in the current series; submitAdvertResult serializes the
     * entries and then clears them.
     */
    var itemAdParams = mutableListOf<ItemIdvertParam>()

    var ksRewardAd: KsRewardVideoAd? = null

    @JvmField
    var rewardAdObject: RewardVideoAD? = null

    /**
     * Fresh 32-character ids (a UUID with its four dashes removed) are made for each Ks load,
     * passed as reward callback extra data, and copied into that video's ItemIdvertParam.
     */
    var transactionId = ""

    var adExtra = ""

    /**
     * Made once, when the com.qq.e reward ad object is first created, and used for its server-side
     * verification; later reloads reuse them.
     */
    var userId = ""

    var transId = ""

    /**
     * Builds a new receiver bound to this manager on every call.
     */
    fun getNetBroadcastReceiver(): BroadcastReceiver = HomePersenterNetBroadcastReceiver(this)

    /**
     * Session credentials for presenter requests; refreshTypeTabs passes this to the free-count
     * query.
     */
    fun buildBaseParameter(): BaseParameter {
        val parameter = BaseParameter()
        parameter.sid = PrefsUtil.getSid(activity)
        parameter.token = PrefsUtil.getToken(activity)
        return parameter
    }

    /**
     * Closes a finished video series. Without a stored iid (-1) the credit is only counted locally
     * and the label refreshed; otherwise the records are also sent through the presenter. Either
     * way the series state is reset and the loading view dismissed. rewardType "1" comes from the
     * com.qq.e path and "2" from the Ks path.
     */
    fun submitAdvertResult(rewardType: String) {
        if (PrefsUtil.getIid(activity) == -1L) {
            val totalFree = PrefsUtil.getAdvertFreeCount(activity)
            PrefsUtil.setAdvertFreeCount(activity, totalFree + 1)
            refreshFreeCountView()
        }
        // Appends this round's ad records to the stored ones, rounds separated by "|"
        val prefs = activity.getSharedPreferences("app", Context.MODE_PRIVATE)
        val savedAdType = prefs.getString("AdvertFreeType", "")!!
        val savedTranId = prefs.getString("AdvertFreeTranId", "")!!
        val savedUuId = prefs.getString("AdvertFreeUUId", "")!!
        val savedUserId = prefs.getString("AdvertFreeUserId", "")!!
        logD("adType", savedAdType)
        logD("tranId", savedTranId)
        logD("uuId", savedUuId)
        logD("userId", savedUserId)
        var tranIdStr = ""
        var uuIdStr = ""
        var userIdStr = ""
        // Builds three comma lists with one value per ad. For a Ks round every transaction value
        // is the literal "1".
        for (param in itemAdParams) {
            tranIdStr += if (rewardType == "1") param.transid + "," else "1,"
            uuIdStr += "${param.extra},"
            userIdStr += "${param.userid},"
        }
        logD("tranIdStr", tranIdStr)
        logD("uuIdStr", uuIdStr)
        // The substring drops the trailing comma. For example, two Ks ads give "1,1," which
        // becomes "1,1"; with a stored "a,b" the result is "a,b|1,1".
        val newTranId = when {
            savedTranId.isNotEmpty() -> savedTranId + "|" + tranIdStr.substring(0, tranIdStr.length - 1)
            else -> tranIdStr.substring(0, tranIdStr.length - 1)
        }
        val newUuId = when {
            savedUuId.isNotEmpty() -> savedUuId + "|" + uuIdStr.substring(0, uuIdStr.length - 1)
            else -> uuIdStr.substring(0, uuIdStr.length - 1)
        }
        val newUserId = when {
            savedUserId.isNotEmpty() -> savedUserId + "|" + userIdStr.substring(0, userIdStr.length - 1)
            else -> userIdStr.substring(0, userIdStr.length - 1)
        }
        // Unlike the other three, the type list keeps its trailing comma, so a stored "1," plus a
        // Ks round becomes "1,2,".
        val newAdType = savedAdType + rewardType + ","
        PrefsUtil.setAdvertFreeType(activity, newAdType)
        PrefsUtil.setAdvertFreeTranId(activity, newTranId)
        PrefsUtil.setAdvertFreeUuid(activity, newUuId)
        PrefsUtil.setAdvertFreeUserId(activity, newUserId)
        logD("aaaaTranid", newTranId)
        logD("aaaauuid", newUuId)
        logD("aaaaaduserId", newUserId)
        logD("aaaaadType", newAdType)
        // Clears the series so that the next video starts counting from zero.
        itemAdParams.clear()
        adPlayedCount = 0
        ksPlayFinished = false
        rewardGranted = false
        // If the parameter comes back null, nothing is sent and the case is only logged.
        if (PrefsUtil.getIid(activity) != -1L) {
            val parameter = AdvertUtils.buildAddAdvertParameter(activity)
            if (parameter != null) {
                activity.presenter.addAdvertList(parameter)
            } else {
                logD("aaaa", "null")
            }
        }
        activity.dismissLoading()
    }

    fun buildImageInfoRequest(): ImageInfoRequestBean {
        // Every call also schedules FinishRunnable 8 seconds later, whether or not the returned
        // request is used.
        Handler().postDelayed(FinishRunnable(this), 8000)
        val parameter = ImageInfoRequestBean()
        parameter.sid = PrefsUtil.getSid(activity)
        // curv comes from the "image_curv" preference, 0 when unset.
        parameter.curv = activity.getSharedPreferences("app", Context.MODE_PRIVATE).getInt("image_curv", 0)
        // anchor is the paging anchor and limit the page size, 50 by default.
        parameter.anchor = anchor
        parameter.limit = limit
        return parameter
    }

    /**
     * Requests two Ks native ads for the top banner. If that fails and Ks is the configured banner
     * type, four com.qq.e native ads are requested with this object as listener. onNoAD only falls
     * back to Ks when the configured type is tencent, so each side retries the other at most once
     * per load.
     */
    fun loadNativeBannerAd() {
        val scene = KsScene.Builder(9099000005).build()
        scene.setAdNum(2)
        KsAdSDK.getLoadManager().loadNativeAd(scene, object : KsLoadManager.NativeAdListener {
            override fun onError(code: Int, msg: String?) {
                if (bannerAdvertType == AdertType.ks) {
                    val nativeAD = NativeUnifiedAD(activity, "YOUR_GDT_NATIVE_POS_ID", this@HomeAdvertManager)
                    nativeAD.loadData(4)
                }
            }

            override fun onNativeAdLoad(list: MutableList<out KsNativeAd>?) {
                if (!list.isNullOrEmpty()) {
                    // Only a non-empty result builds the banner. It rotates every 4000 ms and
                    // follows the activity's lifecycle, and llBanner is made visible only after
                    // start.
                    val banner = activity.binding.banner
                    val adapter = ImageAdapters(list)
                    banner.setAdapter(adapter)
                        .addBannerLifecycleObserver(activity)
                        .setIndicator(CircleIndicator(activity))
                        .setLoopTime(4000)
                        .setOnBannerListener(BannerAdClickListener(activity, list, adapter))
                    banner.start()
                    activity.binding.llBanner.visible()
                }
            }
        })
    }

    /**
     * Starts one Ks reward video of the series. Each call regenerates transactionId and adExtra so
     * every video carries its own callback ids, and the loading text reports minRewardCount −
     * adPlayedCount videos left.
     */
    fun loadKsRewardVideo() {
        activity.dismissLoading()
        activity.showLoading("剩余" + (minRewardCount - adPlayedCount) + "个视频需浏览，请稍等")
        ksRewardAd = null

        transactionId = UUID.randomUUID().toString().replace("-", "")
        adExtra = UUID.randomUUID().toString().replace("-", "")
        val builder = KsScene.Builder(9099000002).screenOrientation(0).adNum(5)
        val callbackExtra = mapOf<String, String>(
            "thirdUserId" to transactionId,
            "extraData" to adExtra
        )
        builder.rewardCallbackExtraData(callbackExtra)
        val scene = builder.build()

        KsAdSDK.getLoadManager()
            .loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    activity.dismissLoading()
                    // Offline, only a toast is shown. Online, the series restarts on the com.qq.e
                    // reward video: counters and records are cleared, and the preloaded ad is
                    // shown only if it has loaded and is still valid, otherwise a new load starts
                    // after a toast.
                    when {
                        !NetworkUtils.isNetworkAvailable() -> {
                            activity.dismissLoading()
                            DeviceUtils.showToast(activity, "网络异常，请检查您的网络!")
                        }

                        else -> {
                            currentAdvertType = AdertType.tencent
                            adPlayedCount = 0
                            ksPlayFinished = false
                            rewardGranted = false

                            itemAdParams.clear()
                            when {
                                tencentVideoLoaded && rewardAdObject != null && rewardAdObject!!.isValid -> rewardAdObject!!.showAD()
                                else -> {
                                    activity.dismissLoading()
                                    DeviceUtils.showToast(activity, "免费次数获取失败,请重新获取")
                                    loadTencentRewardVideo()

                                }
                            }
                        }
                    }
                }

                override fun onRequestResult(code: Int) {

                }

                // Only the first returned ad is kept. It is shown at once if enabled; otherwise
                // nothing more happens here.
                override fun onRewardVideoAdLoad(list: MutableList<out KsRewardVideoAd>?) {
                    if (!list.isNullOrEmpty()) {
                        ksRewardAd = list[0]
                        currentAdvertType = AdertType.ks
                        if (ksRewardAd!!.isAdEnable) {
                            showKsRewardVideo(null)
                        }
                    }
                }

            })
    }

    /**
     * Attaches the listener that counts this Ks video, then shows it. If no enabled ad is held,
     * the banner loader runs instead.
     */
    fun showKsRewardVideo(config: KsVideoPlayConfig?) {
        if (ksRewardAd != null && ksRewardAd!!.isAdEnable) {
            ksRewardAd!!.setRewardAdInteractionListener(object :
                KsRewardVideoAd.RewardAdInteractionListener {
                override fun onAdClicked() {
                    MobclickAgent.onEvent(MApplication.instance, "elec_ks_advert_zf_click")
                }

                // On close, a finished video either completes the series once the count is
                // reached, or, after a 1 s delay, runs ReloadRunnable with the remaining count
                // shown. A dismissal before the video finished does nothing here.
                override fun onPageDismiss() {
                    MobclickAgent.onEvent(MApplication.instance, "elec_ks_advert_zf_close")
                    if (ksPlayFinished) {
                        when {
                            adPlayedCount >= minRewardCount -> {
                                logD("aaa", "观看5个完成")
                                submitAdvertResult("2")
                            }

                            else -> {
                                activity.dismissLoading()
                                activity.showLoading("剩余" + (minRewardCount - adPlayedCount) + "个视频需浏览，请稍等")
                                Handler().postDelayed(ReloadRunnable(this@HomeAdvertManager), 1000)
                            }
                        }
                    }
                }

                // Skipping before the end asks whether to quit. Quitting drops the whole series;
                // continuing shows the same ad again.
                override fun onVideoSkipToEnd(p0: Long) {
                    if (!ksPlayFinished && NetworkUtils.isNetworkAvailable()) {
                        rewardGranted = false
                        activity.showCheckDialog(
                            "倒计时结束即可获得免费次数，是否要退出？",
                            "不看了",
                            "继续观看",
                            false,
                            object : CheckDialog.OnClickBottomListener {
                                override fun onAgreeClick(dialog: Dialog?) {
                                    adPlayedCount = 0
                                    itemAdParams.clear()
                                    activity.dismissLoading()
                                    dialog?.dismiss()
                                }

                                override fun onRefuseClick(dialog: Dialog?) {
                                    dialog?.dismiss()
                                    showKsRewardVideo(null)
                                }
                            })
                    }
                }

                override fun onVideoPlayStart() {
                    MobclickAgent.onEvent(MApplication.instance, "elec_ks_advert_zf_load")
                    ksPlayFinished = false
                }

                // Completion is only recorded while the network is up.
                override fun onVideoPlayEnd() {
                    if (NetworkUtils.isNetworkAvailable()) {
                        ksPlayFinished = true
                    }
                }

                // A playback error clears the finished flag. Online, the user may abandon the
                // series or load a fresh Ks video; offline, only a toast is shown.
                override fun onVideoPlayError(code: Int, extra: Int) {
                    ksPlayFinished = false
                    when {
                        NetworkUtils.isNetworkAvailable() -> {
                            activity.showCheckDialog(
                                "网络不稳定导致播放中断，完成广告浏览才可免费获得照片，请问是否继续？",
                                "不看了",
                                "继续观看",
                                false,
                                object : CheckDialog.OnClickBottomListener {
                                    override fun onAgreeClick(dialog: Dialog?) {
                                        ksPlayFinished = false
                                        adPlayedCount = 0
                                        itemAdParams.clear()
                                        activity.dismissLoading()
                                        dialog?.dismiss()
                                    }

                                    override fun onRefuseClick(dialog: Dialog?) {
                                        dialog?.dismiss()
                                        loadKsRewardVideo()
                                    }
                                })
                        }

                        else -> {
                            activity.dismissLoading()
                            DeviceUtils.showToast(activity, "网络异常，请检查您的网络!")
                        }
                    }
                }

                // Each verified reward adds one to the count and one record built from this load's
                // ids; an ecpm that is not positive is stored as 0.
                override fun onRewardVerify() {
                    MobclickAgent.onEvent(MApplication.instance, "elec_ks_advert_zf_success")
                    rewardGranted = true
                    ksPlayFinished = true
                    adPlayedCount++

                    val ecpm = when {
                        ksRewardAd!!.ecpm > 0 -> ksRewardAd!!.ecpm
                        else -> 0
                    }
                    val slot = ""
                    val param = ItemIdvertParam(slot, transactionId, adExtra, ecpm)
                    logD("ks", param)
                    itemAdParams.add(param)
                }

                override fun onRewardStepVerify(p0: Int, p1: Int) {

                }

            })

            // setRewardAdInteractionListener must run before this call so that the callbacks above
            // are attached to the video being shown.
            ksRewardAd!!.showRewardVideoAd(activity, null)
        } else {
            loadNativeBannerAd()
        }
    }

    /**
     * Online with database data, this opens the detail screen for imageInfos[position]. Online
     * with bundled defaults, it remembers the position and fetches server info first. Offline, it
     * always opens the detail screen. position must be a valid index of imageInfos.
     */
    fun openPhotoContent(position: Int) {
        val networkAvailable = NetworkUtils.isNetworkAvailable()
        when {
            networkAvailable -> when {
                showCachedData -> {
                    val intent = Intent(activity, HomePhotoContentActivity::class.java)
                    intent.putExtra("iid", imageInfos[position].iid)
                    activity.startActivity(intent)
                }

                else -> {
                    pendingTabIndex = position
                    activity.showLoading()
                    loadServerInfo()
                }
            }

            else -> {
                MobclickAgent.onEvent(MApplication.instance, "home_no_network")
                val intent = Intent(activity, HomePhotoContentActivity::class.java)
                intent.putExtra("iid", imageInfos[position].iid)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Rebuilds tabs and images, then binds both lists to their adapters. Tabs are the distinct
     * types in ascending order, and imageInfos becomes the first tab's images sorted by descending
     * weight.
     */
    fun refreshTypeTabs() {
        typeIds.clear()
        typeTabs.clear()
        imageInfos.clear()
        val results = DatabaseHolder.getSession().imageInfoBeanDao.queryBuilder()
            .orderAsc(ImageInfoBeanDao.Properties.Type).list()
        for (item in results) {
            if (!typeIds.contains(item.type)) {
                val tab = TypeTabBean()
                tab.id = item.type
                tab.name = item.typename
                typeTabs.add(tab)
                typeIds.add(item.type)
            }
        }
        if (typeTabs.size > 0) {
            val tab = typeTabs[0]
            imageInfos = DatabaseHolder.getSession().imageInfoBeanDao.queryBuilder()
                .where(ImageInfoBeanDao.Properties.Type.eq(tab.id))
                .orderDesc(ImageInfoBeanDao.Properties.Weight).list()
            showCachedData = true
        }
        // Both lists are empty only when the database had no rows, since imageInfos was cleared
        // above.
        if (imageInfos.size <= 0 && typeTabs.size <= 0) {
            logD("aaaa", "本地资源")
            var index = 0
            val names = activity.resources.getStringArray(com.dratevex.photoadvert.R.array.default_name)
            val notices = activity.resources.getStringArray(com.dratevex.photoadvert.R.array.default_notice)
            val sizes = activity.resources.getIntArray(com.dratevex.photoadvert.R.array.default_widthm)
            val heights = activity.resources.getIntArray(com.dratevex.photoadvert.R.array.default_heightm)
            val tabNames = activity.resources.getStringArray(com.dratevex.photoadvert.R.array.type_arr)
            // Builds one bundled entry per pass and stops after index 4. This gives five images
            // with iid 1 to 5 and five tabs with ids 0 to 4, so each resource array needs at least
            // five items.
            while (true) {
                val next = index + 1
                val info = ImageInfoBean()
                info.iid = next.toLong()
                info.name = names[index]
                info.widem = sizes[index]
                info.heightm = heights[index]
                info.widep = sizes[index]
                info.heightp = heights[index]
                info.notice = notices[index]
                imageInfos.add(info)
                val tab = TypeTabBean()
                tab.id = index
                tab.name = tabNames[index]
                typeTabs.add(tab)
                when {
                    next > 4 -> break
                }
                index = next
            }
            showCachedData = false
        }

        val photoAdapter = TempAdapter(activity, activity.homePresenter!!.imageInfos)
        activity.binding.rvTemp.adapter = photoAdapter
        photoAdapter.setOnItemClickListener(PhotoClickListener(activity))

        val typeAdapter = HomeTypeAdapter(activity, activity.homePresenter!!.typeTabs)
        activity.binding.rvType.adapter = typeAdapter
        typeAdapter.setOnItemClickListener(TypeClickListener(activity))

        // JumpIntentRunnable runs 500 ms later, after both adapters are set.
        Handler().postDelayed(JumpIntentRunnable(activity.homePresenter!!), 500)
        // The free-count query is only sent when online and an iid is stored.
        when {
            NetworkUtils.isNetworkAvailable() -> when {
                PrefsUtil.getIid(activity) != -1L -> activity.presenter.getFreeCount(activity.homePresenter!!.buildBaseParameter())
            }
        }
    }

    /**
     * Routes like openPhotoContent but passes the tab index. Offline, it refuses with a toast when
     * the first image's dpi is 0, so imageInfos must not be empty.
     */
    fun openPhotoType(index: Int) {
        val networkAvailable = NetworkUtils.isNetworkAvailable()
        when {
            networkAvailable -> when {
                showCachedData -> {
                    val intent = Intent(activity, PhotoTypeActivity::class.java)
                    intent.putExtra("index", index)
                    activity.startActivity(intent)
                }

                else -> {
                    pendingTypeIndex = index
                    activity.showLoading()
                    loadServerInfo()
                }
            }

            else -> {
                when {
                    imageInfos[0].dpi == 0 -> {
                        activity.dismissLoading()
                        DeviceUtils.showToast(activity, "网络异常，请检查您的网络")
                    }

                    else -> {
                        MobclickAgent.onEvent(MApplication.instance, "home_no_network")
                        val intent = Intent(activity, PhotoTypeActivity::class.java)
                        intent.putExtra("index", index)
                        activity.startActivity(intent)
                    }
                }

            }
        }
    }

    fun buildServeRequest(): ServeRequestBean {
        val parameter = ServeRequestBean()
        parameter.sid = PrefsUtil.getSid(activity)
        // curv comes from the "serve_curv1" preference, 0 when unset.
        parameter.curv = activity.getSharedPreferences("app", Context.MODE_PRIVATE).getInt("serve_curv1", 0)
        // serveAnchor is the paging anchor and serveLimit the page size, 50 by default.
        parameter.anchor = serveAnchor
        parameter.limit = serveLimit
        return parameter
    }

    /**
     * Without a channel name, the server info file is fetched asynchronously and handled by
     * ConfigCallback, and ShowDialogRunnable runs after 1 s whether or not the response has
     * arrived. With a channel name, the activity uploads device info instead.
     */
    fun loadServerInfo() {
        when (MApplication.instance.channelName) {
            null -> {
                val request = Request.Builder()
                    .url("https://config.example/product/ServerInfo.txt")
                    .build()
                MApplication.createHttpClient().newCall(request).enqueue(ConfigCallback(this))
                Handler().postDelayed(ShowDialogRunnable(this), 1000)
            }

            else -> activity.uploadDeviceInfo()
        }
    }

    /**
     * 加载激励视频内容
     */
    fun loadTencentRewardVideo() {
        // The ad object is built only once; later calls just reload it, so transId and userId stay
        // the same for the life of this manager.
        if (rewardAdObject == null) {
            transId = UUID.randomUUID().toString().replace("-", "")
            userId = UUID.randomUUID().toString().replace("-", "")
            rewardAdObject = RewardVideoAD(
                activity,
                "YOUR_GDT_REWARD_POS_ID",
                this,
                true
            )
            val option =
                ServerSideVerificationOptions.Builder()
                    .setCustomData(transId)
                    .setUserId(userId)
                    .build()
            rewardAdObject!!.setServerSideVerificationOptions(option)
            rewardAdObject!!.setLoadAdParams(AdUtils.buildLoadAdParams("reward_video"))
            rewardAdObject!!.loadAD()
        } else {
            rewardAdObject!!.loadAD()
        }
    }

    /**
     * The label is shown only when the stored count is positive and is hidden otherwise.
     */
    fun refreshFreeCountView() {
        val freeCount = PrefsUtil.getAdvertFreeCount(activity)
        when {
            freeCount > 0 -> {
                activity.binding.tvFreeNum.text = "您已获得${freeCount}次免费，点击上方可制作照片"
                activity.binding.tvFreeNum.visible()
            }

            else -> {
                activity.binding.tvFreeNum.gone()
            }
        }
    }

    override fun onADClick() {
        MobclickAgent.onEvent(MApplication.instance, "elec_qq_advert_zf_click")
    }

    /**
     * After a rewarded video, the series completes once the count reaches minRewardCount;
     * otherwise the same ad object loads the next video, which onVideoCached then shows. Without a
     * reward, the user may give up, which clears the series and starts a fresh load, or watch the
     * ad again.
     */
    override fun onADClose() {
        MobclickAgent.onEvent(MApplication.instance, "elec_qq_advert_zf_close")
        when {
            rewardGranted -> {
                when {
                    adPlayedCount >= minRewardCount -> {
                        logD("aaa", "看完5个视频")
                        submitAdvertResult("1")
                    }

                    else -> {
                        activity.dismissLoading()
                        activity.showLoading("剩余" + (minRewardCount - adPlayedCount) + "个视频需浏览，请稍等")
                        rewardAdObject!!.loadAD()
                    }
                }
            }

            else -> {
                activity.showCheckDialog(
                    "完成视频观看即可获得免费次数",
                    "不看了",
                    "继续观看",
                    false,
                    object : CheckDialog.OnClickBottomListener {
                        override fun onAgreeClick(dialog: Dialog?) {
                            tencentVideoLoaded = false
                            ksPlayFinished = false
                            loadTencentRewardVideo()
                            adPlayedCount = 0
                            itemAdParams.clear()
                            activity.dismissLoading()
                            dialog?.dismiss()
                        }

                        override fun onRefuseClick(dialog: Dialog?) {
                            dialog?.dismiss()
                            rewardAdObject!!.showAD()
                        }
                    })
            }
        }
    }

    override fun onVideoComplete() {

    }

    override fun onADClicked() {
        MobclickAgent.onEvent(MApplication.instance, "home_qq_advert_click")
    }

    override fun onADLeftApplication() {

    }

    override fun onADExpose() {

    }

    override fun onADReceive() {
        MobclickAgent.onEvent(MApplication.instance, "home_qq_advert_load")
    }

    /**
     * Marks the com.qq.e reward video as ready so that other paths may show it.
     */
    override fun onADLoad() {
        MobclickAgent.onEvent(MApplication.instance, "elec_qq_advert_zf_load")
        rewardAdObject!!
        tencentVideoLoaded = true
    }

    /**
     * Banner setup is deferred by 1 s to BannerSetupRunnable with the whole list; ads must be
     * non-null and non-empty.
     */
    override fun onADLoaded(ads: MutableList<NativeUnifiedADData>?) {
        MobclickAgent.onEvent(MApplication.instance, "home_qq_advert_load")
        val currentAd = ads!![0]!!
        Handler().postDelayed(BannerSetupRunnable(this, ads), 1000)
    }

    override fun onADExposure() {
        MobclickAgent.onEvent(MApplication.instance, "home_qq_advert_success")
    }

    /**
     * Closing the banner hides its container.
     */
    override fun onADClosed() {
        MobclickAgent.onEvent(MApplication.instance, "home_qq_advert_close")
        activity.binding.bannerContainer.gone()
    }

    /**
     * On a reward video error while online with nothing watched yet, this switches to Ks through
     * loadNativeBannerAd. Mid-series, it reloads the com.qq.e ad and posts RewardVideoRunnable
     * after 1 s. Offline, it shows a toast.
     */
    override fun onError(error: AdError?) {
        rewardGranted = false
        when {
            NetworkUtils.isNetworkAvailable() -> {
                when (adPlayedCount) {
                    0 -> {
                        currentAdvertType = AdertType.ks
                        loadNativeBannerAd()
                    }

                    else -> {
                        loadTencentRewardVideo()
                        Handler().postDelayed(RewardVideoRunnable(this), 1000)
                    }
                }
            }

            else -> {
                activity.dismissLoading()
                DeviceUtils.showToast(activity, "网络异常，请检查您的网络!")
            }
        }
    }

    override fun onADShow() {

    }

    /**
     * Hides the banner container, then falls back to the Ks native banner only when tencent is the
     * configured banner type.
     */
    override fun onNoAD(error: AdError?) {
        activity.binding.bannerContainer.gone()
        when (bannerAdvertType) {
            AdertType.tencent -> loadNativeBannerAd()
            else -> {
            }
        }
    }

    /**
     * Shows the video automatically only mid-series (adPlayedCount > 0); the first video of a
     * series is shown by other paths.
     */
    override fun onVideoCached() {
        when {
            adPlayedCount > 0 && tencentVideoLoaded && rewardAdObject!!.isValid -> rewardAdObject!!.showAD()
        }
    }

    /**
     * Offline, the reward is ignored entirely: nothing is counted or recorded.
     */
    override fun onReward(map: MutableMap<String, Any>) {
        MobclickAgent.onEvent(MApplication.instance, "elec_qq_advert_zf_success")

        when {
            !NetworkUtils.isNetworkAvailable() -> {
                return
            }

            else -> {
                adPlayedCount++
                val ecpm = when {
                    rewardAdObject!!.ecpm > 0 -> rewardAdObject!!.ecpm
                    else -> 0
                }
                // The record takes the "transId" entry of the reward map; if that entry is absent,
                // toString yields the text "null".
                val param = ItemIdvertParam(map["transId"].toString(), userId, transId, ecpm)
                itemAdParams.add(param)
                rewardGranted = true
            }
        }
    }
}
