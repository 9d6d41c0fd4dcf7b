/*
 * Splash ad interaction callbacks for the splash activity. Show end, show error and skip all send
 * the user home through goToHome. Show start hides the fallback splashView, and a click copies
 * needShowMiniWindow into jumpToHome. The three download-tip callbacks are empty.
 */
package app.home.advert;

import android.view.View;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.dratevex.photoadvert.activity.home.SplashScreenViewActivity;

/**
 * 开屏广告交互监听
 */
public class SplashInteractionListener2 implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final SplashScreenViewActivity activity;

    public SplashInteractionListener2(SplashScreenViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        activity.jumpToHome = activity.needShowMiniWindow;
    }

    @Override
    public void onAdShowEnd() {
        SplashScreenViewActivity.goToHome(activity);
    }

    @Override
    public void onAdShowError(int code, String msg) {
        SplashScreenViewActivity.goToHome(activity);
    }

    @Override
    public void onAdShowStart() {
        activity.splashView.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadTipsDialogCancel() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onSkippedAd() {
        SplashScreenViewActivity.goToHome(activity);
    }
}
