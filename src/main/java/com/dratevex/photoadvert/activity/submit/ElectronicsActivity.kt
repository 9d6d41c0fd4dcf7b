/*
 * Runs the pay-or-save screen for one stored photo record. loadIntentData reads the record and the
 * chosen background color, and initView then builds a tiled preview, filters the service list and
 * requests a first price. Every service change goes through toggleServe and fetchPrice, which
 * update selectedColors, the format label and the price. Paying uploads the image first and then
 * opens the presenter's pay dialog, while free saving depends on the presenter's reward-ad count.
 * onDataSuccess branches on the type of each result, and a feed ad from one of two networks loads
 * alongside, each network falling back to the other once.
 */
package com.dratevex.photoadvert.activity.submit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AdvertUtils
import app.common.ViewUtils
import app.common.gone
import app.common.singleClick
import app.common.visible
import app.db.DatabaseHolder
import app.electronic.advert.AlipayPayRunnable
import app.electronic.advert.BackHomeClickListener
import app.electronic.advert.ContactServiceClickListener
import app.electronic.advert.ElectronicsAdPresenter
import app.electronic.advert.FeedAdInteractionListener
import app.electronic.advert.FinishActivityClickListener
import app.electronic.advert.HideLoadingRunnable
import app.electronic.advert.HideProgressRunnable
import app.electronic.advert.PreviewLoadRunnable
import app.electronic.advert.ServeItemClickListener
import app.util.DeviceUtils
import app.util.NetworkUtils
import app.util.PrefsUtil
import app.util.SignatureChecker
import common.helper.StringUtils
import com.alibaba.fastjson.JSON
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.constants.LoadAdParams
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.activity.SmsActivity
import com.dratevex.photoadvert.adapter.BackgroundPayAdapter
import com.dratevex.photoadvert.adapter.order.OptionServiceAdapter
import com.dratevex.photoadvert.adapter.submit.PhotoVentAdapter
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.bean.ColorBean
import com.dratevex.photoadvert.bean.ImageInfoBean
import com.dratevex.photoadvert.bean.ServeBean
import com.dratevex.photoadvert.bean.event.ElectronicsEvent
import com.dratevex.photoadvert.bean.order.CreatePhotoPrintingOrderBean
import com.dratevex.photoadvert.bean.order.ElectronicsPriceBean
import com.dratevex.photoadvert.bean.request.ElectronicsPriceParameter
import com.dratevex.photoadvert.bean.request.PresneterDataFail
import com.dratevex.photoadvert.dao.ImageInfoBeanDao
import com.dratevex.photoadvert.databinding.ActivityPhotoElectronicsBinding
import com.dratevex.photoadvert.databinding.IncludeTopBlackBinding
import com.dratevex.photoadvert.ext.AdertType
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Objects

/**
 * The activity is its own NativeExpressAD listener, so the onAD* and onRender* callbacks below
 * receive the events for nativeAd.
 */
class ElectronicsActivity : BaseActivity() , NativeExpressAD.NativeExpressADListener {
    /**
     * EventBus registration comes before the try so that the unregister in onDestroy always has a
     * matching call. Any exception inside the try, such as a missing COLOR extra hitting !!, is
     * only logged, and the steps after it are skipped.
     */
    override fun loadIntentData() {
        EventBus.getDefault().register(this)
        try {
            // DATA_ID falls back to 2 when absent, and the value is matched against the Iid column
            // of ImageInfoBean below.
            dataId = intent.getLongExtra("DATA_ID",2)
            clothSelected = intent.getBooleanExtra("CLOTH",false)
            colorName = intent.getStringExtra("COLOR")!!
            originColor = intent.getParcelableExtra("COLOR_BEAN");
            val s=JSON.toJSONString(originColor)
            ViewUtils.logDebug("aaaPrioriColorBean",s)
            // The origin color is always the first entry of selectedColors, and toggleServe never
            // removes an entry whose value equals the origin color's value.
            selectedColors.add(originColor!!)
            imageInfo = DatabaseHolder.getSession().imageInfoBeanDao.queryBuilder().where(
                ImageInfoBeanDao.Properties.Iid.eq(
                    dataId
                )
            ).unique()
            // A missing row shows a toast and calls finish, but the presenter is still
            // constructed; initView then returns at once because imageInfo is null.
            if (imageInfo == null) {
                DeviceUtils.showToast(this, "数据校验错误，请重启软件");
                finish();
            }
            presenter = ElectronicsAdPresenter(this);
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * These fields are filled by loadIntentData from the launching intent and the database, and
     * initView and toggleServe read them.
     */
    var dataId:Long = 0L
    var clothSelected:Boolean = false
    var colorName: String = ""
    var originColor:ColorBean? = null
    var imageInfo:ImageInfoBean? = null
    /**
     * The feed-ad network is read once, when the activity is constructed. onNoAD and the feed-ad
     * error callback compare against it, which limits fallback to a single switch.
     */
    var advertType: AdertType = MApplication.getInstance().createOrderAdvertType
    var backgroundAdapter: BackgroundPayAdapter? = null
    var photoVentAdapter: PhotoVentAdapter? = null

    lateinit var presenter: ElectronicsAdPresenter
    //旋转后的 Bitmap
    var layoutBitmap: Bitmap? = null
    //拼版预览用的 bitmap
    val layoutBitmaps : MutableList<Bitmap> = ArrayList()
    //选中的背景色
    var selectedColors : MutableList<ColorBean> =  ArrayList()
    /**
     * The mask is taken from the application when the activity is constructed and is the tile that
     * initView repeats for the layout preview.
     */
    var maskBitmap: Bitmap = MApplication.getInstance().finalMaskBitmap
    /**
     * initView replaces this list with the filtered database rows. The adapter is built from it,
     * so indexOf in onElectronicsEvent gives the position passed to notifyItemChanged.
     */
    var serveBeans :MutableList<ServeBean> =  ArrayList()
    //服务选项适配器
    var serviceAdapter: OptionServiceAdapter? = null
    /**
     * adRenderPending is set before the request so that onADLoaded renders the first view it
     * receives and then clears the flag. Only one ad is requested.
     */
    fun loadNativeExpressAd() {
        adRenderPending =  true
        try {
            nativeAd = NativeExpressAD(this, AdvertUtils.getAdSize(), "YOUR_PLACEMENT_ID", this);
            var devExtras  =    HashMap<String, String>()
            devExtras["custom_key"] = "native_express";
            var loadAdParams =    LoadAdParams();
            loadAdParams.devExtra = devExtras;
            nativeAd?.loadAD(1, loadAdParams);
        } catch (e: NumberFormatException) {
        }
    }
    /**
     * The advert button either saves for free or opens the ad dialog, and the pay button either
     * opens the pay dialog or uploads first.
     */
    override fun bindEvent() {
        getBinding().incTop.firstImage.setOnClickListener(FinishActivityClickListener(this))

        getBinding().incTop.ivCustomerService.setOnClickListener(ContactServiceClickListener(this))
        getBinding().incTop.ivHome.setOnClickListener(BackHomeClickListener(this))
        //看广告免费保存
        getBinding().tvAdvert.singleClick {
            MobclickAgent.onEvent(MApplication.getInstance(), "DZ_OPEN_ADVERT")
            // The free path needs both advertBtnOpen and a positive count. Otherwise
            // WatchAdvertDialog opens with request code 2, which onActivityResult handles.
            if (presenter.advertBtnOpen && presenter.count.toInt() > 0) {

                showLoading("免费保存中,请稍等")
                presenter.uploadImage()

            } else {
                val intent = Intent(this,WatchAdvertDialog::class.java)
                //设置可以观看广告的数量
                intent.putExtra("count", presenter.maxWatchCount)
                startActivityForResult(intent,2)
            }
        }
        getBinding().tvPay.singleClick {
            MobclickAgent.onEvent(MApplication.getInstance(), "DZ_PAY_PAY")
            // A non-empty xorImageKey marks the current selection as already uploaded. fetchPrice
            // clears it, so any service change forces a new upload before paying.
            if (presenter.xorImageKey.length > 0) {
                ViewUtils.logDebug("aaa","文件已经上传成功了")
                presenter.showPayDialog()
            } else {
                ViewUtils.logDebug("aaa","上传图片之后支付")
                hideLoading()
                // The current loading view is hidden, and 500 ms later a new one is shown while
                // the upload starts. Handler() binds to the looper of the click's thread.
                val handler  =Handler()
                handler.postDelayed({
                    //需要等待图片上传完毕才可以提交数据
                    showLoading("文件处理中,请稍等")
                    presenter.uploadImage()
                },500)
            }

        }
    }

    /**
     * This reads imageInfo and presenter set by loadIntentData. The steps run in this order: ads,
     * signature check, preview bitmaps, labels, color grid, service list, first price request. The
     * service click listener is attached only after that request.
     */
    override fun initView() {
        if (imageInfo == null) return

        getBinding().incTop.secondText.setText("照片保存")
        getBinding().incTop.ivCustomerService.visible();
        getBinding().incTop.ivHome.visible();
        // With ads enabled, the feed ad comes from the configured network. With ads disabled, the
        // free-save button is hidden.
        if (presenter.advertEnabled) {
            //广告类型
            if (advertType == AdertType.tencent){
                loadNativeExpressAd()
            } else {
                loadKsFeedAd()
            }
        } else {
            getBinding().tvAdvert.gone()
        }
        try {
            if (imageInfo != null ){
                val customImageInfoBean:ImageInfoBean =imageInfo!!;

                // When the stored signature fails the check, SmsActivity is started, but the rest
                // of this screen is still set up.
                val signatureChecker =SignatureChecker(this, PrefsUtil.getSign(this));
                if (!signatureChecker.isSignatureValid()){
                    val intent = Intent(this,SmsActivity::class.java)
                    startActivity(intent)
                }
                presenter.initOssClient()
                //layouttype 为 2 时先旋转，再按行列数添加到临时集合中
                if (customImageInfoBean.layouttype == 2){
                    //图片旋转 90 度
                    val matrix = Matrix()
                    matrix.setRotate(90f)
                    // The rotated bitmap is created once, and the loop adds that same instance
                    // cols×rows times. For example, 2 columns and 4 rows give 8 references to one
                    // bitmap. The else branch does the same with the unrotated mask.
                    layoutBitmap = Bitmap.createBitmap(maskBitmap, 0, 0,
                        maskBitmap.getWidth(), maskBitmap.getHeight(), matrix, true)
                    val s: Int = customImageInfoBean.layoutcol *customImageInfoBean.layoutrow
                    for (i in 0 until s) {
                        layoutBitmaps.add(layoutBitmap!!)
                    }
                }else{
                    val s: Int = customImageInfoBean.layoutcol *customImageInfoBean.layoutrow
                    var i =  0
                    while (i < s){
                        layoutBitmaps.add(maskBitmap)
                        i++
                    }

                }
                // Posting defers the preview drawing until after the current main-thread work,
                // when layoutBitmaps is already filled.
                getBinding().ivPreview.post(PreviewLoadRunnable(this))
                ViewUtils.logDebug("aaaaCustomImageInfoBean",customImageInfoBean.toString())
                // For example, widem 35 and heightm 45 give "35mm*45mm". The pixel label below
                // puts a space after the "*".
                getBinding().tvSize.text = (customImageInfoBean.widem.toString() + "mm" + "*"
                        + customImageInfoBean.heightm + "mm")
                getBinding().tvPixel.text = (customImageInfoBean.widep.toString() + "px" + "* "
                        + customImageInfoBean.heightp + "px")
                getBinding().tvDpi.text =customImageInfoBean.dpi.toString()+ "DPI"
                // At this point selectedColors holds only the origin color, so the label reflects
                // that single color.
                updateColorLabel()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        try {
            // The grid has six columns over selectedColors, laid out right to left. toggleServe
            // calls notifyDataSetChanged on this adapter after changing the list.
            getBinding().rvBackgroundColor.setLayoutManager(GridLayoutManager(this, 6))
            backgroundAdapter = BackgroundPayAdapter(this, selectedColors)
            getBinding().rvBackgroundColor.setAdapter(backgroundAdapter)
            getBinding().rvBackgroundColor.setLayoutDirection( View.LAYOUT_DIRECTION_RTL);
        }catch (e:Exception){
            e.printStackTrace()
        }
        getBinding().rvServe.layoutManager = (GridLayoutManager(this, 2))

        // Serves whose name contains 寸 are dropped. A serve with type other than 1 is kept only if
        // its iid, as an Int, is in imageInfo.serves. Kept serves start checked when select is 1.
        // For example, iid 7 with serves [3, 7] is kept, and with [3] it is removed. An exception
        // on one entry is logged, and that entry stays in the list.
        serveBeans= DatabaseHolder.getSession().serveBeanDao.queryBuilder().list()
        val optionId=imageInfo!!.serves;
        val iterator = serveBeans.iterator()
        while (iterator.hasNext()) {
            try {
                val serve= iterator.next()
                val serverName = serve.name
                //显示的名字 移除寸
                if (serverName.contains("寸")){
                    iterator.remove()
                    continue
                }
                //判断是否是必选 类型 1必选
                val isRequired = requireNotNull(serve.type == 1)
                if (!isRequired){
                    // The Long iid goes through a String to an Int because imageInfo.serves is
                    // checked for Int values.
                    val isHave = optionId.contains(serve.iid.toString().toInt())
                    if (!isHave){
                        iterator.remove()
                        continue
                    }
                }
                //是否默认选中
                val b = requireNotNull(serve.select == 1)
                serve.isCheck =b
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        //如果选中了正装照，自动勾选正装照
        try {
            // This pass runs after the default checks, so it overrides them. When the origin
            // color's value is "none", serves whose colors are "none" or "NONE" become checked.
            // Any serve whose name contains 正装照 takes clothSelected, whether true or false.
            val isChoiceNoneColor = originColor!!.value =="none"
            for (serverBean in serveBeans) {
                //服务
                if (serverBean.colors == "none" || serverBean.colors ==
                    "NONE"
                ) {
                    if (isChoiceNoneColor) {
                        serverBean.isCheck = true
                    }
                }
                if (serverBean.getName().contains("正装照")) {
                    serverBean.isCheck = clothSelected
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        serviceAdapter = OptionServiceAdapter(this,serveBeans)
        getBinding().rvServe.adapter =serviceAdapter
        // The first price request uses the default selection, before any tap is possible.
        fetchPrice()

        serviceAdapter!!.clickListener = ServeItemClickListener(this)
    }

    /**
     * When free saves remain, the pay button is hidden and the advert button is restyled as a
     * single free-save action. Otherwise the presenter preloads a reward ad. Nothing happens when
     * ads are disabled.
     */
    override fun refreshAdvertState() {

        if (presenter.advertEnabled) {
            if (presenter.advertBtnOpen && presenter.count.toInt() > 0) {
                getBinding().tvPay.gone()
                getBinding().tvAdvert.setText("一键免费保存")
                getBinding().tvAdvert.setBackgroundResource(R.drawable.btn_gradient_bg)
                getBinding().tvAdvert.setTextColor(getColor(R.color.m_white))
            } else {
                presenter.loadTencentAd()
            }
        }
    }

    override fun setStatusBarColor() {
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(this, ContextCompat.getColor(this,R.color.m_white))
    }
    override fun setContentLayout() {
        setContentView(getBinding().root)
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun isTranslucent(): Boolean {
        return true
    }








    var adRenderPending = false // 是否等待render
    /**
     * nativeAdView is the view currently in the container. It is destroyed when replaced in
     * onADLoaded and in onDestroy.
     */
    var nativeAd: NativeExpressAD? = null
    var  nativeAdView:NativeExpressADView? = null
    /**
     * onDestroy clears this handler, so a HideProgressRunnable posted by onDataSuccess never runs
     * after destruction.
     */
    private val hideProgressHandler = Handler()
    override fun onADClicked(p0: NativeExpressADView?) {
        MobclickAgent.onEvent(MApplication.getInstance(), "elec_qq_click_advert")
    }

    /**
     * The container is emptied and hidden only when it still has children.
     */
    override fun onADClosed(p0: NativeExpressADView?) {
        MobclickAgent.onEvent(MApplication.getInstance(), "elec_qq_advert_close")
        // 广告被关闭后移除广告视图
        if (getBinding().container.childCount > 0) {
            getBinding().container.removeAllViews()
            getBinding().container.gone()
        }
    }

    override fun onADLeftApplication(p0: NativeExpressADView?) {
    }

    override fun onADExposure(p0: NativeExpressADView?) {
    }

    /**
     * The previous view is destroyed before the container is cleared. Only the first ad in the
     * list is shown, and render is called only while adRenderPending is set.
     */
    override fun onADLoaded(adList: MutableList<NativeExpressADView>) {

        MobclickAgent.onEvent(MApplication.getInstance(), "elec_qq_advert_load")
        "onADLoaded: ${adList.size}"
        if (nativeAdView != null) {
            nativeAdView?.destroy()
        }
        getBinding().container.visible()
        if (getBinding().container.childCount > 0) {
            getBinding().container.removeAllViews()
        }
        nativeAdView = adList[0]
        getBinding().container.addView(nativeAdView)
        if (adRenderPending) {
            nativeAdView!!.render()
            adRenderPending = false
        }
    }

    override fun onRenderFail(p0: NativeExpressADView?) {
    }

    override fun onRenderSuccess(p0: NativeExpressADView?) {
        MobclickAgent.onEvent(MApplication.getInstance(), "elec_qq_advert_success")
    }
    /**
     * Trace with tencent configured: onNoAD calls loadKsFeedAd. Its onError reloads native only
     * when the configured type is ks, so each network falls back at most once and never loops.
     */
    override fun onNoAD(adError: AdError) {

        if (advertType == AdertType.tencent){
            loadKsFeedAd()
        }
    }
    /**
     * The presenter builds the order parameters for orderId, and abPresenter sends them as an
     * update request.
     */
    fun updateOrder(orderId: Int) {
        abPresenter.getToUpdateElectronicsOrder(presenter.buildOrderParameter(orderId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 2 matches the WatchAdvertDialog launch in bindEvent, and only result code
        // 100 continues.
        when (requestCode) {
            //请求广告
            2 -> if (resultCode == 100) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    hideLoading()
                    DeviceUtils.showToast(this, "创建订单失败，请检查您的网络!");
                    return
                }
                // This local advertType shadows the field. The reward ad follows
                // presenter.adSource, which is separate from the feed-ad network.
                val advertType = presenter.adSource
                if (advertType == AdertType.tencent){
                    val rewardVideoAD = presenter.rewardVideoAd
                    // A cached reward ad is shown only if it is ready and still valid; otherwise a
                    // new load is requested. The ks source always loads.
                    if (presenter.adReady && rewardVideoAD != null && rewardVideoAD.isValid()) {
                        rewardVideoAD.showAD()
                        return
                    }
                    presenter.loadTencentAd()
                } else  if (advertType == AdertType.ks){
                    presenter.loadKsRewardAd()
                }
            }
        }
    }

    /**
     * The result is dispatched by its type: a price, a created order, a failure marker or a
     * message string.
     */
    override fun onDataSuccess(success: Boolean, obj: Any) {
        if (success && obj is ElectronicsPriceBean) {
            ViewUtils.logDebug("price",obj)
            val priceBean = obj as ElectronicsPriceBean
            try {
                presenter.maxWatchCount = priceBean.maxadcnt
                // payChannel receives the same payprice value that is displayed below.
                presenter.payChannel = priceBean.payprice
                getBinding().tvPrice.setText("商品费用合计：￥" + AdvertUtils.formatPrice(priceBean.payprice))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (success && obj is CreatePhotoPrintingOrderBean) {
            try {
                hideLoading()
                // pendingFlag, set by fetchPrice, is cleared here, and the created order is kept
                // on the presenter for the later pay steps.
                presenter.pendingFlag = false
                presenter.printingOrder = obj
                presenter.isLoopFinishRuning = false
                val orderType = obj.ordertype
                // Type 1 runs AlipayPayRunnable on a new thread, off the main thread. Type 0 goes
                // to presenter.startWechatPay. Any other type shows success and, when free saving
                // is active, stores one fewer free save before opening the order detail. For
                // example, a count of 3 becomes 2. Exceptions in this branch are ignored.
                if (orderType == 1) {
                    val orderstr = obj.orderstr
                    val payRunnable = AlipayPayRunnable(presenter, orderstr)
                    val alipayThread = Thread(payRunnable)
                    alipayThread.start()
                } else if (orderType == 0) {
                    presenter.startWechatPay(obj)
                } else {
                    DeviceUtils.showToast(this, "创建成功！")
                    if (presenter.advertBtnOpen && presenter.count.toInt() > 0) {
                        PrefsUtil.setAdvertFreeCount(this, presenter.count.toInt() - 1)
                    }
                    presenter.openOrderDetail()
                }
            } catch (e: Exception) {
            }

        } else if (obj === PresneterDataFail.NODATA) {
            // The failure markers are compared by identity. NODATA reports a price failure,
            // OPEN_FAIL an order failure, a String is shown as given, and anything else is a
            // generic failure. Each of these branches hides loading.
            hideLoading()
            DeviceUtils.showToast(this, "获取价格失败，请检查网络")
        } else if (obj === PresneterDataFail.OPEN_FAIL) {
            hideLoading()
            DeviceUtils.showToast(this, "创建订单失败")
        } else if (obj is String) {
            hideLoading()
            DeviceUtils.showToast(this, obj)
        } else {
            hideLoading()
            DeviceUtils.showToast(this, "创建订单失败")

        }
        // This is posted after every branch, including failures, 1.5 seconds later.
        hideProgressHandler.postDelayed(HideProgressRunnable(this), 1500)
    }

    /**
     * Teardown: EventBus is unregistered to match loadIntentData, the ad view is destroyed, and
     * the callbacks pending on both handlers are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        nativeAdView?.destroy()
        hideProgressHandler.removeCallbacksAndMessages(null)
        // Presenter cleanup removes pending pay-result messages and closes the pay dialog. Errors
        // here are ignored.
        val currentPresenter = presenter
        try {
            Objects.requireNonNull(MApplication.getInstance())
            //activity销毁把队列内所有任务都取消掉
            currentPresenter.handlerPayResult.removeCallbacksAndMessages(null)
            currentPresenter.payDialog?.dismiss()
            currentPresenter.payDialog?.cancel()
        }catch (e:Exception){
        }
    }

    /**
     * Pay results arrive as new intents, and setIntent makes later getIntent calls see the latest
     * one. PAY_FINISH true means success. Otherwise a missing DATA_ID, caught by the sentinel
     * -1111, means failure. An intent with DATA_ID but no PAY_FINISH only hides loading.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        hideLoading()
        if (intent.getBooleanExtra("PAY_FINISH",false)) {
            DeviceUtils.showToast(this, "支付成功！\n如结果未刷新，请进入个人中心查看订单")
            presenter.payDialog?.dismiss()
            presenter.openOrderDetail()
        } else {
            val orderId = intent.getLongExtra("DATA_ID",-1111)
            if (orderId == -1111L) {
                DeviceUtils.showToast(this, "支付失败")
                presenter.onPayFailed()
            }
        }
    }

    /**
     * Hiding loading on pause keeps a progress view from staying up while another screen is in
     * front.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    /**
     * The compress dialog's choice: 2 (compress) or 3 (extra compress) selects its serve, 1 (none)
     * unselects it, as a tap on any other serve toggles it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onElectronicsEvent(event: ElectronicsEvent) {
        // For example, type 2 with the serve unchecked gives false != true, so it toggles to
        // checked. Type 1 with it checked toggles it off. Type 1 with it unchecked changes nothing
        // and sends no price request.
        if (event.serveBean.isCheck != (event.type != 1)) {
            toggleServe(this, event.serveBean, serveBeans.indexOf(event.serveBean))
            fetchPrice()
        }
    }

    /**
     * The binding is inflated on the first getBinding call through DeviceUtils.lazySync.
     */
    var bindingLazy: Lazy<ActivityPhotoElectronicsBinding> = DeviceUtils.lazySync { inflateBinding() }
    /**
     * Each required view is looked up by id, and a NullPointerException naming the resource is
     * thrown if one is missing. The root must be a LinearLayoutCompat, or the cast throws
     * ClassCastException.
     */
    private fun inflateBinding(): ActivityPhotoElectronicsBinding {
        val root = layoutInflater.inflate(R.layout.activity_photo_electronics,null,false)
        val fullscreenContent = root.findViewById<FrameLayout>(R.id.fullscreen_content)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.fullscreen_content)}")

        val adContainer = root.findViewById<FrameLayout>(R.id.ad_container)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ad_container)}")

        val centerAdContainer = root.findViewById<FrameLayout>(R.id.center_ad_container)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.center_ad_container)}")

        val includeToolbar = root.findViewById<View>(R.id.include_toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.include_toolbar)}")
        // The included toolbar is bound separately, and getBinding().incTop reaches its views.
        val toolbar =IncludeTopBlackBinding.bind(includeToolbar)

        val previewIv = root.findViewById<ImageView>(R.id.preview_iv)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.preview_iv)}")

        val materialCancel = root.findViewById<ImageView>(R.id.material_cancel)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.material_cancel)}")

        val modelCancel = root.findViewById<ImageView>(R.id.model_cancel)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.model_cancel)}")

        val setMeal = root.findViewById<ImageView>(R.id.set_meal)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.set_meal)}")

        val linearLayout = root.findViewById<LinearLayoutCompat>(R.id.linearLayout)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.linearLayout)}")
        val rootLayout = root as LinearLayoutCompat

        val rlv_bgcolor= root.findViewById<RecyclerView>(R.id.rlv_bg_color)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rlv_bg_color)}")

        val rlv_photoVent= root.findViewById<RecyclerView>(R.id.rlv_photoVent)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rlv_photoVent)}")

        val rlv_price= root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlv_price)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rlv_price)}")


        val tv_price= root.findViewById<TextView>(R.id.tvPrice)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvPrice)}")

        val amaps = root.findViewById<TextView>(R.id.amaps)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.amaps)}")

        val amapp = root.findViewById<TextView>(R.id.amapp)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.amapp)}")

        val amapd = root.findViewById<TextView>(R.id.amapd)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.amapd)}")

        val cmyk = root.findViewById<TextView>(R.id.cmyk)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cmyk)}")

        val advert = root.findViewById<TextView>(R.id.advert)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.advert)}")

        val lastPrice = root.findViewById<TextView>(R.id.lastPrice)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.lastPrice)}")
        // The arguments are positional, so their order must match the constructor of
        // ActivityPhotoElectronicsBinding.
        return ActivityPhotoElectronicsBinding(
            rootLayout,
            fullscreenContent,
            adContainer,
            centerAdContainer,
            toolbar, previewIv, materialCancel, modelCancel, setMeal, linearLayout, rootLayout, rlv_bgcolor, rlv_photoVent, rlv_price,
            tv_price, amaps, amapp,amapd, cmyk, advert, lastPrice
        )
    }


    fun getBinding(): ActivityPhotoElectronicsBinding {
        return bindingLazy.value
    }


    companion object Tool {
        const val DEFAULT_INDEX =0
        @JvmStatic
        fun toggleServe(activity: ElectronicsActivity,
                        bean: ServeBean?, position: Int) {
            // Each toggle posts a HideLoadingRunnable 500 ms later on ivPhoto.
            activity.getBinding().ivPhoto.postDelayed(HideLoadingRunnable(activity), 500)
            bean!!.isCheck = !bean.isCheck
            //选中添加
            if (bean.isCheck) {
                //需要显示颜色
                if (!TextUtils.isEmpty(bean.colors)) {
                    val colorSting=bean.colors
                    // The colors string is split on "|", and each id becomes a new ColorBean
                    // unless a selected color already has that value. For example, "a|b" with a
                    // and c selected adds only b.
                    val colorIds  =colorSting.split("|")
                    ViewUtils.logDebug("aaa","aaa${colorIds.size}")
                    for (colorId in colorIds) {
                        var colorBean: ColorBean = StringUtils.newColorBean("",colorId)
                        var isFind = false
                        for (selectedColor in activity.selectedColors) {
                            if (colorId == selectedColor.value) {
                                isFind = true
                            }
                        }
                        if (!isFind){
                            activity.selectedColors.add(colorBean)
                        }
                    }
                    activity.backgroundAdapter?.notifyDataSetChanged()
                    activity.updateColorLabel()
                }
            } else {
                //需要显示颜色
                if (!TextUtils.isEmpty(bean.colors)) {
                    //移除
                    if (activity.selectedColors.size > 0) {
                        try {
                            val it = activity.selectedColors.iterator()
                            while (it.hasNext()) {
                                val targetColorBean = it.next()
                                // Removal drops each selected color whose value occurs inside the
                                // bean's colors string, except the origin color. For example,
                                // colors "a|b" with origin a, b and c selected removes only b.
                                if (bean.colors.contains(targetColorBean.value) && targetColorBean.value != activity.originColor!!.value) {
                                    it.remove()
                                }
                            }
                            activity.backgroundAdapter?.notifyDataSetChanged()
                            activity.updateColorLabel()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // The position can come from indexOf in onElectronicsEvent or from the adapter's own
            // click.
            activity.serviceAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * The label gets PNG for each "none" color and JPG at most once, in list order. For example,
     * selections white, none, blue give "JPG/PNG".
     */
    fun updateColorLabel() {
        try {
            var label = ""
            for (colorValue1 in selectedColors) {
                ViewUtils.logDebug("aaaacolorBean",colorValue1.toString())
                if (colorValue1.value == "none"){
                    if (label.length ==0){
                        label += "PNG"
                    }else{
                        label += "/PNG"
                    }
                }else{
                   if (!label.contains("JPG")){
                       if (label.length ==0){
                           label += "JPG"
                       }else{
                           label += "/JPG"
                       }
                   }

                }
            }
            getBinding().tvFormat.text = label
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 获取当前选中服务项的价格
     */
    fun fetchPrice() {
        // Setting pendingFlag and clearing xorImageKey before the request makes the pay button
        // upload again. The iid of each checked serve is collected in list order.
        presenter.pendingFlag = true
        presenter.xorImageKey = ""
        showLoading("获取价格中")
        val serves: MutableList<Long> = ArrayList()
        for (serveBean in presenter.activity.serveBeans) {
            if (serveBean.isCheck) {
                serves.add(serveBean.iid)
            }
        }
        val parameter = ElectronicsPriceParameter(1, serves, presenter.payType, 0,0)
        // The presenter's sid and token are attached to the request before it is sent.
        parameter.sid = presenter.sid;
        parameter.token = presenter.token;
        abPresenter.getElectronicsPrice(parameter)
    }
    /**
     * One feed ad is requested. On error the container is hidden and, when ks is configured, the
     * native ad is tried instead.
     */
    fun loadKsFeedAd(){

        //广告位 ID
        val scene = KsScene.Builder(0L).adNum(1).build()
        val adNum = 1
        scene.setAdNum(adNum)
        KsAdSDK.getLoadManager().loadFeedAd(scene,object :KsLoadManager.FeedAdListener{
            override fun onError(p0: Int, msg: String) {
                getBinding().feedContainer.gone()
                if (advertType == AdertType.ks){
                    loadNativeExpressAd()
                }
            }

            override fun onFeedAdLoad(datas: MutableList<KsFeedAd>?) {
                // A null or empty result hides the container and shows nothing.
                if (datas.isNullOrEmpty()) {
                    getBinding().feedContainer.gone()
                } else {

                    val  videoConfig = KsAdVideoPlayConfig.Builder()
                        .videoSoundEnable(true)
                        .dataFlowAutoStart(false)
                        .build();


                    //展示信息流广告
                    MobclickAgent.onEvent(MApplication.getInstance(), "elec_ks_advert_load")
                    val mKsFeedAd =  datas[0]
                    mKsFeedAd.setVideoPlayConfig(videoConfig)
                    getBinding().feedContainer.visible();
                    mKsFeedAd.setAdInteractionListener(FeedAdInteractionListener(this@ElectronicsActivity))
                    val feedView = mKsFeedAd.getFeedView(this@ElectronicsActivity)
                    // The view is added only when it has no parent, and the container is emptied
                    // first, so it never holds two feed views.
                    if (feedView != null && feedView.parent == null) {
                        getBinding().feedContainer.removeAllViews()
                        getBinding().feedContainer.addView(feedView)
                    }


                }
            }

        })

    }

    /**
     * 创建订单
     */
    fun createOrder(payStyle: Int) {
        // The built parameters are stored on the presenter before sending, so later steps can read
        // the same order parameters.
        presenter.orderParameter = presenter.buildOrderParameter(payStyle)
        abPresenter.getCreateElectronicsOrder(presenter.orderParameter)
    }

}
