/*
 * Drives the order detail screen's ads and payment result handling for an
 * ElectronicsOrderDetailActivity. A Handler receives either a payment result map (what 1) or the
 * order photo bitmap (what 2). The bitmap path fills the activity's bitmap list, sizes the
 * thumbnail and posts ImageGridLayoutTask to build the grid. Ads load from one network and fall
 * back to the other once. A ks feed error loads a Tencent express ad only when ks is the
 * configured type, and a Tencent no-ad loads the ks feed only when Tencent is configured, so
 * failures cannot bounce back and forth. WeChat payment requests are built from order beans.
 */
package app.order.callback

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.LinearLayout
import app.common.AdvertUtils
import app.common.ViewUtils
import app.util.AdUtils
import app.util.DeviceUtils
import app.util.PrefsUtil
import com.bumptech.glide.Glide
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity
import com.dratevex.photoadvert.bean.PayResult
import com.dratevex.photoadvert.bean.order.CreatePhotoPrintingOrderBean
import com.dratevex.photoadvert.ext.AdertType
import com.dratevex.photoadvert.weight.CheckDialog
import com.dratevex.photoadvert.weight.PayDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

class OrderAdPayController(@JvmField var activity: ElectronicsOrderDetailActivity) : NativeExpressAD.NativeExpressADListener {
    @JvmField var sid: String = PrefsUtil.getSid(activity)
    @JvmField var token: String = PrefsUtil.getToken(activity)
    @JvmField var orderId = ""
    /**
     * This is read once at construction and decides which network's failure triggers the fallback.
     */
    var advertType: AdertType = MApplication.getInstance().orderDetailAdvertType

    @JvmField var orderBean: CreatePhotoPrintingOrderBean? = null
    @JvmField var bitmap: Bitmap? = null
    var checkDialog: CheckDialog? = null
    /**
     * Set by loadTencentAd and cleared after the first loaded view is rendered, so each load
     * renders at most one view.
     */
    var renderPending = false

    lateinit var nativeExpressAd: NativeExpressAD
    /**
     * The current Tencent ad view, destroyed before a newly loaded one replaces it.
     */
    var expressAdView: NativeExpressADView? = null
    /**
     * Set true only by a successful payment result in the handler.
     */
    var paid = false
    @JvmField var count = 0
    @JvmField var payDialog: PayDialog? = null

    @JvmField var handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // what 1 carries the payment result as a string map, which PayResult wraps.
                    val result = PayResult(msg.obj as Map<String, String>)
                    result.result
                    val resultStatus = result.resultStatus
                    activity.dismissLoading()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ViewUtils.saveValue(resultStatus, result)

                        payDialog?.dismiss()
                        DeviceUtils.showToast(activity, "支付成功！")
                        paid = true
                        activity.updateOrderStatus(1)
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        DeviceUtils.showToast(activity, "支付失败！")
                    } else {
                        DeviceUtils.showToast(activity, "支付失败！")
                    }
                }
                2 -> {
                    // what 2 carries the order photo, which is also stored on the activity.
                    val bitmap = msg.obj as Bitmap
                    activity.bitmap = bitmap
                    try {
                        val bitmapWidth = bitmap.width
                        val bitmapHeight = bitmap.height
                        val imageInfo = activity.imageInfo
                        if (imageInfo != null) {
                            // Layout type 2 rotates the photo 90 degrees before it is copied into
                            // the grid list.
                            if (imageInfo.layouttype == 2) {
                                val matrix = Matrix()
                                matrix.setRotate(90f)
                                val newBitmap = Bitmap.createBitmap(
                                    bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true
                                )
                                // There is one list entry per grid cell, all the same Bitmap
                                // object. For example, 2 columns by 3 rows adds 6 references; a
                                // product of zero or less adds none.
                                val count: Int = imageInfo.layoutcol * imageInfo.layoutrow
                                if (count > 0) {
                                    for (i in 0 until count) {
                                        activity.bitmapList.add(newBitmap)
                                    }
                                }
                            } else {
                                val count: Int = imageInfo.layoutcol * imageInfo.layoutrow
                                if (count > 0) {
                                    for (i in 0 until count) {
                                        activity.bitmapList.add(bitmap)
                                    }
                                }
                            }
                            imageInfo.toString()
                            try {
                                activity.binding.ivPhoto.apply {
                                    val layoutParams1 = layoutParams as LinearLayout.LayoutParams
                                    layoutParams1.apply {
                                        // The thumbnail is fixed at 82dp wide, and its height
                                        // follows heightm/widem with integer division. If 82dp is
                                        // 246px, then heightm 4 and widem 3 give 328px.
                                        width = DeviceUtils.dpToPx(activity, 82.0)
                                        height = (width * imageInfo.heightm) / imageInfo.widem
                                    }
                                    layoutParams = layoutParams1
                                }
                                // The thumbnail shows the unrotated bitmap, even for layout type
                                // 2.
                                Glide.with(activity).asDrawable().load(bitmap).into(activity.binding.ivPhoto)
                                val layoutParams = activity.binding.ivPhoto.layoutParams as LinearLayout.LayoutParams
                                // Posting runs the grid task after the pending layout pass. The
                                // thumbnail's params are passed so the grid takes its height.
                                activity.binding.lPhotoLayout.post(ImageGridLayoutTask(activity, layoutParams))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The DPI label is still set if the sizing block above threw.
                            activity.binding.tvDpi.text = "${imageInfo.dpi}DPI"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun loadKsFeedAd() {
        val scene = KsScene.Builder(0L)
            .adNum(1)
            .build()
        scene.adNum = 1

        KsAdSDK.getLoadManager().loadFeedAd(scene, object : KsLoadManager.FeedAdListener {
            // On a load error the feed block is hidden. Tencent is tried only if ks is the
            // configured type.
            override fun onError(code: Int, msg: String?) {
                val container = activity.binding.feedContainer
                ViewUtils.gone(container)
                if (advertType == AdertType.ks) {
                    loadTencentAd()
                }
            }

            override fun onFeedAdLoad(list: List<KsFeedAd>?) {
                // A null or empty result hides the feed container without falling back to Tencent;
                // otherwise only the first ad is shown.
                if (list == null || list.isEmpty()) {
                    val container = activity.binding.feedContainer
                    ViewUtils.gone(container)
                    return
                }
                val playConfig = KsAdVideoPlayConfig.Builder()
                    .videoSoundEnable(true) //是否有声播放
                    .dataFlowAutoStart(false) //移动网络是否自动播放
                    .build();
                val feedAd = list[0]
                MobclickAgent.onEvent(MApplication.getInstance(), "order_d_ks_advert_load")
                feedAd.videoPlayConfig = playConfig
                val container = activity.binding.lAdvertModel
                ViewUtils.visible(container)
                feedAd.setAdInteractionListener(KsFeedAdListener(activity))
                val feedRootView = feedAd.getFeedView(activity) ?: return
                // Only a view without a parent is added, since Android refuses to add a view that
                // already has one. The container is cleared first, so at most one feed view shows.
                if (feedRootView.parent == null) {
                    activity.binding.feedContainer.removeAllViews()
                    activity.binding.feedContainer.addView(feedRootView)
                }
            }
        })
    }

    fun loadTencentAd() {
        renderPending = true
        try {
            nativeExpressAd = NativeExpressAD(
                activity, AdvertUtils.getAdSize(),
                "YOUR_TENCENT_POS_ID", this
            )
            // Requests one ad. Results arrive in onADLoaded or onNoAD on this controller.
            nativeExpressAd.loadAD(1, AdUtils.buildLoadAdParams("native_express"))
        } catch (ignored: NumberFormatException) {
        }
    }



    /**
     * 微信支付
     */
    fun payWithWeChat(order: CreatePhotoPrintingOrderBean) {
        // The fields map directly from the order bean: prepayId comes from orderstr, and the
        // package value is the fixed Sign=WXPay.
        val api = WXAPIFactory.createWXAPI(activity, order.appid)
        val request = PayReq()
        request.appId = order.appid
        request.partnerId = order.partnerid
        request.prepayId = order.orderstr
        request.packageValue = "Sign=WXPay"
        request.nonceStr = order.noncestr
        request.timeStamp = order.timestamp
        request.sign = order.sign
        api.sendReq(request)
    }

    override fun onNoAD(adError: AdError) {
        // Falls back to ks only when Tencent was the configured type, mirroring the ks error path.
        if (advertType == AdertType.tencent) {
            loadKsFeedAd()
        }
    }

    override fun onADLoaded(adList: List<NativeExpressADView>) {
        MobclickAgent.onEvent(MApplication.getInstance(), "order_d_qq_advert_load")
        // Destroys the previous ad view before replacing it.
        if (expressAdView != null) {
            expressAdView!!.destroy()
        }
        val container = activity.binding.container
        ViewUtils.visible(container)
        if (activity.binding.container.childCount > 0) {
            activity.binding.container.removeAllViews()
        }
        // Only the first view in the list is used.
        expressAdView = adList[0]
        activity.binding.container.addView(expressAdView)
        // Renders only on the first load after loadTencentAd raised the flag.
        if (renderPending) {
            expressAdView!!.render()
            renderPending = false
        }
    }

    override fun onRenderSuccess(nativeExpressADView: NativeExpressADView) {
        // A successful Tencent render hides the ks feed container, so the two ads do not show
        // together.
        val container = activity.binding.feedContainer
        ViewUtils.gone(container)

    }

    override fun onADLeftApplication(view: NativeExpressADView?) {
    }

    override fun onRenderFail(view: NativeExpressADView?) {
    }

    override fun onADExposure(view: NativeExpressADView?) {
        MobclickAgent.onEvent(MApplication.getInstance(), "order_d_qq_advert_success")
    }

    override fun onADClicked(view: NativeExpressADView?) {
        MobclickAgent.onEvent(MApplication.getInstance(), "order_d_qq_advert_click")
    }

    override fun onADClosed(view: NativeExpressADView?) {
        MobclickAgent.onEvent(MApplication.getInstance(), "order_d_qq_advert_close")
        // Hides both the express container and the advert block, but only if a view was attached.
        if (activity.binding.container.childCount > 0) {
            activity.binding.container.removeAllViews()
            val container = activity.binding.container
            ViewUtils.gone(container)
            val advertModel = activity.binding.lAdvertModel
            ViewUtils.gone(advertModel)
        }
    }
}
