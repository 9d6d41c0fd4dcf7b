/*
 * Loads and shows one full-screen video ad for an SSP code, picking among four SDKs by the
 * platform string of a cached AdInfo (qa_ks, qa_gdt, qa_bd, qa_tt). The constructor looks up the
 * primary config and its first non-null backup. load() starts the primary request, and each
 * platform loader dispatches the backup first, so both requests run at once. NOFILL-typed configs
 * report straight to the listener. Other types record their outcome in subAdResult or
 * firstAdResult and post message 305, which the main-thread handler merges into one loaded or
 * failed callback. show() then picks the winning config and calls that platform's show path; qa_tt
 * is shown through message 308.
 */
package com.zenretra.ad.loader.video;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.baidu.mobads.AdView;
import com.baidu.mobads.rewardvideo.FullScreenVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.zenretra.ad.cache.AdCacheManager;
import com.zenretra.ad.config.SdkInitManager;
import app.permissions.info.PermissionDescriptions;
import com.zenretra.ad.model.AdCacheEntry;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.ad.model.AdInfo.AdType;
import com.zenretra.common.http.HttpClient;
import com.zenretra.common.http.HttpResponse;
import com.zenretra.common.util.AdUtils;
import com.zenretra.common.util.MessageFactory;
import com.zenretra.hads.file.ad.ReportCallback;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 激励视频广告加载(含自身管理逻辑)
 */
public final class RewardVideoLoader {
    /**
     * Receives every ad event; each call site checks it for null first, so a loader built with a
     * null listener still loads and shows but tells no one.
     */
    public RewardVideoListener listener;
    /**
     * Cached configs keyed by SSP code plus the "_fullVideo" suffix; it is read once, in
     * loadConfig.
     */
    private HashMap<String, AdCacheEntry> configMap;
    public AdInfo primaryConfig;//首位（主）广告平台配置信息
    public AdInfo backupConfig;//补位（备）广告平台配置信息
    /**
     * Built by loadBaiduAd; showBaiduAd shows it only while isReady() returns true.
     */
    private FullScreenVideoAd baiduVideoAd;
    /**
     * Separate qa_gdt instances for SUBAD-typed and other configs, so a primary and a backup
     * request on this SDK do not overwrite each other; loadGdtAd destroys the old instance for its
     * slot before creating a new one.
     */
    public UnifiedInterstitialAD gdtFirstAd;
    public UnifiedInterstitialAD gdtSubAd;
    public KsFullScreenVideoAd ksVideoAd;
    /**
     * Set by TtVideoLoadListener when a qa_tt ad arrives and nulled after case 308 shows it, so
     * each loaded ad plays at most once.
     */
    public TTFullScreenVideoAd ttVideoAd;
    /**
     * Becomes true only in TtVideoLoadListener's cache callback and is set back to false on every
     * new qa_tt load result; case 308 requires it.
     */
    public Boolean ttVideoCached;
    /**
     * Shared by the qa_bd and qa_gdt paths: cleared just before each request and set when any of
     * them receives an ad, so with two requests in flight it reflects whichever arrived.
     */
    public boolean videoCached;
    /**
     * Outcome of the SUBAD-typed request: 0 pending, 1 loaded, 2 failed; written by onAdLoaded and
     * onAdFailed2, reset to 0 by load().
     */
    public int subAdResult;
    /**
     * Same 0/1/2 outcome for the request whose type is neither SUBAD nor NOFILL.
     */
    public int firstAdResult;
    /**
     * Latches case 305 so the listener hears at most one merged loaded/failed outcome. It is reset
     * in loadConfig and at the start of each load.
     */
    public boolean handled;
    private Context context;
    /**
     * 加载状态：0 未加载，1 加载中，2 已加载
     */
    public static volatile int loadState = 0;
    /**
     * Bound to the main looper, so the merge in case 305 and the qa_tt show in case 308 run on the
     * main thread whichever SDK thread posted the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 汇总主、备广告的加载结果
                case 305:
                    // A 305 posted by the slower request after an outcome was already sent is
                    // dropped here.
                    if (handled) {
                        return;
                    }
                    // The SUBAD result takes priority: once it is 1 the ad counts as loaded
                    // whatever firstAdResult holds. If it is 2, the other result decides. Any
                    // other pair, such as sub 0 and first 1, leaves handled false and waits for
                    // the next 305. Example: the other request loads (first 1, 305 does nothing),
                    // then SUBAD fails (sub 2), and the second 305 reports loaded with
                    // backupConfig's fill URLs.
                    if (subAdResult == 1) {
                        handled = true;
                        loadState = 2;
                        if (primaryConfig != null) {
                            reportEvents(primaryConfig.fillReportUrls);
                        }
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    } else if (subAdResult == 2 && firstAdResult == 1) {
                        handled = true;
                        loadState = 2;
                        if (backupConfig != null) {
                            reportEvents(backupConfig.fillReportUrls);
                        }
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    } else if (subAdResult == 2 && firstAdResult == 2) {
                        // Both requests failed, so loadState drops back to 0 and isVideoReady()
                        // returns false.
                        handled = true;
                        loadState = 0;
                        if (listener != null) {
                            listener.onAdFailed("Request error 1115");
                        }
                    }
                    break;
                // 在主线程展示穿山甲广告
                case 308:
                    try {
                        // msg.obj is the Activity passed to postShowMessage; ttVideoAd is nulled
                        // after showing, so a second show without a new load goes to the failure
                        // branch.
                        if (ttVideoCached && ttVideoAd != null) {
                            ttVideoAd.showFullScreenVideoAd((Activity) msg.obj);
                            ttVideoAd = null;
                        } else {
                            if (listener != null) {
                                listener.onAdFailed("成功加载广告后再进行广告展示！");
                            }
                        }
                    } catch (Throwable throwable) {
                        if (listener != null) {
                            listener.onAdFailed("Request error 1120");
                        }
                    }
                    break;
            }
        }
    };

    public RewardVideoLoader(Context context, String sspCode, RewardVideoListener videoListener) {
        listener = videoListener;
        loadConfig(context, sspCode);
    }

    /**
     * Looks up androidSspCode + "_fullVideo". A missing key makes HashMap.get return null and the
     * .adInfo access throw; the exception is swallowed, primaryConfig stays null and false is
     * returned, so a later load() reports "Request error 1109". handled is reset here as well as
     * in load().
     */
    private boolean loadConfig(Context context, String androidSspCode) {
        this.context = context;
        handled = false;
        configMap = AdCacheManager.getConfigMap(context);
        if (configMap != null && configMap.size() > 0) {
            try {
                primaryConfig = configMap.get(androidSspCode + "_fullVideo").adInfo;
                // Only the first non-null backup is kept; see selectBackupConfig.
                if (primaryConfig.hasBackupAds()) {
                    selectBackupConfig();
                }
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * 初始化穿山甲SDK
     */
    private void initTtSdk(AdInfo adInfo) {
        // Init runs only while the shared flag is false. The flag is set in the asynchronous
        // callback, so loadTtAd below runs straight away without waiting for init to finish. A
        // failed init leaves the flag false, so the next call tries again.
        try {
            if (!SdkInitManager.ttInitialized) {
                TTAdSdk.init(context, new TTAdConfig.Builder()
                        .appId(adInfo.appId)
                        .useTextureView(false)
                        .allowShowNotify(true)
                        .supportMultiProcess(false).build(), new TTAdSdk.InitCallback() {
                    @Override
                    public final void success() {
                        SdkInitManager.ttInitialized = true;
                    }

                    @Override
                    public final void fail(int code, String msg) {
                        SdkInitManager.ttInitialized = false;
                    }
                });
            }
            loadTtAd(adInfo);
        } catch (Throwable throwable) {
            if (listener != null) {
                listener.onAdFailed("reward video error 1119");
            }
        }
    }

    /**
     * Starts the backup request on its own SDK and needs backupConfig set beforehand. qa_tt goes
     * through initTtSdk so its SDK is initialised first. An unknown platform string starts
     * nothing, so that slot's result stays 0 and 305 never sees it finish.
     */
    private void dispatchBackupLoad() {
        if (backupConfig.platform.equals("qa_gdt")) {
            loadGdtAd(backupConfig);
        } else if (backupConfig.platform.equals("qa_ks")) {
            loadKsAd(backupConfig);
        } else if (backupConfig.platform.equals("qa_bd")) {
            loadBaiduAd(backupConfig);
        } else if (backupConfig.platform.equals("qa_tt")) {
            initTtSdk(backupConfig);
        }
    }

    private void loadBaiduAd(AdInfo baiduAd) {
        // The backup request is started before this one is issued, so both run in parallel and
        // report to the same merge.
        if (baiduAd.hasBackupAds() && selectBackupConfig() != null) {
            dispatchBackupLoad();
        }
        try {
            // The app id is registered before the FullScreenVideoAd is constructed below.
            AdView.setAppSid(context, baiduAd.appId);
            FullScreenVideoAd.FullScreenVideoAdListener videoListener = new FullScreenVideoAd.FullScreenVideoAdListener() {
                @Override
                public final void onAdShow() {
                    reportEvents(baiduAd.showReportUrls);
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public final void onAdClick() {
                    reportEvents(baiduAd.clickReportUrls);
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public final void onVideoDownloadSuccess() {
                    reportEvents(baiduAd.loadedReportUrls);
                    videoCached = true;
                    // NOFILL configs skip the merge and set loadState and call the listener
                    // directly; other types record their slot result and post 305.
                    if (baiduAd.adType == AdType.NOFILL.value) {
                        loadState = 2;
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    } else {
                        onAdLoaded(RewardVideoLoader.this, baiduAd);
                    }
                }

                @Override
                public final void onVideoDownloadFailed() {
                    onAdFailed("onVideoDownloadFailed");
                }

                @Override
                public final void playCompletion() {
                    reportEvents(baiduAd.completeReportUrls);
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }

                @Override
                public final void onAdSkip(float p0) {
                    if (listener != null) {
                        listener.onVideoSkipped();
                    }
                }

                @Override
                public final void onAdClose(float v) {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public final void onAdFailed(String errMsg) {
                    // Failure follows the same split as success: NOFILL reports directly and
                    // resets loadState, others mark their slot failed.
                    if (baiduAd.adType == AdType.NOFILL.value) {
                        loadState = 0;
                        if (listener != null) {
                            listener.onAdFailed(errMsg);
                        }
                    } else {
                        onAdFailed2(baiduAd);
                    }
                }
            };
            // videoCached is cleared after the ad object exists and before load(), so only this
            // request's download callback can set it again.
            baiduVideoAd = new FullScreenVideoAd(context, baiduAd.adSlotId, videoListener, true);
            videoCached = false;
            baiduVideoAd.load();
            // Load tracking URLs are sent once the request is issued, not when it returns.
            reportEvents(baiduAd.loadReportUrls);
        } catch (Throwable throwable) {
            // An exception while setting up goes straight to the listener without touching
            // subAdResult, firstAdResult or loadState.
            if (listener != null) {
                listener.onAdFailed("bd reward load error");
            }
        }
    }

    /**
     * Initialises the qa_gdt SDK by reflection, choosing the entry point by the integration
     * version from AdUtils.parseVersion. Values 1080 to 1309 call
     * GDTADManager.getInstance().initWith(context, appId), 1310 and above call
     * GDTAdSdk.init(context, appId), and anything below 1080 skips init. For example, 1200 takes
     * the first branch. Every failure is swallowed, so the load goes on either way.
     */
    private void initGdtSdk(AdInfo gdtAd) {
        try {
            int integrationSdkVersion = AdUtils.parseVersion(SDKStatus.getIntegrationSDKVersion());
            if (1080 <= integrationSdkVersion && integrationSdkVersion < 1310) {
                Class<?> gdtADManagerClazz = Class.forName("com.qq.e.comm.managers.GDTADManager");
                Constructor gdtADManagerConstructor = gdtADManagerClazz.getDeclaredConstructor();
                gdtADManagerConstructor.setAccessible(true);
                // The declared constructor is made accessible before an instance is created, and
                // getInstance is then invoked on that instance.
                Object gdtADManager = gdtADManagerConstructor.newInstance();
                Method getInstance = gdtADManagerClazz.getDeclaredMethod("getInstance");
                Object o = getInstance.invoke(gdtADManager);
                Method initWith = gdtADManagerClazz.getDeclaredMethod("initWith", Context.class, String.class);
                initWith.invoke(o, context, gdtAd.appId);
            }
            if (integrationSdkVersion >= 1310) {
                Class<?> gdtAdSdkClazz = Class.forName("com.qq.e.comm.managers.GDTAdSdk");
                Object gdtADSdk = gdtAdSdkClazz.newInstance();
                Method initWith = gdtAdSdkClazz.getDeclaredMethod("init", Context.class, String.class);
                initWith.invoke(gdtADSdk, context, gdtAd.appId);
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Starts any backup first, then requests a qa_gdt full-screen ad on gdtSubAd for SUBAD configs
     * or on gdtFirstAd for all others. The media listener is attached only in onADReceive, once
     * the ad has arrived.
     */
    private void loadGdtAd(AdInfo gdtAd) {
        if (gdtAd.hasBackupAds() && selectBackupConfig() != null) {
            dispatchBackupLoad();
        }
        try {
            UnifiedInterstitialMediaListener videoListener = new UnifiedInterstitialMediaListener() {
                @Override
                public final void onVideoStart() {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public final void onVideoPause() {

                }

                @Override
                public final void onVideoComplete() {
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }

                @Override
                public final void onVideoError(AdError adError) {
                    if (listener != null) {
                        listener.onVideoError(adError.getErrorCode() + "&&" + adError.getErrorMsg());
                    }
                }

                @Override
                public final void onVideoPageOpen() {

                }

                @Override
                public final void onVideoPageClose() {
                    if (listener != null) {
                        listener.onVideoSkipped();
                    }
                }

                @Override
                public final void onVideoLoading() {

                }

                @Override
                public final void onVideoReady(long duration) {

                }

                @Override
                public final void onVideoInit() {

                }
            };
            UnifiedInterstitialADListener gdtListener = new UnifiedInterstitialADListener() {
                @Override
                public final void onADReceive() {
                    try {
                        reportEvents(gdtAd.loadedReportUrls);
                        videoCached = true;
                        if (gdtAd.adType == AdType.NOFILL.value) {
                            try {
                                // The download-confirm listener is optional; an error while
                                // setting it is ignored, so the ad still counts as loaded.
                                if (gdtAd.downloadConfirm == 1) {
                                    gdtFirstAd.setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener);
                                }
                            } catch (Throwable throwable) {
                            }
                            gdtFirstAd.setMediaListener(videoListener);
                            loadState = 2;
                            if (listener != null) {
                                listener.onAdLoaded();
                            }
                        } else {
                            try {
                                if (gdtAd.downloadConfirm == 1) {
                                    if (gdtAd.adType == AdType.SUBAD.value) {
                                        gdtSubAd.setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener);
                                    } else if (gdtAd.adType == AdType.FIRSTAD.value) {
                                        gdtFirstAd.setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener);
                                    }
                                }
                            } catch (Throwable throwable) {
                            }
                            // The media listener goes on the same instance the request was made
                            // on, matching the SUBAD split used when loading.
                            if (gdtAd.adType == AdType.SUBAD.value) {
                                gdtSubAd.setMediaListener(videoListener);
                            } else {
                                gdtFirstAd.setMediaListener(videoListener);
                            }
                            onAdLoaded(RewardVideoLoader.this, gdtAd);
                        }
                    } catch (Throwable throwable) {
                        if (listener != null) {
                            listener.onAdFailed("Request error 4013");
                        }
                    }
                }

                @Override
                public final void onNoAD(AdError adError) {
                    try {
                        if (gdtAd.adType == AdType.NOFILL.value) {
                            loadState = 0;
                            if (listener != null) {
                                listener.onAdFailed(adError.getErrorCode() + "&&" + adError.getErrorMsg());
                            }
                        } else {
                            onAdFailed2(gdtAd);
                        }
                    } catch (Throwable throwable) {
                        if (listener != null) {
                            listener.onAdFailed("onError 4014");
                        }
                    }
                }

                @Override
                public final void onADOpened() {

                }

                @Override
                public final void onADClicked() {
                    reportEvents(gdtAd.clickReportUrls);
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public final void onADLeftApplication() {

                }

                @Override
                public final void onADClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public final void onADExposure() {
                    reportEvents(gdtAd.showReportUrls);
                }

                @Override
                public final void onRenderFail() {

                }

                @Override
                public final void onRenderSuccess() {

                }

                @Override
                public final void onVideoCached() {

                }
            };
            // context must be an Activity; otherwise the cast throws and the outer catch reports
            // "gdt reward load error".
            if (gdtAd.adType == AdType.SUBAD.value) {
                // The previous ad for this slot is closed and destroyed before the new one
                // replaces it, and the SDK is initialised again before each request.
                if (gdtSubAd != null) {
                    gdtSubAd.close();
                    gdtSubAd.destroy();
                    gdtSubAd = null;
                }
                initGdtSdk(gdtAd);
                gdtSubAd = new UnifiedInterstitialAD((Activity) context, gdtAd.adSlotId, gdtListener);
                // Muted autoplay is set before loadFullScreenAD, on the fresh instance.
                setAutoPlayMuted2(gdtSubAd);
                videoCached = false;
                gdtSubAd.loadFullScreenAD();
            } else {
                if (gdtFirstAd != null) {
                    gdtFirstAd.close();
                    gdtFirstAd.destroy();
                    gdtFirstAd = null;
                }
                initGdtSdk(gdtAd);
                gdtFirstAd = new UnifiedInterstitialAD((Activity) context, gdtAd.adSlotId, gdtListener);
                setAutoPlayMuted2(gdtFirstAd);
                videoCached = false;
                gdtFirstAd.loadFullScreenAD();
            }
            reportEvents(gdtAd.loadReportUrls);
        } catch (Throwable throwable) {
            if (listener != null) {
                listener.onAdFailed("gdt reward load error");
            }
        }
    }

    /**
     * Starts any backup, then calls KsAdSDK.init on every load. A false result, or an exception
     * that leaves initKS false, ends this request without loading and is routed like any other
     * failure: NOFILL straight to the listener, other types through onAdFailed2.
     */
    private void loadKsAd(AdInfo ksAd) {
        if (ksAd.hasBackupAds() && selectBackupConfig() != null) {
            dispatchBackupLoad();
        }
        boolean initKS = false;
        try {
            initKS = KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(ksAd.appId)
                    .showNotification(true).build());
        } catch (Throwable throwable) {
        }
        if (initKS) {
            loadKsVideo(ksAd);
        } else {
            if (ksAd.adType == AdType.NOFILL.value) {
                loadState = 0;
                if (listener != null) {
                    listener.onAdFailed("ks sdk init error");
                }
            } else {
                onAdFailed2(ksAd);
            }
        }
    }

    /**
     * The slot id must parse as a long; otherwise NumberFormatException is caught and the listener
     * gets the generic "reward video error".
     */
    private void loadKsVideo(AdInfo ksAd) {
        try {
            // Clears any earlier ad so showKsAd cannot show an old one while this request runs.
            ksVideoAd = null;
            KsScene kVideoScene = new KsScene.Builder(Long.parseLong(ksAd.adSlotId)).build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(kVideoScene,
                    new KsLoadManager.FullScreenVideoAdListener() {
                        @Override
                        public final void onError(int i, String s) {
                            if (ksAd.adType == AdType.NOFILL.value) {
                                loadState = 0;
                                if (listener != null) {
                                    listener.onAdFailed(i + ":" + s);
                                }
                            } else {
                                onAdFailed2(ksAd);
                            }
                        }

                        @Override
                        public final void onRequestResult(int i) {

                        }

                        @Override
                        public final void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                            reportEvents(ksAd.loadedReportUrls);
                            if (list != null && !list.isEmpty()) {
                                // Only the first ad of the returned list is kept.
                                ksVideoAd = list.get(0);
                                if (ksAd.adType == AdType.NOFILL.value) {
                                    loadState = 2;
                                    if (listener != null) {
                                        listener.onAdLoaded();
                                    }
                                } else {
                                    onAdLoaded(RewardVideoLoader.this, ksAd);
                                }
                            } else {
                                if (ksAd.adType == AdType.NOFILL.value) {
                                    if (listener != null) {
                                        listener.onAdFailed("Request error 1117");
                                    }
                                } else {
                                    onAdFailed2(ksAd);
                                }
                            }
                        }
                    });
            reportEvents(ksAd.loadReportUrls);
        } catch (Throwable throwable) {
            if (listener != null) {
                listener.onAdFailed("reward video error");
            }
        }
    }

    /**
     * Resets handled and both slot results before each request, so outcomes from an earlier load
     * cannot decide this one. loadState becomes 1 only for a known platform string; an unknown
     * string fails at once and leaves loadState unchanged. A null primaryConfig fails without any
     * request.
     */
    public final void load() {
        if (primaryConfig != null) {
            handled = false;
            subAdResult = 0;
            firstAdResult = 0;
            try {
                if (primaryConfig.platform.equals("qa_ks")) {
                    loadState = 1;
                    loadKsAd(primaryConfig);
                } else if (primaryConfig.platform.equals("qa_gdt")) {
                    loadState = 1;
                    loadGdtAd(primaryConfig);
                } else if (primaryConfig.platform.equals("qa_bd")) {
                    loadState = 1;
                    loadBaiduAd(primaryConfig);
                } else if (primaryConfig.platform.equals("qa_tt")) {
                    loadState = 1;
                    initTtSdk(primaryConfig);
                } else {
                    if (listener != null) {
                        listener.onAdFailed("Request error 1107");
                    }
                }
            } catch (Throwable throwable) {
                if (listener != null) {
                    listener.onAdFailed("Request error 1108");
                }
            }
        } else {
            if (listener != null) {
                listener.onAdFailed("Request error 1109");
            }
        }
    }

    /**
     * qa_tt ads are shown from the main-thread handler, case 308, with the activity as msg.obj.
     */
    private void postShowMessage(Activity activity) {
        handler.sendMessage(MessageFactory.obtain(308, activity));
    }

    /**
     * The interaction listener is attached at show time, replacing any earlier one, and its
     * tracking uses the passed config's URLs. A missing ad or isAdEnable() returning false gives a
     * failure callback instead.
     */
    private void showKsAd(final Activity activity, final AdInfo ksAd) {
        if (ksVideoAd != null && ksVideoAd.isAdEnable()) {
            ksVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public final void onAdClicked() {
                    reportEvents(ksAd.clickReportUrls);
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public final void onPageDismiss() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public final void onVideoPlayEnd() {
                    reportEvents(ksAd.completeReportUrls);
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }

                @Override
                public final void onVideoPlayError(int i, int i1) {
                    if (listener != null) {
                        listener.onVideoError(i + ":" + i1);
                    }
                }

                @Override
                public final void onVideoPlayStart() {
                    reportEvents(ksAd.showReportUrls);
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public final void onSkippedVideo() {
                    if (listener != null) {
                        listener.onVideoSkipped();
                    }
                }
            });
            ksVideoAd.showFullScreenVideoAd(activity, null);
        } else {
            if (listener != null) {
                listener.onAdFailed("video is not ready");
            }
        }
    }

    /**
     * Shows only once the SDK reports the ad ready; otherwise the listener gets a failure.
     */
    private void showBaiduAd() {
        if (baiduVideoAd != null && baiduVideoAd.isReady()) {
            baiduVideoAd.show();
        } else {
            if (listener != null) {
                listener.onAdFailed("成功加载广告后再进行广告展示！");
            }
        }
    }

    /**
     * Unlike the other loaders, the backup dispatch sits inside the try, so an exception from it
     * is reported as "reward video error 1121".
     */
    private void loadTtAd(AdInfo ttAd) {
        try {
            if (ttAd.hasBackupAds() && selectBackupConfig() != null) {
                dispatchBackupLoad();
            }
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
            int width = AdUtils.getScreenWidth(context);
            int height = AdUtils.getScreenHeight(context);
            // If either screen dimension comes back as 0, both fall back to 1080 by 1920 px before
            // the dp conversion; for example width 0 and height 2340 become 1080 and 1920.
            if (width == 0 || height == 0) {
                width = 1080;
                height = 1920;
            }
            // A new TtVideoLoadListener carries this loader and ttAd, so its callbacks update this
            // loader's state and report with ttAd's URLs.
            mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                    .setCodeId(ttAd.adSlotId)
                    .setExpressViewAcceptedSize(AdUtils.px2dp(context, width),
                            AdUtils.px2dp(context, height))
                    .build(), new TtVideoLoadListener(this, ttAd));
            reportEvents(ttAd.loadReportUrls);
        } catch (Throwable throwable) {
            if (listener != null) {
                listener.onAdFailed("reward video error 1121");
            }
        }
    }

    /**
     * Takes the first non-null entry of primaryConfig.backupAds; for example [null, B, C] yields
     * B. If every entry is null, backupConfig keeps whatever it held before, possibly null, and
     * that is returned.
     */
    private AdInfo selectBackupConfig() {
        for (AdInfo adInfo : primaryConfig.backupAds) {
            if (null != adInfo) {
                backupConfig = adInfo;
                break;
            }
        }
        return backupConfig;
    }

    /**
     * True only after some request reached the loaded state; it reads the static field, so it
     * reflects the most recent loader to change it.
     */
    public static boolean isVideoReady() {
        return loadState == 2;
    }

    /**
     * Builds a muted-autoplay VideoOption and applies it; a null ad is skipped.
     */
    private static void setAutoPlayMuted2(UnifiedInterstitialAD gdtAd) {
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .build();
        if (null != gdtAd) {
            gdtAd.setVideoOption(option);
        }
    }

    /**
     * Picks the instance by the merged results: SUBAD loaded means gdtSubAd. Otherwise gdtFirstAd
     * is used when the SUBAD request failed and the other loaded, or when adInfo is NOFILL, since
     * && binds tighter than ||. Either way videoCached and isValid() must hold before
     * showFullScreenAD.
     */
    private void showGdtAd(Activity activity, AdInfo adInfo) {
        if (subAdResult == 1) {
            if (videoCached && null != gdtSubAd) {
                if (gdtSubAd.isValid()) {
                    gdtSubAd.showFullScreenAD(activity);
                } else {
                    if (listener != null) {
                        listener.onAdFailed("广告已经展示或未成功拉取，请拉取广告后再进行展示!");
                    }
                }
            } else {
                if (listener != null) {
                    listener.onAdFailed("成功加载广告后再进行广告展示！");
                }
            }
        } else if (subAdResult == 2 && firstAdResult == 1 || adInfo.adType == AdType.NOFILL.value) {
            if (videoCached && null != gdtFirstAd) {
                if (gdtFirstAd.isValid()) {
                    gdtFirstAd.showFullScreenAD(activity);
                } else {
                    if (listener != null) {
                        listener.onAdFailed("广告已经展示或未成功拉取，请拉取广告后再进行展示!");
                    }
                }
            } else {
                if (listener != null) {
                    listener.onAdFailed("成功加载广告后再进行广告展示！");
                }
            }
        } else {
            if (listener != null) {
                listener.onAdFailed("Request error 1116");
            }
        }
    }

    /**
     * Chooses which config's ad to show: primaryConfig when it is NOFILL or the SUBAD request
     * loaded, otherwise backupConfig once firstAdResult is 1. Example: sub 2 and first 1 pick
     * backupConfig.
     */
    public final void show(Activity activity) {
        if (primaryConfig != null) {
            AdInfo adConfig = null;
            try {
                if (primaryConfig.adType == AdType.NOFILL.value || subAdResult == 1) {
                    adConfig = primaryConfig;
                } else {
                    // With neither result loaded, the method returns without any listener
                    // callback.
                    if (firstAdResult != 1) {
                        return;
                    }
                    adConfig = backupConfig;
                }
            } catch (Throwable throwable) {
                if (listener != null) {
                    listener.onAdFailed("Request error 1123");
                }
            }
            if (adConfig != null) {
                try {
                    if (adConfig.platform.equals("qa_ks")) {
                        showKsAd(activity, adConfig);
                    } else if (adConfig.platform.equals("qa_gdt")) {
                        showGdtAd(activity, adConfig);
                    } else if (adConfig.platform.equals("qa_bd")) {
                        showBaiduAd();
                    } else if (adConfig.platform.equals("qa_tt")) {
                        postShowMessage(activity);
                    } else {
                        if (listener != null) {
                            listener.onAdFailed("Request error 1110");
                        }
                    }
                } catch (Throwable throwable) {
                    if (listener != null) {
                        listener.onAdFailed("Request error 1111");
                    }
                }
            } else {
                if (listener != null) {
                    listener.onAdFailed("Request error 1112");
                }
            }
        } else {
            if (listener != null) {
                listener.onAdFailed("Request error 1122");
            }
        }
    }

    /**
     * Sends one HttpClient.request per URL with empty callbacks, so no result is checked. An
     * exception, including the one from iterating a null list, ends the loop silently, and URLs
     * after it are not sent.
     */
    public final void reportEvents(ArrayList<String> reportLinks) {
        try {
            for (String son : reportLinks) {
                HttpClient.request(son, 261, new ReportCallback(),
                        new HttpResponse.ResponseCallback() {
                            @Override
                            public final void onSuccess(Object tag) {

                            }

                            @Override
                            public final void onFailure(Object tag) {

                            }
                        });
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Marks the SUBAD slot or the other slot as failed (2) and posts 305. The merge runs on the
     * main looper, so this can be called from any SDK callback thread.
     */
    public final void onAdFailed2(AdInfo adInfo) {
        if (adInfo.adType == AdType.SUBAD.value) {
            subAdResult = 2;
        } else {
            firstAdResult = 2;
        }
        handler.sendEmptyMessage(305);
    }

    /**
     * Static with the loader passed in, so TtVideoLoadListener can report through it; it marks the
     * slot loaded (1) and posts 305 to the loader's handler.
     */
    public static void onAdLoaded(RewardVideoLoader adLoaderHelper, AdInfo adInfo) {
        if (adInfo.adType == AdType.SUBAD.value) {
            adLoaderHelper.subAdResult = 1;
        } else {
            adLoaderHelper.firstAdResult = 1;
        }
        adLoaderHelper.handler.sendEmptyMessage(305);
    }
}
