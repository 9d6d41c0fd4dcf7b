/*
 * Logs native ad impressions and clicks on the login screen as analytics events through the
 * application instance. The download tip dialog callbacks do nothing.
 */
package app.login.listeners

import android.content.DialogInterface
import android.view.View
import com.kwad.sdk.api.KsNativeAd
import com.dratevex.photoadvert.MApplication
import com.umeng.analytics.MobclickAgent

class KsAdInteractionListener : KsNativeAd.AdInteractionListener {

    override fun onDownloadTipsDialogShow() {

    }


    override fun onDownloadTipsDialogDismiss() {

    }

    /**
     * Returns false without ever calling clickListener.
     */
    override fun handleDownloadDialog(clickListener: DialogInterface.OnClickListener): Boolean {
        return false
    }


    override fun onAdClicked(view: View, ad: KsNativeAd) {
        MobclickAgent.onEvent(MApplication.instance, "login_ks_advert_click")
    }

    override fun onAdShow(ad: KsNativeAd) {
        MobclickAgent.onEvent(MApplication.instance, "login_ks_advert_load")
    }
}
