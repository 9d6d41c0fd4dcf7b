/*
 * Loads one slot's splash ad, decides which loaded ad is shown, and reports every stage to the
 * ErrorListener. onReady runs once the slot's settings are found. It either hands the slot to a
 * native splash or starts up to two channel loads: the backup first, then the main one. Each
 * channel's result goes through loaded or failed, which record a state per ad and call settle;
 * settle picks the winner once and sets selectedAd and splashReady. The show methods attach a
 * loaded channel's view to splashContainer, and its show, click and dismiss events go straight to
 * the callback.
 */
package com.zenretra.nativesplash;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.SplashAdListener;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;
import com.zenretra.ad.config.SdkInitManager;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.common.http.HttpClient;
import com.zenretra.hads.ad.splash.HadsSplashCallback;
import com.zenretra.hads.ad.splash.SplashAd2;
import com.zenretra.hads.file.ad.ReportCallback;
import com.zenretra.interstitial.InterstitialLoader;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

/**
 * Splash ad of one slot, configured as "&lt;adId&gt;_kp". A slot with a nativeAdId is a native
 * splash (NativeSplashAd). Otherwise the slot's channel (source) loads its splash into
 * splashContainer, racing the slot's first backup ad when it has one: the first ad wins once
 * loaded, the backup once the first has failed. QaSplashAdImpl shows the winner (selectedAd).
 * Every event goes to callback.
 */
public final class SplashAdManager extends SdkInitManager {
    /**
     * Held weakly so the manager does not keep an activity alive; get() can return null once it is
     * gone, and the loads pass that value straight to the SDKs.
     */
    public WeakReference<Context> contextRef;
    private final String adId;
    /**
     * Passed to the GDT, Pangle, house and OPPO loads; the Kuaishou and Baidu loads do not receive
     * it.
     */
    private final int timeout;
    public ErrorListener callback;
    /** The slot's entry; its first backup ad, when it has one, is backupAd. */
    public AdInfo currentAd;
    /**
     * Null when the slot has no valid backup.
     */
    private AdInfo backupAd;
    /** The ad that won the race, set once splashReady is. */
    public AdInfo selectedAd;
    public NativeSplashAd customSplashAd;
    /** The caller's container, given at show. */
    public ViewGroup adContainer;
    public SplashContainer splashContainer;
    public boolean useContainerView = true;
    /**
     * Set together with selectedAd in ready and never cleared in this class, so settle chooses at
     * most once per manager.
     */
    public boolean splashReady;
    /**
     * Results of the first and the backup ad: -1 until known, 0 failed, 1 loaded. settled latches
     * a failure so the callback hears it once.
     */
    private int firstState = -1;
    private int backupState = -1;
    private boolean settled;
    /**
     * Each load flag is set when its channel reports a load. The Baidu and house flags also decide
     * whether a later failure goes to failed, as a race result, or to error, as a failure after
     * loading.
     */
    public boolean gdtAdLoaded;
    public boolean ksAdLoaded;
    public boolean baiduAdLoaded;
    public boolean ttAdLoaded;
    public boolean hadsAdLoaded;
    public boolean oppoSdkInitialized;
    /** FIRSTAD entries load into the *First objects, NOFILL and SUBAD ones into the *Sub objects. */
    public SplashAD gdtSplashAdFirst;
    public SplashAD gdtSplashAdSub;
    public KsSplashScreenAd ksSplashAd;
    public SplashAd baiduSplashAdFirst;
    public SplashAd baiduSplashAdSub;
    public com.baidu.mobads.SplashAd legacyBaiduSplashAdFirst;
    public com.baidu.mobads.SplashAd legacyBaiduSplashAdSub;
    public TTSplashAd ttSplashAd;
    public SplashAd2 hadsSplashAd;
    public com.oppo.mobad.api.ad.SplashAd oppoSplashAd;

    /**
     * Starts the load at once (on the main thread, once the slot's entry is found). The flags byte
     * is not read.
     */
    public SplashAdManager(Context context, String adId, ErrorListener listener, int timeout, byte flags) {
        this.contextRef = new WeakReference<>(context);
        this.adId = adId;
        this.callback = listener;
        this.timeout = timeout;
        // Built before the load starts because the house splash and the older Baidu splash are
        // constructed around this container during load.
        this.splashContainer = new SplashContainer(context);
        loadAsync(this, adId, "_kp", listener);
    }

    /**
     * True when the newer Baidu SDK is present: its splash shows into a container given at show.
     * The older one shows into the container it was made with.
     */
    public static boolean scheduleRefresh() {
        return InterstitialLoader.hasBaiduSdk();
    }

    @Override
    public final void onReady() {
        // Only the lookup and the choice of backup can reach this catch, since load catches its
        // own failures; a single "Request error 1000" then goes to the callback.
        try {
            this.currentAd = settings.get(this.adId + "_kp").adInfo;
            // A slot with a native ad id skips the race: NativeSplashAd is built with that id and
            // the same callback, and no channel load starts.
            if (!TextUtils.isEmpty(this.currentAd.nativeAdId)) {
                this.customSplashAd = new NativeSplashAd(this.contextRef.get(), this.currentAd.nativeAdId, this.callback);
                return;
            }
            if (this.currentAd.isValid()) {
                // backupAd is assigned before either load starts, so even a result reported
                // synchronously from inside load is matched to the right ad.
                this.backupAd = this.currentAd.backupAds.get(0);
                load(this.backupAd);
            }
            // The main ad always loads, after the backup; once it has loaded, it alone decides the
            // winner, whatever the backup has done.
            load(this.currentAd);
        } catch (Throwable e) {
            error("Request error 1000");
        }
    }

    private void load(final AdInfo ad) {
        Context context = this.contextRef.get();
        // FIRSTAD decides only which GDT or Baidu field keeps the SDK object; loaded and failed
        // still identify the ad by reference, not by this type.
        boolean first = ad.adType == AdInfo.AdType.FIRSTAD.code;
        try {
            if (ad.source.equals("qa_gdt")) {
                SplashAD splash = new SplashAD(context, ad.placementId, new GdtListener(ad), this.timeout);
                if (first) {
                    this.gdtSplashAdFirst = splash;
                } else {
                    this.gdtSplashAdSub = splash;
                }
                // fetchAdOnly requests the ad without showing it; the First or Sub field keeps the
                // object for the show step.
                splash.fetchAdOnly();
            } else if (ad.source.equals("qa_ks")) {
                // The Kuaishou SDK is initialised with the ad's app id on every Kuaishou load,
                // right before the request.
                KsAdSDK.init(context, new SdkConfig.Builder().appId(ad.appId).showNotification(true).build());
                // placementId must be a decimal number here; for example "abc" throws
                // NumberFormatException, which the outer catch turns into a report and a failure
                // for this ad.
                KsAdSDK.getLoadManager().loadSplashScreenAd(new KsScene.Builder(Long.parseLong(ad.placementId)).build(),
                        new KsLoadManager.SplashScreenAdListener() {
                            @Override
                            public void onError(int code, String msg) {
                                failed(ad, "ks " + code + " " + msg);
                            }

                            @Override
                            public void onRequestResult(int adNumber) {
                            }

                            @Override
                            public void onSplashScreenAdLoad(KsSplashScreenAd splash) {
                                ksSplashAd = splash;
                                ksAdLoaded = true;
                                loaded(ad);
                            }
                        });
            } else if (ad.source.equals("qa_bd")) {
                BaiduListener listener = new BaiduListener(ad);
                // Both SDK generations share one BaiduListener, so their load and failure reports
                // reach loaded and failed the same way.
                if (scheduleRefresh()) {
                    new BDAdConfig.Builder().setAppsid(ad.appId).build(context).init();
                    SplashAd splash = new SplashAd(context, ad.placementId, null, listener);
                    if (first) {
                        this.baiduSplashAdFirst = splash;
                    } else {
                        this.baiduSplashAdSub = splash;
                    }
                    splash.load();
                } else {
                    AdView.setAppSid(context, ad.appId);
                    com.baidu.mobads.SplashAd splash = new com.baidu.mobads.SplashAd(context, this.splashContainer, listener, ad.placementId, true);
                    if (first) {
                        this.legacyBaiduSplashAdFirst = splash;
                    } else {
                        this.legacyBaiduSplashAdSub = splash;
                    }
                    splash.load();
                }
            } else if (ad.source.equals("qa_tt")) {
                AdSlot slot = new AdSlot.Builder().setCodeId(ad.placementId).build();
                TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        failed(ad, "tt " + code + " " + message);
                    }

                    @Override
                    public void onTimeout() {
                        // A Pangle timeout counts as an ordinary failure of this ad in the race.
                        failed(ad, "tt timeout");
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd splash) {
                        ttSplashAd = splash;
                        ttAdLoaded = true;
                        loaded(ad);
                    }
                }, this.timeout);
            } else if (ad.source.equals("qa_hads")) {
                this.hadsSplashAd = new SplashAd2(context, this.splashContainer, ad, new HadsSplashCallback() {
                    @Override
                    public void onAdLoaded() {
                        hadsAdLoaded = true;
                        loaded(ad);
                    }

                    @Override
                    public void onAdShow() {
                        shown();
                    }

                    @Override
                    public void onAdDisplayed() {
                    }

                    @Override
                    public void onAdClick() {
                        clicked();
                    }

                    @Override
                    public void onAdClose() {
                        dismissed();
                    }

                    @Override
                    public void onError(String message) {
                        // The house SDK reports both load and show errors through onError. Before
                        // it has loaded, the error is this ad's race failure; afterwards it goes
                        // straight to the callback as a show error.
                        if (hadsAdLoaded) {
                            error(message);
                        } else {
                            failed(ad, message);
                        }
                    }
                }, this.timeout);
            } else if (ad.source.equals("qa_oppo")) {
                // OPPO loads at show time (loadOppoSplashAd); here the slot only counts as ready.
                this.oppoSdkInitialized = SdkInitManager.oppoInitialized;
                loaded(ad);
            } else {
                // An unknown source fails only this ad, so a valid backup can still win.
                failed(ad, "ad type error");
            }
        } catch (Throwable e) {
            // Any throw during a load is reported to the ad's error URL and then counted as this
            // ad's failure, so it never escapes into onReady.
            reportError(ad, "1010 catch", e.toString());
            failed(ad, "load error 1010");
        }
    }

    /** Puts the loaded Kuaishou splash into splashContainer. */
    public final void showKsSplashAd(AdInfo ad) {
        // Call only after this ad has loaded, since ksSplashAd is null before onSplashScreenAdLoad
        // runs; both skip and show end are reported as onAdDismissed.
        View view = this.ksSplashAd.getView(this.contextRef.get(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdShowStart() {
                shown();
            }

            @Override
            public void onAdClicked() {
                clicked();
            }

            @Override
            public void onAdShowEnd() {
                dismissed();
            }

            @Override
            public void onAdShowError(int code, String msg) {
                error("ks show error " + code + " " + msg);
            }

            @Override
            public void onSkippedAd() {
                dismissed();
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }
        });
        this.splashContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Puts the loaded Pangle splash into splashContainer. */
    public final void showTtSplashAd(AdInfo ad) {
        // ttSplashAd must already be loaded, or this throws; skip and time-over are both reported
        // as onAdDismissed.
        this.ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                clicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                shown();
            }

            @Override
            public void onAdSkip() {
                dismissed();
            }

            @Override
            public void onAdTimeOver() {
                dismissed();
            }
        });
        this.splashContainer.addView(this.ttSplashAd.getSplashView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Loads and shows the OPPO splash over the activity the manager was made with. */
    public final void loadOppoSplashAd(AdInfo ad) {
        try {
            // The context must be an Activity; any other kind throws ClassCastException here,
            // which is reported as "1030 catch" and sent to the callback as an error.
            this.oppoSplashAd = new com.oppo.mobad.api.ad.SplashAd((Activity) this.contextRef.get(), ad.placementId, new ISplashAdListener() {
                @Override
                public void onAdShow() {
                    shown();
                }

                @Override
                public void onAdFailed(String message) {
                    // OPPO failures come after the race has been decided, so they go to error
                    // rather than failed.
                    error("oppo " + message);
                }

                @Override
                public void onAdClick() {
                    clicked();
                }

                @Override
                public void onAdDismissed() {
                    dismissed();
                }
            }, new SplashAdParams.Builder().setFetchTimeout(this.timeout).build());
        } catch (Throwable e) {
            reportError(ad, "1030 catch", e.toString());
            error("oppo load error 1030");
        }
    }

    /**
     * Sends {adId, dspType, errorCode, errorMsg}, encrypted with CryptoKeys.reportKey, to the ad's
     * errorReportUrl as the data parameter. Nothing is sent without that URL or an adId.
     */
    public final void reportError(AdInfo ad, String code, String message) {
        // Every exception, whether from JSON, encryption or the request call, is swallowed, so a
        // report can never interrupt a load or a show.
        try {
            if (ad == null || TextUtils.isEmpty(ad.errorReportUrl) || TextUtils.isEmpty(this.adId)) {
                return;
            }
            JSONObject json = new JSONObject();
            json.put("adId", this.adId);
            json.put("dspType", ad.source);
            json.put("errorCode", code);
            json.put("errorMsg", message);
            // The encrypted text is URL-encoded because it is placed in the query string as data.
            String data = URLEncoder.encode(CryptoUtil.encrypt(json.toString(), CryptoKeys.reportKey), "UTF-8");
            HttpClient.request(ad.errorReportUrl + "?data=" + data, 261, new ReportCallback(), null);
        } catch (Throwable ignored) {
        }
    }

    private void loaded(AdInfo ad) {
        // Compared by reference: with no backup, backupAd is null, so every ad counts as the
        // first.
        if (ad == this.backupAd) {
            this.backupState = 1;
        } else {
            this.firstState = 1;
        }
        settle(null);
    }

    private void failed(AdInfo ad, String message) {
        if (ad == this.backupAd) {
            this.backupState = 0;
        } else {
            this.firstState = 0;
        }
        settle(message);
    }

    private void settle(String message) {
        // Once a winner is chosen or a failure is reported, later results are ignored; for
        // example, the backup failing after the first ad has won changes nothing.
        if (this.splashReady || this.settled) {
            return;
        }
        // Trace: the backup loads (backupState 1, firstState -1) and nothing happens yet; the
        // first ad then fails (firstState 0), and the backup wins. If the first ad loads instead,
        // it wins whatever backupState is.
        if (this.firstState == 1) {
            ready(this.currentAd);
        } else if (this.firstState == 0 && this.backupState == 1) {
            ready(this.backupAd);
        } else if (this.firstState == 0 && (this.backupAd == null || this.backupState == 0)) {
            // Reached when the first ad failed and the backup failed or is absent. The message is
            // the latest failure's: if the first fails with "ad type error" and the backup later
            // with "tt timeout", the callback hears "tt timeout".
            this.settled = true;
            error(message);
        }
    }

    private void ready(AdInfo ad) {
        // selectedAd is set before the callback runs, so onAdLoaded can already read the winner.
        this.selectedAd = ad;
        this.splashReady = true;
        if (this.callback != null) {
            this.callback.onAdLoaded();
        }
    }

    /**
     * The event helpers drop events while callback is null.
     */
    private void shown() {
        if (this.callback != null) {
            this.callback.onAdShown();
        }
    }

    private void clicked() {
        if (this.callback != null) {
            this.callback.onAdClicked();
        }
    }

    private void dismissed() {
        if (this.callback != null) {
            this.callback.onAdDismissed();
        }
    }

    /**
     * Unlike the race failure, error is not latched, so show-time errors can reach the callback
     * more than once.
     */
    private void error(String message) {
        if (this.callback != null) {
            this.callback.onError(message);
        }
    }

    /** The GDT splash's events. */
    private final class GdtListener implements SplashADZoomOutListener {
        private final AdInfo ad;

        GdtListener(AdInfo ad) {
            this.ad = ad;
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            gdtAdLoaded = true;
            loaded(this.ad);
        }

        @Override
        public void onNoAD(AdError adError) {
            failed(this.ad, "gdt " + adError.getErrorCode() + " " + adError.getErrorMsg());
        }

        @Override
        public void onADPresent() {
        }

        /**
         * Exposure, not onADPresent, counts as the shown event.
         */
        @Override
        public void onADExposure() {
            shown();
        }

        @Override
        public void onADTick(long millisUntilFinished) {
        }

        @Override
        public void onADClicked() {
            clicked();
        }

        @Override
        public void onADDismissed() {
            dismissed();
        }

        @Override
        public boolean isSupportZoomOut() {
            // Zoom-out is declined, and the two zoom-out callbacks are left empty.
            return false;
        }

        @Override
        public void onZoomOut() {
        }

        @Override
        public void onZoomOutPlayFinish() {
        }
    }

    /** The Baidu splash's events, for both SDK generations. */
    private final class BaiduListener implements SplashInteractionListener, SplashAdListener {
        private final AdInfo ad;

        BaiduListener(AdInfo ad) {
            this.ad = ad;
        }

        @Override
        public void onADLoaded() {
            baiduAdLoaded = true;
            loaded(this.ad);
        }

        @Override
        public void onAdFailed(String message) {
            // After this ad has loaded, a failure is a show error for the callback; before that,
            // it is this ad's race failure.
            if (baiduAdLoaded) {
                error("bd " + message);
            } else {
                failed(this.ad, "bd " + message);
            }
        }

        @Override
        public void onAdPresent() {
            shown();
        }

        @Override
        public void onAdClick() {
            clicked();
        }

        @Override
        public void onAdDismissed() {
            dismissed();
        }
    }

    /**
     * The frame every channel's splash is put in. configure records the slot's touch point and the
     * source shown.
     */
    public static final class SplashContainer extends FrameLayout {
        public int touchX;
        public int touchY;
        public String source;

        public SplashContainer(Context context) {
            super(context);
        }

        public final void configure(int touchX, int touchY, String source) {
            this.touchX = touchX;
            this.touchY = touchY;
            this.source = source;
        }
    }
}
