/*
 * Lets the user pay for an electronic photo order, either through a payment dialog or by watching
 * a run of rewarded videos from KsAdSDK or RewardVideoAD, with the cached image uploaded to OSS.
 * Each verified reward from either SDK increments watchCount and appends an ItemIdvertParam to
 * advertParams. When watchCount reaches maxWatchCount and no image key exists yet, uploadImage
 * starts the upload. Its result reaches onFlags, which sets xorImageKey, and the ad close
 * callbacks then call runDelayed. buildOrderParameter packs the checked services, xorImageKey and
 * advertParams into the order request, and handlerPayResult turns payment results into
 * openOrderDetail or onPayFailed.
 */
package app.electronic.advert

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import b.f.a.callback.TripleFlagCallback
import app.preview.upload.FlaggedUploadCallback
import app.preview.upload.UploadNotifier
import app.preview.upload.UploadProgressCallbackAlt
import app.preview.upload.UploadTask
import app.common.ViewUtils
import app.permissions.info.PermissionDescriptions
import app.util.AdUtils
import app.util.DeviceUtils
import app.util.NetworkUtils
import app.util.PrefsUtil
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity
import com.dratevex.photoadvert.bean.PayResult
import com.dratevex.photoadvert.bean.event.FilterEventFinish
import com.dratevex.photoadvert.bean.order.CreatePhotoPrintingOrderBean
import com.dratevex.photoadvert.bean.request.CreateElectronicsOrderParameter
import com.dratevex.photoadvert.bean.request.ItemElectronicsParam
import com.dratevex.photoadvert.bean.request.ItemIdvertParam
import com.dratevex.photoadvert.ext.AdertType
import com.dratevex.photoadvert.weight.CheckDialog
import com.dratevex.photoadvert.weight.PayDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * Acts as the upload result callback through onFlags and as the RewardVideoAD listener. The Ks ad
 * listener is created anew as an inner object on each showKsRewardAd call.
 */
class ElectronicsAdPresenter(@JvmField val activity: ElectronicsActivity) : TripleFlagCallback, RewardVideoADListener {

    /**
     * Reused by loadTencentAd only while rewardPosId still matches the placement id it was built
     * with.
     */
    var rewardVideoAd: RewardVideoAD? = null
    var rewardPosId: String? = null
    var rewardExtraId:String = ""
    var ksRewardAd: KsRewardVideoAd? = null
    /**
     * Set only in onADLoad and cleared when the user restarts after an error or close. Because it
     * is only ever set once rewardVideoAd exists, the `rewardVideoAd!!` calls guarded by it cannot
     * hit null.
     */
    var adReady = false

    /**
     * Counts verified rewards from both SDKs. The loading text shows maxWatchCount - watchCount,
     * so with a maximum of 5 and 3 rewards it reads "剩余2个".
     */
    var watchCount = 0
    var maxWatchCount = 5
    var videoPlayed = false         //播放是否完成
    var rewardGranted = false   //是否获得广告奖励
    /**
     * Read once at construction. init takes sid.substring(0, 5), which throws if sid has fewer
     * than five characters.
     */
    val sid: String = PrefsUtil.getSid(this.activity)
    val phone = PrefsUtil.getPhone(this.activity)
    val token: String = PrefsUtil.getToken(this.activity)
    /**
     * The free count is also read only once. showPayDialog consults it only when advertBtnOpen is
     * true.
     */
    val count = PrefsUtil.getAdvertFreeCount(this.activity)
    /**
     * A fresh id is generated on every loadKsRewardAd call and sent as extraData. onRewardVerify
     * stores the current value in each ItemIdvertParam.
     */
    var extraId = ""

    var advertBtnOpen: Boolean = activity.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("AdvertBtnOpen", false)
    var advertEnabled: Boolean = MApplication.getInstance().isAgreedPrivacy
    var adInFreeMode = false
    /**
     * Built once in init, so every uploadImage call made by this presenter writes the same object
     * key.
     */
    var uploadPath: String = ""
    /**
     * Switched by the fallback paths between AdertType.ks and AdertType.tencent.
     * buildOrderParameter maps it to advertType only when payType is 5.
     */
    var adSource: AdertType = MApplication.getInstance().submitOrderAdvertType
    /**
     * Holds one entry per verified reward. The "restart" dialog branches clear it together with
     * watchCount.
     */
    var advertParams: MutableList<ItemIdvertParam> = ArrayList()
    var payDialog: PayDialog? = null
    /**
     * buildOrderParameter overwrites this with the type it is given, and showPayDialog passes the
     * current value to PayDialog.
     */
    @JvmField var payType = 1             //支付类型
    var payChannel = 0          //支付通道
    /**
     * Its orderiid is reused by buildOrderParameter, which falls back to "" when it is null.
     * openOrderDetail requires it to be non-null.
     */
    @JvmField var printingOrder : CreatePhotoPrintingOrderBean? = null
    // Raised when the services or the price change: the next payment needs a new order.
    @JvmField var pendingFlag = false
    var orderParameter : CreateElectronicsOrderParameter? = null
    @JvmField val WHAT_PAY_RESULT: Int = 1
    /**
     * Expects msg.obj to be a Map<String, String>; any other object fails the cast at runtime.
     */
    @JvmField var handlerPayResult: Handler
    /**
     * While true, onPayFailed does nothing, so only one UnpaidOrderRunnable is ever pending at a
     * time.
     */
    @JvmField var isLoopFinishRuning = false
    @JvmField var uploading = false
    var imageKey = ""
    /**
     * Empty means no successful upload yet. The reward and close callbacks branch on its length.
     */
    @JvmField var xorImageKey = ""

    /**
     * Stays null until initOssClient runs. Until then, uploadImage sets flags and posts its timer
     * but sends nothing.
     */
    var ossUploader: UploadTask? = null

    init {
        // For a sid starting "abcde", the path is the day formatted as yyyyMMdd, then
        // "/Android/v1/abcde_", then the current epoch milliseconds.
        uploadPath = "${DeviceUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd")}/Android/v1/" +
                "${sid.substring(0, 5)}_${System.currentTimeMillis()}"
        // Handler() with no argument binds to the looper of the thread that constructs the
        // presenter, so messages are handled there.
        handlerPayResult = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == WHAT_PAY_RESULT) {
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultInfo = payResult.result // 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus

                    // Loading is hidden before the status is inspected, so it is cleared on both
                    // success and failure.
                    activity.hideLoading()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知
                        ViewUtils.logDebug(resultStatus, payResult)
                        DeviceUtils.showToast(activity, "支付成功！")

                        // On success the dialog closes and openOrderDetail finishes this activity.
                        payDialog?.dismiss()
                        openOrderDetail()
                    } else {
                        // Status 6001 and every other non-success status behave the same way: a
                        // toast followed by onPayFailed.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            DeviceUtils.showToast(activity, "支付失败！")
                            onPayFailed()
                        } else {
                            DeviceUtils.showToast(activity, "支付失败！")
                            onPayFailed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only success is read; uploadSync and forcePut are ignored here.
     */
    override fun onFlags(success: Boolean, uploadSync: Boolean, forcePut: Boolean) {
        if (success) {
            ViewUtils.logDebug("aaaa1", "https://example-bucket.oss.example/$imageKey")

            // Derived by appending ".xor" to the uploaded key, so "advert/ivpdimg/P.jpg" becomes
            // "advert/ivpdimg/P.jpg.xor".
            xorImageKey = "$imageKey.xor"
            uploading = false
            if (xorImageKey != ""){
                showPayDialog()
            }
        } else {
            // Clearing the key makes later length checks treat the image as not uploaded.
            xorImageKey = ""
            activity.hideLoading()
            activity.hideLoading()
            DeviceUtils.showToast(activity, "无法支付，请联网后重试。")
        }
    }

    fun runDelayed(ms:Long) {
        // Posts a new OrderUpdateTask for this presenter on the current thread's looper after ms
        // milliseconds.
        Handler().postDelayed(OrderUpdateTask(this), ms)
    }

    /**
     * Sets this.payType as a side effect. Each checked entry in activity.serveBeans contributes
     * its iid to serveiids and an ItemElectronicsParam whose imgurl is xorImageKey.
     */
    fun buildOrderParameter(payType:Int): CreateElectronicsOrderParameter {
        this.payType = payType
        val serveiids : MutableList<Long> = ArrayList()
        val itemParams : MutableList<ItemElectronicsParam> = ArrayList()
        for (serve in activity.serveBeans){
            if (serve.isCheck == true){
                val param = ItemElectronicsParam()
                serveiids.add(serve.iid)
                param.serveiid = serve.iid.toLong()
                param.imgurl = xorImageKey
                itemParams.add(param)
            }
        }
        val imginfo = activity.imageInfo
        val orderiid = printingOrder?.orderiid ?: ""
        // Stays -1 unless payType is 5. In that case AdertType.tencent gives 1 and AdertType.ks
        // gives 2, so payType 5 with adSource ks yields 2.
        var advertType = -1
        if (payType == 5){
            when(adSource){
                AdertType.tencent->{
                    advertType = 1
                }
                AdertType.ks ->{
                    advertType = 2
                }
                else -> {}
            }
        }
        // imginfo!! throws if activity.imageInfo is null. The current advertParams list is passed
        // as is.
        val orderParameter = CreateElectronicsOrderParameter(
            payType,
            orderiid,
            advertType,
            imginfo!!.iid,
            activity.colorName,
            itemParams,
            serveiids,
            advertParams)
        orderParameter.sid = sid
        orderParameter.token = token
        ViewUtils.logDebug("创建电子订单", orderParameter)
        return orderParameter
    }

    /**
     * 初始化阿里云OSS客户端用作上传
     */
    fun initOssClient() {
        // Must run before uploadImage, which otherwise has no uploader. This presenter is handed
        // to UploadNotifier, and credentials come from OSSAuthCredentialsProvider.
        val listener = UploadNotifier(null, this)
        val credentialProvider = OSSAuthCredentialsProvider("http://203.0.113.10:9999/api/v1/getststoken")
        val conf = ClientConfiguration()
        // Requests get 15 s connect and socket timeouts, at most 5 concurrent requests, and 2
        // retries after a failure.
        conf.connectionTimeout = 15 * 1000 // 连接超时,默认15秒
        conf.socketTimeout = 15 * 1000 // socket超时,默认15秒
        conf.maxConcurrentRequest = 5 // 最大并发请求书,默认5个
        conf.maxErrorRetry = 2 // 失败后最大重试次数,默认2次
        val oss = OSSClient(activity.applicationContext, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider, conf)
        OSSLog.enableLog()
        ossUploader = UploadTask(oss, "example-bucket", listener)
    }

    /**
     * 展示快手广告
     * */
    fun loadKsRewardAd() {
        // Each call clears ksRewardAd and requests a new scene. A successful load shows the ad
        // right away through onRewardVideoAdLoad.
        activity.hideLoading()
        activity.showLoading("剩余${maxWatchCount - watchCount}个视频需浏览，请稍等")
        ksRewardAd = null
        val builder = KsScene.Builder(9099000002L)
            .screenOrientation(0)
            .adNum(5) // 请求广告条数
        //声明一个extraData字段用来透传到您的服务端
        extraId = UUID.randomUUID().toString().replace("-", "")
        val rewardCallbackExtraData = HashMap<String, String>()
        rewardCallbackExtraData["thirdUserId"] = phone//透传给服务端的userId
        rewardCallbackExtraData["extraData"] = extraId//透传给服务端的extraData
        builder.rewardCallbackExtraData(rewardCallbackExtraData)
        val scene: KsScene = builder.build()
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, object :
            KsLoadManager.RewardVideoAdListener {

            // Without a network it only toasts. After at least one reward it asks the user to
            // replay. With no rewards yet it switches adSource to tencent and shows the
            // RewardVideoAD if one is ready, otherwise loads one.
            override fun onError(errorCode: Int, errorMsg: String) {
                activity.hideLoading()
                if (!NetworkUtils.isNetworkAvailable()) {
                    activity.hideLoading()
                    DeviceUtils.showToast(activity, "创建订单失败，请检查您的网络!")
                    return
                }
                if (watchCount > 0) {
                    activity.hideLoading()
                    DeviceUtils.showToast(activity, "广告视频播放出错,请重新播放")
                } else {
                    adSource = AdertType.tencent
                    watchCount = 0
                    if (adReady && rewardVideoAd!!.isValid) {
                        rewardVideoAd!!.showAD()
                    } else {
                        activity.hideLoading()
                        DeviceUtils.showToast(activity, "创建订单失败，请重新保存!")
                        //有可能是快手广告的错误 启动腾讯广告兜底
                        loadTencentAd()
                    }
                }
            }

            override fun onRequestResult(adNumber: Int) {}

            // Only the first returned ad is used, and it is shown only if isAdEnable. Otherwise
            // nothing further happens until another load.
            override fun onRewardVideoAdLoad(adList: List<KsRewardVideoAd?>?) {
                if (adList!!.isNotEmpty()) {
                    ksRewardAd = adList[0]
                    adSource = AdertType.ks
                    if (ksRewardAd!!.isAdEnable) {
                        showKsRewardAd(null)
                    }
                }
            }
        })
    }

    /**
     * If there is no usable ad it loads one and returns; that load shows the ad itself. Callers
     * pass null, and the argument is not used.
     */
    fun showKsRewardAd(videoPlayConfig: KsVideoPlayConfig?) {
        if (ksRewardAd == null || !ksRewardAd!!.isAdEnable) {
            loadKsRewardAd()
            return
        }
        ksRewardAd!!.setRewardAdInteractionListener(object :
            KsRewardVideoAd.RewardAdInteractionListener {

            override fun onAdClicked() {
                MobclickAgent.onEvent(MApplication.getInstance(), "elec_ks_advert_zf_click")
            }

            // Nothing happens unless videoPlayed is true. Once the count is reached it waits 500
            // ms if the key already exists, or 4000 ms while the upload started in onRewardVerify
            // may still be running; otherwise it loads the next Ks ad.
            override fun onPageDismiss() {
                MobclickAgent.onEvent(MApplication.getInstance(), "elec_ks_advert_zf_close")
                if (!NetworkUtils.isNetworkAvailable()) {
                    activity.hideLoading()
                    DeviceUtils.showToast(activity, "创建订单失败，请检查您的网络!")
                    return
                }
                if (videoPlayed) {
                    ViewUtils.logDebug("aaa", "文件已经上传成功了")
                    if (watchCount >= maxWatchCount) {
                        if (xorImageKey.length > 0) {
                            runDelayed(500)
                        } else {
                            runDelayed(4000)
                        }
                    } else {
                        activity.hideLoading()
                        activity.showLoading("剩余${maxWatchCount - watchCount}个视频需浏览，请稍等")
                        loadKsRewardAd()
                    }
                }
            }

            override fun onVideoPlayEnd() {
                // An ending played while offline does not count, so onPageDismiss will not
                // advance.
                if (NetworkUtils.isNetworkAvailable())
                    videoPlayed = true
            }

            // The refuse branch loads another Ks ad. The agree branch resets videoPlayed,
            // watchCount and advertParams, so the run starts from zero.
            override fun onVideoPlayError(code: Int, extra: Int) {
                activity.hideLoading()
                videoPlayed = false
                if (!NetworkUtils.isNetworkAvailable()) {
                    activity.hideLoading()
                    DeviceUtils.showToast(activity, "创建订单失败，请检查您的网络!")
                } else {
                    activity.showConfirmDialog("网络不稳定导致播放中断，完成广告浏览才可免费获得照片，请问是否继续？", "不看了", "继续观看", false, object : CheckDialog.OnClickBottomListener{
                        override fun onRefuseClick(dialog: Dialog) {
                            dialog.dismiss()
                            activity.hideLoading()
                            activity.showLoading("免费保存中,请稍等")
                            loadKsRewardAd()
                        }

                        override fun onAgreeClick(dialog: Dialog) {
                            videoPlayed = false
                            watchCount = 0
                            advertParams.clear()
                            dialog.dismiss()
                        }
                    })
                }
            }

            override fun onVideoPlayStart() {
                MobclickAgent.onEvent(MApplication.getInstance(), "elec_ks_advert_zf_load")
                videoPlayed = false
            }

            // Acts only if the video was skipped before it finished and the network is up.
            // rewardGranted is cleared so that showPayDialog will not treat the run as rewarded.
            override fun onVideoSkipToEnd(playDuration: Long) {
                if (!videoPlayed && NetworkUtils.isNetworkAvailable()) {
                    rewardGranted = false
                    activity.showConfirmDialog("倒计时结束即可获得免费照片，是否要退出？", "不看了", "继续观看", false, object : CheckDialog.OnClickBottomListener{
                        override fun onRefuseClick(dialog: Dialog) {
                            dialog.dismiss()
                            showKsRewardAd(null)
                        }

                        override fun onAgreeClick(dialog: Dialog) {
                            watchCount = 0
                            advertParams.clear()
                            dialog.dismiss()
                        }
                    })
                }
            }

            override fun onRewardVerify() {
                MobclickAgent.onEvent(MApplication.getInstance(), "elec_ks_advert_zf_success")
                // Negative eCPM values are stored as 0.
                val eCPM: Int = if (ksRewardAd!!.ecpm > 0) ksRewardAd!!.ecpm else 0
                // A reward arriving while offline is dropped entirely: it is neither counted nor
                // recorded.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return
                }
                rewardGranted = true
                videoPlayed = true
                watchCount ++
                val param = ItemIdvertParam("", phone, extraId, eCPM)
                advertParams.add(param)

                // The upload starts only once, when the count first reaches the maximum and no key
                // exists yet; for example, on the fifth reward with maxWatchCount 5.
                if (xorImageKey.length == 0){
                    if (watchCount >= maxWatchCount) {
                        ViewUtils.logDebug("aaa", "上传图片之后支付")
                        activity.hideLoading()
                        activity.showLoading("免费保存中,请稍等")
                        uploadImage()
                    }
                }
            }

            override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {

            }
        })

        ksRewardAd!!.showRewardVideoAd(activity, null)
    }

    /**
     * Requires printingOrder to be non-null. It posts FilterEventFinish and finishes this activity
     * after starting the detail screen.
     */
    fun openOrderDetail() {
        val intent = Intent(activity, ElectronicsOrderDetailActivity::class.java).apply {
            putExtra("orderId", printingOrder!!.orderiid)
        }
        activity.startActivityForResult(intent, 1);
        EventBus.getDefault().post(FilterEventFinish(1, "finish"))
        activity.finish()
    }

    fun onPayFailed() {
        if (!isLoopFinishRuning) {
            payDialog?.dismiss()
            isLoopFinishRuning = true
            // Runs UnpaidOrderRunnable after one second on the current looper.
            Handler().postDelayed(UnpaidOrderRunnable(this), 1000)
        }
    }

    /**
     * Any previous dialog is dismissed first. If a reward was granted, it returns without a dialog
     * because the ad path continues through runDelayed from the close callbacks.
     */
    fun showPayDialog() {
        payDialog?.dismiss()
        if (rewardGranted) {
            when (adSource) {
                AdertType.tencent -> {
                }
                AdertType.ks -> {
                }
                else -> {}
            }
            return
        }
        // When the advert button is open and free uses remain, it skips the dialog and calls
        // runDelayed(100).
        if (advertBtnOpen) {
            if (count > 0) {
                runDelayed(100)
                return
            }
        }

        activity.hideLoading()
        payDialog = PayDialog(activity, payType, payChannel, "")
        // Button clicks in the dialog go to ElectronicsPayCallback, which is built with this
        // presenter.
        payDialog!!.setOnClickBottomListener(ElectronicsPayCallback(this))
        payDialog!!.show()
    }

    fun loadTencentAd() {
        // A reused ad keeps its old rewardExtraId. Only a newly built ad gets a fresh id together
        // with phone as the server-side user id.
        rewardVideoAd = if (rewardVideoAd != null && "YOUR_TENCENT_PLACEMENT_ID" == rewardPosId) {
            rewardVideoAd
        } else {
            rewardExtraId = UUID.randomUUID().toString().replace("-","")
            RewardVideoAD(activity, "YOUR_TENCENT_PLACEMENT_ID", this@ElectronicsAdPresenter, true)
                .also {
                    it.setServerSideVerificationOptions(ServerSideVerificationOptions.Builder().setCustomData(rewardExtraId).setUserId(phone).build())
                    it.setLoadAdParams(AdUtils.buildLoadAdParams("reward_video"))
                    rewardPosId = "YOUR_TENCENT_PLACEMENT_ID"
                }
        }
        // Called every time, whether or not the ad is reused. Results arrive through onADLoad,
        // onVideoCached or onError.
        rewardVideoAd!!.loadAD()
    }

    /**
     * 启动微信支付
     */
    fun startWechatPay(createPhotoPrintingOrderBean: CreatePhotoPrintingOrderBean) {
        // 调用微信支付
        val msgApi = WXAPIFactory.createWXAPI(activity, createPhotoPrintingOrderBean.appid)
        // Fields are copied from the order bean, with prepayId taken from orderstr. packageValue
        // is the fixed value the WeChat pay request expects.
        val request = PayReq()
        request.appId = createPhotoPrintingOrderBean.appid
        request.partnerId = createPhotoPrintingOrderBean.partnerid
        request.prepayId = createPhotoPrintingOrderBean.orderstr
        request.packageValue = "Sign=WXPay"
        request.nonceStr = createPhotoPrintingOrderBean.noncestr
        request.timeStamp = createPhotoPrintingOrderBean.timestamp
        request.sign = createPhotoPrintingOrderBean.sign

        msgApi.sendReq(request)
    }

    /**
     * 图片上传到阿里云OSS的服务器
     */
    fun uploadImage() {
        // The 15 s NetworkErrorRunnable is posted whether or not the upload later succeeds.
        uploading = true
        Handler().postDelayed(NetworkErrorRunnable(this), 15 * 1000L)
        // 上传图片
        imageKey = "advert/ivpdimg/$uploadPath.jpg"
        ViewUtils.logDebug("aaauploadImageUrl1", imageKey)
        ossUploader?.let { uploader ->
            val storageUrl = imageKey
            val baos = ByteArrayOutputStream()
            // The cached bitmap is encoded as PNG; PNG is lossless, so the quality value of 100
            // does not change the output.
            MApplication.getInstance().cachedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val byteArray = baos.toByteArray()
            val startTime = System.currentTimeMillis()
            OSSLog.logDebug("upload start")
            if (storageUrl != "") {
                OSSLog.logDebug("create PutObjectRequest ")
                val put = PutObjectRequest(uploader.bucketName, storageUrl, byteArray)
                // Turns on CRC64 checking of the uploaded bytes. The async result goes to
                // FlaggedUploadCallback, built with the start time and two true flags.
                put.setCRC64(OSSRequest.CRC64Config.YES)
                put.setProgressCallback(UploadProgressCallbackAlt(uploader))
                OSSLog.logDebug(" asyncPutObject ")
                uploader.ossClient.asyncPutObject(put, FlaggedUploadCallback(uploader, startTime, true, true))
            }
        }
    }

    /**
     * Marks the ad as ready and attaches the shared download confirmation listener before any
     * showAD call.
     */
    override fun onADLoad() {
        MobclickAgent.onEvent(MApplication.getInstance(),"elec_qq_advert_zf_load")
        if (rewardVideoAd!!.rewardAdType == 0) {
            val adInfo = "eCPMLevel = ${rewardVideoAd!!.ecpmLevel}, ECPM: ${rewardVideoAd!!.ecpm} ,video duration = ${rewardVideoAd!!.videoDuration}, testExtraInfo:${rewardVideoAd!!.extraInfo["mp"]}, request_id:${rewardVideoAd!!.extraInfo["request_id"]}"
        } else if (rewardVideoAd!!.rewardAdType == 1) {
            val adInfo = "eCPMLevel = ${rewardVideoAd!!.ecpmLevel}, ECPM: ${rewardVideoAd!!.ecpm}, testExtraInfo:${rewardVideoAd!!.extraInfo["mp"]}, request_id:${rewardVideoAd!!.extraInfo["request_id"]}"
        }
        val downloadConfirmListener: DownloadConfirmListener? = PermissionDescriptions.downloadConfirmListener
        rewardVideoAd!!.setDownloadConfirmListener(downloadConfirmListener)
        adReady = true
    }

    override fun onVideoCached() {
        // Shows automatically only after at least one reward. The first video is started from the
        // Ks onError path instead.
        if (watchCount > 0 && adReady && rewardVideoAd!!.isValid) {
            rewardVideoAd!!.showAD()
        }
    }

    override fun onADShow() {
    }

    override fun onADExpose() {
    }

    /**
     * Offline rewards are dropped. Otherwise it counts the reward and stores transId; a missing
     * transId becomes the string "null" through toString.
     */
    override fun onReward(map: Map<String, Any>) {
        MobclickAgent.onEvent(MApplication.getInstance(),"elec_qq_advert_zf_success")
        if (!NetworkUtils.isNetworkAvailable()) {
            return
        }
        watchCount++
        var eCPM = 0
        if (rewardVideoAd!!.ecpm > 0) {
            eCPM = rewardVideoAd!!.ecpm
        }
        //服务端验证的唯一ID---PlayCount
        ViewUtils.logDebug("服务端验证的唯一ID----PlayCount", "${map["transId"]}----$watchCount")
        val param = ItemIdvertParam(map["transId"].toString(), phone, rewardExtraId, eCPM)
        advertParams.add(param)

        rewardGranted = true
        // Same rule as onRewardVerify: upload once when the maximum is reached and no key exists
        // yet.
        if (xorImageKey.length == 0){
            if (watchCount >= maxWatchCount) {
                ViewUtils.logDebug("aaa", "上传图片之后支付")
                activity.hideLoading()
                activity.showLoading("免费保存中,请稍等")
                uploadImage()
            }
        }
    }

    override fun onADClick() {
        MobclickAgent.onEvent(MApplication.getInstance(),"elec_qq_advert_zf_click")
    }

    override fun onVideoComplete() {
    }

    override fun onADClose() {
        MobclickAgent.onEvent(MApplication.getInstance(),"elec_qq_advert_zf_close")
        // Going offline resets watchCount to 0 and stops the flow with a toast.
        if (!NetworkUtils.isNetworkAvailable()) {
            watchCount = 0
            activity.hideLoading()
            DeviceUtils.showToast(activity, "创建订单失败，请检查您的网络!")
            return
        }
        // Mirrors the Ks onPageDismiss logic, using rewardGranted as the gate and reloading this
        // same ad for the next round.
        if (rewardGranted) {
            if (watchCount >= maxWatchCount) {
                if (xorImageKey.length > 0) {
                    runDelayed(500)
                } else {
                    runDelayed(4000)
                }
            } else {
                activity.hideLoading()
                activity.showLoading("剩余${maxWatchCount - watchCount}个视频需浏览，请稍等")
                rewardVideoAd!!.loadAD()
            }

        } else {
            // The refuse branch reloads this same ad. The agree branch clears state, reloads
            // through loadTencentAd and restarts the count.
            activity.showConfirmDialog("完成视频观看即可获得免费照片", "不看了", "继续观看", false, object : CheckDialog.OnClickBottomListener{
                override fun onRefuseClick(dialog: Dialog) {
                    dialog.dismiss()
                    rewardVideoAd!!.loadAD()
                }

                override fun onAgreeClick(dialog: Dialog) {
                    videoPlayed = false
                    adReady = false
                    loadTencentAd()
                    watchCount = 0
                    advertParams.clear()
                    dialog.dismiss()
                }
            })
        }
    }

    /**
     * rewardGranted is cleared on any error, but the dialog appears only while online.
     */
    override fun onError(adError: AdError) {
        rewardGranted = false
        if (NetworkUtils.isNetworkAvailable()) {
            //失败了就要加载快手广告
            activity.showConfirmDialog("网络不稳定导致播放中断，完成广告浏览才可免费获得照片，请问是否继续？", "不看了", "继续观看", false, object : CheckDialog.OnClickBottomListener{
                override fun onRefuseClick(dialog: Dialog) {
                    dialog.dismiss()
                    // With no rewards yet, it falls back to the Ks SDK. After one or more rewards,
                    // it retries this same ad so the run stays on one source.
                    if (watchCount == 0) {
                        adSource = AdertType.ks
                        loadKsRewardAd()
                    } else {
                        rewardVideoAd!!.loadAD()
                    }
                }

                // Only clears videoPlayed and adReady. watchCount and advertParams are kept.
                override fun onAgreeClick(dialog: Dialog) {
                    videoPlayed = false
                    adReady = false
                    dialog.dismiss()
                }
            })
        }
    }

}
