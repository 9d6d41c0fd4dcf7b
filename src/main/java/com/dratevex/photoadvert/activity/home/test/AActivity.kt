/*
 * Shows a banner ad and reloads it every 30 seconds for as long as the screen exists. loadData
 * creates the QaAdNative that bindView and the refresh handler both dereference with !!, so it has
 * to run before either of them. bindView issues the first load and arms the timer, and onDestroy
 * stops the timer and destroys any stored banners.
 */
package com.dratevex.photoadvert.activity.home.test

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.core.content.ContextCompat

import app.ad.listener.BannerAdListener
import app.util.DeviceUtils

import com.zenretra.api.comm.QaAdSdk
import com.zenretra.api.core.QaAdNative
import com.zenretra.api.core.banner.QaBannerAd
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.ATest1Binding

class AActivity : BaseActivity() {

    // 广告相关
    var bannerAd: QaBannerAd? = null
    var secondBannerAd: QaBannerAd? = null
    var adNative: QaAdNative? = null

    val binding: ATest1Binding by DeviceUtils.lazySync {
        ATest1Binding.inflate(layoutInflater)
    }

    // 刷新广告的 Message what 标识符
    private val refreshMessageWhat = 1

    // 刷新广告的 Handler
    private var refreshHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Each refresh message reloads the banner and posts the next message 30000 ms later, so
        // refreshing repeats until onDestroy removes pending messages.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == refreshMessageWhat) {
                adNative!!.loadBannerAd("", BannerAdListener(this@AActivity))
                sendEmptyMessageDelayed(refreshMessageWhat, 30000)
            }
        }
    }

    override fun setContentLayout() {
        setContentView(binding.root)
    }

    override fun setupStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.bg_txt_main_color))
    }

    override fun isSwipeBackEnabled() = true

    override fun isToolbarEnabled() = true

    override fun loadData() {
        adNative = QaAdSdk.getAdManager().createAdNative(this)
    }

    override fun bindView() {
        adNative!!.loadBannerAd("", BannerAdListener(this))
        // 延迟刷新
        refreshHandler.sendEmptyMessageDelayed(refreshMessageWhat, 30000)
    }

    /**
     * Pending messages are removed first so that no refresh fires after destruction. Each banner
     * is destroyed in its own try, so an error from the first does not skip the second, and any
     * error is discarded.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 移除所有消息
        refreshHandler.removeCallbacksAndMessages(null)
        // 销毁广告
        try {
            bannerAd?.let {
                it.destroy()
                bannerAd = null
            }
        } catch (_: Throwable) {
        }
        try {
            secondBannerAd?.let {
                it.destroy()
                secondBannerAd = null
            }
        } catch (_: Throwable) {
        }
    }
}
