/*
 * Reacts to native ad events by sending an exposure or click event to Umeng analytics through the
 * application instance. Errors are ignored, and status changes go only to the disabled debug log.
 */
package b.f.a.n.advert

import app.common.logDebug
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.comm.util.AdError
import com.dratevex.photoadvert.MApplication
import com.umeng.analytics.MobclickAgent

class QqAdEventListener : NativeADEventListener {
    override fun onADExposed() {
        logDebug("aaaab", "onADExposed: ")
        MobclickAgent.onEvent(MApplication.getInstance(), "home_qq_advert_success")
    }

    override fun onADClicked() {

        logDebug("aaaab", "onADClicked: ")
        MobclickAgent.onEvent(MApplication.getInstance(), "home_qq_advert_click")

    }

    override fun onADError(error: AdError) {

    }

    override fun onADStatusChanged() {
        logDebug("aaaab", "onADStatusChanged: ")
    }


}
