/*
 * Shows one electronic photo order loaded from the server and lets the user pay for it, cancel it
 * or download the finished photo. initParams reads the order id and creates the
 * OrderAdPayController. initListeners wires the buttons and loads ads. requestOrderDetail asks the
 * presenter for the order, and onDataSuccess receives every presenter result, choosing a branch by
 * the bean's type. The controller's count holds the current order status: refreshPayButton turns
 * it into the action button, and updateOrderStatus changes it after payment (reported through
 * onNewIntent) or after cancelling. Downloads pass through the storage-permission result to
 * ImageExportTask, and saveCompositeImage scales, lays out and writes a bitmap.
 */
package com.dratevex.photoadvert.activity.order

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.pay.util.PayUtils
import app.listeners.StorageDirs
import app.common.AdvertUtils
import app.common.ViewUtils
import app.db.DatabaseHolder
import app.order.callback.AlipayRunnable
import app.order.callback.BackKeyListener
import app.order.callback.CameraPermissionListener
import app.order.callback.CancelOrderClickListener
import app.order.callback.CopyOrderNumberListener
import app.order.callback.FinishClickListener
import app.order.callback.HideLoadingRunnable
import app.order.callback.ImageExportTask
import app.order.callback.ImageLoadTask
import app.order.callback.OrderAdPayController
import app.order.callback.PayOrDownloadClickListener
import app.order.callback.PhotoInitRunnable
import app.order.callback.ReturnHomeClickListener
import app.order.callback.ServiceClickListener
import app.util.DeviceUtils
import app.util.PrefsUtil
import com.library.matting.Photo
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.adapter.BackgroundPayAdapter
import com.dratevex.photoadvert.adapter.order.ItemProductDetailsAdapter
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.bean.ColorBean
import com.dratevex.photoadvert.bean.ImageInfoBean
import com.dratevex.photoadvert.bean.event.RefreshEvent
import com.dratevex.photoadvert.bean.order.CreatePhotoPrintingOrderBean
import com.dratevex.photoadvert.bean.order.ElectronicsOrderDetailBean
import com.dratevex.photoadvert.bean.request.PresneterDataFail
import com.dratevex.photoadvert.bean.request.SelectPrintingOrderDetailParameter
import com.dratevex.photoadvert.bean.request.ToUpdateOrderPayTypeParameter
import com.dratevex.photoadvert.dao.ImageInfoBeanDao
import com.dratevex.photoadvert.databinding.ActivityElectronicsOrderDetailBinding
import com.dratevex.photoadvert.ext.AdertType
import com.dratevex.photoadvert.weight.CheckDialog
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class ElectronicsOrderDetailActivity : BaseActivity() {

    // 订单支付控制器，在initParams方法中初始化
    lateinit var electronicsOrderDetailPersenter: OrderAdPayController
    /**
     * Built from layoutInflater on first access through DeviceUtils.lazySync; initContentView
     * passes its root to setContentView.
     */
    val binding by DeviceUtils.lazySync {
        ActivityElectronicsOrderDetailBinding.inflate(layoutInflater)
    }
    /**
     * Assigned only in onDataSuccess when an ElectronicsOrderDetailBean arrives, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var orderDetail: ElectronicsOrderDetailBean
    @JvmField var photo: Photo? = null
    /**
     * Filled in onDataSuccess from the local database row whose Iid equals orderDetail.isiid.
     */
    lateinit var imageInfo: ImageInfoBean
    /**
     * Set to true by loadColorOptions when any order image has serve id 14, and never set back to
     * false in this class.
     */
    @JvmField var hasSpecialServe = false

    @JvmField var bitmap: Bitmap? = null
    val bitmapList: MutableList<Bitmap> = ArrayList()
    /**
     * Copied from orderDetail.tradeoutno once the detail arrives.
     */
    var tradeOutNo = ""
    private var orderId = ""
    @JvmField var imgUrl = ""
    /**
     * Created on the thread that builds the activity; onDataSuccess posts HideLoadingRunnable on
     * it, and onDestroy clears it so the runnable cannot fire after the activity is gone.
     */
    private val hideLoadingHandler = Handler()
    override fun initParams() {
        electronicsOrderDetailPersenter = OrderAdPayController(this)
        // A missing extra and an empty extra both leave orderId as an empty string.
        orderId = intent.getStringExtra("orderId")?.takeIf { it.isNotEmpty() } ?: ""
    }
    companion object {
        /**
         * Used by loadColorOptions to skip images whose serveiid is 0.
         */
        const val DEFAULT_ZERO = 0
    }
    override fun initListeners() {
        binding.incTop.ivBack.setOnClickListener(FinishClickListener(this))
        binding.incTop.ivHome.setOnClickListener(ReturnHomeClickListener(this))
        binding.tvCopy.setOnClickListener(CopyOrderNumberListener(this))
        binding.tvService.setOnClickListener(ServiceClickListener(this))
        binding.tvCancel.setOnClickListener(CancelOrderClickListener(this))
        // Ads load only after privacy consent; an advert type other than tencent or ks loads
        // nothing and leaves the ad container visible.
        if (MApplication.instance.agreedPrivacy) {
            if (electronicsOrderDetailPersenter.advertType == AdertType.tencent) {
                electronicsOrderDetailPersenter.loadTencentAd()
            } else if (electronicsOrderDetailPersenter.advertType == AdertType.ks) {
                electronicsOrderDetailPersenter.loadKsFeedAd()
            }
        } else {
            ViewUtils.gone(binding.lAdvertModel)
        }
        // Each call starts PhotoInitRunnable on a new plain thread, separate from the detail
        // request.
        Thread(PhotoInitRunnable(this)).start()
    }

    override fun initViews() {
        binding.incTop.tvTitle.text = "订单详情"
        ViewUtils.visible(binding.incTop.ivHome)
        binding.rvProduct.layoutManager = LinearLayoutManager(this)
    }

    override fun requestOrderDetail() {
        showLoading()
        // The id string is converted to Long, sid and token come from preferences, and the answer
        // comes back through onDataSuccess as an ElectronicsOrderDetailBean.
        presenter.getSelectElectronicsOrderDetail(SelectPrintingOrderDetailParameter(orderId.toLong()).apply {
            sid = PrefsUtil.getSid(this@ElectronicsOrderDetailActivity)
            token = PrefsUtil.getToken(this@ElectronicsOrderDetailActivity)
        })
    }

    override fun initStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.white))
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initContentView() {
        setContentView(binding.root)
    }

    /**
     * Single callback for every presenter request on this screen, including the detail, the
     * payment order, the cancel result and error messages.
     */
    override fun onDataSuccess(success: Boolean, bean: Any) {
        if (success && bean is ElectronicsOrderDetailBean) {
            orderDetail = bean
            // 根据服务端状态设置UI
            try {
                // count must be set before refreshPayButton, because that method reads the button
                // state from it.
                electronicsOrderDetailPersenter.count = orderDetail.orderstatus
                refreshPayButton()
                //  订单信息
                electronicsOrderDetailPersenter.orderBean = orderDetail.orderinfo
                tradeOutNo = orderDetail.tradeoutno
                binding.tvSize.text =
                    orderDetail.widem.toString() + "mm*" + orderDetail.heightm.toString() + "mm"
                binding.tvPixelSize.text =
                    orderDetail.widep.toString() + "px*" + orderDetail.heightp.toString() + "px"
                binding.tvTradeNo.text = orderDetail.tradeoutno
                binding.tvTime.text = DeviceUtils.formatTime(orderDetail.createtime, "")
                val amount = AdvertUtils.formatPrice(orderDetail.amount)
                binding.incProductDetails.tvDiscountLabel.text = "已优惠"
                // Order type 5 shows the whole amount as a discount: a formatted amount of 19.90
                // gives "-¥19.90" and a total of "¥0.00"; any other type shows no discount and the
                // full amount.
                if (orderDetail.orderType == 5) {
                    binding.incProductDetails.tvDiscount.text = "-¥$amount"
                    binding.tvTotal.text = "¥0.00"
                } else {
                    binding.incProductDetails.tvDiscount.text = "¥0.00"
                    binding.tvTotal.text = "¥$amount"
                }
                // 加载颜色
                loadColorOptions()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                itemProductAdapter = ItemProductDetailsAdapter(this, orderDetail.serves)
                binding.rvProduct.adapter = itemProductAdapter

                // The first image must exist; an empty imgs list throws here, and the catch skips
                // the rest of this block, ImageLoadTask included.
                val url = "https://assets.oss.example/" +
                        orderDetail.imgs[0].imgurl
                // greenDAO's unique() returns the single matching row and throws if more than one
                // row matches.
                imageInfo =
                    DatabaseHolder.getSession().imageInfoBeanDao.queryBuilder().where(
                        ImageInfoBeanDao.Properties.Iid.eq(
                            orderDetail.isiid
                        )
                    ).unique()
                ViewUtils.log("aaaaaaimageInfoBean", imageInfo)

                // 按服务类型记录图片地址
                for (imgs in orderDetail.imgs) {
                    // Images with serve ids 1, 3, 4, 5 or 15 put their url into the controller's
                    // orderId field, and any other serve id goes to imgUrl; when several images
                    // match, the last one wins.
                    if (imgs.serveiid.toInt() == 1 || imgs.serveiid.toInt() == 3 || imgs.serveiid.toInt() == 4 || imgs.serveiid.toInt() == 5 || imgs.serveiid == 15L) {
                        electronicsOrderDetailPersenter.orderId = imgs.imgurl
                    } else {
                        imgUrl = imgs.imgurl
                    }
                    // Only serve id 3 changes the format label; otherwise it keeps its layout
                    // value.
                    if (imgs.serveiid.toInt() == 3) {
                        binding.tvFormat.text = "PNG/JPG"
                    }
                }
                // Started only after both url fields above have been filled by the loop.
                DeviceUtils.subscribeNow(ImageLoadTask(this))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (success && bean is CreatePhotoPrintingOrderBean) {
            electronicsOrderDetailPersenter.orderBean = bean
            if (bean.ordertype == 0) {
                // 微信支付
                electronicsOrderDetailPersenter.payWithWeChat(bean)
            } else if (bean.ordertype == 1) {
                // 支付宝支付
                val runnable = AlipayRunnable(electronicsOrderDetailPersenter, bean.orderstr)
                Thread(runnable).start()
            } else {
                dismissLoading()
                DeviceUtils.showToast(this, "其他支付方式暂未开通")
            }
        } else if (success && bean == PresneterDataFail.SUCCESS) {
            dismissLoading()
            DeviceUtils.showToast(this@ElectronicsOrderDetailActivity, "取消订单成功")
            updateOrderStatus(2)
        } else if (bean is String) {
            dismissLoading()
            DeviceUtils.showToast(this@ElectronicsOrderDetailActivity, bean)
        } else {
            dismissLoading()
            DeviceUtils.showToast(this@ElectronicsOrderDetailActivity, "操作失败")
        }
        // Posted after every branch, so each presenter result schedules HideLoadingRunnable 1500
        // ms later.
        hideLoadingHandler.postDelayed(HideLoadingRunnable(this), 1500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both handlers are cleared so that pending payment or loading callbacks do not run
        // against a destroyed activity; the ad view and pay dialog are released next.
        electronicsOrderDetailPersenter.handler.removeCallbacksAndMessages(null)
        hideLoadingHandler.removeCallbacksAndMessages(null)
        electronicsOrderDetailPersenter.expressAdView?.destroy()
        electronicsOrderDetailPersenter.payDialog?.dismiss()
    }

    /**
     * The payment flow returns here. setIntent makes later getIntent calls see the new intent, and
     * a missing or false PAY_FINISH extra counts as a failure.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.getBooleanExtra("PAY_FINISH", false)) {
            dismissLoading()
            DeviceUtils.showToast(this, "支付成功！")
            if (electronicsOrderDetailPersenter.payDialog != null) {
                electronicsOrderDetailPersenter.payDialog?.dismiss()
            }
            // 完成
            updateOrderStatus(1)
        } else {
            dismissLoading()
            DeviceUtils.showToast(this, "支付失败！")
        }
    }

    /**
     * Status 1, 4 or 13 offers a download, 0 offers payment and shows the cancel button, and any
     * other status shows a gray "closed" button; the red background is restored first so a later
     * status can undo the gray.
     */
    fun refreshPayButton() {
        binding.tvAction.setBackgroundResource(R.drawable.red_30)
        when (electronicsOrderDetailPersenter.count) {
            1, 4, 13 -> {
                ViewUtils.gone(binding.tvCancel)
                binding.tvAction.text = "下载照片"
            }

            0 ->{
                binding.tvAction.text = "付款"
                ViewUtils.visible(binding.tvCancel)
            }

            else -> {
                ViewUtils.gone(binding.tvCancel)
                binding.tvAction.setBackgroundResource(R.drawable.gray_r5)
                binding.tvAction.text = "交易已关闭"
            }
        }
        // The same listener type is set on every refresh, so one click handler serves all three
        // button states.
        binding.tvAction.setOnClickListener(PayOrDownloadClickListener(this))
    }

    /**
     * Scales the bitmap by widep/bitmap width and heightp/bitmap height, lays it out on a white
     * sheet with the print and layout settings, and saves it at quality 100 under a timestamp
     * name; every nullable size and layout field must be non-null or !! throws.
     */
    fun saveCompositeImage(
        imageInfoBean: ImageInfoBean,
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        saveToNewFolder: Boolean
    ) {
        val compositeBitmap: Bitmap
        if (imageInfoBean.layouttype == 2) {
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            val scaleWidth = imageInfoBean.widep!!.toFloat() / bitmapWidth
            val scaleHeight = imageInfoBean.heightp!!.toFloat() / bitmapHeight
            // 创建一个Matrix对象用于缩放
            val matrix = Matrix()
            // Layout type 2 rotates by 90 degrees first, and postScale applies the scale after the
            // rotation.
            matrix.setRotate(90f)
            matrix.postScale(scaleWidth, scaleHeight)
            // 将Bitmap按照matrix进行缩放
            val scaledBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false)
            compositeBitmap = PayUtils.composeImageSheet(
                imageInfoBean, Color.parseColor("#FFFFFF"), scaledBitmap,
                imageInfoBean.printwidth!!, imageInfoBean.printheight!!,
                imageInfoBean.layouttype!!, imageInfoBean.layoutrow!!, imageInfoBean.layoutcol!!,
                imageInfoBean.layoutspacing!!, saveToNewFolder
            )
            val imgPath =
                StorageDirs.picturesAppDir + System.currentTimeMillis() + (if (saveToNewFolder) ".PNG" else "")
            PayUtils.saveBitmapToStorage(
                this@ElectronicsOrderDetailActivity, compositeBitmap,
                imgPath, compressFormat, 100, true
            )
        } else {
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            // 计算缩放比例
            val scaleWidth = imageInfoBean.widep!!.toFloat() / bitmapWidth
            val scaleHeight = imageInfoBean.heightp!!.toFloat() / bitmapHeight
            // 创建一个Matrix对象用于缩放
            val matrix = Matrix()
            // Without rotation, a 600x800 bitmap with widep 413 and heightp 531 is scaled by about
            // 0.688 and 0.664 to 413x531.
            matrix.postScale(scaleWidth, scaleHeight)
            // 将Bitmap按照matrix进行缩放
            val scaledBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false)
            compositeBitmap = PayUtils.composeImageSheet(
                imageInfoBean, Color.parseColor("#FFFFFF"), scaledBitmap,
                imageInfoBean.printwidth!!, imageInfoBean.printheight!!,
                imageInfoBean.layouttype!!, imageInfoBean.layoutrow!!, imageInfoBean.layoutcol!!,
                imageInfoBean.layoutspacing!!, saveToNewFolder
            )
            // 拼版完了保存为新图片
            val imgPath = StorageDirs.picturesAppDir + System.currentTimeMillis()
            PayUtils.saveBitmapToStorage(
                this@ElectronicsOrderDetailActivity, compositeBitmap,
                imgPath, compressFormat, 100, true
            )
        }
    }

    // 获取服务端颜色
    private val colorList: MutableList<ColorBean> = ArrayList()
    /**
     * Collects serve ids 3, 4, 5 and 15 from the order images; loadColorOptions appends to it and
     * never clears it.
     */
    @JvmField val serveIds = mutableListOf<Long>()
    /**
     * Builds the color grid from the order's own color and the colors of its chosen serves, which
     * are read from the local database.
     */
    fun loadColorOptions() {
        try {
            for (e in orderDetail?.imgs!!) {
                if (e.serveiid == DEFAULT_ZERO.toLong()) continue
                if (e.serveiid == 3L || e.serveiid == 4L || e.serveiid == 5L ||e.serveiid == 15L) {
                    serveIds.add(e.serveiid)
                } else if (e.serveiid.toInt() == 14) {
                    hasSpecialServe = true
                }
            }
            // TextUtils.isEmpty is true for both null and "", so the own color is added only when
            // it is set.
            if (!TextUtils.isEmpty(orderDetail!!.color)) {
                // 添加原本自己选的照片背景色
                val colorBean = ColorBean()
                colorBean.name = ""
                colorBean.value = orderDetail!!.color
                colorList.add(colorBean)
            }
            // Every locally stored serve is read; only those whose iid is in serveIds and whose
            // colors string is non-empty add colors.
            val serveBeans = DatabaseHolder.getSession().serveBeanDao.queryBuilder().list()
            ViewUtils.log("serveBeans", serveBeans)
            for (serveBean in serveBeans) {
                if (serveIds.contains(serveBean.iid) && !TextUtils.isEmpty(
                        serveBean.colors
                    )
                ) {
                    // colors is a "|"-separated list: "a|b|c" yields three entries.
                    for (e in serveBean.colors.split("|")) {
                        val c = ColorBean()
                        c.name = ""
                        c.value = e
                        // 判断是否已存在此颜色
                        var hasColor = false
                        // Duplicates are skipped, so an order color "a" with serve colors "a|b"
                        // gives the list a, b.
                        for (cb in colorList) {
                            if (cb.value == c.value) {
                                hasColor = true
                                break
                            }
                        }
                        if (!hasColor) {
                            colorList.add(c)
                        }
                    }
                }
            }
            // 替换背景
            val gridLayoutManager = GridLayoutManager(this, 6)
            binding.rvColor.layoutManager = gridLayoutManager
            val backgroundPayAdapter = BackgroundPayAdapter(this, colorList)
            binding.rvColor.adapter = backgroundPayAdapter
            binding.rvColor.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private lateinit var itemProductAdapter: ItemProductDetailsAdapter
    @JvmField var payState = 1
    /**
     * Called with 1 after payment and 2 after cancelling. paid is set to true in both cases, a
     * RefreshEvent goes to EventBus subscribers, and the action button is redrawn from the new
     * count.
     */
    fun updateOrderStatus(status: Int) {
        electronicsOrderDetailPersenter.paid = true
        electronicsOrderDetailPersenter.count = status
        val refreshEvent = RefreshEvent(2, "refreshOrder")
        EventBus.getDefault().post(refreshEvent)
        refreshPayButton()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1113 is handled. The grant arrays are not read; the current permission
        // state is checked directly instead.
        if (requestCode == 1113) {
            // 获取未同意的权限
            val deniedPermissions: MutableList<String> = ArrayList()
            if (ContextCompat.checkSelfPermission(
                    this@ElectronicsOrderDetailActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                deniedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (ContextCompat.checkSelfPermission(
                    this@ElectronicsOrderDetailActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                deniedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // With both storage permissions granted, the export starts behind a loading message;
            // otherwise a dialog with refuse and go buttons is shown and an analytics event is
            // recorded.
            if (deniedPermissions.size == 0) {
                showLoading("下载图片中")
                DeviceUtils.subscribeNow(ImageExportTask(this))
            } else {
                electronicsOrderDetailPersenter.checkDialog = CheckDialog(
                    electronicsOrderDetailPersenter.activity, 3, false, electronicsOrderDetailPersenter.activity.getString(
                        R.string.describe72
                    ), "拒绝", "前往", false
                )
                electronicsOrderDetailPersenter.checkDialog?.setOnKeyListener(BackKeyListener.instance)
                electronicsOrderDetailPersenter.checkDialog?.setOnClickBottomListener(CameraPermissionListener(electronicsOrderDetailPersenter))
                electronicsOrderDetailPersenter.checkDialog?.show()
                MobclickAgent.onEvent(MApplication.instance, "CAMERA_SHOW_DIALOG")
            }
        }
    }

    // 更新服务端支付方式
    fun updatePayType(type: Int) {
        // orderBean must already be set, either from orderinfo in the detail or from a payment
        // order, or !! throws; sid and token come from the controller, and the reply arrives in
        // onDataSuccess.
        val parameter = ToUpdateOrderPayTypeParameter(
            type,
            electronicsOrderDetailPersenter.orderBean!!.tradeoutno
        ).apply {
            sid = electronicsOrderDetailPersenter.sid
            token = electronicsOrderDetailPersenter.token
        }
        ViewUtils.log("创建电子订单", parameter)
        presenter.getUpdateElectronicsPayTypeOrder(parameter)
    }
}
