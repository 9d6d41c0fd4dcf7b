/*
 * Shows a banner ad that is requested at construction time, either by an encrypted HTTP POST for
 * platform "qa_hads" or through the NativeAd SDK for platform "qa_oppo", and renders the ad's HTML
 * in one of two AdWebViews inside a ViewSwitcher. Every rendering step runs in the main-looper
 * handler. Message 261 carries server AdData, and message 257 builds AdData from the SDK's first
 * native ad by filling template placeholders. The first ad loads into primaryWebView and later
 * ones into secondaryWebView; when the shared AdWebViewClient reports a page shown,
 * updateViewState puts that view in the switcher, fires onAdShow and sends tracking URLs, retrying
 * every 300 ms via messages 295/296 until the view is ready. release() drops the listener, pending
 * messages and both web views.
 */
package com.zenretra.hads.ad.banner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.oppo.mobad.api.ad.NativeAd;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;
import com.zenretra.ad.config.SdkInitManager;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.common.http.HttpClient;
import com.zenretra.common.http.HttpResponse;
import com.zenretra.common.util.AdUtils;
import com.zenretra.common.util.MessageFactory;
import com.zenretra.hads.device.AdUtil;
import com.zenretra.hads.device.DeviceInfo;
import com.zenretra.hads.device.DeviceInfoReporter;
import com.zenretra.hads.model.AdData;
import com.zenretra.hads.file.ad.AdRequestCallback;
import com.zenretra.hads.file.ad.HadsKeys;
import com.zenretra.hads.file.ad.ReportCallback;
import com.zenretra.hads.widget.web.AdWebView;
import com.zenretra.hads.widget.web.AdWebViewCallback;
import com.zenretra.hads.widget.web.AdWebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public final class BannerAdView extends FrameLayout implements HttpResponse.ResponseCallback {
    /**
     * Always this, set in the constructor; updateViewState and the 295/296 handlers read it to
     * test whether the banner is ready on screen.
     */
    private BannerAdView self;
    /**
     * Held weakly so the view does not keep its context alive; release() clears it, after which
     * new web views and dialogs cannot be built.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set only by markAdShown on the 257 path, so BannerWebListener forwards onAdShow to the
     * native ad object only for SDK-sourced ads.
     */
    private boolean adShown;
    private AdInfo adInfo;
    /**
     * Nulled when the 1500 ms timeout fires and in release(), which is why every callback site
     * checks it for null first.
     */
    public HadsAdListener adListener;
    /**
     * Built and configured once, for the first ad rendered; every later ad goes to
     * secondaryWebView instead.
     */
    public AdWebView primaryWebView;
    public AdWebView secondaryWebView;
    public ViewSwitcher viewSwitcher;
    /**
     * Incoming -2 and -1 both end up as 1; 0 selects the caller's fixed width and height instead
     * of the computed banner size.
     */
    public int adType;
    /**
     * A single client shared by both web views; its ad field is overwritten with each new AdData
     * before loading, and its callback routes page events to BannerWebListener.
     */
    private AdWebViewClient webViewHelper;
    private int fixedWidth;
    private int fixedHeight;
    /**
     * The first ad from the SDK's onAdSuccess, read by message 257 and later told about the
     * impression in BannerWebListener.onAdShown.
     */
    public INativeAdData adData;

    // Handler on the main looper
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            // The message codes are posted only from this class: 153 by the HTTP request, 257 by
            // the SDK listener, 261 by onSuccess, and 295/296 by the readiness retries.
            switch (message.what) {
                // Posted 1500 ms after the HTTP request and removed by onSuccess; if it fires
                // first, the listener is told of a timeout and then nulled, so any late result is
                // silently dropped.
                case 153:
                    if (adListener != null) {
                        adListener.onAdFailed("请求超时 >= 1500");
                        adListener = null;
                    }
                    break;
                // Reached after the SDK listener stored the first native ad in adData; validity
                // and the template from adInfo are checked before anything is built.
                case 257:
                    try {
                        if (adData == null || !adData.isAdValid() || getAdInfo(BannerAdView.this) == null) {
                            if (adListener != null) {
                                adListener.onAdFailed("ad data invalid");
                            }
                            return;
                        }
                        String jsonTemplate = getAdInfo(BannerAdView.this).template;
                        if (TextUtils.isEmpty(jsonTemplate)) {
                            if (adListener != null) {
                                adListener.onAdFailed("ad template error");
                            }
                            return;
                        }
                        AdData adData2 = null;
                        // Only the first image file is used; an ad without images is reported as
                        // "ad data error" at the else branch.
                        if (adData.getImgFiles() != null && adData.getImgFiles().size() > 0) {
                            String imgUrl = ((INativeAdFile) adData.getImgFiles().get(0)).getUrl();
                            String contentTemplate = jsonTemplate;
                            // String.replace swaps every occurrence; a null title or description
                            // makes it throw, which lands in the catch below as "ad data
                            // exception".
                            contentTemplate = contentTemplate.replace("${adImg}", imgUrl); // string url replace
                            contentTemplate = contentTemplate.replace("${title}", adData.getTitle()); // title replace
                            contentTemplate = contentTemplate.replace("${info}", adData.getDesc()); // desc replace
                            // The source-remark placeholder is always blanked for this source.
                            contentTemplate = contentTemplate.replace("${adSourceRemark}", "");
                            adData2 = new AdData();
                            adData2.source = "oppo";
                            // Fixing templateType at 12 means the HTML wrapper below is always
                            // applied on this path.
                            adData2.templateType = 12;
                            adData2.content = contentTemplate;
                            adData2.nativeAdData = adData;
                            // Clearing first keeps the switcher as this layout's only child;
                            // addView would throw if the switcher were still attached here.
                            removeAllViews();
                            addView(viewSwitcher);
                            // load new
                            String disData = adData2.content;
                            if (adData2.templateType == 12) {
                                disData = "<!DOCTYPE html>\n" +
                                        "<html id=\"html\">\n" +
                                        "<head>\n" +
                                        "<meta charset=\"UTF-8\">\n" +
                                        "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\" />\n" +
                                        "<meta HTTP-EQUIV=\"pragma\" CONTENT=\"no-cache\">\n" +
                                        "</head>\n" +
                                        "<body>" + disData + "</body>\n" +
                                        "</html>";
                            }
                            // Only the first render builds and attaches a listener to
                            // primaryWebView; afterwards secondaryWebView is created once and
                            // reconfigured and reloaded for every new ad.
                            if (primaryWebView == null) {
                                primaryWebView = new AdWebView(contextRef.get());
                                // The shared client's ad is set before loadDataWithBaseURL so it
                                // already holds this ad when the page starts loading.
                                getWebViewHelper(BannerAdView.this).ad = adData2;
                                primaryWebView.setAd(adData2);
                                primaryWebView.getSettings().setSupportZoom(false);
                                primaryWebView.setBackgroundColor(0);
                                primaryWebView.setVerticalScrollBarEnabled(false);
                                primaryWebView.setWebViewClient(getWebViewHelper(BannerAdView.this));
                                primaryWebView.setWebChromeClient(new BannerChromeClient());
                                primaryWebView.loadDataWithBaseURL(null, disData, "text/html", "UTF-8", null);
                                primaryWebView.setBannerListener(new BannerListener() {
                                    @Override
                                    public final void onClick() {
                                        if (adListener != null) {
                                            adListener.onAdClick();
                                        }
                                    }

                                    @Override
                                    public final void onClose() {
                                        if (adListener != null) {
                                            adListener.onAdClose();
                                        }
                                    }
                                });

                            } else {
                                if (secondaryWebView == null) {
                                    secondaryWebView = new AdWebView(contextRef.get());
                                    secondaryWebView.setBackgroundColor(0);
                                    secondaryWebView.getSettings().setSupportZoom(false);
                                }
                                getWebViewHelper(BannerAdView.this).ad = adData2;
                                secondaryWebView.setAd(adData2);
                                secondaryWebView.setVerticalScrollBarEnabled(false);
                                secondaryWebView.setWebViewClient(getWebViewHelper(BannerAdView.this));
                                secondaryWebView.setWebChromeClient(new BannerChromeClient());
                                secondaryWebView.loadDataWithBaseURL("", disData, "text/html", "UTF-8", "");
                                secondaryWebView.setBannerListener(new BannerListener() {
                                    @Override
                                    public final void onClick() {
                                        if (adListener != null) {
                                            adListener.onAdClick();
                                        }
                                    }

                                    @Override
                                    public final void onClose() {
                                        if (adListener != null) {
                                            adListener.onAdClose();
                                        }
                                    }
                                });
                            }
                            // Flagged as soon as loading starts, not when the page becomes
                            // visible; BannerWebListener relies on it to pass the impression to
                            // the native ad.
                            markAdShown(BannerAdView.this);
                        } else {
                            if (adListener != null) {
                                adListener.onAdFailed("ad data error");
                            }
                        }
                    } catch (Exception e) {
                        if (adListener != null) {
                            adListener.onAdFailed("ad data exception");
                        }
                    }
                    break;
                // Carries the server's AdData in message.obj; rendering matches the 257 path
                // except that templateType comes from the server, so wrapping happens only when it
                // is 12, and adShown is not set.
                case 261:
                    AdData adData2 = (AdData) message.obj;
                    String disData = adData2.content;
                    removeAllViews();
                    addView(viewSwitcher);
                    // load new
                    if (adData2.templateType == 12) {
                        disData = "<!DOCTYPE html>\n" +
                                "<html id=\"html\">\n" +
                                "<head>\n" +
                                "<meta charset=\"UTF-8\">\n" +
                                "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\" />\n" +
                                "<meta HTTP-EQUIV=\"pragma\" CONTENT=\"no-cache\">\n" +
                                "</head>\n" +
                                "<body>" + disData + "</body>\n" +
                                "</html>";
                    }
                    if (primaryWebView == null) {
                        primaryWebView = new AdWebView(contextRef.get());
                        getWebViewHelper(BannerAdView.this).ad = adData2;
                        primaryWebView.setAd(adData2);
                        primaryWebView.getSettings().setSupportZoom(false);
                        primaryWebView.setBackgroundColor(0);
                        primaryWebView.setVerticalScrollBarEnabled(false);
                        primaryWebView.setWebViewClient(getWebViewHelper(BannerAdView.this));
                        primaryWebView.setWebChromeClient(new BannerChromeClient());
                        primaryWebView.loadDataWithBaseURL(null, disData, "text/html", "UTF-8", null);
                        primaryWebView.setBannerListener(new BannerListener() {
                            @Override
                            public final void onClick() {
                                if (adListener != null) {
                                    adListener.onAdClick();
                                }
                            }

                            @Override
                            public final void onClose() {
                                if (adListener != null) {
                                    adListener.onAdClose();
                                }
                            }
                        });

                    } else {
                        if (secondaryWebView == null) {
                            secondaryWebView = new AdWebView(contextRef.get());
                            secondaryWebView.setBackgroundColor(0);
                            secondaryWebView.getSettings().setSupportZoom(false);
                        }
                        getWebViewHelper(BannerAdView.this).ad = adData2;
                        secondaryWebView.setAd(adData2);
                        secondaryWebView.setVerticalScrollBarEnabled(false);
                        secondaryWebView.setWebViewClient(getWebViewHelper(BannerAdView.this));
                        secondaryWebView.setWebChromeClient(new BannerChromeClient());
                        secondaryWebView.loadDataWithBaseURL("", disData, "text/html", "UTF-8", "");
                        secondaryWebView.setBannerListener(new BannerListener() {
                            @Override
                            public final void onClick() {
                                if (adListener != null) {
                                    adListener.onAdClick();
                                }
                            }

                            @Override
                            public final void onClose() {
                                if (adListener != null) {
                                    adListener.onAdClose();
                                }
                            }
                        });
                    }
                    break;
                // Re-posts itself every 300 ms until AdUtils.isViewReady accepts the banner, then
                // reports the show and fires the primary ad's tracking URLs.
                case 295:
                    if (AdUtils.isViewReady(getSelf(BannerAdView.this))) {
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        sendTrackingUrls(BannerAdView.this.primaryWebView.adType.trackingUrls);
                    } else {
                        handler.sendEmptyMessageDelayed(295, 300);
                    }
                    break;
                // Same readiness retry as 295, but for the ad held by secondaryWebView.
                case 296:
                    if (AdUtils.isViewReady(getSelf(BannerAdView.this))) {
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        sendTrackingUrls(BannerAdView.this.secondaryWebView.adType.trackingUrls);
                    } else {
                        handler.sendEmptyMessageDelayed(296, 300);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sizes the switcher, then starts the ad request for adInfo.platform; every outcome is
     * reported through listener callbacks, since failures do not throw.
     */
    public BannerAdView(Context context, int adType, AdInfo adInfo2, int fixedWidth, int fixedHeight, HadsAdListener listener) {
        super(context);
        adInfo = adInfo2;
        // Normalises -2 to -1; the check further down then turns -1 into 1, so both end up as
        // banner type 1.
        if (adType == -2) {
            this.adType = -1;
        } else {
            this.adType = adType;
        }
        self = this;
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;
        adListener = listener;
        contextRef = new WeakReference<>(context);
        setAnimationCacheEnabled(true);
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setClickable(true);
        // Runs before DeviceInfo.screenWidth and DeviceInfo.deviceInfo are read below.
        DeviceInfoReporter.getInstance().initialize(context);
        // Both web views share this client, and BannerWebListener turns its page-shown events into
        // updateViewState calls.
        webViewHelper = new AdWebViewClient(contextRef.get());
        webViewHelper.callback = new BannerWebListener();

        if (this.adType == -1) {
            this.adType = 1;
        }
        viewSwitcher = new ViewSwitcher(contextRef.get());
        // Width is the type's dp width times screen density, capped at the screen width, and
        // height keeps a 16:10 ratio. For example, 320 dp at density 2.0 gives 640 px; on a 540 px
        // screen it is capped to 540, and the height is 540*10/16 = 337.
        float density = contextRef.get().getResources().getDisplayMetrics().density;
        int width = (int) (AdUtil.getWidthDp(this.adType) * density);
        if (width >= DeviceInfo.screenWidth) {
            width = DeviceInfo.screenWidth;
        }
        int height = width * 10 / 16;
        // For type 0 a non-positive fixed size becomes -1, which LayoutParams treats as
        // MATCH_PARENT.
        if (this.adType == 0) {
            width = fixedWidth > 0 ? fixedWidth : -1;
            height = fixedHeight > 0 ? fixedHeight : -1;
        }
        // Caps the width again, because a fixed width for type 0 may exceed the screen.
        if (width >= DeviceInfo.screenWidth) {
            width = DeviceInfo.screenWidth;
        }
        FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(width, height,
                Gravity.CENTER | Gravity.CLIP_HORIZONTAL | Gravity.CLIP_VERTICAL);
        viewSwitcher.setLayoutParams(childParams);

        if (adInfo != null) {
            if (adInfo.platform.equals("qa_hads")) {
                if (getVisibility() != View.VISIBLE) {
                    if (adListener != null) {
                        adListener.onAdFailed("This AdBanner is invisible");
                    }
                    return;
                }
                try {
                    JSONObject obj = new JSONObject();
                    // The body holds the ad id and the device info under keys from HadsKeys and is
                    // encrypted with CryptoKeys.requestKey. The result comes back through
                    // onSuccess or onFailure, since this view is passed as the response callback.
                    obj.put(new String(HadsKeys.adIdKey), adInfo.adId);
                    obj.put(new String(HadsKeys.deviceInfoKey), DeviceInfo.deviceInfo);
                    String crypto = CryptoUtil.encrypt(obj.toString(), CryptoKeys.requestKey);
                    StringEntity entity = new StringEntity(crypto, "utf-8");
                    HttpClient.post(adInfo.requestUrl, entity, new AdRequestCallback(), this);
                    // Arms the 1500 ms timeout only after the post was issued; onSuccess removes
                    // it.
                    handler.sendEmptyMessageDelayed(153, 1500);
                } catch (Exception e) {
                    if (adListener != null) {
                        adListener.onAdFailed("参数错误2");
                    }
                }
            } else if (adInfo.platform.equals("qa_oppo")) {
                // The SDK must already be initialised through SdkInitManager before a NativeAd can
                // be loaded.
                if (!SdkInitManager.oppoInitialized) {
                    if (adListener != null) {
                        adListener.onAdFailed("oppo no init");
                        return;
                    }
                }
                Context applicationContext;
                applicationContext = contextRef.get();
                try {
                    INativeAdListener nativeAdListener = new INativeAdListener() {
                        @Override
                        public void onAdSuccess(List<INativeAdData>ads) {
                            // An empty or null list produces no callback at all; otherwise
                            // onAdLoaded fires, and only the first ad is kept and rendered through
                            // message 257 on the main thread.
                            if(ads != null && ads.size()>0){
                                if (adListener != null) {
                                    adListener.onAdLoaded();
                                }
                                adData = ads.get(0);
                                handler.sendEmptyMessage(257);
                            }
                        }

                        @Override
                        public void onAdFailed(NativeAdError error) {
                            if (adListener != null) {
                                adListener.onAdFailed("request ad failed:" + error.getCode() + "&&" + error.getMsg());
                            }
                        }

                        @Override
                        public void onAdError(NativeAdError error, INativeAdData adData) {
                            if (adListener != null) {
                                adListener.onAdFailed("request ad error:" + error.getCode());
                            }
                        }
                    };
                    NativeAd nativeAd = new NativeAd(applicationContext,adInfo.adId,nativeAdListener);
                    nativeAd.loadAd();
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (adListener != null) {
                        adListener.onAdFailed("load oppo error");
                    }
                }
            } else {
                if (adListener != null) {
                    adListener.onAdFailed("no ht or oppo");
                }
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed("adInfo is null");
            }
        }
    }

    @Override
    public final void onSuccess(Object targetObj) {
        if (contextRef.get() == null) {
            if (adListener != null) {
                adListener.onAdFailed("context == null");
            }
            return;
        }
        // Cancels the pending 153 timeout so it cannot report a failure after a response arrived.
        handler.removeMessages(153);
        HttpResponse response = (HttpResponse) targetObj;
        // Only responses with code 256 are acted on; any other code produces no callback.
        if (response.code == 256) {
            AdData adData = (AdData) response.data;
            // A payload code of 200 is treated as an ad to show; any other code passes the
            // server's message to onAdFailed.
            if (adData.code == 200 && adListener != null) {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                handler.sendMessage(MessageFactory.create(261, adData));
            } else {
                if (adListener != null) {
                    adListener.onAdFailed(adData.message);
                }
            }
        }
    }

    @Override
    public final void onFailure(Object targetObj) {
        // Reports only code-256 failures, with the error's message, and leaves the pending 153
        // timeout message in place.
        HttpResponse response = (HttpResponse) targetObj;
        if (response.code == 256) {
            if (adListener != null) {
                adListener.onAdFailed((response.error).message);
            }
        }
    }

    @Override
    public final int getVisibility() {
        int visibility = super.getVisibility();
        return visibility;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        boolean flag = super.onInterceptTouchEvent(event);
        return flag;
    }

    /**
     * Sends each URL through HttpClient.send with ReportCallback; a null list or a send error is
     * caught and printed, so tracking never interrupts the show flow.
     */
    private void sendTrackingUrls(ArrayList<String> trackingUrls) {
        try {
            for (String trackingingUrl : trackingUrls) {
                HttpClient.send(trackingingUrl, 261, new ReportCallback(), this);
            }
        } catch (Exception ex1) {
            ex1.printStackTrace();
        }

    }

    /**
     * The switcher's child count tells which page just finished. With 0 children it is the first
     * ad, so primaryWebView is added. With 1, secondaryWebView is added and displayed. With 2,
     * both are present and the switcher simply shows secondaryWebView again. Each case reports the
     * show now, or schedules the 295/296 retry when the view is not ready yet.
     */
    public static void updateViewState(BannerAdView self) {
        try {
            int count = self.viewSwitcher.getChildCount();
            switch (count) {
                case 0:
                    self.viewSwitcher.addView(self.primaryWebView);
                    if (AdUtils.isViewReady(self.self)) {
                        if (self.adListener != null) {
                            self.adListener.onAdShow();
                        }
                        self.sendTrackingUrls(self.primaryWebView.adType.trackingUrls);
                    } else {
                        self.handler.sendEmptyMessageDelayed(295, 300);
                    }
                    return;
                case 1:
                    // Detaching the shared client from primaryWebView stops the old page from
                    // reporting events against the ad now held by the helper.
                    self.primaryWebView.setWebViewClient(null);
                    if (self.secondaryWebView != null) {
                        self.viewSwitcher.addView(self.secondaryWebView);
                    }
                    // indexOfChild returns -1 if secondaryWebView is null; any resulting exception
                    // is caught below and only printed.
                    self.viewSwitcher.setDisplayedChild(self.viewSwitcher.indexOfChild(self.secondaryWebView));
                    if (AdUtils.isViewReady(self.self)) {
                        if (self.adListener != null) {
                            self.adListener.onAdShow();
                        }
                        self.sendTrackingUrls(self.secondaryWebView.adType.trackingUrls);
                    } else {
                        self.handler.sendEmptyMessageDelayed(296, 300);
                    }
                    return;
                case 2:
                    self.primaryWebView.setWebViewClient(null);
                    self.viewSwitcher.setDisplayedChild(self.viewSwitcher.indexOfChild(self.secondaryWebView));
                    if (AdUtils.isViewReady(self.self)) {
                        if (self.adListener != null) {
                            self.adListener.onAdShow();
                        }
                        self.sendTrackingUrls(self.secondaryWebView.adType.trackingUrls);
                    } else {
                        self.handler.sendEmptyMessageDelayed(296, 300);
                    }
                    return;
                default:
                    return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The listener is dropped first and pending messages are removed next, so no callback or
     * handler step can touch the web views once they are destroyed below; all exceptions are
     * ignored.
     */
    public final void release() {
        try {
            if (adListener != null) {
                adListener = null;
            }
            handler.removeCallbacksAndMessages(null);
            viewSwitcher.removeAllViews();
            if (primaryWebView != null) { primaryWebView.destroy(); }
            if (secondaryWebView != null) { secondaryWebView.destroy(); }
            primaryWebView = null;
            secondaryWebView = null;
            contextRef.clear();
        } catch (Exception e) {
        }
    }

    public static BannerAdView getSelf(BannerAdView adview) {
        return adview.self;
    }

    public static boolean isAdShown(BannerAdView adview) {
        return adview.adShown;
    }

    public static AdInfo getAdInfo(BannerAdView adview) {
        return adview.adInfo;
    }

    public static WeakReference getContextRef(BannerAdView adview) {
        return adview.contextRef;
    }

    public static AdWebViewClient getWebViewHelper(BannerAdView adview) {
        return adview.webViewHelper;
    }

    /**
     * Sets the flag and returns the assigned value, which is always true.
     */
    public static boolean markAdShown(BannerAdView adview) {
        return adview.adShown = true;
    }

    /**
     * Gives ad pages an allow/deny dialog for geolocation and a native dialog for JavaScript
     * alerts; the remaining overrides defer to WebChromeClient.
     */
    public final class BannerChromeClient extends WebChromeClient {
        private BannerChromeClient() {
        }

        @Override
        public final void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            Context context = contextRef.get();
            if (context == null) {
                callback.invoke(origin, false, false);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(origin);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    callback.invoke(origin, true, false);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    callback.invoke(origin, false, false);
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public final void onCancel(DialogInterface dialogInterface) {
                    callback.invoke(origin, false, false);
                }
            });
            builder.create().show();
        }

        @Override
        public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(contextRef.get());
            builder1.setMessage(message);
            builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                }
            });
            AlertDialog dialog = builder1.create();
            dialog.show();
            result.confirm();
            return true;
        }

        @Override
        public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public final void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Receives events from the shared AdWebViewClient: clicks go to the listener, and page-shown
     * events drive updateViewState and, for SDK ads, adData.onAdShow.
     */
    public final class BannerWebListener implements AdWebViewCallback {
        private BannerWebListener() {
        }

        @Override
        public final void onAdClicked() {
            if (adListener != null) {
                adListener.onAdClick();
            }
        }

        @Override
        public final void onAdShown(WebView view) {
            // Runs updateViewState first, so the switcher already shows the page before the native
            // ad is told about the impression.
            updateViewState(self);
            if (isAdShown(BannerAdView.this)) {
                if (adData != null) {
                    adData.onAdShow(view);
                }
            }
        }
    }



}
