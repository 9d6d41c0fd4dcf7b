/*
 * Shows one feed ad inside this FrameLayout by reading a cached ad configuration for a placement
 * and loading it from the ad network named by the configuration's dspType: GDT, Baidu (legacy or
 * new SDK), TT express, Kuaishou, or the in-house banner loader. The constructor posts an
 * AdLoadTask to the main-thread handler, and each static load method can start a second load for a
 * backup configuration found in subInfos. Each load either renders at once or records a loaded or
 * failed state, and handler message 304 weighs the two states once to pick what to show. The
 * per-network render messages (258, 288, 291, 297, 307, 310) put the chosen ad's view into this
 * layout and route clicks, exposures and closes to the AdListener and to tracking URLs, and
 * release() drops listeners and destroys retained SDK objects.
 */
package com.zenretra.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.XAdNativeResponse;
import com.baidu.mobads.AdView;
import com.baidu.mobads.component.FeedNativeView;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.zenretra.ad.cache.AdCacheManager;
import com.zenretra.ad.config.SdkInitManager;
import com.zenretra.ad.model.AdCacheEntry;
import com.zenretra.ad.model.AdInfo;
import app.permissions.info.PermissionDescriptions;
import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.common.http.HttpClient;
import com.zenretra.common.util.AdUtils;
import com.zenretra.hads.ad.banner.BannerAdView;
import com.zenretra.hads.ad.banner.HadsAdListener;
import com.zenretra.hads.file.ad.ReportCallback;
import com.zenretra.tracking.impression.ImpressionTracker;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Final FrameLayout that holds at most one ad view at a time; every render path clears existing
 * children before adding the new one.
 */
public final class FeedAdView extends FrameLayout {
    /**
     * Public and reassigned in several places: the timeout message and release() set it to null,
     * after which every callback's null check silently drops further events.
     */
    public AdListener adListener;
    private MediaListener mediaListener;
    /**
     * Passed unchanged to the BannerAdView constructor in loadHadsAd; nothing else in this class
     * reads or changes it.
     */
    public int adMode = -2;
    /**
     * 广告位ID
     */
    private String posId;
    /**
     * Requested ad size in pixels; -1 means unset. loadTtAd falls back to the screen width when
     * either value is not positive, while GDT and Kuaishou receive these values as they are.
     */
    private int width = -1, height = -1;


    /**
     * Cache map returned by AdCacheManager.getCache; the constructor looks up the key posId.trim()
     * + "_native" in it.
     */
    private HashMap<String, AdCacheEntry> adInfoMap;
    /**
     * nativeInfo is the configuration from the cache, subInfo the first non-null entry of
     * nativeInfo.subInfos found by findActiveInfo, and firstInfo the configuration whose ad is on
     * screen, whose click and expose URLs the interaction callbacks report.
     */
    private AdInfo nativeInfo, subInfo, firstInfo;
    /**
     * Set by markFilled inside message 304 so that the outcome is decided once; later 304 messages
     * return immediately.
     */
    private boolean filled = false;
    /**
     * Per-slot load outcome written by setLoadedState (1 = loaded) and handleLoadFailure (2 =
     * failed); 0 means no result yet. subState tracks SUBAD configurations and firstState tracks
     * FIRSTAD ones.
     */
    private int subState, firstState;

    /**
     * Held weakly so this view does not keep the host context alive; release() clears it, after
     * which contextRef.get() returns null.
     */
    private WeakReference<Context> contextRef;


    /**
     * gdtExpressView is the view message 258 renders and onRenderSuccess adds; gdtSubView and
     * gdtFirstView hold SUBAD and FIRSTAD results until message 304 copies one of them into
     * gdtExpressView.
     */
    private NativeExpressADView gdtExpressView, gdtSubView, gdtFirstView;

    /**
     * Kept as a field so the GDT loader object stays referenced while its proxy listener waits for
     * callbacks.
     */
    private NativeExpressAD gdtExpressAd;

    /**
     * Legacy Baidu response chosen by message 291; its click handler and interaction registration
     * read this field.
     */
    private NativeResponse feedResponse = null;

    /**
     * New-SDK Baidu response chosen by message 310, used the same way as feedResponse.
     */
    private com.baidu.mobads.sdk.api.NativeResponse baiduResponse = null;

    /**
     * The TT ad rendered by message 307; release() destroys it.
     */
    private TTNativeExpressAd ttExpressAd = null;


    /**
     * TT loader created in loadTtAd and kept so it stays referenced while the request runs.
     */
    private TTAdNative ttAdNative;

    /**
     * In-house banner view created in loadHadsAd; message 297 adds it as the child and release()
     * releases it.
     */
    private BannerAdView hadsLoader;

    /**
     * Built in the constructor only when the cached configuration has an impression URL; click
     * callbacks call trackClick on it when present.
     */
    private ImpressionTracker videoLoader;
    /**
     * Loaded ad lists held for a non-NOFILL configuration until message 304 decides to show them;
     * each network has a single list field shared by both slots.
     */
    private List<KsFeedAd> ksAds;

    private List<TTNativeExpressAd> ttExpressAds;
    private List<NativeResponse> bdFeedAds;
    private List<com.baidu.mobads.sdk.api.NativeResponse> baiduAds;

    /**
     * Bound to the main looper, so every view change below runs on the UI thread no matter which
     * SDK thread delivered the load callback.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Message codes: 307 TT render, 304 slot arbitration, 258 GDT render, 288 Kuaishou
            // render, 291 legacy Baidu render, 310 new Baidu render, 297 banner render, 153
            // timeout.
            switch (msg.what) {
                case 307:
                    // 头条模板广告渲染
                    try {
                        // Clears the previous ad before the TT view arrives; the new view is added
                        // only later, in onRenderSuccess.
                        if (getChildCount() > 0) {
                            removeAllViews();
                        }
                        // Takes the first non-null ad of the loaded list; the request asks for one
                        // ad, so later entries are normally absent.
                        for (TTNativeExpressAd ad : (List<TTNativeExpressAd>) msg.obj) {
                            if (ad != null) {
                                ttExpressAd = ad;
                                break;
                            }
                        }
                        // ttExpressAd can still hold an ad from an earlier message if the new list
                        // has only null entries, so that older ad is what gets re-rendered.
                        if (ttExpressAd != null) {
                            // Clicks and shows report the URLs of firstInfo, which the load path
                            // set before sending this message.
                            ttExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                public void onAdClicked(View view, int type) {
                                    if (firstInfo != null) {
                                        sendReports(firstInfo.clickReportUrls);
                                    }
                                    if (adListener != null) {
                                        adListener.onClicked();
                                    }
                                }

                                public void onAdShow(View view, int type) {
                                    if (firstInfo != null) {
                                        sendReports(firstInfo.exposeReportUrls);
                                    }

                                    if (null != adListener) {
                                        adListener.onExposed();
                                    }
                                }

                                // The render failure is sent both to the error endpoint, with the
                                // SDK code appended (for code 5 the error code is "2030 catch:5"),
                                // and to the listener as error 2030.
                                public void onRenderFail(View view, String msg, int code) {
                                    reportErrorFor(FeedAdView.this, "2030 catch:" + String.valueOf(code), msg);
                                    if (null != adListener) {
                                        adListener.onError("Request error 2030");
                                    }
                                }

                                // This is the point where the TT view becomes visible; a null view
                                // turns into error 2029 instead.
                                public void onRenderSuccess(View view, float width, float height) {
                                    if (view != null) {
                                        if (getChildCount() > 0) {
                                            removeAllViews();
                                        }
                                        addView(view);
                                    } else {
                                        if (null != adListener) {
                                            adListener.onError("Request error 2029");
                                        }
                                    }
                                }
                            });
                            // The cast needs the constructor's context to be an Activity; any
                            // other context throws here, and the catch below turns it into error
                            // 2032.
                            ttExpressAd.setDislikeCallback((Activity) contextRef.get(), new TTAdDislike.DislikeInteractionCallback() {
                                public void onShow() {

                                }

                                // Picking any dislike reason is reported to the listener as a
                                // close; this code does not remove the view.
                                public void onSelected(int i, String s, boolean b) {
                                    if (adListener != null) {
                                        adListener.onClosed();
                                    }
                                }

                                public void onCancel() {

                                }
                            });
                            // 4: download-type interaction, needs a download listener before rendering
                            if (ttExpressAd.getInteractionType() != 4) {
                                // Non-download ads render at once and return, skipping the
                                // download listener below.
                                ttExpressAd.render();
                                return;
                            }
                            // Every download callback is empty, so download progress is neither
                            // tracked nor reported here.
                            ttExpressAd.setDownloadListener(new TTAppDownloadListener() {
                                public void onIdle() {
                                }

                                public void onDownloadActive(long totalLength, long currLength, String fileName, String appName) {
                                }

                                public void onDownloadPaused(long totalLength, long currLength, String fileName, String appName) {
                                }

                                public void onDownloadFailed(long totalLength, long currLength, String fileName, String appName) {
                                }

                                public void onDownloadFinished(long totalLength, String fileName, String appName) {

                                }

                                public void onInstalled(String fileName, String appName) {
                                }
                            });
                            ttExpressAd.render();
                        } else {
                            if (null != adListener) {
                                adListener.onError("Request error 2031");
                            }
                        }
                    } catch (Throwable e) {
                        // Any failure in TT wiring or rendering, including a missing Activity, is
                        // reported as 2031 to the error endpoint and as 2032 to the listener.
                        reportErrorFor(FeedAdView.this, "2031 catch", e.getMessage());
                        if (null != adListener) {
                            adListener.onError("Request error 2032");
                        }
                    }
                    break;
                case 304:
                    // 主广告/备用广告加载结果
                    if (filled) {
                        return;
                    }
                    // Loaded SUBAD wins at once whatever firstState is. If SUBAD failed, the
                    // FIRSTAD result decides (loaded shows it, failed gives an error). Any state
                    // still 0 leaves filled false so the next 304 decides; for example, subState 2
                    // with firstState 0 does nothing yet.
                    if (subState == 1) {
                        markFilled(FeedAdView.this);
                        if (nativeInfo != null) {
                            // Branches on nativeInfo.dspType and reads that network's stored
                            // result; the GDT case reads gdtSubView, written when a SUBAD
                            // configuration loaded.
                            if (nativeInfo.dspType.equals("qa_gdt")) {
                                if (getGdtSubView(FeedAdView.this) != null) {
                                    if (null != adListener) {
                                        adListener.onLoaded();
                                    }

                                    // Destroys any earlier GDT view before replacing it, then
                                    // message 258 renders the replacement.
                                    if (getGdtExpressView(FeedAdView.this) != null) {
                                        getGdtExpressView(FeedAdView.this).destroy();
                                    }
                                    Message m2 = Message.obtain();
                                    m2.what = 258;
                                    setGdtExpressView(FeedAdView.this, getGdtSubView(FeedAdView.this));
                                    handler.sendMessage(m2);
                                } else {
                                    if (null != adListener) {
                                        adListener.onError("feed fill mode gdt_error: ad info is empty");
                                    }
                                }
                            } else if (nativeInfo.dspType.equals("qa_hads")) {
                                // With no listener attached this branch does nothing, so the
                                // banner is not added either.
                                if (adListener != null) {
                                    if (getHadsLoader(FeedAdView.this) != null) {
                                        if (null != adListener) {
                                            adListener.onLoaded();
                                        }
                                        handler.sendEmptyMessage(297);
                                    } else {
                                        adListener.onError("feed fill mode native_error: nativeAdData is empty");
                                    }
                                }
                            } else if (nativeInfo.dspType.equals("qa_ks")) {
                                // Firstinfo is set before the render message is queued, so click
                                // and expose callbacks report this configuration's URLs.
                                if (getKsAds(FeedAdView.this) != null) {
                                    if (null != adListener) {
                                        adListener.onLoaded();

                                    }

                                    setFirstInfo(FeedAdView.this, nativeInfo);
                                    Message m2 = Message.obtain();
                                    m2.what = 288;
                                    m2.obj = getKsAds(FeedAdView.this);
                                    handler.sendMessage(m2);
                                } else {
                                    if (null != adListener) {
                                        adListener.onError("feed fill mode ks_error: ad info is empty");
                                    }
                                }
                            } else if (nativeInfo.dspType.equals("qa_bd")) {
                                // The same class check as AdLoadTask chooses which stored Baidu
                                // list and which render message apply, so the list read matches
                                // the SDK that filled it.
                                if (!hasBaiduSdk()) {
                                    if (getBdFeedAds(FeedAdView.this) != null) {
                                        if (null != adListener) {
                                            adListener.onLoaded();
                                        }
                                        setFirstInfo(FeedAdView.this, nativeInfo);

                                        Message m2 = Message.obtain();
                                        m2.what = 291;
                                        m2.obj = getBdFeedAds(FeedAdView.this);
                                        handler.sendMessage(m2);
                                    } else {
                                        if (null != adListener) {
                                            adListener.onError("feed fill mode bd_error: ad info is empty");
                                        }
                                    }
                                } else {
                                    if (getBdAds(FeedAdView.this) != null) {
                                        if (null != adListener) {
                                            adListener.onLoaded();
                                        }

                                        setFirstInfo(FeedAdView.this, nativeInfo);
                                        Message m2 = Message.obtain();
                                        m2.what = 310;
                                        m2.obj = getBdAds(FeedAdView.this);
                                        handler.sendMessage(m2);
                                    } else {
                                        if (null != adListener) {
                                            adListener.onError("feed fill mode bd_error: ad info is empty");
                                        }
                                    }
                                }
                            } else if (nativeInfo.dspType.equals("qa_tt")) {
                                if (getTtAds(FeedAdView.this) != null) {

                                    if (null != adListener) {
                                        adListener.onLoaded();
                                    }


                                    setFirstInfo(FeedAdView.this, nativeInfo);
                                    Message m2 = Message.obtain();
                                    m2.what = 307;
                                    m2.obj = getTtAds(FeedAdView.this);
                                    handler.sendMessage(m2);
                                } else {
                                    if (null != adListener) {
                                        adListener.onError("feed fill mode tt_error: ad info is empty");
                                    }
                                }
                            } else {
                                if (adListener != null) {
                                    adListener.onError("feed fill mode no ad : type eror");
                                }
                            }
                            // Sends the chosen configuration's render URLs after whichever branch
                            // ran, including the branches that reported an error.
                            sendReports(nativeInfo.renderReportUrls);
                        } else {
                            if (null != adListener) {
                                adListener.onError("feed fill mode no ad 1");
                            }
                        }
                    } else if (subState == 2 && getFirstState(FeedAdView.this) == 1) {
                        markFilled(FeedAdView.this);
                        //展现
                        if (getSubInfo(FeedAdView.this) != null) {
                            if (getSubInfo(FeedAdView.this).dspType.equals("qa_gdt")) {
                                if (getGdtFirstView(FeedAdView.this) != null) {
                                    if (null != adListener) {
                                        adListener.onLoaded();
                                    }

                                    if (getGdtExpressView(FeedAdView.this) != null) {
                                        getGdtExpressView(FeedAdView.this).destroy();
                                    }
                                    Message m2 = Message.obtain();
                                    m2.what = 258;
                                    setGdtExpressView(FeedAdView.this, getGdtFirstView(FeedAdView.this));
                                    handler.sendMessage(m2);
                                } else {
                                    if (null != adListener) {
                                        adListener.onError("feed fill mode 2 gdt_error: ad info is empty");
                                    }
                                }
                            } else if (getSubInfo(FeedAdView.this).dspType.equals("qa_hads")) {
                                if (adListener != null) {
                                    if (getHadsLoader(FeedAdView.this) != null) {
                                        if (null != adListener) {
                                            adListener.onLoaded();
                                        }
                                        handler.sendEmptyMessage(297);
                                    } else {
                                        adListener.onError("feed fill mode 2 native_error: nativeAdData is empty");
                                    }
                                }
                            } else if (getSubInfo(FeedAdView.this).dspType.equals("qa_ks")) {
                                if (getKsAds(FeedAdView.this) != null) {
                                    if (null != adListener) {
                                        adListener.onLoaded();
                                    }

                                    // Unlike the first branch, firstInfo here is subInfo, so
                                    // tracking uses the backup configuration's URLs.
                                    setFirstInfo(FeedAdView.this, getSubInfo(FeedAdView.this));
                                    Message m2 = Message.obtain();
                                    m2.what = 288;
                                    m2.obj = getKsAds(FeedAdView.this);
                                    handler.sendMessage(m2);
                                } else {
                                    if (null != adListener) {
                                        adListener.onError("feed fill mode 2 ks_error: ad info is empty");
                                    }
                                }
                            } else if (getSubInfo(FeedAdView.this).dspType.equals("qa_bd")) {
                                if (!hasBaiduSdk()) {
                                    if (getBdFeedAds(FeedAdView.this) != null) {
                                        if (null != adListener) {
                                            adListener.onLoaded();
                                        }
                                        setFirstInfo(FeedAdView.this, getSubInfo(FeedAdView.this));

                                        Message m2 = Message.obtain();
                                        m2.what = 291;
                                        m2.obj = getBdFeedAds(FeedAdView.this);
                                        handler.sendMessage(m2);
                                    } else {
                                        if (null != adListener) {
                                            adListener.onError("feed fill mode 2 bd_error: ad info is empty");
                                        }
                                    }
                                } else {
                                    if (getBdAds(FeedAdView.this) != null) {
                                        if (null != adListener) {
                                            adListener.onLoaded();
                                        }
                                        setFirstInfo(FeedAdView.this, getSubInfo(FeedAdView.this));
                                        Message m2 = Message.obtain();
                                        m2.what = 310;
                                        m2.obj = getBdAds(FeedAdView.this);
                                        handler.sendMessage(m2);
                                    } else {
                                        if (null != adListener) {
                                            adListener.onError("feed fill mode 2 bd_error: ad info is empty");
                                        }
                                    }
                                }
                            } else if (getSubInfo(FeedAdView.this).dspType.equals("qa_tt")) {

                                if (getTtAds(FeedAdView.this) != null) {
                                    if (null != adListener) {
                                        adListener.onLoaded();
                                    }
                                    setFirstInfo(FeedAdView.this, getSubInfo(FeedAdView.this));
                                    Message m2 = Message.obtain();
                                    m2.what = 307;
                                    m2.obj = getTtAds(FeedAdView.this);
                                    handler.sendMessage(m2);
                                } else {
                                    if (null != adListener) {
                                        adListener.onError("feed fill mode 2 tt_error: ad info is empty");
                                    }
                                }
                            } else {
                                if (adListener != null) {
                                    adListener.onError("feed fill mode 2 no ad : type eror");
                                }
                            }
                            // Reads subInfo's render URLs; subInfo was checked non-null above.
                            sendReports(getSubInfo(FeedAdView.this).renderReportUrls);
                        } else {
                            if (null != adListener) {
                                adListener.onError("feed fill mode 2 no ad");
                            }
                        }
                    } else if (subState == 2 && getFirstState(FeedAdView.this) == 2) {
                        // Both slots failed; marking filled first stops any later 304 from
                        // reporting again.
                        markFilled(FeedAdView.this);
                        if (null != adListener) {
                            adListener.onError("feed fill mode no ad");
                        }
                    }
                    break;
                case 258:
                    // 渲染
                    try {
                        // The GDT view is added later, by the onRenderSuccess proxy callback in
                        // loadGdtAd, not here.
                        if (getChildCount() > 0) {
                            removeAllViews();
                        }
                        // 2: native video pattern
                        if (getGdtExpressView(FeedAdView.this).getBoundData().getAdPatternType() == 2) {
                            // Every media callback checks the media listener and then does
                            // nothing, so video events are not forwarded.
                            NativeExpressMediaListener gdt_mediaListener = new NativeExpressMediaListener() {
                                @Override
                                public void onVideoInit(NativeExpressADView nativeExpressADView) {
                                    if (null != getMediaListener(FeedAdView.this)) {
                                    }
                                }

                                @Override
                                public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                                    if (null != getMediaListener(FeedAdView.this)) {
                                    }
                                }

                                @Override
                                public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                                    if (null != getMediaListener(FeedAdView.this)) {
                                    }
                                }

                                @Override
                                public void onVideoStart(NativeExpressADView nativeExpressADView) {
                                    if (null != getMediaListener(FeedAdView.this)) {
                                    }
                                }

                                @Override
                                public void onVideoPause(NativeExpressADView nativeExpressADView) {
                                    if (null != getMediaListener(FeedAdView.this)) {
                                    }
                                }

                                @Override
                                public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                                    if (null != getMediaListener(FeedAdView.this)) {
                                    }

                                }

                                @Override
                                public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                                    if (null != getMediaListener(FeedAdView.this)) {
                                    }
                                }

                                @Override
                                public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                                    if (null != getMediaListener(FeedAdView.this)) {
                                    }
                                }

                                @Override
                                public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                                    if (null != getMediaListener(FeedAdView.this)) {
                                    }
                                }

                                @Override
                                public void onVideoCached(NativeExpressADView nativeExpressADView) {
                                    if (null != getMediaListener(FeedAdView.this)) {
                                    }
                                }
                            };
                            getGdtExpressView(FeedAdView.this).setMediaListener(gdt_mediaListener);
                        }
                        // A null gdtExpressView throws a NullPointerException above or here, which
                        // the catch turns into error 2010.
                        getGdtExpressView(FeedAdView.this).render();
                    } catch (Throwable e) {
                        if (null != adListener) {
                            adListener.onError("Request error 2010");
                        }
                    }
                    break;
                case 288:
                    try {
                        KsFeedAd ad = null;
                        // Picks the first non-null Kuaishou ad; an all-null or empty list gives
                        // error 2015.
                        for (KsFeedAd ad2 : (List<KsFeedAd>) msg.obj) {
                            if (ad2 != null) {
                                ad = ad2;
                                break;
                            }
                        }
                        if (ad != null) {
                            // Video starts muted and does not autoplay on mobile data.
                            KsAdVideoPlayConfig playConfig = new KsAdVideoPlayConfig.Builder().videoSoundEnable(false).dataFlowAutoStart(false).build();
                            ad.setVideoPlayConfig(playConfig);
                            ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                                /**
                                 * 广告被点击的回调
                                 */
                                @Override
                                public void onAdClicked() {
                                    // Clicks report the current firstInfo's click URLs, notify the
                                    // listener and, when an impression URL was configured, the
                                    // tracker.
                                    if (firstInfo != null) {
                                        sendReports(firstInfo.clickReportUrls);
                                    }
                                    if (adListener != null) {
                                        adListener.onClicked();
                                    }
                                    if (getVideoLoader(FeedAdView.this) != null) {
                                        getVideoLoader(FeedAdView.this).trackClick();
                                    }
                                }

                                /**
                                 * 点击关闭广告的回调
                                 */
                                @Override
                                public void onDislikeClicked() {
                                    if (adListener != null) {
                                        adListener.onClosed();
                                    }
                                }

                                /**
                                 * 广告展示回调
                                 */
                                @Override
                                public void onAdShow() {
                                    if (firstInfo != null) {
                                        sendReports(firstInfo.exposeReportUrls);
                                    }

                                    if (adListener != null) {
                                        adListener.onExposed();
                                    }
                                }

                                @Override
                                public void onDownloadTipsDialogShow() {
                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {

                                }
                            });
                            // The Kuaishou view is built from the weakly held context; it is added
                            // only when the SDK returns a non-null view.
                            View view = ad.getFeedView(contextRef.get());
                            if (view != null) {


                                if (getChildCount() > 0) {
                                    removeAllViews();
                                }

                                addView(view);


                            } else {
                                if (null != adListener) {
                                    adListener.onError("Request error 2014");
                                }
                            }
                        } else {
                            if (null != adListener) {
                                adListener.onError("Request error 2015");
                            }
                        }
                    } catch (Throwable e) {
                        // Parse or wiring failures are sent to the error endpoint as 2016 and to
                        // the listener as error 2016.
                        reportErrorFor(FeedAdView.this, "2016 catch", e.getMessage());
                        if (null != adListener) {
                            adListener.onError("Request error 2016");
                        }
                    }

                    break;
                case 291:
                    try {
                        // Stores the first non-null legacy Baidu response in feedResponse; a list
                        // of only nulls keeps any earlier value.
                        for (NativeResponse ad : (List<NativeResponse>) msg.obj) {
                            if (ad != null) {
                                feedResponse = ad;
                                break;
                            }
                        }
                        if (feedResponse != null) {
                            // A freshly constructed FeedNativeView normally has no parent, so the
                            // parent-removal step below does nothing in that case.
                            FeedNativeView feedNativeView = new FeedNativeView(contextRef.get());
                            // remember to remove parent of feedNativeView at first.
                            if (feedNativeView.getParent() != null) {
                                ((ViewGroup) feedNativeView.getParent()).removeView(feedNativeView);
                            }
                            // The cast requires the response to be an XAdNativeResponse; any other
                            // type throws and becomes error 2020.
                            feedNativeView.setAdData((XAdNativeResponse) feedResponse);


                            if (getChildCount() > 0) {
                                removeAllViews();
                            }

                            addView(feedNativeView);

                            // Makes the whole FeedAdView clickable and sends taps to the Baidu
                            // response's click handling.
                            FeedAdView.this.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    feedResponse.handleClick(view);
                                }
                            });

                            feedResponse.registerViewForInteraction(FeedAdView.this, new NativeResponse.AdInteractionListener() {
                                public void onADExposed() {
                                    // Exposure reporting is posted to the main handler, while the
                                    // listener is notified straight from the callback's thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (firstInfo != null) {
                                                sendReports(firstInfo.exposeReportUrls);
                                            }

                                        }
                                    });
                                    if (null != adListener) {
                                        adListener.onExposed();
                                    }
                                }

                                public void onADExposureFailed(int i) {

                                }

                                // Clicks report the click URLs, notify the listener and feed the
                                // impression tracker, like the other networks.
                                public void onAdClick() {

                                    if (firstInfo != null) {
                                        sendReports(firstInfo.clickReportUrls);
                                    }


                                    if (adListener != null) {
                                        adListener.onClicked();
                                    }
                                    if (getVideoLoader(FeedAdView.this) != null) {
                                        getVideoLoader(FeedAdView.this).trackClick();
                                    }
                                }

                                public void onAdUnionClick() {

                                }

                                public void onADStatusChanged() {

                                }
                            });
                        } else {
                            if (null != adListener) {
                                adListener.onError("Request error 2019");
                            }
                        }
                    } catch (Throwable e) {
                        if (null != adListener) {
                            adListener.onError("Request error 2020");
                        }
                    }
                    break;
                case 310:
                    try {
                        // Same flow as message 291 but with the new Baidu SDK's response and
                        // FeedNativeView types.
                        for (com.baidu.mobads.sdk.api.NativeResponse ad : (List<com.baidu.mobads.sdk.api.NativeResponse>) msg.obj) {
                            if (ad != null) {
                                baiduResponse = ad;
                                break;
                            }
                        }
                        if (baiduResponse != null) {
                            com.baidu.mobads.sdk.api.FeedNativeView feedNativeView = new com.baidu.mobads.sdk.api.FeedNativeView(contextRef.get());
                            // remember to remove parent of feedNativeView at first.
                            if (feedNativeView.getParent() != null) {
                                ((ViewGroup) feedNativeView.getParent()).removeView(feedNativeView);
                            }
                            feedNativeView.setAdData((com.baidu.mobads.sdk.api.XAdNativeResponse) baiduResponse);

                            if (getChildCount() > 0) {
                                removeAllViews();
                            }

                            addView(feedNativeView);

                            FeedAdView.this.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    baiduResponse.handleClick(view);
                                }
                            });

                            baiduResponse.registerViewForInteraction(FeedAdView.this, new com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener() {
                                public void onADExposed() {

                                    // As in the legacy path, tracking URLs are sent from the main
                                    // thread and the listener is called directly.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (firstInfo != null) {
                                                sendReports(firstInfo.exposeReportUrls);
                                            }
                                        }
                                    });
                                    if (null != adListener) {
                                        adListener.onExposed();
                                    }
                                }

                                public void onADExposureFailed(int i) {

                                }


                                public void onAdClick() {

                                    if (firstInfo != null) {
                                        sendReports(firstInfo.clickReportUrls);
                                    }

                                    if (adListener != null) {
                                        adListener.onClicked();
                                    }
                                    if (getVideoLoader(FeedAdView.this) != null) {
                                        getVideoLoader(FeedAdView.this).trackClick();
                                    }
                                }

                                public void onAdUnionClick() {

                                }

                                public void onADStatusChanged() {

                                }
                            });
                        } else {
                            if (null != adListener) {
                                adListener.onError("Request error 2035");
                            }
                        }
                    } catch (Throwable e) {
                        if (null != adListener) {
                            adListener.onError("Request error 2036");
                        }
                    }
                    break;
                case 297:
                    try {
                        // A missing banner view leaves the layout unchanged and sends no error.
                        if (getHadsLoader(FeedAdView.this) != null) {

                            if (getChildCount() > 0) {
                                removeAllViews();
                            }

                            // The banner view becomes the only child; its own listener in
                            // loadHadsAd handles exposure and click reporting.
                            addView(getHadsLoader(FeedAdView.this));
                        }
                    } catch (Throwable e) {
                        if (null != adListener) {
                            adListener.onError("Request error 2024");
                        }
                    }
                    break;
                case 153:
                    // 请求超时
                    if (null != adListener) {
                        // Reports the timeout, then drops the listener so no later load success or
                        // error reaches the caller.
                        adListener.onError("请求超时 >= 1500");
                        adListener = null;
                    }
                    break;
            }

        }
    };

    /**
     * Creating the view starts loading: the cached configuration is found, an AdLoadTask is
     * posted, and all outcomes arrive through adListener, which may already fire errors 2000–2002
     * before the constructor returns.
     */
    public FeedAdView(Context context, String posId, int width, int height, AdListener adListener) {
        super(context);
        this.posId = posId;
        this.width = width;
        this.height = height;
        this.adListener = adListener;
        // The context is kept weakly; callers that use the TT path must pass an Activity because
        // of the dislike-callback cast.
        contextRef = new WeakReference<>(context);

        // An empty or null cache gives error 2001 without any network request.
        adInfoMap = AdCacheManager.getCache(context);
        if (adInfoMap != null && adInfoMap.size() > 0) {
            try {
                // A missing map entry makes .adInfo throw a NullPointerException, which the outer
                // catch turns into error 2000.
                nativeInfo = adInfoMap.get(this.posId.trim() + "_native").adInfo;
                if (nativeInfo != null) {
                    try {
                        // Posted rather than run inline, so loading starts after the constructor
                        // returns and the caller can still change listeners.
                        handler.post(new AdLoadTask(nativeInfo));
                    } catch (Exception e) {
                        try {
                            if (null != this.adListener) {
                                this.adListener.onError("Request error 2004");
                            }
                        } catch (Exception e2) {
                            if (null != this.adListener) {
                                this.adListener.onError("AD Exception");
                            }
                        }
                    }
                    // The tracker exists only when an impression URL is configured; click handlers
                    // check it for null.
                    if (!TextUtils.isEmpty(nativeInfo.impressionUrl)) {
                        final String impressionUrl = nativeInfo.impressionUrl;
                        videoLoader = new ImpressionTracker(contextRef.get(), impressionUrl, this.posId);
                    }
                } else {
                    if (null != this.adListener) {
                        this.adListener.onError("Request error 2002");
                    }
                }
            } catch (Exception e) {
                if (null != this.adListener) {
                    this.adListener.onError("Request error 2000");
                }
            }
        } else {
            if (null != this.adListener) {
                this.adListener.onError("Request error 2001");
            }
        }
    }

    /**
     * Replaces the listener; callbacks read the field at event time, so the change applies to
     * events not yet delivered.
     */
    public final void setADListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Stored for the GDT video listener, whose callbacks check it without calling it.
     */
    public final void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Loads a legacy Baidu feed ad. The listener is a dynamic proxy dispatched by method name, and
     * all results go through handleLoadFailure or the NOFILL and stored-result paths.
     */
    public static void loadBaiduFeed(final FeedAdView t1, final AdInfo t2) {
        try {
            // For preload configurations the backup configuration is queued as well, so two
            // networks load side by side and message 304 arbitrates.
            if (t2.isPreload()) {
                AdInfo temp = t1.findActiveInfo();
                if (temp != null) {
                    t1.handler.post(t1.new AdLoadTask(temp));
                }
            }
            // The Baidu app id is set globally before the manager is created with this
            // configuration's slot.
            AdView.setAppSid(t1.contextRef.get(), t2.appId);
            com.baidu.mobad.feeds.RequestParameters requestParameters = new com.baidu.mobad.feeds.RequestParameters.Builder()
                    .downloadAppConfirmPolicy(1).build();
            com.baidu.mobad.feeds.BaiduNativeManager mBaiduNativeManager = new com.baidu.mobad.feeds.BaiduNativeManager(t1.contextRef.get(), t2.slotId);
            // The listener interface is looked up by name and implemented by a proxy; the proxy
            // returns null for every method it receives.
            Class<?> t5 = Class.forName("com.baidu.mobad.feeds.BaiduNativeManager$NativeLoadListener");
            mBaiduNativeManager.loadFeedAd(requestParameters, (com.baidu.mobad.feeds.BaiduNativeManager.NativeLoadListener) Proxy.newProxyInstance(t5.getClassLoader(), new Class[]{t5}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    // Load failures go to the error endpoint with code "bd" plus the first
                    // argument, then through handleLoadFailure.
                    if (method.getName().equals("onLoadFail")) {
                        try {
                            reportErrorFor(t1, "bd" + args[0], "");
                            handleLoadFailure(t1, t2, "bd:" + args[0]);
                        } catch (Throwable e) {
                            reportErrorFor(t1, "Request error 2025", e.toString());
                            handleLoadFailure(t1, t2, "Request error 2025");
                        }
                    } else if (method.getName().equals("onNativeLoad")) {

                        // Loaded URLs are reported for every load callback, before the list is
                        // checked; fill URLs only for a non-empty list.
                        sendReports(t2.loadedReportUrls);


                        try {
                            final List<NativeResponse> temp = (List<NativeResponse>) args[0];
                            if (temp != null && temp.size() > 0) {

                                sendReports(t2.filledReportUrls);


                                // A NOFILL configuration renders right away without waiting for
                                // arbitration; other types store the list and report a loaded
                                // state for message 304.
                                if (t2.adType == AdInfo.AdType.NOFILL.value) {
                                    if (null != t1.adListener) {
                                        t1.adListener.onLoaded();
                                    }
                                    setFirstInfo(t1, t2);

                                    Message m = Message.obtain();
                                    m.what = 291;
                                    m.obj = temp;
                                    t1.handler.sendMessage(m);
                                } else {
                                    setBdFeedAds(t1, temp);

                                    setLoadedState(t1, t2);
                                }
                            } else {
                                // An empty list counts as a failure for this configuration (error
                                // 2021).
                                handleLoadFailure(t1, t2, "Request error 2021");
                            }
                        } catch (Throwable e) {
                            reportErrorFor(t1, "2018 catch", e.getMessage());
                            handleLoadFailure(t1, t2, "Request error 2018");
                        }
                    }
                    return null;
                }
            }));
            // Request URLs are sent only after loadFeedAd returned without throwing.
            sendReports(t2.requestReportUrls);
        } catch (Throwable e) {
            // Setup failures before the request is issued are reported as 2017 and counted as a
            // failed load.
            reportErrorFor(t1, "2017 catch", e.toString());
            handleLoadFailure(t1, t2, "Request error 2017");
            e.printStackTrace();
        }
    }

    /**
     * Loads a feed ad through the new Baidu SDK, used when its BDAdConfig class exists; the flow
     * matches loadBaiduFeed but uses a typed listener.
     */
    public static void loadBaiduSdk(final FeedAdView t1, final AdInfo t2) {
        try {
            if (t2.isPreload()) {
                AdInfo info3 = t1.findActiveInfo();
                if (info3 != null) {
                    t1.handler.post(t1.new AdLoadTask(info3));
                }
            }


            // The SDK is configured and initialized with this configuration's app id on each load.
            BDAdConfig config = new BDAdConfig.Builder().setAppsid(t2.appId).build(t1.contextRef.get());
            config.init();
            // Grants the SDK permission flags for device id, location, storage and the app list
            // before requesting.
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);

            BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(t1.contextRef.get(), t2.slotId);
            BaiduNativeManager.FeedAdListener feedAdListener = new BaiduNativeManager.FeedAdListener() {

                public void onNativeLoad(List<com.baidu.mobads.sdk.api.NativeResponse> list) {


                    sendReports(t2.loadedReportUrls);


                    // Loaded URLs are reported first; a null or empty list is failure 2034,
                    // otherwise fill URLs are sent.
                    if (list != null && list.size() > 0) {

                        sendReports(t2.filledReportUrls);

                        // NOFILL renders immediately through message 310; other types store the
                        // list in baiduAds for message 304.
                        if (t2.adType == AdInfo.AdType.NOFILL.value) {
                            if (null != t1.adListener) {
                                t1.adListener.onLoaded();
                            }

                            setFirstInfo(t1, t2);

                            Message m = Message.obtain();
                            m.what = 310;
                            m.obj = list;
                            t1.handler.sendMessage(m);

                        } else {
                            setBdAds(t1, list);

                            setLoadedState(t1, t2);
                        }
                    } else {
                        handleLoadFailure(t1, t2, "bd feed is null 2034");
                    }
                }

                // Both the fail and no-ad callbacks report the Baidu code and message and count as
                // failed loads.
                public void onNativeFail(int reasonCode, String arg1) {
                    reportErrorFor(t1, "bd" + String.valueOf(reasonCode), arg1);
                    handleLoadFailure(t1, t2, "bd:" + reasonCode + "&&" + arg1);
                }

                public void onNoAd(int old, String arg) {

                    reportErrorFor(t1, "bd" + String.valueOf(old), arg);
                    handleLoadFailure(t1, t2, "bd:" + old + "&&" + arg);
                }

                public void onVideoDownloadFailed() {

                }

                public void onLpClosed() {

                }

                public void onVideoDownloadSuccess() {

                }
            };
            mBaiduNativeManager.loadFeedAd(new RequestParameters.Builder().downloadAppConfirmPolicy(1).build(), feedAdListener);

            sendReports(t2.requestReportUrls);
        } catch (Throwable e) {
            reportErrorFor(t1, "2033 catch", e.toString());
            handleLoadFailure(t1, t2, "Request bd error 2033");
            e.printStackTrace();
        }
    }

    /**
     * Loads one TT express ad sized to the requested pixels, or to a 16:10 box at screen width
     * when no size was given.
     */
    public static void loadTtAd(final FeedAdView t1, final AdInfo t2) {
        try {
            if (t2.isPreload()) {
                AdInfo info4 = t1.findActiveInfo();
                if (info4 != null) {
                    t1.handler.post(t1.new AdLoadTask(info4));
                }
            }


            // Initialization runs only while the shared flag is false; the flag is set true in the
            // success callback, so a load can start before initialization finishes.
            if (!SdkInitManager.ttInitialized) {
                TTAdSdk.init(t1.contextRef.get(), new TTAdConfig.Builder().appId(t2.appId) // 媒体的appid
                        .useTextureView(false)
                        .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                        .supportMultiProcess(false) // 是否支持多进程
                        .build(), new TTAdSdk.InitCallback() {
                    public void success() {
                        SdkInitManager.ttInitialized = true;
                    }

                    public void fail(int code, String msg) {


                        SdkInitManager.ttInitialized = false;
                    }
                });
            }

            // The inner try separates request failures (2027) from setup failures in the outer try
            // (2026).
            try {
                t1.ttAdNative = TTAdSdk.getAdManager().createAdNative(t1.contextRef.get());
                TTAdSdk.getAdManager().requestPermissionIfNecessary(t1.contextRef.get());
                int trueWidth = 0;
                int trueHeight = 0;
                // Both dimensions must be positive to be used; for example width 600 with height
                // -1 falls back to the screen width.
                if (t1.width > 0 && t1.height > 0) {
                    trueWidth = t1.width;
                    trueHeight = t1.height;
                } else {
                    // Fallback height is 10/16 of the screen width: a 1080 px screen gives
                    // 10*1080/16 = 675 px, before conversion to dp.
                    trueWidth = AdUtils.getScreenWidth(t1.contextRef.get());
                    trueHeight = 10 * trueWidth / 16;
                }

                // The TT slot takes its accepted size in dp, so both pixel values are converted.
                int tw = AdUtils.pxToDp(t1.contextRef.get(), trueWidth);
                int th = AdUtils.pxToDp(t1.contextRef.get(), trueHeight);

                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(t2.slotId)    //广告位id
                        .setAdCount(1)
                        //期望模板广告view的size,单位dp
                        .setExpressViewAcceptedSize(tw, th)
                        .build();

                t1.ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                    public void onError(int i, String context) {
                        reportErrorFor(t1, "TT" + String.valueOf(i), context);
                        handleLoadFailure(t1, t2, "TT" + i + "&&" + context);
                    }

                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty result counts as a failure (2028) and sends no loaded or fill
                        // URLs.
                        if (ads == null || ads.size() == 0) {

                            handleLoadFailure(t1, t2, "Request error 2028");
                            return;
                        }


                        sendReports(t2.loadedReportUrls);
                        sendReports(t2.filledReportUrls);


                        // NOFILL hands the list to message 307 at once; other types store it in
                        // ttExpressAds and report loaded state for message 304.
                        if (t2.adType == AdInfo.AdType.NOFILL.value) {
                            if (null != t1.adListener) {
                                t1.adListener.onLoaded();
                            }
                            setFirstInfo(t1, t2);
                            Message m = Message.obtain();
                            m.what = 307;
                            m.obj = ads;
                            t1.handler.sendMessage(m);
                        } else {

                            setTtAds(t1, ads);
                            setLoadedState(t1, t2);
                        }
                    }
                });

                // Request URLs are sent after the asynchronous load has been started.
                sendReports(t2.requestReportUrls);
            } catch (Throwable e) {
                reportErrorFor(t1, "2027 catch", e.toString());
                handleLoadFailure(t1, t2, "Request error 2027");
            }
        } catch (Throwable e2) {
            reportErrorFor(t1, "2026 catch", e2.toString());
            handleLoadFailure(t1, t2, "Request error 2026");
        }
    }

    /**
     * Loads one Kuaishou feed ad; SDK initialization must return true before any request is made.
     */
    public static void loadKsAd(final FeedAdView t1, final AdInfo t2) {

        boolean init = false;
        try {
            if (t2.isPreload()) {
                AdInfo info5 = t1.findActiveInfo();
                if (info5 != null) {
                    t1.handler.post(t1.new AdLoadTask(info5));
                }
            }
            // A false return or a thrown error both count as failure 2011, and init stays false so
            // no request follows.
            init = KsAdSDK.init(t1.contextRef.get(), new SdkConfig.Builder()
                    .appId(t2.appId)
                    .showNotification(true)
                    .build());
            if (!init) {
                handleLoadFailure(t1, t2, "2011&&init ks failure");
            }
        } catch (Throwable e) {
            reportErrorFor(t1, "2011", "init ks failure");
            handleLoadFailure(t1, t2, "2011&&init ks failure");
            init = false;
        }
        if (init) {


            try {
                // The slot id must parse as a long; a non-numeric id throws, which the catch below
                // turns into failure 2013.
                final KsScene scene = new KsScene.Builder(Long.valueOf(t2.slotId))
                        .width(t1.width)
                        .height(t1.height)
                        .adNum(1)
                        .build();
                KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        reportErrorFor(t1, "ks" + String.valueOf(i), s);
                        handleLoadFailure(t1, t2, "ks" + i + "&&" + s);
                    }

                    @Override
                    public void onFeedAdLoad(List<KsFeedAd> list) {

                        // An empty or null list counts as failure 2012 and sends no loaded or fill
                        // URLs.
                        if (list == null || list.isEmpty()) {

                            handleLoadFailure(t1, t2, "Request error 2012");
                            return;
                        }

                        sendReports(t2.loadedReportUrls);
                        sendReports(t2.filledReportUrls);


                        // NOFILL renders at once through message 288; other types keep the list in
                        // ksAds for arbitration.
                        if (t2.adType == AdInfo.AdType.NOFILL.value) {
                            if (null != t1.adListener) {
                                t1.adListener.onLoaded();
                            }

                            setFirstInfo(t1, t2);

                            Message m = Message.obtain();

                            m.what = 288;

                            m.obj = list;

                            t1.handler.sendMessage(m);
                        } else {
                            setKsAds(t1, list);
                            setLoadedState(t1, t2);
                        }
                    }
                });

                sendReports(t2.requestReportUrls);
            } catch (Throwable e2) {
                reportErrorFor(t1, "2013 catch", e2.toString());
                handleLoadFailure(t1, t2, "Request error 2013");

            }
        }
    }

    /**
     * Loads the in-house banner; the BannerAdView reports back through the HadsAdListener built
     * here, used for both "qa_hads" and "qa_oppo".
     */
    public static void loadHadsAd(final FeedAdView t1, final AdInfo t2) {
        try {
            if (t2.isPreload()) {
                AdInfo info8 = t1.findActiveInfo();
                if (info8 != null) {
                    t1.handler.post(t1.new AdLoadTask(info8));
                }
            }
            // Unlike the other networks, this listener also sends expose and click URLs itself,
            // from the load configuration t2 rather than firstInfo.
            HadsAdListener hadsAdListener = new HadsAdListener() {
                @Override
                public void onAdFailed(String message) {
                    handleLoadFailure(t1, t2, "2022&" + message);
                }

                @Override
                public void onAdLoaded() {

                    // Here fill URLs are sent before loaded URLs, the reverse of the other
                    // networks.
                    sendReports(t2.filledReportUrls);
                    sendReports(t2.loadedReportUrls);

                    // NOFILL adds the banner at once through message 297 and returns; other types
                    // report loaded state so message 304 can choose it.
                    if (t2.adType == AdInfo.AdType.NOFILL.value) {
                        if (null != t1.adListener) {
                            t1.adListener.onLoaded();
                        }
                        t1.handler.sendEmptyMessage(297);
                        return;
                    }
                    setLoadedState(t1, t2);
                }

                @Override
                public void onAdShow() {
                    if (null != t1.adListener) {
                        t1.adListener.onExposed();
                    }

                    sendReports(t2.exposeReportUrls);
                }

                @Override
                public void onAdClick() {

                    if (null != t1.adListener) {

                        t1.adListener.onClicked();

                    }

                    sendReports(t2.clickReportUrls);
                    if (getVideoLoader(t1) != null) {
                        getVideoLoader(t1).trackClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (null != t1.adListener) {
                        t1.adListener.onClosed();
                    }
                    // The close callback clears the layout on the main thread, so a closed banner
                    // no longer takes space.
                    t1.handler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (t1.getChildCount() > 0) {
                                t1.removeAllViews();
                            }

                        }
                    });
                }
            };
            // The view is stored before any callback can trigger message 297, which reads
            // hadsLoader.
            t1.hadsLoader = new BannerAdView(t1.contextRef.get(), t1.adMode, t2, t1.width, t1.height, hadsAdListener);
            sendReports(t2.requestReportUrls);
        } catch (Throwable e) {
            e.printStackTrace();
            handleLoadFailure(t1, t2, "Request error 2023");
        }
    }

    /**
     * Loads one GDT express ad. The SDK is initialized by reflection, with the class used chosen
     * by integration version, and a proxy listener handles load, render and interaction callbacks
     * by method name.
     */
    public static void loadGdtAd(final FeedAdView t1, final AdInfo t2) {
        try {
            if (t2.isPreload()) {
                AdInfo info9 = t1.findActiveInfo();
                if (info9 != null) {
                    t1.handler.post(t1.new AdLoadTask(info9));
                }
            }

            // The parsed version is compared with the thresholds 1080 and 1310 to pick the
            // initialization class; versions below 1080 skip reflective initialization.
            int sdkVersion = AdUtils.parseVersion(SDKStatus.getIntegrationSDKVersion());
            if (sdkVersion >= 1080 && sdkVersion < 1310) {
                // Older range: creates the manager by its private constructor, gets the instance,
                // and calls initWith with the application context and app id.
                Class<?> manClz = Class.forName("com.qq.e.comm.managers.GDTADManager");
                Constructor<?> manCons = manClz.getDeclaredConstructor();
                manCons.setAccessible(true);
                Object manObj = manCons.newInstance();
                Method getMethod = manClz.getDeclaredMethod("getInstance");
                final Object instance = getMethod.invoke(manObj);
                Method getAppStatusMethod = manClz.getDeclaredMethod("initWith", Context.class, String.class);
                getAppStatusMethod.invoke(instance, t1.contextRef.get().getApplicationContext(), t2.appId);
            }

            // Newer range: instantiates GDTAdSdk and calls init with the application context and
            // app id.
            if (sdkVersion >= 1310) {
                Class<?> manClz2 = Class.forName("com.qq.e.comm.managers.GDTAdSdk");
                Object man2 = manClz2.newInstance();
                Method getAppStatusMethod = manClz2.getDeclaredMethod("init", Context.class, String.class);
                getAppStatusMethod.invoke(man2, t1.contextRef.get().getApplicationContext(), t2.appId);
            }

        } catch (Throwable e) {
            // Initialization failures are reported but not counted as a failed load; the request
            // below still runs.
            reportErrorFor(t1, "2008 catch", e.toString());

        }

        try {
            Class<?> listenerClz = Class.forName("com.qq.e.ads.nativ.NativeExpressAD$NativeExpressADListener");
            // The proxy implements the listener interface looked up by name, so the listener does
            // not need compile-time binding.
            Object listener = Proxy.newProxyInstance(
                    listenerClz.getClassLoader(),
                    new Class<?>[]{listenerClz},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            // Loaded URLs are sent for every onADLoaded; fill URLs are not sent on
                            // this path.
                            if (method.getName().equals("onADLoaded")) {
                                List<NativeExpressADView> temp = (List<NativeExpressADView>) args[0];
                                //返回广告加载情况


                                sendReports(t2.loadedReportUrls);
                                if (temp != null && temp.size() > 0) {


                                    // NOFILL destroys any previous view, keeps the first returned
                                    // view and triggers message 258 to render it.
                                    if (t2.adType == AdInfo.AdType.NOFILL.value) {
                                        if (null != t1.adListener) {
                                            t1.adListener.onLoaded();
                                        }
                                        if (getGdtExpressView(t1) != null) {
                                            getGdtExpressView(t1).destroy();
                                        }

                                        // Only the first view is used; the request asks for one ad
                                        // through loadAD(1).
                                        setGdtExpressView(t1, temp.get(0));

                                        try {
                                            // A downloadConfirm value of 1 installs the shared
                                            // download confirmation listener; errors here are
                                            // ignored so the load continues.
                                            if (t2.downloadConfirm == 1) {
                                                getGdtExpressView(t1).setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener);
                                            }
                                        } catch (Throwable e) {

                                        }

                                        if (getGdtExpressView(t1) != null) {
                                            t1.handler.sendEmptyMessage(258);
                                        } else {

                                            handleLoadFailure(t1, t2, "Request error 2009");
                                        }
                                    } else {
                                        // Non-NOFILL results are stored per slot, in gdtSubView
                                        // for SUBAD and gdtFirstView otherwise, for message 304 to
                                        // choose.
                                        if (t2.adType == AdInfo.AdType.SUBAD.value) {
                                            setGdtSubView(t1, temp.get(0));
                                        } else {
                                            setGdtFirstView(t1, temp.get(0));
                                        }


                                        try {
                                            if (t2.downloadConfirm == 1) {
                                                if (t2.adType == AdInfo.AdType.SUBAD.value) {
                                                    getGdtSubView(t1).setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener);
                                                } else {
                                                    getGdtFirstView(t1).setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener);
                                                }
                                            }
                                        } catch (Throwable e) {

                                        }

                                        // Reports loaded state after the view and its download
                                        // listener have been stored.
                                        setLoadedState(t1, t2);
                                    }
                                } else {

                                    handleLoadFailure(t1, t2, "ad list is empty");
                                }
                            } else if (method.getName().equals("onRenderFail")) {
                                // Render failure is only reported to the listener; it does not
                                // reach the error endpoint or change slot state.
                                if (null != t1.adListener) {
                                    t1.adListener.onError("Express Render Error");
                                }
                            } else if (method.getName().equals("onRenderSuccess")) {
                                if (getGdtExpressView(t1) != null) {
                                    //展现
                                    t1.removeAllViews();
                                    // Adds the rendered view filling this layout; this is where a
                                    // GDT ad becomes visible after message 258 rendered it.
                                    t1.addView(getGdtExpressView(t1), createFullLayoutParams());
                                }
                            } else if (method.getName().equals("onADExposure")) {
                                // Exposure and click report the URLs of this load's configuration
                                // t2.
                                sendReports(t2.exposeReportUrls);
                                if (null != t1.adListener) {
                                    t1.adListener.onExposed();
                                }

                            } else if (method.getName().equals("onADClicked")) {

                                sendReports(t2.clickReportUrls);
                                if (null != t1.adListener) {
                                    t1.adListener.onClicked();

                                }
                                if (getVideoLoader(t1) != null) {
                                    getVideoLoader(t1).trackClick();
                                }
                            } else if (method.getName().equals("onADClosed")) {
                                if (null != t1.adListener) {
                                    t1.adListener.onClosed();
                                }
                            } else if (method.getName().equals("onADLeftApplication")) {
                            } else if (method.getName().equals("onADOpenOverlay")) {
                            } else if (method.getName().equals("onADCloseOverlay")) {
                            } else if (method.getName().equals("onNoAD")) {
                                // No-ad is reported with the SDK's code and message, for example
                                // code 5 and message "x" give failure text "5&&x".
                                AdError error = (AdError) args[0];
                                reportErrorFor(t1, String.valueOf(error.getErrorCode()), error.getErrorMsg());
                                handleLoadFailure(t1, t2, error.getErrorCode() + "&&" + error.getErrorMsg());
                            } else if (method.getName().equals("hashCode")) {
                                // hashCode returns the handler object's hash so the proxy can be
                                // stored in hashed collections.
                                return this.hashCode();
                            }
                            // Default returns by type: "" for String, 0 for int or Integer, false
                            // for boolean or Boolean (so equals always answers false), and null
                            // otherwise, including void methods.
                            if (String.class == method.getReturnType()) {
                                return "";
                            } else if (Integer.class == method.getReturnType()) {
                                return 0;
                            } else if (int.class == method.getReturnType()) {
                                return 0;
                            } else if (Boolean.class == method.getReturnType()) {
                                return false;
                            } else if (boolean.class == method.getReturnType()) {
                                return false;
                            } else {
                                return null;
                            }
                        }
                    });

            // The GDT ad size is the stored pixel width and height converted to dp.
            ADSize adSize = new ADSize(AdUtils.pxToDp(t1.contextRef.get(), t1.width),
                    AdUtils.pxToDp(t1.contextRef.get(), t1.height));
            t1.gdtExpressAd = new NativeExpressAD(t1.contextRef.get(), adSize, t2.slotId,
                    (NativeExpressAD.NativeExpressADListener) listener);
            // Autoplay policy 0 is passed to the video options before the request.
            VideoOption.Builder builder = new VideoOption.Builder().setAutoPlayPolicy(0);
            t1.gdtExpressAd.setVideoOption(builder.build());
            // Requests a single ad; the result arrives through the proxy's onADLoaded or onNoAD.
            t1.gdtExpressAd.loadAD(1);

            // Request URLs are sent once loadAD has returned without throwing.
            sendReports(t2.requestReportUrls);
        } catch (Throwable e) {
            // Failures while building the listener or issuing the request count as failed load
            // 2007.
            reportErrorFor(t1, "2007 catch", e.toString());
            handleLoadFailure(t1, t2, "Request error 2007");
        }
    }

    /**
     * Picks the backup configuration: the first non-null entry of nativeInfo.subInfos, stored in
     * subInfo and returned.
     */
    private AdInfo findActiveInfo() {
        // nativeInfo and its subInfos must be non-null here; otherwise the NullPointerException is
        // caught by the calling load method's catch.
        for (AdInfo info : nativeInfo.subInfos) {
            if (info != null) {
                subInfo = info;
                break;
            }
        }
        // If every entry is null, subInfo keeps its earlier value, null on the first call, and the
        // caller then queues nothing.
        return subInfo;
    }

    /**
     * Checks whether the new Baidu SDK's BDAdConfig class is on the classpath; AdLoadTask and
     * message 304 use it to choose the Baidu path.
     */
    private static boolean hasBaiduSdk() {
        try {
            Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Records a successful non-NOFILL load in the slot state that matches the configuration type,
     * then sends 304 for arbitration.
     */
    public static void setLoadedState(FeedAdView feedAdView, final AdInfo temp) {
        if (temp.adType == AdInfo.AdType.SUBAD.value) {
            feedAdView.subState = 1;
        } else if (temp.adType == AdInfo.AdType.FIRSTAD.value) {
            feedAdView.firstState = 1;
        }
        // Sent even when adType matched neither slot, in which case 304 sees unchanged states.
        feedAdView.handler.sendEmptyMessage(304);
    }

    /**
     * Routes a load failure: NOFILL configurations report it straight to the listener, others mark
     * their slot failed and let message 304 decide.
     */
    private static void handleLoadFailure(FeedAdView t1, AdInfo temp, String error) {

        if (temp.adType == AdInfo.AdType.NOFILL.value) {
            //返回广告加载情况

            if (null != t1.adListener) {

                t1.adListener.onError(error);

            }
        } else {
            //返回广告加载情况


            if (temp.adType == AdInfo.AdType.SUBAD.value) {
                // State 2 means failed; with subState 2 and firstState 2, message 304 reports
                // "feed fill mode no ad".
                t1.subState = 2;
            } else if (temp.adType == AdInfo.AdType.FIRSTAD.value) {
                t1.firstState = 2;
            }
            t1.handler.sendEmptyMessage(304);
        }
    }

    /**
     * 发送请求广告监测
     *
     * @param reportUrls 监测地址列表
     */
    private static void sendReports(ArrayList<String> reportUrls) {
        // Each URL is fetched with HTTP GET and request code 261; a null list throws inside the
        // try and is only printed.
        try {
            for (String url : reportUrls) {
                HttpClient.get(url, 261, new ReportCallback(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an error report with the ad id, dsp type, code and message, encrypts it and sends it
     * as a GET with a data query parameter.
     */
    private void reportError(String errorCode, String errorMsg) {
        final AdInfo temp = nativeInfo;
        // Nothing is sent without an error URL and ad id on nativeInfo or with a null code or
        // message; errors from a backup load still use nativeInfo's ad id and dsp type.
        if (temp != null && !TextUtils.isEmpty(temp.errorUrl) && !TextUtils.isEmpty(temp.adId)
                && errorCode != null && errorMsg != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("adId", temp.adId);
                object.put("dspType", temp.dspType);
                object.put("errorCode", errorCode);
                object.put("errorMsg", errorMsg);
                // The JSON text is encrypted with CryptoKeys.key and URL-encoded so it can sit in
                // a query string.
                String postData = URLEncoder.encode(CryptoUtil.encrypt(object.toString(), CryptoKeys.key));
                ArrayList<String> urls = new ArrayList<>();
                urls.add(temp.errorUrl + "?data=" + postData);
                sendReports(urls);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 动态创建全尺寸(MATCH_PARENT)布局参数
     *
     * @return
     */
    public static ViewGroup.LayoutParams createFullLayoutParams() {
        // Used by the GDT render-success path so the ad view fills this FrameLayout.
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Drops the listener and context reference, releases the banner, and destroys the retained GDT
     * and TT views; exceptions are swallowed so release never throws.
     */
    public final void release() {
        try {
            if (null != adListener) {
                adListener = null;
            }
            // Clearing the weak reference means later code calling contextRef.get() receives null.
            contextRef.clear();

            if (null != hadsLoader) {
                hadsLoader.release();
            }

            if (gdtExpressAd != null) {
                gdtExpressAd = null;
            }
            // The GDT view is detached from this layout before being destroyed.
            if (gdtExpressView != null) {
                removeView(gdtExpressView);
                gdtExpressView.destroy();
            }

            if (null != feedResponse) {
                feedResponse = null;
            }
            if (null != baiduResponse) {
                baiduResponse = null;
            }

            // The TT ad is destroyed and the field nulled so it is not destroyed twice.
            if (null != ttExpressAd) {
                ttExpressAd.destroy();
                ttExpressAd = null;
            }

            if (null != ttExpressAds) {
                ttExpressAds = null;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Called by every decisive branch of message 304 before showing or failing, so the decision
     * cannot repeat.
     */
    private static void markFilled(FeedAdView t1) {
        t1.filled = true;
    }

    /**
     * Sets the configuration whose click and expose URLs the render-message callbacks report.
     */
    private static void setFirstInfo(FeedAdView t1, AdInfo t2) {
        t1.firstInfo = t2;
    }

    private static int getFirstState(FeedAdView t1) {
        return t1.firstState;
    }

    private static AdInfo getSubInfo(FeedAdView t1) {
        return t1.subInfo;
    }

    private static NativeExpressADView getGdtSubView(FeedAdView t1) {
        return t1.gdtSubView;
    }

    private static void setGdtSubView(FeedAdView t1, NativeExpressADView t2) {
        t1.gdtSubView = t2;
    }

    private static NativeExpressADView getGdtFirstView(FeedAdView t1) {
        return t1.gdtFirstView;
    }

    private static void setGdtFirstView(FeedAdView t1, NativeExpressADView t2) {
        t1.gdtFirstView = t2;
    }

    private static NativeExpressADView getGdtExpressView(FeedAdView t1) {
        return t1.gdtExpressView;
    }

    private static void setGdtExpressView(FeedAdView t1, NativeExpressADView t2) {
        t1.gdtExpressView = t2;
    }

    private static BannerAdView getHadsLoader(FeedAdView t1) {
        return t1.hadsLoader;
    }

    private static List<KsFeedAd> getKsAds(FeedAdView t1) {
        return t1.ksAds;
    }

    private static void setKsAds(FeedAdView t1, List<KsFeedAd> t2) {
        t1.ksAds = t2;
    }

    private static List<NativeResponse> getBdFeedAds(FeedAdView t1) {
        return t1.bdFeedAds;
    }

    private static void setBdFeedAds(FeedAdView t1, List<NativeResponse> t2) {
        t1.bdFeedAds = t2;
    }

    private static List<com.baidu.mobads.sdk.api.NativeResponse> getBdAds(FeedAdView t1) {
        return t1.baiduAds;
    }

    private static void setBdAds(FeedAdView t1, List<com.baidu.mobads.sdk.api.NativeResponse> t2) {
        t1.baiduAds = t2;
    }

    private static List<TTNativeExpressAd> getTtAds(FeedAdView t1) {
        return t1.ttExpressAds;
    }

    private static void setTtAds(FeedAdView t1, List<TTNativeExpressAd> t2) {
        t1.ttExpressAds = t2;
    }

    private static ImpressionTracker getVideoLoader(FeedAdView t1) {
        return t1.videoLoader;
    }

    private static MediaListener getMediaListener(FeedAdView t1) {
        return t1.mediaListener;
    }

    private static void reportErrorFor(FeedAdView t1, String t2, String t3) {
        t1.reportError(t2, t3);
    }

    /**
     * Runnable posted to the main handler that starts loading one configuration by calling the
     * static load method for its dspType.
     */
    public final class AdLoadTask implements Runnable {
        private AdInfo adInfo;

        public AdLoadTask(AdInfo info) {
            this.adInfo = info;
        }

        @Override
        public void run() {
            // A null configuration is error 2006; an unknown dspType is error 2005, and both are
            // reported directly to the listener.
            if (this.adInfo != null) {
                if (this.adInfo.dspType.equals("qa_gdt")) {
                    loadGdtAd(FeedAdView.this, this.adInfo);
                } else if (this.adInfo.dspType.equals("qa_hads")) {
                    loadHadsAd(FeedAdView.this, this.adInfo);
                } else if (this.adInfo.dspType.equals("qa_oppo")) {
                    // "qa_oppo" configurations load through the same banner loader as "qa_hads".
                    loadHadsAd(FeedAdView.this, this.adInfo);
                } else if (this.adInfo.dspType.equals("qa_ks")) {
                    loadKsAd(FeedAdView.this, this.adInfo);
                } else if (this.adInfo.dspType.equals("qa_bd")) {
                    // The Baidu path depends on which SDK is present: the legacy feed API without
                    // BDAdConfig, the new SDK with it.
                    if (!hasBaiduSdk()) {
                        loadBaiduFeed(FeedAdView.this, this.adInfo);
                    } else {
                        loadBaiduSdk(FeedAdView.this, this.adInfo);
                    }
                } else if (this.adInfo.dspType.equals("qa_tt")) {
                    loadTtAd(FeedAdView.this, this.adInfo);
                } else {
                    if (null != adListener) {
                        adListener.onError("Request error 2005");
                    }
                }
            } else {
                if (null != adListener) {
                    adListener.onError("Request error 2006");
                }
            }
        }
    }
}
