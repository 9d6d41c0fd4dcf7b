package com.dratevex.photoadvert.activity.home.test

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ad.listener.AppDownloadStatusListener
import app.ad.listener.CActivityAdClickListener
import app.ad.listener.NativeVideoPlayListener
import app.photo.core.util.lazySync
import app.photo.core.util.setStatusBarColor
import app.photo.core.util.setStatusBarDarkMode
import app.photo.core.util.toast
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.ANativeItemAppDownloadBinding
import com.dratevex.photoadvert.databinding.CTest1Binding

/**
 * Kuaishou native ad screen: initData loads one native ad and lays it out in adContaner (text,
 * dislike button, video for a video ad, action button that follows an app download).
 */
class CActivity : BaseActivity(), KsLoadManager.NativeAdListener {
    companion object {
        const val defaultCode = 0
    }

    /**
     * The ad's action button, which the download listener relabels with the download's state.
     */
    class AdButtonHolder(val tvAction: TextView)

    private val binding by lazySync { CTest1Binding.inflate(layoutInflater) }

    override fun initContentView() = setContentView(binding.rootLayout)
    override fun initStatusBar() {
        setStatusBarDarkMode()
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_main))
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun initData() {
        val scene = KsScene.Builder(9099000002L).adNum(1).build()
        KsAdSDK.getLoadManager().loadNativeAd(scene, this)
    }

    override fun onError(code: Int, msg: String) {
        toast("广告数据请求失败$code$msg")
    }

    /**
     * Only the first ad is shown; an empty answer shows nothing.
     */
    override fun onNativeAdLoad(adList: List<KsNativeAd>?) {
        if (adList.isNullOrEmpty()) {
            return
        }
        showAd(adList[0])
    }

    private fun showAd(ad: KsNativeAd) {
        val item = ANativeItemAppDownloadBinding.inflate(layoutInflater, binding.adContaner, false)
        item.adDesc.text = ad.adDescription
        item.appDownloadBtn.text = ad.actionDescription
        item.adDislike.setOnClickListener(CActivityAdClickListener(this, ad))
        // Material type 1 is a video ad: its player goes where the image would be.
        if (ad.materialType == 1) {
            ad.setVideoPlayListener(NativeVideoPlayListener(this))
            item.adMedia.addView(ad.getVideoView(this, KsAdVideoPlayConfig.Builder().build()))
        }
        // Interaction type 1 is an app download: the action button shows its progress.
        if (ad.interactionType == 1) {
            ad.setDownloadListener(AppDownloadStatusListener(AdButtonHolder(item.appDownloadBtn), ad))
        }
        ad.registerViewForInteraction(item.rootView, listOf<View>(item.root, item.appDownloadBtn),
            object : KsNativeAd.AdInteractionListener {
                override fun onAdClicked(view: View, ad: KsNativeAd) {}

                override fun onAdShow(ad: KsNativeAd) {}

                override fun handleDownloadDialog(listener: DialogInterface.OnClickListener): Boolean {
                    return false
                }

                override fun onDownloadTipsDialogShow() {}

                override fun onDownloadTipsDialogDismiss() {}
            })
        binding.adContaner.removeAllViews()
        binding.adContaner.addView(item.root)
    }

    fun requestNativeAdImage(view: View) {
    }

    fun requestNativeAdVideo(view: View) {
    }
}
