/*
 * Accepts banner show, click and dismiss callbacks and takes no action on any of them.
 */
package app.ad.listener

import com.zenretra.api.core.banner.QaBannerAd

/**
 * 广告交互监听器
 */
class BannerInteractionListener : QaBannerAd.BannerAdInteractionListener {

    override fun onAdShow() {

    }

    override fun onAdClicked() {

    }

    override fun onAdDismissed() {

    }
}
