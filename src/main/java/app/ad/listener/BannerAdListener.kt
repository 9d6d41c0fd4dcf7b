/*
 * Takes a freshly loaded banner, puts its view into the activity's frame layout and attaches an
 * interaction listener. It then destroys the banner tracked from the previous load and tracks the
 * new one in its place.
 */
package app.ad.listener

import com.zenretra.api.core.QaAdNative
import com.zenretra.api.core.banner.QaBannerAd
import com.dratevex.photoadvert.activity.home.test.AActivity

class BannerAdListener(val activity: AActivity) : QaAdNative.BannerAdListener {

    /**
     * Load errors are ignored, so the frame keeps whatever view it already held.
     */
    override fun onError(message: String?) {
    }


    override fun onBannerAdLoad(qaBannerAd: QaBannerAd) {
        activity.bannerAd = qaBannerAd
        val adView = qaBannerAd.adView
        activity.binding.frameLayout.removeAllViews()
        activity.binding.frameLayout.addView(adView)
        qaBannerAd.setInteractionListener(BannerInteractionListener())
        // Release the previously shown banner before keeping the new one
        try {
            if (activity.secondBannerAd != null) {
                activity.secondBannerAd!!.destroy()
                activity.secondBannerAd = null
            }
        } catch (e: Throwable) {
        }
        // Both fields now point at the same banner, marking it as the one to destroy on the next
        // load.
        activity.secondBannerAd = activity.bannerAd
    }

}
