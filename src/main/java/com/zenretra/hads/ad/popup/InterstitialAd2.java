/*
 * Requests an interstitial ad for one placement, renders the returned HTML in an AdWebView, and
 * shows it as a centered overlay window with a close button. load() posts the placement id and
 * device info, encrypted, to the slot's request URL, and the HTTP layer answers through onSuccess
 * or onFailure. onSuccess builds a fresh web view. The web client's shown callback then marks the
 * ad loaded, and only after that does show2() stop returning early. show2() puts the overlay, its
 * layout and the listener into static AdWindowManager fields, which the main-thread runnable and
 * the close button read.
 */
package com.zenretra.hads.ad.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.zenretra.R;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.common.http.HttpClient;
import com.zenretra.common.http.HttpResponse;
import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.hads.model.AdData2;
import com.zenretra.hads.device.AdUtil;
import com.zenretra.hads.device.DeviceInfo;
import com.zenretra.hads.device.DeviceInfoReporter;
import com.zenretra.hads.file.AdWindowManager;
import com.zenretra.hads.file.NetworkUtil;
import com.zenretra.hads.file.ad.AdRequestCallback;
import com.zenretra.hads.file.ad.HadsKeys;
import com.zenretra.hads.file.ad.ReportCallback;
import com.zenretra.hads.widget.web.AdWebView;
import com.zenretra.hads.widget.web.AdWebViewCallback;
import com.zenretra.hads.widget.web.AdWebViewClient;
import com.zenretra.hads.ad.banner.HadsAdListener;

import java.lang.ref.WeakReference;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 插屏广告
 */
public final class InterstitialAd2 implements HttpResponse.ResponseCallback {

    /**
     * Held weakly so this object does not keep an Activity alive. Every use calls get() without a
     * null check, so the context must outlive the ad.
     */
    public WeakReference<Context> contextRef;
    private AdInfo adSlot;
    public HadsAdListener listener;
    /**
     * 1 while a request or page load is in flight, and load() and show2() both refuse to proceed
     * while it is 1. Failure, a non-200 result, the page's shown callback, an exception in load()
     * and destroy() reset it to 0.
     */
    public int loadState;
    /**
     * Set true only by the web client's shown callback. show2's runnable and destroy() clear it.
     */
    public boolean loaded;
    public AdWebView webView;
    /**
     * Last successful response. show2 reads its trackers after the overlay has been added.
     */
    public AdData2 adData;

    /**
     * -1 means unset, and show2 falls back to 10 on first use. No code here sets any other value.
     */
    private int sizeType = -1;
    /**
     * Created in the constructor, or lazily in onSuccess when the constructor returned early
     * because there was no network.
     */
    private AdWebViewClient webViewClient;

    /**
     * With no network the constructor reports failure and returns before creating the web client,
     * so webViewClient stays null until onSuccess creates it.
     */
    public InterstitialAd2(Context context, AdInfo adSlot, HadsAdListener listener) {
        this.listener = listener;
        this.contextRef = new WeakReference<>(context);
        this.adSlot = adSlot;
        if (!NetworkUtil.getInstance(contextRef.get()).isConnected()) {
            if (this.listener != null) this.listener.onAdFailed("Network Error");
            return;
        }
        // Device info is initialized here because load() sends DeviceInfo.deviceInfo in its
        // request body.
        DeviceInfoReporter.getInstance().initialize(contextRef.get());
        webViewClient = new AdWebViewClient(contextRef.get());
        webViewClient.callback = new InterstitialWebListener();
    }

    public final void load() {
        try {
            if (!NetworkUtil.getInstance(contextRef.get()).isConnected()) {
                if (this.listener != null) this.listener.onAdFailed("network error!");
                return;
            }

            // Throttle: a call within 8000 ms of DeviceInfoReporter.loadIntervalMs returns
            // silently, with no listener callback. Math.abs makes a timestamp in the future block
            // as well.
            if (Math.abs(DeviceInfoReporter.loadIntervalMs - System.currentTimeMillis()) < 8000L)
                return;

            // A request is already in flight. loadState returns to 0 only through the paths listed
            // on the field.
            if (this.loadState == 1) return;

            this.loaded = false;
            this.loadState = 1;

            // The body is a JSON object keyed by HadsKeys names, encrypted with CryptoUtil and
            // sent as UTF-8 text. AdRequestCallback parses the reply and delivers it to onSuccess
            // or onFailure.
            JSONObject jo = new JSONObject();
            jo.put(new String(HadsKeys.placementIdKey), this.adSlot.placementId);
            jo.put(new String(HadsKeys.deviceInfoKey), DeviceInfo.deviceInfo);
            String encrypted = CryptoUtil.encrypt(jo.toString(), CryptoKeys.key);

            StringEntity se = new StringEntity(encrypted, "utf-8");

            HttpClient.post(this.adSlot.requestUrl, se, new AdRequestCallback(), this);

        } catch (Throwable e) {
            // Any failure while building or posting the request clears the in-flight state, so
            // load() can be called again.
            e.printStackTrace();
            this.loadState = 0;
            if (this.listener != null) this.listener.onAdFailed(e.getMessage());
        }
    }

    /**
     * Dismisses any overlay with false, where the close button passes true. It then destroys the
     * web view and drops the listener, and swallows exceptions so it can be called in any state.
     */
    public final void destroy() {
        try {
            this.loadState = 0;
            AdWindowManager.dismiss(false);
            if (this.webView != null) {
                this.webView.destroy();
                this.webView = null;
            }
            this.listener = null;
            this.loaded = false;
        } catch (Throwable ignore) {

        }
    }

    /**
     * Does nothing while a load is in flight. Sizes the web view from the size type, wraps it in a
     * dimmed full-screen frame with a close button, and stores everything in AdWindowManager. The
     * window add is then posted to the main looper, so it runs on the UI thread wherever show2 is
     * called from.
     */
    public final void show2() {
        if (loadState == 1) return;
        if (sizeType == -1) sizeType = 10;
        try {
            DisplayMetrics metrics = contextRef.get().getResources().getDisplayMetrics();
            // ratio scales the type's base width to the screen width minus 10 pixels, so width
            // comes back to about widthPixels - 10 after truncation. On a 1080-pixel screen, width
            // is about 1070, and each base height below is multiplied by 1070 /
            // getSizeRatio(sizeType).
            float ratio = (float) (metrics.widthPixels - 10) / AdUtil.getSizeRatio(sizeType);
            int width = (int) (AdUtil.getSizeRatio(sizeType) * ratio);
            // base height of each size type, scaled to the screen width
            int height = 0;
            // A size type missing from this switch leaves height at 0.
            switch (sizeType) {
                case 12:
                    height = (int) (80 * ratio);
                    break;
                case 10:
                    height = (int) (320 * ratio);
                    break;
                case 9:
                    height = (int) (1080 * ratio);
                    break;
                case 8:
                    height = (int) (768 * ratio);
                    break;
                case 7:
                    height = (int) (1280 * ratio);
                    break;
                case 6:
                    height = (int) (960 * ratio);
                    break;
                case 5:
                    height = (int) (500 * ratio);
                    break;
                case 4:
                    height = (int) (270 * ratio);
                    break;
                case 3:
                    height = (int) (60 * ratio);
                    break;
                case 2:
                    height = (int) (300 * ratio);
                    break;
                case 1:
                    height = (int) (90 * ratio);
                    break;
                case 11:
                    height = (int) (100 * ratio);
                    break;
            }
            FrameLayout.LayoutParams fllayoutParams = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);

            FrameLayout contentView = new FrameLayout(contextRef.get());
            // Semi-transparent black, alpha 144 of 255, dims whatever lies under the overlay.
            contentView.setBackgroundColor(Color.argb(144, 0, 0, 0));
            FrameLayout.LayoutParams fllayoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(fllayoutParams2);

            FrameLayout flContentLayout = new FrameLayout(contextRef.get());
            flContentLayout.removeAllViews();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            flContentLayout.setLayoutParams(lp);
            // webView is the one built by the last onSuccess. Its own width, height and centered
            // gravity keep it in the middle of the full-screen frame.
            flContentLayout.addView(webView, fllayoutParams);

            try {
                ImageButton btImageButton = new ImageButton(contextRef.get());
                btImageButton.setBackgroundResource(R.drawable.qa_comm_close);
                // The button is 33 dp square, but the 13-pixel top and right margins are raw
                // pixels and do not scale with density.
                int btnSize = (int) (33.0 * metrics.density);
                int leftMargin = (int) (0.0 * metrics.density);
                FrameLayout.LayoutParams fLayoutParams = new FrameLayout.LayoutParams(btnSize, btnSize, Gravity.TOP | Gravity.RIGHT);
                fLayoutParams.setMargins(leftMargin, 13, 13, leftMargin);
                flContentLayout.addView(btImageButton, fLayoutParams);
                btImageButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View arg0) {
                        // Dismisses with true, unlike the false passed by destroy() and by the
                        // re-show path. What the flag changes is decided inside AdWindowManager.
                        AdWindowManager.dismiss(true);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            contentView.removeAllViews();
            contentView.addView(flContentLayout);
            // The window is sized to the ad, not the screen. The type passed to this constructor
            // is replaced with TYPE_APPLICATION_ATTACHED_DIALOG below, before the window is added.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST);
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.gravity = Gravity.CENTER;
            Context appContext = this.contextRef.get();
            HadsAdListener callback = this.listener;
            // hand the overlay and its listener to the window manager holder
            AdWindowManager.context = appContext;
            // An overlay left from an earlier show is dismissed before the static window manager
            // and views are replaced.
            if (AdWindowManager.windowManager != null) {
                AdWindowManager.dismiss(false);
            }
            AdWindowManager.windowManager = (WindowManager) AdWindowManager.context.getSystemService("window");
            AdWindowManager.contentView = contentView;
            AdWindowManager.contentParams = layoutParams;
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            AdWindowManager.listener = callback;
            // The runnable reads AdWindowManager's static fields when it runs, not now, so a later
            // show2 that replaces them first changes what gets added.
            new Handler(this.contextRef.get().getMainLooper()).post(new Runnable() {

                @Override
                public final void run() {
                    try {
                        // Removing any current overlay first keeps addView from adding a second
                        // copy.
                        AdWindowManager.dismiss(false);
                        try {
                            if (AdWindowManager.contentView != null) {
                                AdWindowManager.windowManager.addView(AdWindowManager.contentView, AdWindowManager.contentParams);
                            }
                        } catch (Throwable ignore) {
                            // If the window cannot be added, the runnable stops before onAdShow
                            // and before any tracker is reported.
                            return;
                        }
                        // onShow fires only once addView has succeeded.
                        HadsAdListener shownListener = AdWindowManager.listener;
                        if (shownListener != null) {
                            shownListener.onAdShow();
                        }
                        try {
                            try {
                                // Each impression tracker is reported with code 261 and this
                                // object as callback, so replies reach onSuccess and onFailure,
                                // which act only on code 256.
                                for (String tracker : adData.trackers) {
                                    HttpClient.report(tracker, 261, new ReportCallback(), InterstitialAd2.this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Throwable th) {
                            throw th;
                        }
                        // After a show, loaded is false again, and only a new load whose page
                        // reports shown sets it back to true.
                        loaded = false;
                    } catch (Throwable e) {
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onFailure(Object obj) {
        // Only responses with code 256 are acted on. Any other code leaves loadState and the
        // listener untouched.
        HttpResponse resp = (HttpResponse) obj;
        if (resp.code == 256) {
            if (listener != null) listener.onAdFailed("error msg " + resp.error.message);
            loadState = 0;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        HttpResponse resp = (HttpResponse) obj;
        if (resp.code == 256) {
            AdData2 ad = (AdData2) resp.data;
            // An ad code other than 200 ends the load and passes on the server's message.
            if (ad.code == 200) {

                String html = ad.html;
                // Template type 12 carries a body fragment, so it is wrapped in a full HTML
                // document with a fixed, non-scalable viewport and a no-cache hint.
                if (ad.templateType == 12) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<!DOCTYPE html>\n<html id=\"html\">\n<head>\n<meta charset=\"UTF-8\">\n<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\" />\n<meta HTTP-EQUIV=\"pragma\" CONTENT=\"no-cache\">\n</head>\n<body>");
                    sb.append(html);
                    sb.append("</body>\n</html>");
                    html = sb.toString();
                }
                // A previous web view is destroyed only when it is not attached to a window. One
                // still on screen is left for AdWindowManager to dismiss.
                if (webView != null && webView.getWindowToken() == null) webView.destroy();
                if (webViewClient == null) {
                    webViewClient = new AdWebViewClient(contextRef.get());
                    webViewClient.callback = new InterstitialWebListener();
                }
                // A new web view is built for every successful response. loadState stays 1 until
                // the page's shown callback arrives through webViewClient.
                webView = new AdWebView(contextRef.get());
                webView.setAd(ad);
                webView.getSettings().setSupportZoom(false);
                webView.setBackgroundColor(0);
                webView.setWebViewClient(webViewClient);
                webView.setWebChromeClient(new InterstitialChromeClient());
                if (listener != null) webView.setInterstitialAdListener(listener);
                // The shared web client is pointed at this ad before loading. With an empty base
                // URL the page loads as inline data.
                this.webViewClient.adData = ad;
                webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

                this.adData = ad;

            } else {
                loadState = 0;
                if (listener != null) listener.onAdFailed("error msg " + ad.message);
            }
        }
    }

    /**
     * Answers geolocation requests and JS alerts from the ad page with native dialogs. The
     * remaining overrides only delegate to WebChromeClient.
     */
    public final class InterstitialChromeClient extends WebChromeClient {

        private InterstitialChromeClient() {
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

        public final void onProgressChanged(WebView view, int i) {
            super.onProgressChanged(view, i);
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

    /**
     * Receives the web client's callbacks. The shown callback is the point where a load counts as
     * complete.
     */
    public final class InterstitialWebListener implements AdWebViewCallback {
        private InterstitialWebListener() {
        }

        /**
         * Marks the ad ready and clears loadState, which lets show2 proceed, then notifies the
         * listener.
         */
        public final void onAdShown(WebView view) {
            loaded = true;
            loadState = 0;
            if (listener != null) listener.onAdLoaded();
        }

        /**
         * Page errors produce no callback and change no state.
         */
        public final void onError() {

        }
    }
}
