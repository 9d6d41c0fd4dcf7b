/*
 * Loads a rewarded video for one ad slot from one of several ad network SDKs, plus an optional
 * fallback candidate, and later shows whichever one loaded. The constructor reads the slot's
 * cached config into primaryAd and may pick selectedAd. load() dispatches on the platform string
 * to a per-network loader, which first starts the fallback through selectFallback and loadSelected
 * and then registers listeners. Those listeners forward events to RewardVideoCallback and send
 * tracking URLs through reportUrls. Non-NOFILL results go through markLoaded or markFailed, which
 * update subAdState or mainAdState and post message 305 to the main-thread handler. The handler
 * decides the overall outcome once, and show() reads the same two states to pick which ad to
 * display.
 */
package com.zenretra.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.baidu.mobads.AdView;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.zenretra.ad.cache.AdCacheManager;
import com.zenretra.ad.config.SdkInitManager;
import app.permissions.info.PermissionDescriptions;
import com.zenretra.ad.model.AdCacheEntry;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.common.http.HttpClient;
import com.zenretra.common.http.HttpResponse;
import com.zenretra.common.util.AdUtils;
import com.zenretra.hads.ad.hrewardvideo.HadsRewardVideoListener;
import com.zenretra.hads.ad.hrewardvideo.RewardVideoAdLoader;
import com.zenretra.hads.file.ad.ReportCallback;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RewardAdLoader {

    /**
     * Set by initConfig and passed to every SDK init, load and ad constructor call below.
     */
    private Context context;
    /**
     * May be null; every notification below checks it before calling.
     */
    public RewardVideoCallback callback;

    /**
     * Map from AdCacheManager keyed by slot code; only the entry at adCode plus "_rewardVideo" is
     * read, in initConfig.
     */
    private HashMap<String, AdCacheEntry> configs;
    /**
     * Set by selectFallback to the first non-null entry of primaryAd.candidates; show() displays
     * it when mainAdState is 1 and the primary has not loaded.
     */
    public AdInfo selectedAd; // 候补广告
    /**
     * Resolved in initConfig; stays null when the config lookup fails, and then load() and show()
     * report errors 4009 and 4022.
     */
    public AdInfo primaryAd; // 本广告

    /**
     * One handle per network and API; each load overwrites its handle, and the matching show
     * method reads it back.
     */
    private RewardVideoAdLoader hadsAd; // hads激励视频广告
    private RewardVideoAD gdtSubAd; // gdt子广告
    private RewardVideoAD gdtAd; // gdt激励视频广告
    private RewardVideoAd bdLegacyAd; // 百度激励广告
    private com.baidu.mobads.sdk.api.RewardVideoAd bdAd; // 新版百度激励广告
    public TTRewardVideoAd ttAd; // 头条激励广告
    /**
     * Boxed and null until a Toutiao load callback runs; onRewardVideoAdLoad sets it false and
     * onRewardVideoCached sets it true, and showTt shows only when it is true.
     */
    public Boolean ttCached;
    public KsRewardVideoAd ksAd; // 快手激励广告

    /**
     * 0 until known, 1 after markLoaded, 2 after markFailed, for ads whose type is SUBAD.
     */
    public int subAdState; // 子广告加载状态
    /**
     * Same 0/1/2 states as subAdState, written for ads of any type other than SUBAD.
     */
    public int mainAdState; // 主广告加载状态
    /**
     * Set once the handler reaches a decision, so later 305 messages are ignored; only initConfig
     * resets it.
     */
    public boolean resultHandled; // 加载结果是否已处理
    /**
     * Shared by primary and fallback loads on Baidu and GDT; each of those loads clears it before
     * requesting, and showGdt requires it to be true.
     */
    public boolean adLoaded;
    /**
     * Reset by loadHads so that each hads load sends its show URLs and onShow at most once.
     */
    public boolean showNotified = false; // 展示是否已上报
    /**
     * Static, so every RewardAdLoader instance reads and writes the same value; isLoaded and
     * isSuccess report whichever loader wrote it last.
     */
    public static volatile int status; // 广告状态 0-失败,1-加载中,2-加载成功

    /**
     * Same test as isLoaded.
     */
    public static boolean isSuccess() {
        return status == 2;
    }

    /**
     * Only resolves configuration; no network request happens until load() is called.
     */
    public RewardAdLoader(Context context, String adCode, RewardVideoCallback callback) {
        this.callback = callback;
        initConfig(context, adCode);
    }

    /**
     * 加载广告
     */
    public final void load() {
        // status becomes 1 only when the platform string matches a known network, so an unknown
        // platform leaves status unchanged and only reports error 4007.
        if (primaryAd != null) {
            try {
                if (primaryAd.platform.equals("qa_hads")) {
                    status = 1;
                    loadHads(primaryAd);
                } else if (primaryAd.platform.equals("qa_ks")) {
                    status = 1;
                    initKsAndLoad(primaryAd);
                } else if (primaryAd.platform.equals("qa_gdt")) {
                    status = 1;
                    loadGdt(primaryAd);
                } else if (primaryAd.platform.equals("qa_bd")) {
                    status = 1;
                    loadBaidu(primaryAd);
                } else if (primaryAd.platform.equals("qa_tt")) {
                    status = 1;
                    initTtAndLoad(primaryAd);
                } else {
                    if (callback != null) {
                        callback.onError("Request error 4007");
                    }
                }
            } catch (Throwable e) {
                // Catches any Throwable that escapes a per-network loader, including ones raised
                // by SDK classes missing at runtime.
                if (callback != null) {
                    callback.onError("Request error 4008");
                }
            }
        } else {
            // Reached when initConfig could not resolve primaryAd.
            if (callback != null) {
                callback.onError("Request error 4009");
            }
        }
    }

    /**
     * 广告是否加载成功
     */
    public static boolean isLoaded() {
        return status == 2;
    }

    /**
     * 展示广告
     */
    public final void show(final Activity activity) {
        // Defaults to the primary ad. The fallback replaces it only when the primary is neither
        // NOFILL nor loaded as a SUBAD but mainAdState is 1. For example, subAdState 2 and
        // mainAdState 1 shows selectedAd.
        AdInfo ad = primaryAd;
        if (ad != null) {
            try {
                if (ad.type == AdInfo.AdType.NOFILL.value || subAdState == 1) {
                    // 子广告拉取成功--展示子广告
                } else if (mainAdState == 1) {
                    // 展示候补广告
                    ad = selectedAd;
                } else {
                    // Neither state shows a loaded ad (for example both still 0), so this returns
                    // without notifying the callback.
                    return;
                }
            } catch (Throwable e) {
                if (callback != null) {
                    callback.onError("Request error 4023");
                }
                ad = null;
            }

            // ad is null when the catch above ran, or when the fallback branch was taken but
            // selectFallback found no candidate.
            if (ad == null) {
                if (callback != null) {
                    callback.onError("Request error 4012");
                }
                return;
            }

            try {
                // Dispatches on the chosen ad's platform, which can differ from primaryAd's when
                // the fallback was selected.
                if (ad.platform.equals("qa_hads")) {
                    if (hadsAd != null && hadsAd.isReady()) {
                        hadsAd.showAd();
                    } else {
                        if (callback != null) {
                            callback.onError("video is not ready");
                        }
                    }
                } else if (ad.platform.equals("qa_ks")) {
                    showKs(activity, ad);
                } else if (ad.platform.equals("qa_gdt")) {
                    showGdt(ad);
                } else if (ad.platform.equals("qa_bd")) {
                    // Uses the same class-presence test as loadBaidu, so show reads the handle
                    // that the load wrote.
                    if (hasBaiduSdk()) {
                        showBaiduNew();
                    } else {
                        showBaiduLegacy();
                    }
                } else if (ad.platform.equals("qa_tt")) {
                    showTt(activity);
                } else {
                    if (callback != null) {
                        callback.onError("Request error 4010");
                    }
                }
            } catch (Throwable e) {
                if (callback != null) {
                    callback.onError("Request error 4011");
                }
            }
        } else {
            if (callback != null) {
                callback.onError("Request error 4022");
            }
        }
    }

    /**
     * 初始化信息
     */
    private boolean initConfig(Context context, String adCode) {
        // The constructor ignores the boolean result; callers detect failure through a null
        // primaryAd.
        this.context = context;
        this.resultHandled = false;
        configs = AdCacheManager.getConfigs(context);
        if (configs != null && configs.size() > 0) {
            try {
                // A missing key makes get return null, so the dereference throws and the catch
                // below returns false with primaryAd still null.
                primaryAd = configs.get(adCode + "_rewardVideo").adInfo;
                // Picks selectedAd early, so show() can fall back to it even if the load path does
                // not call selectFallback again.
                if (primaryAd.hasFallback()) {
                    this.selectFallback();
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 加载hads广告
     */
    private void loadHads(final AdInfo ad) {
        this.showNotified = false;
        // The fallback request starts before the primary's own request, so both are in flight at
        // the same time, and their results meet in the handler.
        if (ad.hasFallback() && selectFallback() != null) {
            loadSelected(); // 加载候补广告
        }
        hadsAd = new RewardVideoAdLoader(this.context, ad, new HadsRewardVideoListener() {
            @Override
            public void onReady() {
                // Load tracking is sent on every ready event. After that, NOFILL ads report
                // straight to the callback, and other types go through markLoaded so the handler
                // can weigh them against the other ad.
                reportUrls(ad.loadUrls);
                if (ad.type == AdInfo.AdType.NOFILL.value) {
                    status = 2;
                    if (callback != null) {
                        callback.onLoaded();
                    }
                } else {
                    markLoaded(RewardAdLoader.this, ad);
                }
            }

            @Override
            public void onShow(int isBlank) {
                // Only a value of 0 counts as a real show, and showNotified stops repeated show
                // callbacks from reporting twice.
                if (isBlank == 0) {
                    if (!showNotified) {
                        showNotified = true;
                        reportUrls(ad.showUrls);
                        if (callback != null) {
                            callback.onShow();
                        }
                    }
                }
            }

            @Override
            public void onClick() {
                reportUrls(ad.clickUrls);
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onError(String msg) {
                // Mirrors onReady: NOFILL ends the load at once with status 0, and other types
                // record a failure for the handler.
                if (ad.type == AdInfo.AdType.NOFILL.value) {
                    status = 0;
                    if (callback != null) {
                        callback.onError(msg);
                    }
                } else {
                    markFailed(ad);
                }
            }

            @Override
            public void onClose() {
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onPlayError(String msg) {
                if (callback != null) {
                    callback.onPlayError(msg);
                }
            }

            @Override
            public void onComplete() {
                // Completion sends the complete URLs, then onReward before onComplete.
                reportUrls(ad.completeUrls);
                if (callback != null) {
                    callback.onReward();
                    callback.onComplete();
                }
            }
        });
        // The request URLs are sent after the request is issued, whatever its later outcome.
        hadsAd.requestAd();
        reportUrls(ad.requestUrls);
    }

    /**
     * 加载快手广告
     */
    private void initKsAndLoad(final AdInfo ad) {
        // The fallback is started before KsAdSDK.init runs, so it loads even if the Kuaishou init
        // fails.
        if (ad.hasFallback() && selectFallback() != null) {
            loadSelected(); // 加载候补广告
        }
        boolean init = false;
        try {
            SdkConfig config = new SdkConfig.Builder()
                    .appId(ad.appId)
                    .showNotification(true) // 是否展示下载通知栏
                    .build();
            // A false return or any Throwable from the SDK is treated as an init failure, and it
            // is reported through the same NOFILL/markFailed split as a load error.
            init = KsAdSDK.init(context, config);
        } catch (Throwable e) {
            init = false;
        }
        if (init) {
            // 加载广告数据
            loadKs(ad);
        } else {
            if (ad.type == AdInfo.AdType.NOFILL.value) {
                status = 0;
                if (callback != null) {
                    callback.onError("ks sdk init error");
                }
            } else {
                markFailed(ad);
            }
        }
    }

    /**
     * 加载快手广告
     */
    private void loadKs(final AdInfo ad) {
        try {
            // Cleared so that showKs cannot display an ad left from an earlier load while this one
            // is pending.
            this.ksAd = null;
            // codeId must parse as a long; otherwise NumberFormatException reaches the catch below
            // and is reported through callback.onError instead of markFailed.
            KsScene scene = new KsScene.Builder(Long.parseLong(ad.codeId))
                    .build();

            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

                //拉取激励视频广告失败回调
                @Override
                public void onError(int code, String msg) {
                    if (ad.type == AdInfo.AdType.NOFILL.value) {
                        status = 0;
                        if (callback != null) {
                            callback.onError(code + ":" + msg);
                        }
                    } else {
                        markFailed(ad);
                    }
                }

                //拉取激励视频广告结果回调
                @Override
                public void onRequestResult(int count) {
                }

                //拉取激励视频广告成功回调
                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                    reportUrls(ad.loadUrls);

                    // A null or empty list counts as a failure, after the load URLs were already
                    // sent above.
                    if (list == null || list.isEmpty()) {
                        if (ad.type == AdInfo.AdType.NOFILL.value) {
                            if (callback != null) {
                                callback.onError("Request error 4017");
                            }
                            return;
                        } else {
                            markFailed(ad);
                            return;
                        }
                    }

                    // Only the first returned ad is kept; any others in the list are ignored.
                    ksAd = list.get(0);

                    if (ad.type == AdInfo.AdType.NOFILL.value) {
                        status = 2;
                        if (callback != null) {
                            callback.onLoaded();
                        }
                    } else {
                        markLoaded(RewardAdLoader.this, ad);
                    }
                }
            });
            reportUrls(ad.requestUrls);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError("reward video error");
            }
        }
    }

    /**
     * 加载百度激励进行兼容性判断使用不同的激励广告方式
     */
    private void loadBaidu(AdInfo ad) {
        // Picks the API by whether the newer SDK's config class is on the classpath.
        if (hasBaiduSdk()) {
            loadBaiduNew(ad);
        } else {
            loadBaiduLegacy(ad);
        }
    }

    /**
     * 判断是否集成新版百度激励广告sdk
     */
    private static boolean hasBaiduSdk() {
        // Any Throwable from the lookup, such as ClassNotFoundException or a linkage error, counts
        // as the newer SDK being absent.
        boolean has = false;
        try {
            Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
            has = true;
        } catch (Throwable e) {
            // 不支持
        }
        return has;
    }

    /**
     * 新版百度激励广告
     */
    private void loadBaiduNew(final AdInfo ad) {
        // The fallback is started before the Baidu SDK is configured, and outside the try, so an
        // exception there propagates to load()'s catch.
        if (ad.hasFallback() && selectFallback() != null) {
            loadSelected(); // 加载候补广告
        }

        try {
            BDAdConfig config = new BDAdConfig.Builder()
                    .setAppsid(ad.appId)
                    .build(context);
            // The SDK is configured and initialised before the permission flags and the ad object
            // are set up below.
            config.init();

            // 允许读取设备信息、位置信息、存储空间及已安装应用列表
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);

            com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener listener = new com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener() {

                // NOFILL ads end the load here with status 0; other types record a failure so the
                // handler can still succeed with the other ad.
                public void onAdFailed(String msg) {
                    if (ad.type == AdInfo.AdType.NOFILL.value) {
                        status = 0;
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    } else {
                        markFailed(ad);
                    }
                }

                // Completion is reported as both reward and complete, in that order.
                public void playCompletion() {
                    reportUrls(ad.completeUrls);
                    if (callback != null) {
                        callback.onReward();
                        callback.onComplete();
                    }
                }

                // A download failure is handled as onAdFailed: NOFILL reports directly, other
                // types go through markFailed so the handler's slots are updated.
                public void onVideoDownloadFailed() {
                    onAdFailed("onVideoDownloadFailed");
                }

                // Readiness is signalled in onVideoDownloadSuccess instead, so an ad counts as
                // loaded only once its video has downloaded.
                public void onAdLoaded() {
                }

                public void onAdClose(float v) {
                    if (callback != null) {
                        callback.onClose();
                    }
                }

                public void onAdSkip(float v) {
                }

                public void onAdClick() {
                    reportUrls(ad.clickUrls);
                    if (callback != null) {
                        callback.onClick();
                    }
                }

                public void onVideoDownloadSuccess() {
                    reportUrls(ad.loadUrls);
                    // Set before markLoaded so that a show triggered from the resulting onLoaded
                    // sees the ad as ready.
                    adLoaded = true;
                    if (ad.type == AdInfo.AdType.NOFILL.value) {
                        status = 2;
                        if (callback != null) {
                            callback.onLoaded();
                        }
                    } else {
                        markLoaded(RewardAdLoader.this, ad);
                    }
                }

                public void onAdShow() {
                    reportUrls(ad.showUrls);
                    if (callback != null) {
                        callback.onShow();
                    }
                }

                public void onRewardVerify(boolean valid) {
                }
            };

            bdAd = new com.baidu.mobads.sdk.api.RewardVideoAd(context, ad.codeId, listener, true);
            // Cleared just before load so that a success left by an earlier Baidu or GDT ad does
            // not mark this request as loaded.
            adLoaded = false;
            bdAd.load();

            reportUrls(ad.requestUrls);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError("new bd reward load error");
            }
        }
    }

    /**
     * 旧版百度激励广告
     */
    private void loadBaiduLegacy(final AdInfo ad) {
        if (ad.hasFallback() && selectFallback() != null) {
            loadSelected(); // 加载候补广告
        }

        try {
            // The legacy API takes the app id through AdView.setAppSid instead of a BDAdConfig.
            AdView.setAppSid(context, ad.appId);

            RewardVideoAd.RewardVideoAdListener listener = new RewardVideoAd.RewardVideoAdListener() {

                public void onAdFailed(String msg) {
                    if (ad.type == AdInfo.AdType.NOFILL.value) {
                        status = 0;
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    } else {
                        markFailed(ad);
                    }
                }

                public void playCompletion() {
                    reportUrls(ad.completeUrls);
                    if (callback != null) {
                        callback.onReward();
                        callback.onComplete();
                    }
                }

                public void onVideoDownloadFailed() {
                    onAdFailed("onVideoDownloadFailed");
                }

                public void onAdClose(float v) {
                    if (callback != null) {
                        callback.onClose();
                    }
                }

                public void onAdClick() {
                    reportUrls(ad.clickUrls);
                    if (callback != null) {
                        callback.onClick();
                    }
                }

                // Same success path as the newer API: load URLs, adLoaded, then the
                // NOFILL/markLoaded split.
                public void onVideoDownloadSuccess() {
                    reportUrls(ad.loadUrls);
                    adLoaded = true;
                    if (ad.type == AdInfo.AdType.NOFILL.value) {
                        status = 2;
                        if (callback != null) {
                            callback.onLoaded();
                        }
                    } else {
                        markLoaded(RewardAdLoader.this, ad);
                    }
                }

                public void onAdShow() {
                    reportUrls(ad.showUrls);
                    if (callback != null) {
                        callback.onShow();
                    }
                }
            };

            // The legacy object goes into bdLegacyAd, which showBaiduLegacy reads when hasBaiduSdk
            // is false.
            bdLegacyAd = new RewardVideoAd(context, ad.codeId, listener, true);
            adLoaded = false;
            bdLegacyAd.load();

            reportUrls(ad.requestUrls);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError("bd reward load error");
            }
        }
    }

    /* =======================================GDT广告======================================= */

    /**
     * gdt初始化方法使用了reflect
     */
    private void initGdtSdk(AdInfo ad) {
        try {
            // The integrated SDK version string is parsed to an int, and the two disjoint ranges
            // below pick which manager class to initialise. Below 1080 no init call is made.
            int sdkVersion = AdUtils.parseVersion(SDKStatus.getIntegrationSDKVersion());
            if (sdkVersion >= 1080 && sdkVersion < 1310) {
                // Both manager classes are reached only by name through reflection, so neither is
                // referenced directly by this code.
                Class<?> adManagerClazz = Class.forName("com.qq.e.comm.managers.GDTADManager");
                Constructor<?> adManagerConstructor = adManagerClazz.getDeclaredConstructor();
                adManagerConstructor.setAccessible(true);
                // Builds an instance through the private-accessible constructor. Reflection
                // ignores the receiver passed to invoke when getInstance is static.
                Object adManager = adManagerConstructor.newInstance();
                Method getInstanceMethod = adManagerClazz.getDeclaredMethod("getInstance");
                Object instance = getInstanceMethod.invoke(adManager);
                Method initMethod = adManagerClazz.getDeclaredMethod("initWith", Context.class, String.class);
                initMethod.invoke(instance, context, ad.appId);
            }
            if (sdkVersion >= 1310) {
                Class<?> adManagerClazz = Class.forName("com.qq.e.comm.managers.GDTAdSdk");
                // Uses Class.newInstance, so the class needs an accessible no-argument
                // constructor.
                Object adManager = adManagerClazz.newInstance();
                Method initMethod = adManagerClazz.getDeclaredMethod("init", Context.class, String.class);
                initMethod.invoke(adManager, context, ad.appId);
            }
        } catch (Throwable e) {
            // 初始化异常
        }
    }

    /**
     * 加载gdt广告
     *
     * @param ad gdt广告信息
     */
    private void loadGdt(final AdInfo ad) {
        // The fallback is started before the proxy listener is built and before the GDT SDK is
        // initialised.
        if (ad.hasFallback() && selectFallback() != null) {
            loadSelected(); // 加载候补广告
        }

        try {
            // The listener is a dynamic proxy that switches on the invoked method's name.
            // Callbacks not named below fall through and return null.
            Class<?> listenerClazz = Class.forName("com.qq.e.ads.rewardvideo.RewardVideoADListener");
            // The proxy captures this ad, so the primary and fallback GDT loads each report to
            // their own AdInfo's URLs.
            RewardVideoADListener listener = (RewardVideoADListener) Proxy.newProxyInstance(listenerClazz.getClassLoader(), new Class[]{listenerClazz}, new InvocationHandler() {

                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    // On a load, tracking is sent and adLoaded is set, then the NOFILL/markLoaded
                    // split runs. Any exception on this path becomes error 4013.
                    if (method.getName().equals("onADLoad")) {
                        try {
                            reportUrls(ad.loadUrls);
                            adLoaded = true;
                            if (ad.type == AdInfo.AdType.NOFILL.value) {
                                status = 2;
                                if (callback != null) {
                                    callback.onLoaded();
                                }
                            } else {
                                markLoaded(RewardAdLoader.this, ad);
                            }
                        } catch (Throwable e) {
                            if (callback != null) {
                                callback.onError("Request error 4013");
                            }
                        }
                    } else if (method.getName().equals("onReward")) {
                        // Unlike the other networks, the GDT reward arrives separately from video
                        // completion.
                        if (callback != null) {
                            callback.onReward();
                        }
                    } else if (method.getName().equals("onADExpose")) {
                        reportUrls(ad.showUrls);
                        if (callback != null) {
                            callback.onShow();
                        }
                    } else if (method.getName().equals("onADClick")) {
                        reportUrls(ad.clickUrls);
                        if (callback != null) {
                            callback.onClick();
                        }
                    } else if (method.getName().equals("onVideoComplete")) {
                        reportUrls(ad.completeUrls);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    } else if (method.getName().equals("onADClose")) {
                        if (callback != null) {
                            callback.onClose();
                        }
                    } else if (method.getName().equals("onError")) {
                        try {
                            if (ad.type == AdInfo.AdType.NOFILL.value) {
                                // The first argument is cast to AdError; a failed cast or missing
                                // argument is caught and reported as "onError 4014".
                                AdError adErr = (AdError) args[0];
                                status = 0;
                                if (callback != null) {
                                    callback.onError(adErr.getErrorCode() + "&&" + adErr.getErrorMsg());
                                }
                            } else {
                                markFailed(ad);
                            }
                        } catch (Throwable e) {
                            if (callback != null) {
                                callback.onError("onError 4014");
                            }
                        }
                    }
                    return null;
                }
            });

            // SUBAD loads go into gdtSubAd and other types into gdtAd, so a primary and a fallback
            // GDT load keep separate objects, which showGdt picks by state.
            if (ad.type == AdInfo.AdType.SUBAD.value) {
                initGdtSdk(ad);
                gdtSubAd = new RewardVideoAD(context, ad.codeId, listener, false);
                adLoaded = false;
                gdtSubAd.loadAD();
            } else {
                initGdtSdk(ad);
                gdtAd = new RewardVideoAD(context, ad.codeId, listener, false);
                adLoaded = false;
                gdtAd.loadAD();
            }
            reportUrls(ad.requestUrls);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError("gdt reward load error");
            }
        }
    }

    /**
     * gdt广告进行展示
     *
     * @param ad gdt广告信息
     */
    private void showGdt(AdInfo ad) {
        // subAdState 1 shows gdtSubAd. Because && binds tighter than ||, the next branch shows
        // gdtAd when either (subAdState 2 and mainAdState 1) or the ad is NOFILL.
        if (subAdState == 1) {
            if (adLoaded && gdtSubAd != null) {
                try {
                    // A downloadConfirm of 1 installs the shared listener from
                    // PermissionDescriptions; any error setting it is ignored, and the show goes
                    // ahead.
                    if (ad.downloadConfirm == 1) {
                        gdtSubAd.setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener);
                    }
                } catch (Throwable ignored) {
                }
                if (!gdtSubAd.hasShown()) {
                    // The ad is shown only while elapsedRealtime is over a second before its
                    // expiry. For example, an expire timestamp of 50000 allows showing up to
                    // 48999.
                    long delta = 1000; // 过期前1s的缓冲时间
                    // 证明广告还存活着，即没有过期
                    if (SystemClock.elapsedRealtime() < (gdtSubAd.getExpireTimestamp() - delta)) {
                        gdtSubAd.showAD();
                    } else {
                        if (callback != null) {
                            callback.onError("激励视频广告已过期，请再次请求广告后进行广告展示！");
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onError("此条广告已经展示过，请再次请求广告后进行广告展示！");
                    }
                }
            } else {
                if (callback != null) {
                    callback.onError("成功加载广告后再进行广告展示！");
                }
            }
        } else if (subAdState == 2 && mainAdState == 1 || ad.type == AdInfo.AdType.NOFILL.value) {
            // Same checks as the SUBAD branch above, applied to gdtAd.
            if (adLoaded && gdtAd != null) {
                try {
                    if (ad.downloadConfirm == 1) {
                        gdtAd.setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener);
                    }
                } catch (Throwable ignored) {
                }
                if (!gdtAd.hasShown()) {
                    long delta = 1000; // 过期前1s的缓冲时间
                    // 证明广告还存活着，即没有过期
                    if (SystemClock.elapsedRealtime() < (gdtAd.getExpireTimestamp() - delta)) {
                        gdtAd.showAD();
                    } else {
                        if (callback != null) {
                            callback.onError("激励视频广告已过期，请再次请求广告后进行广告展示！");
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onError("此条广告已经展示过，请再次请求广告后进行广告展示！");
                    }
                }
            } else {
                if (callback != null) {
                    callback.onError("成功加载广告后再进行广告展示！");
                }
            }
        } else {
            // Reached when neither GDT ad is known to be loaded, for example subAdState 0.
            if (callback != null) {
                callback.onError("Request error 4016");
            }
        }
    }

    private void showTt(final Activity activity) {
        // ttCached is true only after onRewardVideoCached, so an ad that arrived but has not
        // finished caching is refused.
        if (this.ttCached) {
            ttAd.showRewardVideoAd(activity);
            // Cleared after showing so the same ad object is not shown twice.
            ttAd = null;
        } else {
            if (callback != null) {
                callback.onError("成功加载广告后再进行广告展示！");
            }
        }
    }

    /* =======================================百度广告======================================= */

    private void showBaiduNew() {
        // isReady is the SDK's own check, separate from the adLoaded field.
        if (bdAd != null && bdAd.isReady()) {
            bdAd.show();
        } else {
            if (callback != null) {
                callback.onError("成功加载广告后再进行广告展示！");
            }
        }
    }

    private void showBaiduLegacy() {

        if (bdLegacyAd != null && bdLegacyAd.isReady()) {
            bdLegacyAd.show();
        } else {
            if (callback != null) {
                callback.onError("成功加载广告后再进行广告展示！");
            }
        }
    }

    /*********************************头条广告*******************************/

    private void initTtAndLoad(final AdInfo ad) {
        try {
            // The static flag makes the Toutiao init run once per process. loadTt is called right
            // after TTAdSdk.init returns, without waiting for the init callback.
            if (!SdkInitManager.ttInitialized) {
                TTAdConfig ttAdConfig = new TTAdConfig.Builder().appId(ad.appId).useTextureView(false).allowShowNotify(true).supportMultiProcess(false).build();
                TTAdSdk.init(context, ttAdConfig, new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        SdkInitManager.ttInitialized = true;
                    }

                    @Override
                    public void fail(int code, String msg) {
                        SdkInitManager.ttInitialized = false;
                    }
                });
            }
            loadTt(ad);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError("reward video error 4019");
            }
        }
    }

    private void loadTt(final AdInfo ad) {
        try {
            // The fallback is started inside loadTt's try, so an exception from loading it is
            // reported as error 4021.
            if (ad.hasFallback() && selectFallback() != null) {
                loadSelected(); // 加载候补广告
            }
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

            int width = AdUtils.screenWidth(context); // 屏幕宽度
            int height = AdUtils.screenHeight(context); // 屏幕高度
            // If either screen dimension reads as 0, a 1080x1920 pixel size is used. It is
            // converted to dp below for the express view size.
            if (width == 0 || height == 0) {
                width = 1080;
                height = 1920;
            }
            float expressViewWidth = AdUtils.pxToDp(context, width);
            float expressViewHeight = AdUtils.pxToDp(context, height);

            AdSlot adSlot = new AdSlot.Builder().setCodeId(ad.codeId).setExpressViewAcceptedSize(expressViewWidth, expressViewHeight).build();
            ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (ad.type == AdInfo.AdType.NOFILL.value) {
                        status = 0;
                        if (callback != null) {
                            callback.onError(code + " " + msg);
                        }
                    } else {
                        markFailed(ad);
                    }
                }

                // The object variant is left empty; the ad object is taken from
                // onRewardVideoAdLoad instead.
                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                }

                @Override
                public void onRewardVideoCached() {
                    // Caching, not the load callback, is what marks a Toutiao ad as loaded.
                    // onRewardVideoAdLoad only sends load URLs and stores the ad.
                    ttCached = true;
                    if (ad.type == AdInfo.AdType.NOFILL.value) {
                        status = 2;
                        if (callback != null) {
                            callback.onLoaded();
                        }
                    } else {
                        markLoaded(RewardAdLoader.this, ad);
                    }
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    reportUrls(ad.loadUrls);
                    // Reset so that a newly arrived ad is not shown until its own cache callback
                    // fires.
                    ttCached = false;
                    ttAd = ttRewardVideoAd;
                    // A null ad counts as a failure, after the load URLs were already sent above.
                    if (ttAd == null) {
                        if (ad.type == AdInfo.AdType.NOFILL.value) {
                            if (callback != null) {
                                callback.onError("Request error 4018");
                            }
                        } else {
                            markFailed(ad);
                        }
                        return;
                    }
                    // Attached at load time, so show, click and reward events are forwarded
                    // whenever showTt displays this ad.
                    ttAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            reportUrls(ad.showUrls);
                            if (callback != null) {
                                callback.onShow();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            reportUrls(ad.clickUrls);
                            if (callback != null) {
                                callback.onClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (callback != null) {
                                callback.onClose();
                            }
                        }

                        @Override
                        public void onVideoError() {
                            if (callback != null) {
                                callback.onPlayError("onVideoError 4020");
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            // The verify flag and reward details are not forwarded; each call
                            // produces one onReward.
                            if (callback != null) {
                                callback.onReward();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            reportUrls(ad.completeUrls);
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                }
            });
            reportUrls(ad.requestUrls);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError("reward video error 4021");
            }
        }
    }

    /*********************************快手广告*******************************/

    private void showKs(Activity activity, final AdInfo ad) {
        // isAdEnable is the SDK's readiness check.
        if (ksAd != null && ksAd.isAdEnable()) {
            // Kuaishou interaction tracking is attached only at show time, so show, click and
            // complete URLs for this network depend on this call.
            ksAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                //激励视频广告点击
                @Override
                public void onAdClicked() {
                    reportUrls(ad.clickUrls);
                    if (callback != null) {
                        callback.onClick();
                    }
                }

                //激励视频广告页面关闭
                @Override
                public void onPageDismiss() {
                    if (callback != null) {
                        callback.onClose();
                    }
                }

                //激励视频播放完毕
                @Override
                public void onVideoPlayEnd() {
                    reportUrls(ad.completeUrls);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                //激励视频播放失败
                @Override
                public void onVideoPlayError(int code, int extra) {
                    if (callback != null) {
                        callback.onPlayError(code + ":" + extra);
                    }
                }

                //激励视频跳过
                @Override
                public void onVideoSkipToEnd(long playDuration) {
                }

                //激励视频开始播放
                @Override
                public void onVideoPlayStart() {
                    reportUrls(ad.showUrls);
                    if (callback != null) {
                        callback.onShow();
                    }
                }

                //激励视频奖励发放
                @Override
                public void onRewardVerify() {
                    if (callback != null) {
                        callback.onReward();
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentCount) {
                }
            });

            ksAd.showRewardVideoAd(activity, null);
        } else {
            if (callback != null) {
                callback.onError("video is not ready");
            }
        }
    }

    private AdInfo selectFallback() {
        // Takes the first non-null candidate. If there is none, selectedAd keeps its previous
        // value, which is null on a fresh instance.
        for (AdInfo ad : primaryAd.candidates) {
            if (ad != null) {
                selectedAd = ad;
                break;
            }
        }
        return selectedAd;
    }

    /**
     * loadSelected选择候补加载
     */
    private void loadSelected() {
        // Callers check selectedAd for null first. A platform matching none of these strings loads
        // nothing, so mainAdState stays 0 for that candidate.
        if (selectedAd.platform.equals("qa_hads")) {
            loadHads(selectedAd);
        } else if (selectedAd.platform.equals("qa_gdt")) {
            loadGdt(selectedAd);
        } else if (selectedAd.platform.equals("qa_ks")) {
            initKsAndLoad(selectedAd);
        } else if (selectedAd.platform.equals("qa_bd")) {
            loadBaidu(selectedAd);
        } else if (selectedAd.platform.equals("qa_tt")) {
            initTtAndLoad(selectedAd);
        }
    }

    /**
     * Sends a request to each URL without waiting or checking results. An exception, including one
     * from a null list, is printed and stops the remaining URLs.
     */
    public final void reportUrls(ArrayList<String> list) {
        try {
            for (String s : list) {
                HttpClient.send(s, 261, new ReportCallback(), new HttpResponse.ResponseCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                    }

                    @Override
                    public void onFailure(Object obj) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void markFailed(AdInfo ad) {
        // The ad's type decides which slot is updated: SUBAD ads write subAdState and all others
        // write mainAdState.
        if (ad.type == AdInfo.AdType.SUBAD.value) {
            subAdState = 2; // 子广告加载失败
        } else {
            mainAdState = 2; // 本广告加载失败
        }
        // Posting the message moves the decision to the main thread and runs it after this state
        // write.
        handler.sendEmptyMessage(305);
    }

    /**
     * Static counterpart of markFailed that takes the loader explicitly. It sets state 1 in the
     * matching slot and posts the same message.
     */
    public static void markLoaded(RewardAdLoader loader, AdInfo ad) {
        if (ad.type == AdInfo.AdType.SUBAD.value) {
            loader.subAdState = 1;
        } else {
            loader.mainAdState = 1;
        }
        loader.handler.sendEmptyMessage(305);
    }

    /**
     * Main-thread handler that turns the two load states into one outcome for the callback.
     * Message 305 is the only code it acts on, and resultHandled limits it to one decision.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message message) {
            // Ignores other message codes, and all messages after the first decision. For example,
            // a primary success that arrives after the fallback already won does not trigger a
            // second onLoaded.
            if (message.what != 305 || resultHandled) {
                return;
            }
            // The SUBAD result takes priority: subAdState 1 succeeds whatever mainAdState is.
            // mainAdState 1 with subAdState still 0 makes no decision and waits for the next
            // message.
            if (subAdState == 1) { // 子广告加载成功
                resultHandled = true;
                status = 2;
                if (primaryAd != null) {
                    reportUrls(primaryAd.readyUrls);
                }
                if (callback != null) {
                    callback.onLoaded();
                }
            } else if (subAdState == 2 && mainAdState == 1) { // 本广告失败--候补成功
                // Reports the fallback's ready URLs, because show() will display selectedAd in
                // this state.
                resultHandled = true;
                status = 2;
                if (selectedAd != null) {
                    reportUrls(selectedAd.readyUrls);
                }
                if (callback != null) {
                    callback.onLoaded();
                }
            } else if (subAdState == 2 && mainAdState == 2) { // 本广告失败--候补失败
                // Both failed, so status goes back to 0 and one error is sent; a later 305 message
                // has no effect.
                resultHandled = true;
                status = 0;
                if (callback != null) {
                    callback.onError("Request error 4015");
                }
            }
        }
    };
}
