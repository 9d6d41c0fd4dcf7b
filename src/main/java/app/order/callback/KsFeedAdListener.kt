/*
 * Reports feed ad shows, clicks and dismissals to analytics on the order detail screen. A
 * dismissal also hides the ad block, while download tip dialog events are ignored.
 */
package app.order.callback

import app.common.ViewUtils
import com.kwad.sdk.api.KsFeedAd
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity
import com.umeng.analytics.MobclickAgent

class KsFeedAdListener(private val activity: ElectronicsOrderDetailActivity) : KsFeedAd.AdInteractionListener {

    override fun onAdClicked() {
        MobclickAgent.onEvent(MApplication.getInstance(), "order_d_ks_advert_click")
    }

    override fun onAdShow() {
        MobclickAgent.onEvent(MApplication.getInstance(), "order_d_ks_advert_success")
    }

    override fun onDislikeClicked() {
        MobclickAgent.onEvent(MApplication.getInstance(), "order_d_ks_advert_close")
        // Hides lAdvertModel, the block the controller made visible when this ad loaded, rather
        // than only the feed container.
        val container = activity.binding.lAdvertModel
        ViewUtils.gone(container)
    }

    override fun onDownloadTipsDialogShow() {
    }

    override fun onDownloadTipsDialogDismiss() {
    }
}
