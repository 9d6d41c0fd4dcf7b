/*
 * Reports a Ks native ad's clicks and impressions to Umeng analytics under the event ids
 * user_ks_advert_click and user_ks_advert_success, while the download-dialog hooks do nothing.
 */
package app.me.user

import android.content.DialogInterface

/**
 * 快手广告回调
 */
internal class UserKsAdListener : com.kwad.sdk.api.KsNativeAd.AdInteractionListener {
    override fun onAdClicked(view: android.view.View, ad: com.kwad.sdk.api.KsNativeAd) {
        com.umeng.analytics.MobclickAgent.onEvent(
            com.dratevex.photoadvert.MApplication.getInstance(), "user_ks_advert_click"
        )
    }

    override fun onAdShow(ad: com.kwad.sdk.api.KsNativeAd) {
        com.umeng.analytics.MobclickAgent.onEvent(
            com.dratevex.photoadvert.MApplication.getInstance(), "user_ks_advert_success"
        )
    }

    /**
     * Returns false, so this listener never takes over the download dialog and never calls
     * dialogListener.
     */
    override fun handleDownloadDialog(dialogListener: DialogInterface.OnClickListener): Boolean {
        return false
    }

    override fun onDownloadTipsDialogDismiss() {
    }

    override fun onDownloadTipsDialogShow() {
    }

}
