/*
 * Loads one feed ad for a placement from a cached ad configuration and hands the rendered views to
 * an AdCallback. The constructor looks up the cached entry and posts a LoadTask, which picks the
 * GDT express, KS feed or hads banner loader by dspType. When the ad lists sub-ads, the loader
 * also queues a LoadTask for the first non-null one, so two loads can run side by side. Their
 * listeners record each outcome in subAdState or firstAdState and send message 304, whose handler
 * picks which result to show once, guarded by loadFinished. That result is passed on through
 * message 258, 288 or 297, which renders the views and calls onData; NOFILL ads skip the state
 * checks and go straight to rendering or onError.
 */
package com.zenretra.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.zenretra.ad.cache.AdCacheManager;
import com.zenretra.ad.model.AdCacheEntry;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.common.http.HttpClient;
import com.zenretra.common.util.AdUtils;
import com.zenretra.hads.ad.banner.BannerAdView;
import com.zenretra.hads.file.ad.ReportCallback;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Each instance does a single load, started from its constructor; no code here sets loadFinished
 * back to false, so once a result has been chosen, later 304 messages change nothing.
 */
public final class FeedAdView2 extends FrameLayout {
    /**
     * Top-level configuration for this placement, taken from the cache. reportError always uses
     * its adId and errorUrl, even when the failure came from the sub-ad.
     */
    private AdInfo adInfo;
    /**
     * KS feed ads kept from a non-NOFILL load of either ad type; a later store replaces the
     * earlier list.
     */
    private List<KsFeedAd> ksFeedAds;
    /**
     * GDT views stored only when the loaded ad's type is SUBAD; the subAdState branch of message
     * 304 reads them.
     */
    private List<NativeExpressADView> gdtAds;
    private MediaListener mediaListener;
    /**
     * Views collected for onData: KS feed views, GDT views that rendered and the hads banner. The
     * list is only appended to and is handed to the callback as a whole each time.
     */
    private List renderedViews = new ArrayList<View>();
    /**
     * Public and nullable: the timeout branch and destroy() set it to null, so every use checks it
     * first.
     */
    public AdCallback callback;
    private WeakReference<Context> contextRef;
    private BannerAdView hadsAd;
    /**
     * Map of cache entries for the placement keys; a null or empty map fails the constructor with
     * 11001.
     */
    private HashMap<String, AdCacheEntry> adCache;
    /**
     * GDT views stored when the loaded ad's type is not SUBAD; the fallback branch of message 304
     * reads them.
     */
    private List<NativeExpressADView> pendingGdtViews;
    private AdInfo currentAd; // 第一个有效的子广告
    private AdInfo pendingAd; // 快手广告展示时对应的广告信息
    private NativeExpressAD nativeExpressAd;
    /**
     * Outcome of the load whose adType is SUBAD: 0 still pending, 1 loaded, 2 failed.
     */
    private int subAdState;
    /**
     * Outcome of the load whose adType is FIRSTAD, with the same 0/1/2 meaning as subAdState; it
     * is used only after subAdState has reached 2.
     */
    private int firstAdState;
    /**
     * Set when message 304 has chosen an outcome, so that duplicate or late 304 messages are
     * ignored.
     */
    private boolean loadFinished;
    /**
     * Passed as the height argument when the hads BannerAdView is built.
     */
    public int adHeight = -2;
    /**
     * Cache key prefix: it is trimmed and given the suffix _nativeModel, e.g. " 123 " looks up
     * "123_nativeModel".
     */
    private String placementId;

    /**
     * Every failure here ends in a single onError call with a code, and the load itself is only
     * queued, never run inline. The handler field is an instance initializer, so it already exists
     * when this body runs.
     */
    public FeedAdView2(Context context, String str, AdCallback adCallback) {
        super(context);
        this.placementId = str;
        this.callback = adCallback;
        this.contextRef = new WeakReference<>(context);
        this.adCache = AdCacheManager.getAdCache(context);
        if (this.adCache != null && this.adCache.size() > 0) {
            try {
                // If no entry exists for the key, get returns null and reading .adInfo throws,
                // which the outer catch reports as 11000.
                this.adInfo = this.adCache.get(this.placementId.trim() + "_nativeModel").adInfo;
                if (this.adInfo == null) {
                    if (this.callback != null) {
                        this.callback.onError("Request error 11002");
                    }
                    return;
                }
                try {
                    // Posting to the main-looper handler lets the constructor return before any
                    // SDK work starts.
                    this.handler.post(new LoadTask(this.adInfo));
                } catch (Exception e) {
                    try {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (FeedAdView2.this.callback != null) {
                                    FeedAdView2.this.callback.onError("Request error 11004");
                                }
                            }
                        });
                    } catch (Exception e2) {
                        try {
                            if (this.callback != null) {
                                this.callback.onError("AD Exception");
                            }
                        } catch (Exception e3) {
                            if (this.callback != null) {
                                this.callback.onError("Request error 11000");
                            }
                        }
                    }
                }
            } catch (Exception e4) {
                if (this.callback != null) {
                    this.callback.onError("Request error 11000");
                }
            }
        } else if (this.callback != null) {
            this.callback.onError("Request error 11001");
        }
    }

    /**
     * These static accessors give the listener and task classes in this package read and write
     * access to the view's private state.
     */
    public static List getRenderedViews(FeedAdView2 view) {
        return view.renderedViews;
    }

    public static BannerAdView getHadsAd(FeedAdView2 view) {
        return view.hadsAd;
    }

    public static List setPendingGdtViews(FeedAdView2 view, List views) {
        view.pendingGdtViews = views;
        return views;
    }

    public static int getSubAdState(FeedAdView2 view) {
        return view.subAdState;
    }

    public static boolean markLoadFinished(FeedAdView2 view) {
        view.loadFinished = true;
        return true;
    }

    public static AdInfo getAdInfo(FeedAdView2 view) {
        return view.adInfo;
    }

    public static List getGdtAds(FeedAdView2 view) {
        return view.gdtAds;
    }

    public static List getKsFeedAds(FeedAdView2 view) {
        return view.ksFeedAds;
    }

    public static int getFirstAdState(FeedAdView2 view) {
        return view.firstAdState;
    }

    public static AdInfo getCurrentAd(FeedAdView2 view) {
        return view.currentAd;
    }

    public static List getPendingGdtViews(FeedAdView2 view) {
        return view.pendingGdtViews;
    }

    public static MediaListener getMediaListener(FeedAdView2 view) {
        return view.mediaListener;
    }

    public static WeakReference getContextRef(FeedAdView2 view) {
        return view.contextRef;
    }

    public static AdInfo getPendingAd(FeedAdView2 view) {
        return view.pendingAd;
    }

    public static List setKsFeedAds(FeedAdView2 view, List ads) {
        view.ksFeedAds = ads;
        return ads;
    }

    public static List setGdtAds(FeedAdView2 view, List ads) {
        view.gdtAds = ads;
        return ads;
    }

    public static boolean isLoadFinished(FeedAdView2 view) {
        return view.loadFinished;
    }

    public static AdInfo setPendingAd(FeedAdView2 view, AdInfo info) {
        view.pendingAd = info;
        return info;
    }

    /**
     * Marks the matching state as loaded, then always sends 304 so the choice is re-evaluated on
     * the main looper, whatever thread the SDK called back on. An adType that is neither SUBAD nor
     * FIRSTAD changes no state but still triggers the check.
     */
    public static void updateAdState(FeedAdView2 view, AdInfo info) {
        int code = info.adType;
        if (code == AdInfo.AdType.SUBAD.code) {
            view.subAdState = 1;
        } else if (code == AdInfo.AdType.FIRSTAD.code) {
            view.firstAdState = 1;
        }
        view.handler.sendEmptyMessage(304);
    }

    public static void handleLoadFailure(FeedAdView2 view, AdInfo info, String error) {
        view.dispatchLoadFailure(info, error);
    }

    public static void reportErrorFor(FeedAdView2 view, String errorCode, String errorMsg) {
        view.reportError(errorCode, errorMsg);
    }

    public static void fireTrackerUrls(ArrayList urls) {
        fireTrackers(urls);
    }

    /**
     * A NOFILL ad has no fallback, so its error goes straight to onError. Any other ad is marked
     * failed and sent through 304, e.g. SUBAD fails after FIRSTAD loaded, giving subAdState 2 and
     * firstAdState 1, so currentAd is shown.
     */
    private void dispatchLoadFailure(AdInfo info, String error) {
        int code = info.adType;
        if (code == AdInfo.AdType.NOFILL.code) {
            AdCallback callback = FeedAdView2.this.callback;
            if (callback != null) {
                callback.onError(error);
            }
        } else {
            if (code == AdInfo.AdType.SUBAD.code) {
                subAdState = 2;
            } else if (code == AdInfo.AdType.FIRSTAD.code) {
                firstAdState = 2;
            }
            handler.sendEmptyMessage(304);
        }
    }

    /**
     * Sends an error report only when the top-level ad has an errorUrl and an adId and both
     * strings are non-null. The JSON of adId, dspType, code and message is encrypted with
     * CryptoKeys.key, URL-encoded and appended as the data query parameter. Any exception is
     * swallowed, so reporting never affects the load.
     */
    private void reportError(String str, String str2) {
        if (this.adInfo != null
                && !TextUtils.isEmpty(this.adInfo.errorUrl)
                && !TextUtils.isEmpty(this.adInfo.adId)
                && str != null
                && str2 != null) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("adId", this.adInfo.adId);
                jSONObject.put("dspType", this.adInfo.dspType);
                jSONObject.put("errorCode", str);
                jSONObject.put("errorMsg", str2);
                String encrypt = CryptoUtil.encrypt(jSONObject.toString(), CryptoKeys.key);
                String encode = URLEncoder.encode(encrypt);
                ArrayList arrayList = new ArrayList();
                arrayList.add(this.adInfo.errorUrl + "?data=" + encode);
                fireTrackers(arrayList);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Walks the top-level adInfo's subAds, not the list of the ad being loaded, and keeps the
     * first non-null entry in currentAd. If every entry is null, currentAd keeps its previous
     * value, which starts as null.
     */
    private AdInfo selectFirstValidAd() {
        for (AdInfo item : adInfo.subAds) {
            if (item != null) {
                currentAd = item;
                break;
            }
        }
        return currentAd;
    }

    // 153: timeout, 258: GDT ads, 288: KS ads, 297: hads ad, 304: load state changed
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // The nested negated checks send 258 to the GDT branch at the bottom, 288 to the KS
            // branch and 297 to the hads branch; 153 and 304 are handled first.
            if (message.what != 258) {
                if (message.what != 288) {
                    if (message.what != 297) {
                        if (message.what == 153) {
                            if (FeedAdView2.this.callback != null) {
                                FeedAdView2.this.callback.onError("请求超时 >= 1500");
                                // Clearing the callback after the timeout error turns every later
                                // onData, onShow or onError into a no-op.
                                FeedAdView2.this.callback = null;
                            }
                        } else if (message.what == 304) {
                            if (!FeedAdView2.this.loadFinished) {
                                // The SUBAD outcome takes priority: once it has loaded, the
                                // top-level adInfo's dspType picks the stored list to show, even
                                // if the FIRSTAD load is still pending.
                                if (FeedAdView2.this.subAdState == 1) {
                                    FeedAdView2.this.loadFinished = true;
                                    if (FeedAdView2.this.adInfo != null) {
                                        if (FeedAdView2.this.adInfo.dspType.equals("qa_gdt")) {
                                            if (FeedAdView2.this.gdtAds != null) {
                                                Message obtain2 = Message.obtain();
                                                obtain2.what = 258;
                                                obtain2.obj = FeedAdView2.this.gdtAds;
                                                FeedAdView2.this.handler.sendMessage(obtain2);
                                            } else if (FeedAdView2.this.callback != null) {
                                                FeedAdView2.this.callback.onError("feed fill mode gdt_error: ad info is empty");
                                            }
                                        } else if (FeedAdView2.this.adInfo.dspType.equals("qa_ks")) {
                                            if (FeedAdView2.this.ksFeedAds != null) {
                                                // pendingAd supplies the exposure and click trackers
                                                // when the KS views are shown or clicked.
                                                FeedAdView2.this.pendingAd = FeedAdView2.this.adInfo;
                                                Message obtain = Message.obtain();
                                                obtain.what = 288;
                                                obtain.obj = FeedAdView2.this.ksFeedAds;
                                                FeedAdView2.this.handler.sendMessage(obtain);
                                            } else if (FeedAdView2.this.callback != null) {
                                                FeedAdView2.this.callback.onError("feed fill mode ks_error: ad info is empty");
                                            }
                                        } else if (FeedAdView2.this.adInfo.dspType.equals("qa_hads")) {
                                            FeedAdView2.this.handler.sendEmptyMessage(297);
                                        } else if (FeedAdView2.this.callback != null) {
                                            FeedAdView2.this.callback.onError("feed fill mode no ad : type eror");
                                        }
                                        // Feed trackers fire for the chosen ad even when its
                                        // branch above reported a missing list.
                                        FeedAdView2.fireTrackerUrls(FeedAdView2.this.adInfo.feedTrackers);
                                    } else if (FeedAdView2.this.callback != null) {
                                        FeedAdView2.this.callback.onError("feed fill mode no ad 1");
                                    }
                                } else if (FeedAdView2.this.subAdState == 2 && FeedAdView2.this.firstAdState == 1) {
                                    FeedAdView2.this.loadFinished = true;
                                    if (FeedAdView2.this.currentAd != null) {
                                        if (FeedAdView2.this.currentAd.dspType.equals("qa_gdt")) {
                                            if (FeedAdView2.this.pendingGdtViews != null) {
                                                Message obtain3 = Message.obtain();
                                                obtain3.what = 258;
                                                obtain3.obj = FeedAdView2.this.pendingGdtViews;
                                                FeedAdView2.this.handler.sendMessage(obtain3);
                                            } else if (FeedAdView2.this.callback != null) {
                                                FeedAdView2.this.callback.onError("feed fill mode 2 gdt_error: ad info is empty");
                                            }
                                        } else if (FeedAdView2.this.currentAd.dspType.equals("qa_ks")) {
                                            if (FeedAdView2.this.ksFeedAds != null) {
                                                FeedAdView2.this.pendingAd = FeedAdView2.this.currentAd;
                                                Message obtain4 = Message.obtain();
                                                obtain4.what = 288;
                                                obtain4.obj = FeedAdView2.this.ksFeedAds;
                                                FeedAdView2.this.handler.sendMessage(obtain4);
                                            } else if (FeedAdView2.this.callback != null) {
                                                FeedAdView2.this.callback.onError("feed fill mode 2 ks_error: ad info is empty");
                                            }
                                        } else if (FeedAdView2.this.currentAd.dspType.equals("qa_hads")) {
                                            FeedAdView2.this.handler.sendEmptyMessage(297);
                                        } else if (FeedAdView2.this.callback != null) {
                                            FeedAdView2.this.callback.onError("feed fill mode 2 no ad : type eror");
                                        }
                                        FeedAdView2.fireTrackerUrls(FeedAdView2.this.currentAd.feedTrackers);
                                    } else if (FeedAdView2.this.callback != null) {
                                        FeedAdView2.this.callback.onError("feed fill mode 2 no ad");
                                    }
                                } else if (FeedAdView2.this.subAdState == 2 && FeedAdView2.this.firstAdState == 2) {
                                    FeedAdView2.this.loadFinished = true;
                                    if (FeedAdView2.this.callback != null) {
                                        FeedAdView2.this.callback.onError("feed fill mode no ad");
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            if (FeedAdView2.this.callback != null) {
                                // The banner is appended to whatever views are already collected,
                                // and the whole list goes to onData.
                                if (!(FeedAdView2.this.hadsAd == null || FeedAdView2.this.renderedViews == null)) {
                                    FeedAdView2.this.renderedViews.add(FeedAdView2.this.hadsAd);
                                }
                                FeedAdView2.this.callback.onData(FeedAdView2.this.renderedViews);
                            }
                        } catch (Throwable unused) {
                            if (FeedAdView2.this.callback != null) {
                                FeedAdView2.this.callback.onError("Request error 2024");
                            }
                        }
                    }
                } else {
                    try {
                        List<KsFeedAd> feedAds = (List<KsFeedAd>) message.obj;
                        for (KsFeedAd ksFeedAd : feedAds) {
                            if (ksFeedAd != null) {
                                // Each KS ad plays its video muted and does not start it on its
                                // own on mobile data.
                                KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                                        .videoSoundEnable(false)
                                        .dataFlowAutoStart(false)
                                        .build();
                                ksFeedAd.setVideoPlayConfig(videoPlayConfig);
                                // A Context that has been cleared by destroy() makes getContextRef
                                // return null here.
                                final View renderedView = ksFeedAd.getFeedView(FeedAdView2.this.contextRef.get());
                                FeedAdView2.this.renderedViews.add(renderedView);
                                ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                                    @Override
                                    public void onAdShow() {
                                        if (FeedAdView2.this.pendingAd != null) {
                                            FeedAdView2.fireTrackerUrls(FeedAdView2.this.pendingAd.exposureTrackers);
                                        }
                                        if (FeedAdView2.this.callback != null) {
                                            FeedAdView2.this.callback.onShow();
                                        }
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        if (FeedAdView2.this.pendingAd != null) {
                                            FeedAdView2.fireTrackerUrls(FeedAdView2.this.pendingAd.clickTrackers);
                                        }
                                        if (FeedAdView2.this.callback != null) {
                                            FeedAdView2.this.callback.onClick();
                                        }
                                    }

                                    @Override
                                    public void onDislikeClicked() {
                                        if (FeedAdView2.this.callback != null) {
                                            // On dislike, onData receives the view's hashCode as
                                            // an Integer rather than a list of views.
                                            FeedAdView2.this.callback.onData(Integer.valueOf(renderedView.hashCode()));
                                        }
                                    }

                                    @Override
                                    public void onDownloadTipsDialogShow() {
                                    }

                                    @Override
                                    public void onDownloadTipsDialogDismiss() {
                                    }
                                });
                            }
                        }
                        // If no feed view was produced, the load fails under the top-level adInfo,
                        // which for a NOFILL ad becomes onError 11017.
                        if (FeedAdView2.this.renderedViews == null || FeedAdView2.this.renderedViews.isEmpty()) {
                            FeedAdView2.this.dispatchLoadFailure(FeedAdView2.this.adInfo, "Request error 11017");
                        } else if (FeedAdView2.this.callback != null) {
                            FeedAdView2.this.callback.onData(FeedAdView2.this.renderedViews);
                        }
                    } catch (Throwable th) {
                        FeedAdView2.this.reportError("11016 catch", th.getMessage());
                        if (FeedAdView2.this.callback != null) {
                            FeedAdView2.this.callback.onError("Request error 11016");
                        }
                    }
                }
            } else {
                try {
                    List<NativeExpressADView> renders = (List<NativeExpressADView>) message.obj;
                    for (NativeExpressADView gdtAd : renders) {
                        if (gdtAd != null) {
                            // Only pattern type 2 gets a media listener; every non-null view is
                            // rendered. Render results arrive later in NativeExpressAdHandler,
                            // which adds the views and calls onData.
                            if (gdtAd.getBoundData().getAdPatternType() == 2) {
                                gdtAd.setMediaListener(new NativeExpressMediaListener() {
                                    @Override
                                    public void onVideoInit(NativeExpressADView nativeExpressADView) {
                                        if (FeedAdView2.getMediaListener(FeedAdView2.this) != null) {
                                            FeedAdView2.getMediaListener(FeedAdView2.this);
                                        }
                                    }

                                    @Override
                                    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                                        if (FeedAdView2.getMediaListener(FeedAdView2.this) != null) {
                                            FeedAdView2.getMediaListener(FeedAdView2.this);
                                        }
                                    }

                                    @Override
                                    public void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
                                        if (FeedAdView2.getMediaListener(FeedAdView2.this) != null) {
                                            FeedAdView2.getMediaListener(FeedAdView2.this);
                                        }
                                    }

                                    @Override
                                    public void onVideoError(NativeExpressADView nativeExpressADView, AdError error) {
                                        if (FeedAdView2.getMediaListener(FeedAdView2.this) != null) {
                                            FeedAdView2.getMediaListener(FeedAdView2.this);
                                            new StringBuilder().append(error.getErrorCode()).append("&&")
                                                    .append(error.getErrorMsg());
                                        }
                                    }

                                    @Override
                                    public void onVideoStart(NativeExpressADView nativeExpressADView) {
                                        if (FeedAdView2.getMediaListener(FeedAdView2.this) != null) {
                                            FeedAdView2.getMediaListener(FeedAdView2.this);
                                        }
                                    }

                                    @Override
                                    public void onVideoPause(NativeExpressADView nativeExpressADView) {
                                        if (FeedAdView2.getMediaListener(FeedAdView2.this) != null) {
                                            FeedAdView2.getMediaListener(FeedAdView2.this);
                                        }
                                    }

                                    @Override
                                    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                                        if (FeedAdView2.getMediaListener(FeedAdView2.this) != null) {
                                            FeedAdView2.getMediaListener(FeedAdView2.this);
                                        }
                                    }

                                    @Override
                                    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                                        if (FeedAdView2.getMediaListener(FeedAdView2.this) != null) {
                                            FeedAdView2.getMediaListener(FeedAdView2.this);
                                        }
                                    }

                                    @Override
                                    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                                        if (FeedAdView2.getMediaListener(FeedAdView2.this) != null) {
                                            FeedAdView2.getMediaListener(FeedAdView2.this);
                                        }
                                    }

                                    @Override
                                    public void onVideoCached(NativeExpressADView nativeExpressADView) {
                                        if (FeedAdView2.getMediaListener(FeedAdView2.this) != null) {
                                            FeedAdView2.getMediaListener(FeedAdView2.this);
                                        }
                                    }
                                });
                            }
                            gdtAd.render();
                        }
                    }
                } catch (Throwable th) {
                    if (FeedAdView2.this.callback != null) {
                        FeedAdView2.this.callback.onError("Request error 11010");
                    }
                }
            }
        }
    };

    /**
     * Dispatches one ad to its loader by dspType. An unknown type gives onError 11005 and a null
     * ad gives 11006.
     */
    public final class LoadTask implements Runnable {
        private AdInfo ad;

        public LoadTask(AdInfo adInfo) {
            this.ad = adInfo;
        }

        @Override
        public void run() {
            if (this.ad != null) {
                if (this.ad.dspType.equals("qa_gdt")) {
                    FeedAdView2.loadGdtAd(FeedAdView2.this, this.ad);
                } else if (this.ad.dspType.equals("qa_ks")) {
                    FeedAdView2.loadKsAd(FeedAdView2.this, this.ad);
                } else if (this.ad.dspType.equals("qa_hads")) {
                    FeedAdView2.loadHadsAd(FeedAdView2.this, this.ad);
                } else if (FeedAdView2.this.callback != null) {
                    FeedAdView2.this.callback.onError("Request error 11005");
                }
            } else if (FeedAdView2.this.callback != null) {
                FeedAdView2.this.callback.onError("Request error 11006");
            }
        }
    }

    /**
     * Sends each URL through HttpClient with a new ReportCallback. An exception, including one
     * from a null list, stops the remaining URLs and is only printed.
     */
    private static void fireTrackers(ArrayList<String> urls) {
        try {
            for (String url : urls) {
                HttpClient.send(url, 261, new ReportCallback(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any Throwable while building the banner fails this ad with 2023 through the usual state
     * path.
     */
    public static void loadHadsAd(FeedAdView2 htmlAdFeedView, AdInfo adInfo) {
        try {
            if (adInfo.hasSubAds() && htmlAdFeedView.selectFirstValidAd() != null) {
                // The sub-ad load is queued rather than run inline, so it starts after this method
                // returns.
                htmlAdFeedView.handler.post(htmlAdFeedView.new LoadTask(htmlAdFeedView.currentAd));
            }
            HadsAdCallback listener = new HadsAdCallback(htmlAdFeedView, adInfo);
            // The banner width is the screen width in pixels; its result arrives through
            // HadsAdCallback.
            htmlAdFeedView.hadsAd = new BannerAdView(htmlAdFeedView.contextRef.get(), htmlAdFeedView.adHeight, adInfo,
                    htmlAdFeedView.contextRef.get().getResources().getDisplayMetrics().widthPixels, -1, listener);
            fireTrackers(adInfo.trackUrls);
        } catch (Throwable th) {
            th.printStackTrace();
            htmlAdFeedView.dispatchLoadFailure(adInfo, "Request error 2023");
        }
    }

    public static void loadKsAd(FeedAdView2 feedAdView, AdInfo adInfo) {
        boolean z;
        try {
            if (adInfo.hasSubAds() && feedAdView.selectFirstValidAd() != null) {
                feedAdView.handler.post(feedAdView.new LoadTask(feedAdView.currentAd));
            }
            // The KS SDK is initialised on every load with this ad's appId. An init exception
            // reports 11011 and fails the ad. A false return without an exception skips loading
            // and also fails the ad.
            SdkConfig config = new SdkConfig.Builder().appId(adInfo.appId)
                    .showNotification(true).build();
            z = KsAdSDK.init(feedAdView.contextRef.get(), config);
            if (!z) {
                feedAdView.dispatchLoadFailure(adInfo, "2011&&init ks failure");
            }
        } catch (Throwable th) {
            feedAdView.reportError("11011", "init ks failure");
            feedAdView.dispatchLoadFailure(adInfo, "2011&&init ks failure");
            z = false;
        }
        if (z) {
            try {
                // posId must be numeric for Long.valueOf; a NumberFormatException is caught below
                // like any load error. The scene asks for up to five ads.
                KsScene scene = new KsScene.Builder(Long.valueOf(adInfo.posId)).width(-1).adNum(5).build();
                KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsFeedLoadListener(feedAdView, adInfo));
                fireTrackers(adInfo.trackUrls);
            } catch (Throwable th3) {
                // Error handling is posted to the view, so KsLoadErrorTask reports and fails the
                // ad later, not inside this call.
                feedAdView.post(new KsLoadErrorTask(feedAdView, th3, adInfo));
            }
        }
    }

    public static void loadGdtAd(FeedAdView2 feedAdView, AdInfo info) {
        try {
            if (info.hasSubAds() && feedAdView.selectFirstValidAd() != null) {
                feedAdView.handler.post(feedAdView.new LoadTask(feedAdView.currentAd));
            }
            // The version number picks the init route: from 1080 up to but not including 1310 uses
            // GDTADManager, 1310 and above uses GDTAdSdk, and below 1080 no init runs.
            int version = AdUtils.parseSdkVersion(SDKStatus.getIntegrationSDKVersion());
            if (version >= 1080 && version < 1310) {
                Class<?> cls = Class.forName("com.qq.e.comm.managers.GDTADManager");
                Constructor<?> declaredConstructor = cls.getDeclaredConstructor();
                declaredConstructor.setAccessible(true);
                Object newInstance = declaredConstructor.newInstance();
                // getInstance is looked up by reflection and invoked on an instance made through
                // the private constructor.
                Object invoke = cls.getDeclaredMethod("getInstance").invoke(newInstance);
                cls.getDeclaredMethod("initWith", Context.class, String.class)
                        .invoke(invoke, feedAdView.contextRef.get().getApplicationContext(), info.appId);
            }
            if (version >= 1310) {
                Class<?> cls2 = Class.forName("com.qq.e.comm.managers.GDTAdSdk");
                Object newInstance2 = cls2.newInstance();
                cls2.getDeclaredMethod("init", Context.class, String.class)
                        .invoke(newInstance2, feedAdView.contextRef.get().getApplicationContext(), info.appId);
            }
        } catch (Throwable th) {
            // An init failure is only reported, and the ad load below still runs.
            feedAdView.reportError("11008 catch", th.toString());
        }
        try {
            // The listener interface is looked up by name and implemented by a dynamic Proxy that
            // sends every callback to NativeExpressAdHandler.
            Class gdtClass = Class.forName("com.qq.e.ads.nativ.NativeExpressAD$NativeExpressADListener");
            Object expressADListener = Proxy.newProxyInstance(gdtClass.getClassLoader(), new Class[]{gdtClass}, new NativeExpressAdHandler(feedAdView, info));
            // The width is the screen width converted to dp by AdUtils.toDp.
            ADSize adSize = new ADSize(
                    AdUtils.toDp(feedAdView.contextRef.get(), feedAdView.contextRef.get().getResources().getDisplayMetrics().widthPixels),
                    -2);
            feedAdView.nativeExpressAd = new NativeExpressAD(feedAdView.contextRef.get(), adSize, info.posId,
                    (NativeExpressAD.NativeExpressADListener) expressADListener);
            VideoOption.Builder builder = new VideoOption.Builder().setAutoPlayPolicy(0);
            feedAdView.nativeExpressAd.setVideoOption(builder.build());
            // Asks for up to five ads; the results come back through the proxy's onADLoaded or
            // onNoAD.
            feedAdView.nativeExpressAd.loadAD(5);
            fireTrackers(info.trackUrls);
        } catch (Throwable th4) {
            feedAdView.post(new GdtLoadErrorTask(feedAdView, th4, info));
        }
    }

    /**
     * Nulls the callback so later SDK events reach no one, and clears the Context reference, so a
     * load that starts afterwards gets a null Context.
     */
    public final void destroy() {
        try {
            if (this.callback != null) {
                this.callback = null;
            }
            this.contextRef.clear();
            if (this.nativeExpressAd != null) {
                this.nativeExpressAd = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The GDT video callbacks installed in the 258 branch read this listener.
     */
    public final void setMediaListener(MediaListener listener) {
        this.mediaListener = listener;
    }
}
