/*
 * Loads the ad configuration and starts the ad SDKs it names, keeping its state in static fields
 * shared by the whole process. initSdk stores the config and context and sends a request whose
 * response is encrypted and saved under "setting_info". It then reads that stored copy at once or
 * after a short delay, and starts a half-hourly refresh. loadSettings decrypts and parses the
 * stored copy into the settings map, notifies the listener and initializes each channel SDK with
 * its appId. Subclass instances then call loadAsync with a key prefix and suffix, and onReady runs
 * on the main thread if that key has an entry.
 */
package com.zenretra.ad.config;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.oppo.mobad.api.MobAdManager;
import com.zenretra.nativesplash.AdListener;
import com.zenretra.nativesplash.ErrorListener;
import com.zenretra.ad.model.AdCacheEntry;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.ad.model.AppInfoProvider;
import com.zenretra.ad.cache.AdCacheManager;
import com.zenretra.api.comm.QaAdConfig;
import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.common.http.HttpClient;
import com.zenretra.common.http.HttpResponse;
import com.zenretra.common.task.executor.TaskExecutor;
import com.zenretra.common.util.AdUtils;
import com.zenretra.common.util.PrefsUtil;
import com.zenretra.hads.file.ad.ReportCallback;
import com.qq.e.comm.managers.status.SDKStatus;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * @功能:管理广告配置的加载及各渠道sdk的初始化
 */
public abstract class SdkInitManager {
    /**
     * Becomes true after loadSettings finishes its first read of the stored copy, whether or not
     * that read found a configuration.
     */
    public static boolean settingsLoaded;
    /**
     * Keyed by the prefix plus suffix that loadAsync builds. An empty map is read by initSdk and
     * requestSettings as "nothing loaded yet" and leads them to a full loadSettings pass instead
     * of a cache-only reload.
     */
    public static HashMap<String, AdCacheEntry> settings;
    /**
     * Written only by OppoInitListener, and reset to false by loadSettings when no stored
     * configuration is found.
     */
    public static boolean oppoInitialized;
    /**
     * Written only by TtInitCallback, and reset to false by loadSettings when no stored
     * configuration is found.
     */
    public static boolean ttInitialized;
    public static int appKey;
    /**
     * Told by loadSettings whether parsing succeeded. No setter exists here, so callers assign it
     * directly, and a null listener simply skips the calls.
     */
    public static AdStateListener listener;
    /**
     * Loaded from "tag_time" in initSdk to decide whether the stored configuration is fresh enough
     * to load at once.
     */
    private static long lastSettingTime;
    private static QaAdConfig config;
    private static Context context;
    /**
     * Makes loadSettings set up the channels at most once per process. After the first pass that
     * finds a stored configuration, later calls return straight away.
     */
    private static boolean loading;

    /**
     * 1800000ms=30min 每半小时重新请求一次广告配置
     */
    private static Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        // Each 306 message requests fresh settings and then queues the next 306 message, so the
        // refresh keeps itself going in a chain.
        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 306) {
                try {
                    SdkInitManager.requestSettings(SdkInitManager.getConfig(), SdkInitManager.getContext());
                    SdkInitManager.refresh();
                } catch (Throwable e) {
                    // ignored
                }
            }
        }
    };//定时刷新配置的handler
    private Handler mainHandler = null;

    /**
     * The main-thread handler is created per instance here, so loadAsync can always post through
     * it.
     */
    public SdkInitManager() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 初始化广告基本参数
     */
    public static void initSdk(QaAdConfig qaAdConfig, Context context) {
        // qaAdConfig must not be null, because getAppKey is called on it straight away.
        config = qaAdConfig;
        appKey = config.getAppKey();
        SdkInitManager.context = context;
        if (settings == null) {
            settings = new HashMap<String, AdCacheEntry>();
        }
        try {
            // The keys must be set up before any read or write of "setting_info", since every
            // encrypt and decrypt of it uses CryptoKeys.KEY.
            CryptoKeys.init(context);
            // The request is asynchronous, so the branches below act on whatever copy is already
            // stored from an earlier run.
            requestSettings(config, context);//获取设置内容
            lastSettingTime = (Long) PrefsUtil.get(context, "tag_time", 0L);
            // A stored time four hours old gives dif 14400000, which is over 10800000 and takes
            // the delayed path. No stored time gives a dif equal to the current time, which also
            // takes it. A one-hour-old time with an empty map loads at once.
            long dif = System.currentTimeMillis() - lastSettingTime;
            // 距上次成功加载配置超过3小时（或时间异常）时延迟加载
            if (dif > 10800000L || dif <= 0) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The map is checked again after the 300 ms delay, so if the response or
                        // another path has filled it by then, nothing is reloaded.
                        if (settings != null && settings.size() == 0) {
                            reloadSettings(context);
                        }
                    }
                }, 300L);
            } else if (settings != null && settings.size() == 0) {
                loadSettings(context);
            }
            // Each call to initSdk queues one more message, and each message re-queues itself, so
            // repeated calls run parallel refresh chains.
            scheduleRefresh();
        } catch (Exception e) {

        }
    }

    /**
     * Delegates to loadSettings and is therefore subject to its once-per-process guard.
     */
    public static void reloadSettings(Context context) {
        loadSettings(context);
    }

    public static AdStateListener getListener() {
        return listener;
    }

    public static QaAdConfig getConfig() {
        return config;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 重新启动handler，定时刷新广告资源的adInfo详情信息（比如appId之类的）
     */
    public static void refresh() {
        scheduleRefresh();
    }

    private static void scheduleRefresh() {
        refreshHandler.sendEmptyMessageDelayed(306, 1800000);
    }

    /**
     * 从缓存中读取广告配置，成功时更新配置时间
     */
    public static void loadCachedSettings(Context context) {
        String settingStr = (String) PrefsUtil.get(context, "setting_info", "");
        HashMap<String, AdCacheEntry> s = null;
        if (!TextUtils.isEmpty(settingStr)) {
            try {
                String jsonStr = CryptoUtil.decrypt(settingStr, CryptoKeys.KEY);
                s = AdCacheManager.parseSettings(jsonStr);
                if (s != null && s.size() > 0) {
                    PrefsUtil.put(context, "tag_time", System.currentTimeMillis());
                    settings = s;
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 根据用户的手机ip地址粗略定位，获取用户的城市和省份编码
     */
    public static void requestCityInfo(Context context) {
        // The 263 code is returned in the response, and CityInfoCallback checks it before parsing.
        HttpClient.request("http://pv.sohu.com/cityjson", 263, new ReportCallback(),
                new CityInfoCallback(context));
    }

    /**
     * 加载设置并初始化各渠道sdk
     *
     * @param context
     */
    private static void loadSettings(Context context) {//解析广告配置信息
        // The guard is tested and set inside this class-wide lock, so two concurrent callers
        // cannot both run a pass.
        synchronized (SdkInitManager.class) {
            if (loading) {
                return;
            }
            // The flag is cleared again only in the final else branch. A pass that finds no stored
            // configuration can therefore be retried, while a successful pass blocks any later
            // one.
            loading = true;
            String settingStr = (String) PrefsUtil.get(context, "setting_info", "");//获取的广告配置信息
            HashMap<String, AdCacheEntry> s = null;
            if (!TextUtils.isEmpty(settingStr)) {
                try {
                    String jsonStr = CryptoUtil.decrypt(settingStr, CryptoKeys.KEY);
                    s = AdCacheManager.parseSettings(jsonStr);//解析广告配置
                    if (s != null && s.size() > 0) {
                        // The timestamp is refreshed so that an initSdk call within the next three
                        // hours loads at once instead of after the delay.
                        PrefsUtil.put(context, "tag_time", System.currentTimeMillis());
                        settings = s;
                        if (listener != null) {
                            listener.onSettingsLoaded();//通知配置加载成功
                        }
                    } else if (listener != null) {
                        listener.onSettingsFailed();
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onSettingsFailed();
                    }
                }
            } else {
                if (listener != null) {
                    listener.onSettingsFailed();
                }
            }
            settingsLoaded = true;
            // Channel selection uses this second decrypt and parse of the stored string, not the
            // settings map filled above.
            String settingStr2 = (String) PrefsUtil.get(context, "setting_info", "");
            HashMap<String, AdCacheEntry> s2 = null;
            if (!TextUtils.isEmpty(settingStr2)) {
                try {
                    String jsonStr2 = CryptoUtil.decrypt(settingStr2, CryptoKeys.KEY);
                    s2 = AdCacheManager.parseSettings(jsonStr2);
                } catch (Exception e) {
                    // ignored
                }
            }
            if (s2 != null && s2.size() > 0) {
                AdInfo adInfoGdt = null;
                AdInfo adInfoOppo = null;
                AdInfo adInfoTt = null;
                // Every entry is scanned, and when several entries share a channel, the one
                // iterated last wins; HashMap iteration order is unspecified. An entry for the
                // "qa_gdt" channel counts only when its flag is 1.
                for (String t : s2.keySet()) {
                    if (t != null) {
                        if (s2.get(t).adInfo.channel.equals("qa_oppo")) {
                            adInfoOppo = s2.get(t).adInfo;
                        }
                        if (s2.get(t).adInfo.channel.equals("qa_tt")) {
                            adInfoTt = s2.get(t).adInfo;
                        }
                        if (s2.get(t).adInfo.channel.equals("qa_gdt") && s2.get(t).adInfo.flag == 1) {
                            adInfoGdt = s2.get(t).adInfo;
                        }
                    }
                }

                if (adInfoGdt != null) {
                    try {
                        // Below version 1080 no such SDK is initialized. Versions 1080 to 1309 go
                        // through the GDTADManager singleton, and 1310 and above call
                        // GDTAdSdk.init. Because both classes are reached by reflection, neither
                        // is referenced directly in the code.
                        int version = AdUtils.parseSdkVersion(SDKStatus.getIntegrationSDKVersion());
                        if (version >= 1080 && version < 1310) {
                            Class<?> aClass = Class.forName("com.qq.e.comm.managers.GDTADManager");
                            // The no-argument constructor is opened to make an instance, and
                            // getInstance is then invoked on it to get the object that initWith is
                            // called on.
                            Constructor<?> construct = aClass.getDeclaredConstructor();
                            construct.setAccessible(true);
                            Object o = construct.newInstance();
                            Object object = aClass.getDeclaredMethod("getInstance").invoke(o);
                            aClass.getDeclaredMethod("initWith", Context.class, String.class).invoke(object, context, adInfoGdt.appId);
                        }
                        if (version >= 1310) {
                            Class<?> aClass = Class.forName("com.qq.e.comm.managers.GDTAdSdk");
                            Object o = aClass.newInstance();
                            aClass.getDeclaredMethod("init", Context.class, String.class).invoke(o, context, adInfoGdt.appId);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                if (adInfoOppo != null) {
                    try {
                        // Initialization reports back asynchronously to OppoInitListener, which
                        // sets oppoInitialized.
                        MobAdManager.getInstance().init(context, adInfoOppo.appId, new OppoInitListener());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                if (adInfoTt != null) {
                    try {
                        // Success or failure reaches TtInitCallback, which sets ttInitialized.
                        TTAdSdk.init(context, new TTAdConfig.Builder()
                                        .appId(adInfoTt.appId)
                                        .useTextureView(false) //不使用TextureView播放视频
                                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                                        .supportMultiProcess(false) //是否支持多进程，true支持
                                        .build(),
                                new TtInitCallback());
                    } catch (Throwable e) {
                        // ignored
                    }
                }
            } else {
                // With no usable stored configuration, both SDK flags are cleared and the guard is
                // released so a later call can try again.
                oppoInitialized = false;
                ttInitialized = false;
                loading = false;
            }
        }

    }

    /**
     * Posts the init request, built from the context and config, to the configuration server. Only
     * a reply with the matching 262 code stores the body, encrypted, under "setting_info".
     */
    public static void requestSettings(final QaAdConfig config, final Context context) {
        HttpClient.request("https://ad.initserver.example/req/init", AdCacheManager.buildInitRequest(context, config),
                262, new ReportCallback(), new HttpResponse.ResponseCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        HttpResponse response = (HttpResponse) data;
                        if (response.code == 262) {
                            String jsonRes = ((String) response.data);

                            try {
                                String encryptedRes = CryptoUtil.encrypt(jsonRes.toString(), CryptoKeys.KEY);//配置信息
                                PrefsUtil.put(context, "setting_info", encryptedRes);
                                // An empty map gets a full load that also initializes the SDKs.
                                // Otherwise only the map is refreshed from the new copy, and SDKs
                                // already started keep their earlier appIds.
                                if (settings != null && settings.size() == 0) {
                                    reloadSettings(context);
                                } else {
                                    loadCachedSettings(context);
                                }
                            } catch (Exception e) {

                            }
                        }

                        // This check runs after every success callback, whatever the response
                        // code. The city lookup therefore runs on the first launch and again
                        // whenever the version name differs from the one CityInfoCallback last
                        // stored.
                        String ver = (String) PrefsUtil.get(context, "self_version", "");
                        String ver2 = AppInfoProvider.from(context).getVersionName();
                        if (!ver.equals(ver2)) {
                            try {
                                requestCityInfo(context);
                                // Below API level 29, or if the lookup throws, the method returns
                                // before SettingsInitTask is queued.
                                if (Build.VERSION.SDK_INT < 29) {
                                    return;
                                }
                            } catch (Exception e) {
                                return;
                            }
                            try {
                                AdUtils.SettingsInitTask task = new AdUtils.SettingsInitTask(context);
                                TaskExecutor.getInstance().execute(task);
                            } catch (Throwable e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Object data) {

                    }
                });
    }

    /**
     * Fills the map from the stored copy on the calling thread. It leaves tag_time, the listener
     * and the SDKs untouched, and any failure leaves the previous map in place.
     */
    public static void init(Context context) {
        try {
            HashMap<String, AdCacheEntry> s = null;
            String settingStr = (String) PrefsUtil.get(context, "setting_info", "");
            if (!TextUtils.isEmpty(settingStr)) {
                try {
                    String jsonStr = CryptoUtil.decrypt(settingStr, CryptoKeys.KEY);
                    s = AdCacheManager.parseSettings(jsonStr);
                    if (s != null && s.size() > 0) {
                        settings = s;
                    }
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Returns 0 only when the map is non-empty and holds a non-null entry for the key. A null or
     * empty map, or a missing key, gives -1.
     */
    private static int checkSetting(String key) {
        if (settings != null && settings.size() != 0) {
            if (settings.get(key) == null) {
                return -1;
            }
            return 0;
        }
        return -1;
    }

    private static AdInfo extractAdInfo(AdCacheEntry obj) {
        if (obj != null) {
            return obj.adInfo;
        }
        return null;
    }

    /**
     * Called on the main thread through SettingsRefreshTask once loadAsync has found a
     * configuration entry.
     */
    public abstract void onReady();

    /**
     * 根据渠道id与资源位检索广告配置，存在时在主线程回调onReady
     */
    public final void loadAsync(final SdkInitManager nativeAd, String prefix, String suffix, ErrorListener listener) {
        try {
            String key = prefix + suffix;
            if (checkSetting(key) == -1) {
                listener.onError("Request error");
                return;
            }
            final AdInfo adInfo = extractAdInfo(settings.get(key));
            if (adInfo == null) {
                listener.onError("Request error");
                return;
            }
            mainHandler.post(new SettingsRefreshTask(nativeAd, key));
        } catch (Exception e) {
            listener.onError("Request error");
        }
    }

    /**
     * Behaves like the ErrorListener overload, reporting the same "Request error" to an AdListener
     * instead.
     */
    public final void loadAsync(final SdkInitManager nativeAd, String prefix, String suffix, AdListener listener) {
        try {
            String sharedId = prefix + suffix;
            if (checkSetting(sharedId) == -1) {
                listener.onError("Request error");
                return;
            }
            final AdInfo adInfo = extractAdInfo(settings.get(sharedId));
            if (adInfo == null) {
                listener.onError("Request error");
                return;
            }
            mainHandler.post(new SettingsRefreshTask(nativeAd, sharedId));
        } catch (Exception e) {
            listener.onError("Request error");
        }
    }

    /**
     * Holds the manager through a SoftReference, so a pending post does not keep it strongly
     * reachable. If the manager is collected before the task runs, onReady is skipped without any
     * callback.
     */
    public static final class SettingsRefreshTask implements Runnable {
        private String key;
        private SoftReference<SdkInitManager> ref;

        public SettingsRefreshTask(SdkInitManager manager, String key) {
            this.key = key;
            this.ref = new SoftReference<SdkInitManager>(manager);
        }

        @Override
        public final void run() {
            SdkInitManager manager = this.ref.get();
            if (manager != null) {
                manager.onReady();
            }
        }
    }

}
