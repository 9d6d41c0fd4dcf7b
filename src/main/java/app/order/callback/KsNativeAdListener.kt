/*
 * Logs analytics events for clicks and shows of a native ad on the order screen. It holds no
 * activity and changes no views, and its download tip dialog callbacks do nothing.
 */
package app.order.callback

import android.content.DialogInterface
import android.view.View
import com.kwad.sdk.api.KsNativeAd
import com.dratevex.photoadvert.MApplication
import com.umeng.analytics.MobclickAgent

class KsNativeAdListener : KsNativeAd.AdInteractionListener {
    override fun onAdClicked(view: View, ksNativeAd: KsNativeAd) {
        MobclickAgent.onEvent(MApplication.getInstance(), "order_ks_advert_click")
    }

    override fun onAdShow(ksNativeAd: KsNativeAd) {
        MobclickAgent.onEvent(MApplication.getInstance(), "order_ks_advert_success")
    }

    override fun onDownloadTipsDialogShow() {
    }

    override fun onDownloadTipsDialogDismiss() {
    }

    /**
     * Returns false without using the given click listener.
     */
    override fun handleDownloadDialog(clickListener: DialogInterface.OnClickListener): Boolean {
        return false
    }
}
