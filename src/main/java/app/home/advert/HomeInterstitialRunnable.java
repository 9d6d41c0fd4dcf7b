/*
 * Shows a verification toast and then, if a valid interstitial ad is loaded and has not failed to
 * render, shows the back dialog overlay and the ad as a popup window.
 */
package app.home.advert;

import android.view.View;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.dratevex.photoadvert.activity.home.HomeActivity;

import app.common.ViewUtils;
import app.util.AdUtils;

public final class HomeInterstitialRunnable implements Runnable {
    public final HomeActivity outer;

    @Override
    public final void run() {
        int progress = HomeActivity.DEFAULT_VALUE;
        // The toast is shown before the popup decision, so it appears even when no ad follows.
        boolean videoReceived = this.outer.adReceived;
        boolean hasAd = false;
        // hasAd is true only for an ad that is non-null and reports isValid; a null ad skips the
        // isValid call.
        if (this.outer.interstitialAd != null) {
            UnifiedInterstitialAD unifiedInterstitialAD = this.outer.interstitialAd;
            if (unifiedInterstitialAD.isValid()) {
                hasAd = true;
            }
        }
        AdUtils.showVerifyToast(this.outer, videoReceived, hasAd, true);
        // 插屏广告有效且未渲染失败时弹出
        if (hasAd && !this.outer.renderFailed) {
            View viewBackDialog = this.outer.getBinding().viewBackDialog;
            ViewUtils.show(viewBackDialog);
            UnifiedInterstitialAD unifiedInterstitialAD2 = this.outer.interstitialAd;
            unifiedInterstitialAD2.showAsPopupWindow();
        }
    }

    public HomeInterstitialRunnable(HomeActivity outer) {
        this.outer = outer;
    }

}
