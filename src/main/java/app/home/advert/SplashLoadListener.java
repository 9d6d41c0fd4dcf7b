/*
 * Load callbacks for the splash ad request. On error, the ad container is hidden, the splash view
 * shown and the user sent home. On load, the container is made visible and the ad view is built
 * with SplashInteractionListener2. If the activity is not finishing, the view is added full size
 * to view_ad_container. The ad is then kept in PayUtils.sSplashScreenAd.
 */
package app.home.advert;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.dratevex.photoadvert.activity.home.SplashScreenViewActivity;

import app.pay.util.PayUtils;

/**
 * 开屏广告加载回调
 */
public class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    public final SplashScreenViewActivity activity;

    public SplashLoadListener(SplashScreenViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        activity.adContainer.setVisibility(View.GONE);
        activity.splashView.setVisibility(View.VISIBLE);
        SplashScreenViewActivity.goToHome(activity);
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ad) {
        // 显示广告容器并设置广告视图
        activity.adContainer.setVisibility(View.VISIBLE);
        com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener adListener = new SplashInteractionListener2(activity);
        // getView runs before the finishing check, so the view is built even when it is never
        // attached.
        View splashView = ad.getView(activity, adListener);

        if (!activity.isFinishing()) {
            ViewGroup adContainer = activity.findViewById(com.dratevex.photoadvert.R.id.view_ad_container);
            // Existing children are removed first, so a repeated load leaves exactly one ad view
            // in the container.
            adContainer.removeAllViews();

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            splashView.setLayoutParams(params);
            adContainer.addView(splashView);
        }

        // The ad is stored even when the activity is finishing and its view was not attached.
        PayUtils.sSplashScreenAd = ad;
    }
}
