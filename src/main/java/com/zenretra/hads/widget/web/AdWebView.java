/*
 * Shows a house ad's HTML in a JavaScript-enabled web view and turns the page's qaAd.click() and
 * qaAd.close() calls into listener events on the main thread. setAd stores the ad, and each of the
 * three setters stores one listener. A page call reaches every listener that is set, not only one
 * kind.
 */
package com.zenretra.hads.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zenretra.hads.ad.banner.BannerListener;
import com.zenretra.hads.ad.banner.HadsAdListener;
import com.zenretra.hads.ad.splash.SplashAdListener2;
import com.zenretra.hads.model.AdData;
import com.zenretra.hads.model.AdData2;

/**
 * The web view a house ad's HTML is shown in. The page reaches the listeners through the
 * JavaScript object "qaAd" (qaAd.click(), qaAd.close()).
 */
@SuppressLint("SetJavaScriptEnabled")
public final class AdWebView extends WebView {
    /**
     * WebView calls JavaScript interface methods on a background thread, so Bridge posts to this
     * main-looper handler before touching any listener.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    public AdData adType;
    /**
     * Set only when setAd gets an AdData2; any other ad leaves the previous value in place, while
     * adType is always replaced.
     */
    public AdData2 adData;
    private BannerListener bannerListener;
    private HadsAdListener interstitialAdListener;
    private SplashAdListener2 splashAdListener;

    public AdWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        // Registered in the constructor, so scripts on the first page already find qaAd; it works
        // only because JavaScript is enabled on the line above.
        addJavascriptInterface(new Bridge(), "qaAd");
    }

    public void setAd(AdData ad) {
        this.adType = ad;
        if (ad instanceof AdData2) {
            this.adData = (AdData2) ad;
        }
    }

    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }

    public void setInterstitialAdListener(HadsAdListener listener) {
        this.interstitialAdListener = listener;
    }

    public void setSplashAdListener(SplashAdListener2 listener) {
        this.splashAdListener = listener;
    }

    private final class Bridge {
        @JavascriptInterface
        public void click() {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (bannerListener != null) bannerListener.onClick();
                    if (interstitialAdListener != null) interstitialAdListener.onAdClick();
                    if (splashAdListener != null) splashAdListener.onAdClick();
                }
            });
        }

        @JavascriptInterface
        public void close() {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (bannerListener != null) bannerListener.onClose();
                    if (interstitialAdListener != null) interstitialAdListener.onAdClose();
                    if (splashAdListener != null) splashAdListener.onAdClose();
                }
            });
        }
    }
}
