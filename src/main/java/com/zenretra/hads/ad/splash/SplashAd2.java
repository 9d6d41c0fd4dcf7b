/*
 * Requests a splash ad as soon as it is constructed and shows the returned HTML in an AdWebView
 * placed inside a caller-supplied container. The constructor posts the encrypted request and arms
 * a request timeout. onSuccess either stores the ad for show3() or renders it at once, and both
 * paths arm a render timeout. When the web client reports the page shown, attachAndShow() cancels
 * that timeout, fills the container and reports display, polling until the container is visible.
 * All timeouts and the poll are messages on one main-looper Handler.
 */
package com.zenretra.hads.ad.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenretra.ad.model.AdInfo;
import com.zenretra.common.http.HttpClient;
import com.zenretra.common.http.HttpResponse;
import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.common.util.AdUtils;
import com.zenretra.hads.model.AdData2;
import com.zenretra.hads.device.DeviceInfo;
import com.zenretra.hads.device.DeviceInfoReporter;
import com.zenretra.hads.file.ad.AdRequestCallback;
import com.zenretra.hads.file.ad.HadsKeys;
import com.zenretra.hads.file.ad.ReportCallback;
import com.zenretra.hads.widget.web.AdWebView;
import com.zenretra.hads.widget.web.AdWebViewCallback;
import com.zenretra.hads.widget.web.AdWebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 开屏广告
 */
public final class SplashAd2 implements HttpResponse.ResponseCallback {

    public WeakReference<Context> contextRef;
    /**
     * Set true by the constructor. While true, onSuccess keeps the ad for show3() instead of
     * rendering it right away.
     */
    public boolean active = false;
    public AdWebView webView;
    public ViewGroup container;
    /**
     * Nulled after timeouts, network and server errors, an unloaded show3() and destroy(), which
     * ends delivery of any further events.
     */
    public HadsSplashCallback callback;

    /**
     * Guards the one-time tracker report in SplashChromeClient.onProgressChanged, and is reset at
     * the end of the constructor.
     */
    public boolean trackersSent;
    /**
     * Set true once onSuccess has an ad with code 200. Until then show3() reports an error.
     */
    public boolean dataReady = false;
    private AdInfo adSlot;
    /**
     * Ad kept by onSuccess while active, waiting for show3().
     */
    private AdData2 pendingAd;
    /**
     * Milliseconds allowed for the request, and for rendering after show3(). Values under 3000 are
     * raised to 3000.
     */
    public long timeoutMillis;
    private AdWebViewClient webViewClient;

    /**
     * Starts the request at once, and the caller is expected to call show3() after onAdLoaded. The
     * timeoutHandler field initializer has already run before this body, so messages can be posted
     * here.
     */
    public SplashAd2(Context context, ViewGroup container, AdInfo adSlot, HadsSplashCallback callback, long loadTimeout) {
        this.contextRef = new WeakReference<>(context);
        this.adSlot = adSlot;
        this.active = true;
        this.container = container;
        this.callback = callback;
        this.timeoutMillis = loadTimeout;
        DeviceInfoReporter.getInstance().initialize(this.contextRef.get());
        if (sizeType == -1) {
            int a = DeviceInfo.screenWidth - 1920;
            sizeType = 8;
            if (a >= 0) {
                int b = DeviceInfo.screenWidth - 1024;
                if (b > a) {
                    sizeType = 9;
                }
            }
        }
        webViewClient = new AdWebViewClient(this.contextRef.get());
        webViewClient.callback = new SplashWebListener();
        try {
            // Throttle shared through DeviceInfoReporter: a splash request within 8000 ms of the
            // last one fails at once. The timestamp is recorded before posting, and onSuccess
            // resets it to 0 on a server error.
            if (Math.abs(DeviceInfoReporter.retryIntervalMs - System.currentTimeMillis()) < 8000L) {
                if (this.callback != null) this.callback.onError("请求频繁");
                return;
            }

            DeviceInfoReporter.retryIntervalMs = System.currentTimeMillis();

            JSONObject jo = new JSONObject();
            jo.put(new String(HadsKeys.placementIdKey), this.adSlot.placementId);
            jo.put(new String(HadsKeys.deviceInfoKey), DeviceInfo.deviceInfo);
            String encrypted = CryptoUtil.encrypt(jo.toString(), CryptoKeys.key);

            StringEntity se = new StringEntity(encrypted, "utf-8");
            HttpClient.post(this.adSlot.requestUrl, se, new AdRequestCallback(), this);

            // The request timeout is at least 3000 ms: loadTimeout 2000 waits 3000, loadTimeout
            // 5000 waits 5000. onSuccess with code 200 cancels it.
            if (this.timeoutMillis >= 3000) {
                timeoutHandler.sendEmptyMessageDelayed(256, timeoutMillis);
            } else {
                timeoutHandler.sendEmptyMessageDelayed(256, 3000);
            }
        } catch (Throwable e) {
            if (callback != null) callback.onError("AdView Error" + e.getMessage());
        }
        this.trackersSent = false;
    }

    /**
     * One main-thread handler for three messages: 256 is posted after the request, 274 after
     * rendering starts, and 292 as a visibility poll.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 274:
                    if (callback != null) {
                        // Fires when attachAndShow has not removed message 274 in time, that is,
                        // when the page has not reported shown.
                        callback.onError("draw view failed");
                        callback = null;
                    }
                    break;
                case 292:
                    // Polls every 300 ms until the container is visible, then reports show and
                    // display. The poll repeats for as long as the container stays hidden, and
                    // only destroy() removes it.
                    if (!AdUtils.isVisible(container)) {
                        timeoutHandler.sendEmptyMessageDelayed(292, 300);
                    } else {
                        if (callback != null) callback.onAdShow();
                        if (callback != null) callback.onAdDisplayed();
                    }
                    break;
                case 256:
                    if (callback != null) {
                        callback.onError("请求超时 >= ".concat(String.valueOf(timeoutMillis)));
                        callback = null;
                    }
                    break;
            }
        }
    };

    private int sizeType;

    /**
     * Replaces __EVENT_TIME_START__ with the current time in ms, and __EVENT_TIME_END__ with that
     * time plus a random 5 to 64 ms, since nextInt(60) gives 0 to 59. With ts 1000 the end becomes
     * 1005 to 1064. A null url makes contains throw, which is caught, so null comes back.
     */
    public static String replaceTimeMacros(String url) {
        long ts = System.currentTimeMillis();
        try {
            if (url.contains("__EVENT_TIME_START__")) {
                url = url.replace("__EVENT_TIME_START__", String.valueOf(ts));
            }
            int d = (new Random()).nextInt(60) + 5;
            if (url.contains("__EVENT_TIME_END__")) {
                url = url.replace("__EVENT_TIME_END__", String.valueOf(ts + d));
            }
        } catch (Throwable ignored) {
        }
        return url;
    }

    @Override
    public final void onFailure(Object obj) {
        HttpResponse resp = (HttpResponse) obj;
        // Only code 256 failures are reported. The callback is then nulled, so a later timeout
        // message reports nothing more.
        if (resp.code == 256) {
            if (callback != null) {
                callback.onError(resp.error.message);
                callback = null;
            }
        }
    }

    /**
     * Renders the ad stored by onSuccess, and does nothing when inactive or when the callback is
     * already null. The web view reaches the container only later, when the web client's shown
     * callback calls attachAndShow.
     */
    public final void show3() {
        if (!active) return;
        if (dataReady) {
            try {
                if (callback != null) {
                    if (pendingAd == null) {
                        callback.onError("adData is null");
                        return;
                    }
                    String html = this.pendingAd.html;
                    // Type 12 fragments are wrapped into a full document here, the same way
                    // onSuccess does it.
                    if (this.pendingAd.templateType == 12) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("<!DOCTYPE html>\n<html id=\"html\">\n<head>\n<meta charset=\"UTF-8\">\n<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\" />\n<meta HTTP-EQUIV=\"pragma\" CONTENT=\"no-cache\">\n</head>\n<body>");
                        sb.append(html);
                        sb.append("</body>\n</html>");
                        html = sb.toString();
                    }
                    webView = new AdWebView(contextRef.get());

                    webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    webView.setAd(pendingAd);
                    // Click and close read the callback field when they fire, so after destroy()
                    // or an error they are dropped.
                    webView.setSplashAdListener(new SplashAdListener2() {

                        @Override
                        public void onAdClick() {
                            if (callback != null) {
                                callback.onAdClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (callback != null) {
                                callback.onAdClose();
                            }
                        }

                    });
                    webView.getSettings().setSupportZoom(false);
                    webView.setBackgroundColor(0);
                    webView.setWebViewClient(webViewClient);
                    webView.setWebChromeClient(new SplashChromeClient());
                    // The shared web client is given this ad before the page loads.
                    webViewClient.adData = pendingAd;

                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

                    // Render timeout 274, at least 3000 ms. attachAndShow removes it once the page
                    // reports shown, otherwise it reports a draw failure.
                    if (timeoutMillis >= 3000) {
                        timeoutHandler.sendEmptyMessageDelayed(274, timeoutMillis);
                    } else {
                        timeoutHandler.sendEmptyMessageDelayed(274, 3000);
                    }
                }
            } catch (Throwable e) {
                // This error path keeps the callback, unlike the request-side errors.
                if (callback != null) callback.onError("AD exception");
            }
        } else {
            if (callback != null) {
                // Reached when show3() is called before onSuccess has delivered a code-200 ad.
                callback.onError("AD is not loaded");
                callback = null;
            }
        }
    }

    /**
     * Drops references and clears the context, then removes all three handler messages so no
     * timeout or poll fires afterwards. The web view is not removed from the container.
     */
    public final void destroy() {
        try {
            if (callback != null) callback = null;
            if (pendingAd != null) pendingAd = null;
            webView = null;
            contextRef.clear();
            timeoutHandler.removeMessages(256);
            timeoutHandler.removeMessages(274);
            timeoutHandler.removeMessages(292);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        HttpResponse resp = (HttpResponse) obj;
        if (resp.code == 256) {
            AdData2 ad = (AdData2) resp.data;

            if (ad.code == 200) {
                String html;

                // A code-200 reply cancels the request timeout before either branch runs.
                timeoutHandler.removeMessages(256);

                // When inactive, the page is rendered at once, and the render timeout is 1000 ms
                // in both branches, unlike the at-least-3000 ms of show3().
                if (!active) {
                    if (callback != null) {
                        html = ad.html;

                        if (ad.templateType == 12) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("<!DOCTYPE html>\n<html id=\"html\">\n<head>\n<meta charset=\"UTF-8\">\n<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\" />\n<meta HTTP-EQUIV=\"pragma\" CONTENT=\"no-cache\">\n</head>\n<body>");
                            sb.append(html);
                            sb.append("</body>\n</html>");
                            html = sb.toString();
                        }
                        webView = new AdWebView(contextRef.get());

                        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        webView.setAd(ad);
                        webView.setSplashAdListener(new SplashAdListener2() {

                            @Override
                            public void onAdClick() {
                                if (callback != null) {
                                    callback.onAdClick();
                                }
                            }

                            @Override
                            public void onAdClose() {
                                if (callback != null) {
                                    callback.onAdClose();
                                }
                            }

                        });
                        webView.getSettings().setSupportZoom(false);
                        webView.setBackgroundColor(0);
                        webView.setWebViewClient(webViewClient);
                        webView.setWebChromeClient(new SplashChromeClient());
                        webViewClient.adData = ad;
                        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                        if (timeoutMillis >= 3000) {
                            timeoutHandler.sendEmptyMessageDelayed(274, 1000);
                        } else {
                            timeoutHandler.sendEmptyMessageDelayed(274, 1000);
                        }
                    }
                } else {
                    // Active: keep the ad, and show3() builds the view from it.
                    pendingAd = ad;
                }
                // dataReady and onAdLoaded follow in both branches.
                dataReady = true;
                if (callback != null) callback.onAdLoaded();
            } else {
                // Clearing the throttle timestamp lets the next splash request go out at once
                // after a server-side error.
                DeviceInfoReporter.retryIntervalMs = 0;
                if (callback != null) {
                    callback.onError(ad.message);
                    callback = null;
                }
            }
        }
    }

    /**
     * Passes the web client's shown callback on to attachAndShow. Page errors are ignored here and
     * left for the render timeout to report.
     */
    public final class SplashWebListener implements AdWebViewCallback {

        private SplashWebListener() {
        }

        public final void onAdShown(WebView view) {
            SplashAd2.attachAndShow(SplashAd2.this);
        }

        public final void onError() {
        }
    }

    /**
     * Cancels the render timeout and replaces the container's children with the web view at full
     * size. It reports show and display if the container is visible, or starts the 300 ms poll
     * otherwise. Any exception reports an error and nulls the callback, and HttpClient.release()
     * runs in every case.
     */
    public static void attachAndShow(SplashAd2 ad) {
        try {
            ad.timeoutHandler.removeMessages(274);
            ad.container.removeAllViews();

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ad.container.addView(ad.webView, lp);
            ad.container.requestFocus();

            if (AdUtils.isVisible(ad.container)) {
                if (ad.callback != null) ad.callback.onAdShow();
                if (ad.callback != null) ad.callback.onAdDisplayed();
            } else {
                ad.timeoutHandler.sendEmptyMessageDelayed(292, 300);
            }
        } catch (Throwable e) {
            if (ad.callback != null) {
                ad.callback.onError("异常错误");
                ad.callback = null;
            }
        } finally {
            HttpClient.release();
        }

    }

    public final class SplashChromeClient extends WebChromeClient {

        private SplashChromeClient() {
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            try {
                new AlertDialog.Builder(contextRef.get()).setMessage(origin + " 请求获取您的位置信息").setPositiveButton("允许", new DialogInterface.OnClickListener() {

                    public final void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {

                    public final void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {

                    public final void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                }).create().show();
            } catch (Throwable e) {
                callback.invoke(origin, false, false);
            }
        }

        @Override
        public final void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            new AlertDialog.Builder(contextRef.get()).setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                public final void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
            result.confirm();
            return true;
        }

        /**
         * At progress 99 or more, reports each impression tracker once, with time macros filled in
         * and no response callback. trackersSent is set even when the view or its ad data is
         * missing, so in that case the report never happens.
         */
        public final void onProgressChanged(WebView view, int i) {
            super.onProgressChanged(view, i);
            if (i >= 99 && !trackersSent) {
                if (webView != null && webView.adData != null) {
                    ArrayList<String> trackers = webView.adData.trackers;
                    try {
                        for (String tracker : trackers) {
                            HttpClient.report(replaceTimeMacros(tracker), 261, new ReportCallback(), null);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                trackersSent = true;
            }
        }

        public final void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }
}
