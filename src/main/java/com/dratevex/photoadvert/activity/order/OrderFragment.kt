/*
 * Shows a list of the user's orders filtered by one type code, requesting pages of ten through
 * FragmentPresenter and appending each reply to a list that backs the RecyclerView adapter.
 * Pull-to-refresh, load-more and item clicks go to listener classes that receive this fragment. A
 * RefreshEvent from EventBus clears the list and reloads from page 0. On each resume, once privacy
 * consent is given, it loads one native ad from the configured provider and falls back once to the
 * other on failure. A NativeExpressAD ad is shown in container and a KS ad in feedContainer.
 */
package com.dratevex.photoadvert.activity.order

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.update.BasePresenter
import app.common.AdvertUtils
import app.common.ViewUtils
import app.order.callback.CloseAdvertClickListener
import app.order.callback.KsNativeAdListener
import app.order.callback.LoadMoreListener
import app.order.callback.OrderItemClickListener
import app.order.callback.RefreshListener
import app.util.AdUtils
import app.util.PrefsUtil
import com.bumptech.glide.Glide
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.adapter.order.OrderAdapter
import com.dratevex.photoadvert.base.BaseFragment
import com.dratevex.photoadvert.bean.event.RefreshEvent
import com.dratevex.photoadvert.bean.me.ItemOrder
import com.dratevex.photoadvert.bean.me.OrderInfo
import com.dratevex.photoadvert.bean.request.MyOrderParameter
import com.dratevex.photoadvert.databinding.OrderFragmentBinding
import com.dratevex.photoadvert.ext.AdertType
import com.dratevex.photoadvert.net.presenter.FragmentPresenter
import com.dratevex.photoadvert.weight.NiceImageView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFragment : BaseFragment<BasePresenter>(), NativeExpressAD.NativeExpressADListener {

    companion object {

        const val defaultIndex = 0

        /**
         * The type is kept in arguments rather than a constructor, so it survives recreation;
         * initViews reads it back into orderType.
         */
        fun newInstance(type: Int): OrderFragment {
            val fragment = OrderFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    val binding by lazy { OrderFragmentBinding.inflate(layoutInflater) }

    /**
     * Holds every page loaded so far; the adapter is built over this same list, so clearing or
     * appending here changes what it shows after a notify.
     */
    @JvmField val orders = mutableListOf<ItemOrder>()

    private var adapter: OrderAdapter? = null

    /**
     * Page sent by loadData; page 0 also tells onDataSuccess to build a new adapter instead of
     * notifying the old one.
     */
    @JvmField var page = 0

    @JvmField val pageSize = 10

    /**
     * Overwritten by the "type" argument in initViews.
     */
    private var orderType = 1

    /**
     * Read once when the fragment is constructed; both fallbacks compare against this fixed value,
     * which stops them from switching providers back and forth.
     */
    private var advertType: AdertType = MApplication.getInstance().orderAdvertType

    /**
     * Set when a NativeExpressAD load starts and cleared after the first render, so onADLoaded
     * renders at most once per load request.
     */
    private var pendingRender = false

    private var nativeExpressAD: NativeExpressAD? = null

    //原生广告
    private var nativeAdView: NativeExpressADView? = null

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return binding.root
    }

    override fun initListeners() {

    }

    override fun initData() {
        // Clearing first keeps a repeated initData from leaving earlier orders in the list.
        orders.clear()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ""
        val refreshFooter = ClassicsFooter(context)
        refreshFooter.setFinishDuration(500)
        // 设置 Header 为 Material风格
        binding.swipeRefresh.setRefreshHeader(
            MaterialHeader(context).setColorSchemeColors(
                Color.parseColor(
                    "#FA805F"
                )
            )
        )
        // 设置 Footer 为经典风格
        binding.swipeRefresh.setRefreshFooter(refreshFooter)
        binding.swipeRefresh.setEnableLoadMore(true)
        binding.swipeRefresh.setEnableAutoLoadMore(true)
        binding.swipeRefresh.setOnLoadMoreListener(LoadMoreListener(this))
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
    }

    override fun loadData() {
        // Sends the current page, the fixed size of 10 and this tab's type code with the stored
        // sid and token; the reply arrives in onDataSuccess.
        val postParameter = MyOrderParameter(page, pageSize, orderType)
        postParameter.sid = PrefsUtil.getSid(context)
        val token = PrefsUtil.getToken(context)
        postParameter.token = token
        (presenter as FragmentPresenter).getMyOrder(postParameter)
    }

    override fun initViews() {
        // The !! requires the fragment to come from newInstance, which is what sets arguments.
        orderType = arguments!!.getInt("type")
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroyView
        // unregisters with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun createPresenter(): BasePresenter {
        return FragmentPresenter(context, this)
    }


    private fun loadKsAd() {
        val pageId = 9099000005L
        val adScene = KsScene.Builder(pageId)
            .adNum(1)
            .build()
        // On error, the NativeExpressAD path is tried only when KS is the configured provider; if
        // KS was already the fallback, the feed just stays hidden, so failures end after one
        // switch.
        KsAdSDK.getLoadManager().loadNativeAd(adScene, object : KsLoadManager.NativeAdListener {
            override fun onError(errorCode: Int, msg: String) {
                ViewUtils.hide(binding.feedContainer)
                ViewUtils.logError("ks", msg)
                if (advertType == AdertType.ks) {
                    loadTencentAd()
                }
            }

            override fun onNativeAdLoad(ksAdList: MutableList<KsNativeAd>?) {
                var view: View? = null
                if (!ksAdList.isNullOrEmpty()) {
                    MobclickAgent.onEvent(MApplication.getInstance(),"order_ks_advert_load")
                    // A KS ad replaces any NativeExpressAD slot, and removeAllViews drops the
                    // previous KS view before the new one goes in.
                    ViewUtils.hide(binding.container)
                    binding.feedContainer.removeAllViews()
                    val ad = ksAdList[0]
                    // Only this material type gets a layout; for any other, view stays null and
                    // nothing is added to feedContainer.
                    if (ad.materialType == 2) {
                        view = LayoutInflater.from(context)
                            .inflate(R.layout.ks_advert_layout, binding.feedContainer, false)
                        val contentText = view.findViewById<TextView>(R.id.tvContent)
                        val rootView = view.findViewById<RelativeLayout>(R.id.rlKsModel)
                        val icon = view.findViewById<NiceImageView>(R.id.ivLogo)
                        val titleText = view.findViewById<TextView>(R.id.tvTitle)
                        val close = view.findViewById<ImageView>(R.id.ivClose)
                        // Registers the whole card plus its title, text and icon as clickable,
                        // each with an integer the SDK receives alongside it.
                        val clickViews = HashMap<View, Int>()
                        clickViews[rootView] = 1
                        clickViews[titleText] = 2
                        clickViews[contentText] = 2
                        clickViews[icon] = 2
                        //注册视图到广告
                        ad.registerViewForInteraction(
                            activity,
                            view as ViewGroup,
                            clickViews,
                            KsNativeAdListener()
                        )

                        titleText.text = ad.adDescription
                        close.setOnClickListener(CloseAdvertClickListener(this@OrderFragment))
                        // The first image, when present and valid, is loaded into the icon;
                        // otherwise the icon keeps its layout default.
                        if (ad.imageList != null && ad.imageList!!.isNotEmpty()) {
                            val image = ad.imageList!![0]
                            if (image != null && image.isValid) {
                                val url = image.imageUrl

                                Glide.with(this@OrderFragment)
                                    .load(url)
                                    .into(icon)
                            }
                        }
                    } else {
                        ViewUtils.hide(binding.feedContainer)
                    }
                    // addView throws if the child already has a parent; this view was inflated
                    // with attachToRoot false, so it is added here once.
                    if (view != null && view.parent == null) {
                        binding.feedContainer.addView(view)
                    }
                    ViewUtils.show(binding.feedContainer)
                } else {
                    ViewUtils.hide(binding.feedContainer)
                }
            }
        })
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onDataSuccess(success: Boolean, obj: Any) {
        // On failure or an unexpected result type, existing orders stay on screen; the empty
        // message replaces the list only when nothing has been loaded.
        if (success && obj is OrderInfo) {
            ViewUtils.show(binding.swipeRefresh)
            ViewUtils.hide(binding.tvNoData)
            val orderInfo = obj
            try {
                orders.addAll(orderInfo.items)
                // Page 0 builds a fresh adapter over orders; later pages only notify, since the
                // same list object already holds the appended items.
                if (page == 0) {
                    adapter = OrderAdapter(context!!, orders, orderType)
                    binding.recyclerView.adapter = adapter
                } else {
                    adapter!!.notifyDataSetChanged()
                }
                // Set after both branches so a newly built adapter also gets the click listener.
                adapter?.clickListener = OrderItemClickListener(this)
            } catch (e: Exception) {
            }
        } else {
            if (orders.size == 0) {
                ViewUtils.hide(binding.swipeRefresh)
                ViewUtils.show(binding.tvNoData)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, each return to the page requests a new ad, and only
        // after privacy consent.
        if (MApplication.getInstance().agreedPrivacy) {
            if (advertType == AdertType.ks) {
                loadKsAd()
            } else if (advertType == AdertType.tencent) {
                loadTencentAd()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the NativeExpressAD view held in nativeAdView.
        nativeAdView?.destroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onUpdateOrderEvent(refreshEvent: RefreshEvent) {
        // Clears and notifies before resetting the page so old rows vanish at once; page 0 then
        // makes onDataSuccess build a new adapter for the reloaded data.
        orders.clear()
        adapter?.notifyDataSetChanged()
        page = 0
        loadData()
    }


    private fun loadTencentAd() {
        pendingRender = true
        try {
            nativeExpressAD = NativeExpressAD(
                context,
                AdvertUtils.getAdSize(),
                "YOUR_PLACEMENT_ID",
                this@OrderFragment
            )
            // Asks for one ad; the result returns through this fragment's listener methods,
            // onADLoaded or onNoAD.
            nativeExpressAD!!.loadAD(1, AdUtils.buildLoadAdParams("native_express"))
        } catch (exception: NumberFormatException) {

        }
    }

    /**
     * 当广告曝光时回调
     */
    override fun onADExposure(nativeExpressADView: NativeExpressADView?) {
        MobclickAgent.onEvent(MApplication.getInstance(),"order_qq_advert_success")
    }

    /**
     * 广告加载成功的回调
     */
    override fun onADLoaded(adList: List<NativeExpressADView>) {
        MobclickAgent.onEvent(MApplication.getInstance(),"order_qq_advert_load")
        // The previous view is destroyed and removed before the new one replaces it, so container
        // holds at most one ad view.
        nativeAdView?.destroy()
        if (binding.container.childCount > 0) {
            binding.container.removeAllViews()
        }
        // Only the first entry is used, matching the count of one requested in loadTencentAd.
        nativeAdView = adList[0]
        binding.container.addView(nativeAdView)
        if (pendingRender) {
            // Rendering leads to onRenderSuccess or onRenderFail; only success shows container.
            nativeAdView!!.render()
            pendingRender = false
        }
    }

    /**
     * 广告渲染失败的回调
     */
    override fun onRenderFail(nativeExpressADView: NativeExpressADView?) {

    }

    override fun onADLeftApplication(nativeExpressADView: NativeExpressADView?) {

    }

    /**
     * 当广告被点击时调用
     */
    override fun onADClicked(nativeExpressADView: NativeExpressADView?) {
        MobclickAgent.onEvent(MApplication.getInstance(),"order_qq_advert_click")
    }

    /**
     * 广告关闭时调用
     */
    override fun onADClosed(nativeExpressADView: NativeExpressADView?) {
        MobclickAgent.onEvent(MApplication.getInstance(),"order_qq_advert_close")
        // Clears and hides the slot so no empty ad space remains after the ad is closed.
        if (binding.container != null && binding.container.childCount > 0) {
            binding.container.removeAllViews()
            ViewUtils.hide(binding.container)
        }
    }

    /**
     * 广告加载失败时的回调
     */
    override fun onNoAD(adError: AdError) {
        // Falls back to KS only when this provider is the primary one; if it was already the
        // fallback from loadKsAd, the attempt ends here.
        if (advertType == AdertType.tencent) {
            ViewUtils.hide(binding.container)
            loadKsAd()
        }
    }

    /**
     * 广告渲染成功的回调
     */
    override fun onRenderSuccess(nativeExpressADView: NativeExpressADView?) {
        // A rendered NativeExpressAD view wins: feedContainer, which holds any KS ad, is hidden.
        ViewUtils.show(binding.container)
        ViewUtils.hide(binding.feedContainer)
    }

}
