/*
 * Reports feed-ad show, click and dislike in ElectronicsActivity to MobclickAgent as events, and a
 * dislike also removes the feed container from the layout. The download-tip dialog callbacks do
 * nothing.
 */
package app.electronic.advert

import com.kwad.sdk.api.KsFeedAd
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity
import com.umeng.analytics.MobclickAgent

import app.common.ViewUtils

class FeedAdInteractionListener(
    private val activity: ElectronicsActivity,
) : KsFeedAd.AdInteractionListener {

    override fun onAdShow() {
        MobclickAgent.onEvent(MApplication.instance, "elec_ks_advert_success")
    }

    override fun onAdClicked() {
        MobclickAgent.onEvent(MApplication.instance, "elec_ks_advert_click")
    }

    override fun onDislikeClicked() {
        MobclickAgent.onEvent(MApplication.instance, "elec_ks_advert_close")
        val feedContainer = activity.getBinding().feedContainer
        // The close event is sent before feedContainer is removed.
        ViewUtils.removeView(feedContainer)
    }

    override fun onDownloadTipsDialogShow() = Unit

    override fun onDownloadTipsDialogDismiss() = Unit
}
