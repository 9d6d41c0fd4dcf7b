package com.dratevex.photoadvert.activity.home.test

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ad.listener.IActivityAdClickListener
import app.ad.listener.NativeAdEventListener
import app.photo.core.util.lazySync
import app.photo.core.util.setStatusBarColor
import app.photo.core.util.setStatusBarDarkMode
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.CTest1Binding
import java.util.Locale

/**
 * Self-rendered native ad screen: initData loads one ad, which is bound to the layout's
 * NativeAdContainer on the main thread (title and description); button2 then pauses or resumes
 * the ad's app download.
 */
class IActivity : BaseActivity(), NativeADUnifiedListener {
    companion object {
        const val WHAT_AD_READY = 0
    }

    private val binding by lazySync { CTest1Binding.inflate(layoutInflater) }

    private var nativeAD: NativeUnifiedAD? = null
    private var adData: NativeUnifiedADData? = null

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_AD_READY) {
                showAd(msg.obj as NativeUnifiedADData)
            }
        }
    }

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
        nativeAD = NativeUnifiedAD(this, "YOUR_NATIVE_UNIFIED_POS_ID", this)
        nativeAD!!.loadData(1)
    }

    override fun onADLoaded(ads: List<NativeUnifiedADData>) {
        if (ads.isEmpty()) {
            return
        }
        adData = ads[0]
        handler.sendMessage(handler.obtainMessage(WHAT_AD_READY, ads[0]))
    }

    override fun onNoAD(adError: AdError) {
        val msg = String.format(
            Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
            adError.errorCode, adError.errorMsg
        )
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    private fun showAd(ad: NativeUnifiedADData) {
        binding.textView1.text = ad.title
        binding.textView2.text = ad.desc
        ad.setNativeAdEventListener(NativeAdEventListener(this))
        ad.bindAdToView(this, binding.initNative as NativeAdContainer, null,
            listOf<View>(binding.textView1, binding.textView2))
        binding.button2.setOnClickListener(IActivityAdClickListener(this, ad))
    }

    override fun onResume() {
        super.onResume()
        adData?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        adData?.destroy()
    }

    fun requestNativeAdImage(view: View) {
    }

    fun requestNativeAdVideo(view: View) {
    }
}
