/*
 * Receives native ad exposure, click, error and status-change events for an IActivity. Every
 * handler is empty, so the held activity is never touched.
 */
package app.ad.listener

import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.activity.home.test.IActivity

class NativeAdEventListener(val activity: IActivity) : NativeADEventListener {
    override fun onADExposed() {
    }

    override fun onADClicked() { // 可根据业务逻辑处理点击事件
    }

    override fun onADError(error: AdError) {
    }

    override fun onADStatusChanged() {
    }
}
