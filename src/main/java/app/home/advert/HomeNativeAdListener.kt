/*
 * Records home-screen native ad clicks and impressions as analytics events and leaves the
 * download-tips callbacks empty.
 */
package app.home.advert

import android.content.DialogInterface
import android.view.View
import com.kwad.sdk.api.KsNativeAd
import com.dratevex.photoadvert.MApplication
import com.umeng.analytics.MobclickAgent

class HomeNativeAdListener() : KsNativeAd.AdInteractionListener {
    override fun onAdClicked(view: View, ad: KsNativeAd) {
        MobclickAgent.onEvent(MApplication.instance, "home_ks_advert_click")
    }

    override fun onAdShow(ad: KsNativeAd) {
        MobclickAgent.onEvent(MApplication.instance, "home_ks_advert_load")
    }

    override fun onDownloadTipsDialogShow() {
    }

    override fun onDownloadTipsDialogDismiss() {
    }

    /**
     * Returns false for every download dialog request and never calls clickListener.
     */
    override fun handleDownloadDialog(clickListener: DialogInterface.OnClickListener): Boolean {
        return false
    }

}
