/*
 * Loads one native ad for a placement through one of several ad SDKs: GDT, KS, Baidu in two SDK
 * flavours, and the hads source. The result is turned into an AdData3 for an AdLoadListener, and
 * the ad is then bound to the host's views, relaying show, click, video and download events.
 * load() reads the cached AdInfo, and AdLoadTask picks a loader method by dsp. The per-SDK
 * listener classes write results back through the static accessors. In waterfall mode a primary
 * and a fallback request run side by side; each result sets subAdStatus or firstAdStatus and sends
 * message 294, and the main-thread handler decides once which result to deliver. bindView reads
 * the stored ads and slot statuses, so it only has an ad to bind after onAdLoaded.
 */
package com.zenretra.ad.nativead;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobad.feeds.BaiduNativeManager;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobads.AdView;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.zenretra.api.core.nativead.QaNativeAdBaseView;
import com.zenretra.ad.model.AdCacheEntry;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.ad.cache.AdCacheManager;
import com.zenretra.tracking.impression.ImpressionTracker;
import com.zenretra.common.http.HttpClient;
import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.common.util.AdUtils;
import com.zenretra.hads.ad.nativead.HadsAdLoader;
import com.zenretra.hads.ad.nativead.HadsInteractionListener;
import com.zenretra.hads.model.AdData3;
import com.zenretra.hads.device.DeviceInfo;
import com.zenretra.hads.file.ad.AdResponseParser;
import com.zenretra.hads.file.ad.HadsKeys;
import com.zenretra.hads.file.ad.ReportCallback;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public final class NativeAdLoader {
    /**
     * Static, so the value is shared by every loader. It is read when building the KS video config
     * and the GDT VideoOption, so it must be set before views are bound.
     */
    public static boolean soundEnabled;
    /**
     * Runs on the main looper, so results posted by SDK callbacks are converted and delivered on
     * the UI thread one message at a time. Message 279 carries a GDT ad, 281 a KS ad, 4386 a Baidu
     * ad of either flavour, and 294 asks for a waterfall decision.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 279:
                    try {
                        if (nativeAdData != null) {
                            nativeAdData = null;
                        }
                        // A fresh AdData3 replaces the previous one. gdtAd is overwritten with the
                        // message's ad, so later binding and lifecycle calls use this same object.
                        nativeAdData = new AdData3();
                        gdtAd = (NativeUnifiedADData) message.obj;
                        if (gdtAd != null) {
                            nativeAdData.loader = NativeAdLoader.this;
                            nativeAdData.title = gdtAd.getTitle();
                            nativeAdData.desc = gdtAd.getDesc();
                            nativeAdData.imageUrl = gdtAd.getImgUrl();
                            nativeAdData.iconUrl = gdtAd.getIconUrl();
                            nativeAdData.sourceType = 1;
                            // interactionType 2 marks an app-download ad and 1 any other ad. The
                            // KS and Baidu cases use the same convention.
                            if (gdtAd.isAppAd()) {
                                nativeAdData.interactionType = 2;
                            } else {
                                nativeAdData.interactionType = 1;
                            }

                            // GDT durations are stored as returned, without scaling, unlike the KS
                            // case below.
                            if (gdtAd.getVideoDuration() == 0) {
                                nativeAdData.videoDuration = 0;
                            } else {
                                nativeAdData.videoDuration = gdtAd.getVideoDuration();
                            }

                            // The SDK image list is copied only when it is non-empty. Pattern
                            // types 1 and 4 below then replace it with a one-element list holding
                            // the main image.
                            if (gdtAd.getImgList() != null && gdtAd.getImgList().size() > 0) {
                                nativeAdData.imageUrls = gdtAd.getImgList();
                            }

                            // Pattern type 2 maps to materialType 1, types 1 and 4 to 2, and type
                            // 3 to 3. Any other type leaves materialType at its default; for
                            // example, pattern 4 with an image URL gives materialType 2 and
                            // imageUrls containing only that URL.
                            if (gdtAd.getAdPatternType() == 2) {
                                nativeAdData.materialType = 1;
                            } else if (gdtAd.getAdPatternType() == 1 || gdtAd.getAdPatternType() == 4) {
                                nativeAdData.materialType = 2;
                                if (gdtAd.getImgUrl() != null) {
                                    List<String> imageUrls = new ArrayList<>();
                                    imageUrls.add(gdtAd.getImgUrl());
                                    nativeAdData.imageUrls = imageUrls;
                                }
                            } else if (gdtAd.getAdPatternType() == 3) {
                                nativeAdData.materialType = 3;
                            }

                            // Nothing is delivered when no listener is set, but gdtAd and
                            // nativeAdData still hold the new ad.
                            if (listener != null) {
                                if (nativeAdData != null) {
                                    listener.onAdLoaded(nativeAdData);
                                } else {
                                    if (listener != null) {
                                        listener.onLoadError("gdt_error: nativeAdData is empty");
                                    }
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onLoadError("gdt_error: ad info is empty,in handler");
                            }
                        }
                    } catch (Throwable e) {
                        // Any exception while reading the ad, including one thrown from the
                        // listener's own onAdLoaded, ends as an 8103 load error.
                        if (listener != null) {
                            listener.onLoadError("Request error or error 8103 " + e.getMessage());
                        }
                    }
                    break;
                case 281:
                    try {
                        if (nativeAdData != null) {
                            nativeAdData = null;
                        }
                        nativeAdData = new AdData3();
                        // The message's ad becomes ksAd, which is the object bindKsView later
                        // registers with the views.
                        ksAd = (KsNativeAd) message.obj;
                        if (ksAd != null) {
                            nativeAdData.loader = NativeAdLoader.this;
                            // The title falls back from app name to product name to action
                            // description. If all three are empty, the title stays unset.
                            if (!TextUtils.isEmpty(ksAd.getAppName())) {
                                nativeAdData.title = ksAd.getAppName();
                            } else if (!TextUtils.isEmpty(ksAd.getProductName())) {
                                nativeAdData.title = ksAd.getProductName();
                            } else if (!TextUtils.isEmpty(ksAd.getActionDescription())) {
                                nativeAdData.title = ksAd.getActionDescription();
                            }
                            nativeAdData.sourceType = 3;
                            nativeAdData.desc = ksAd.getAdDescription();
                            nativeAdData.iconUrl = ksAd.getAppIconUrl();
                            // KS interaction type 1 becomes 2 and type 2 becomes 1, putting
                            // download ads under 2 as in the GDT case. Other values leave the
                            // default.
                            switch (ksAd.getInteractionType()) {
                                case 1:
                                    nativeAdData.interactionType = 2;
                                    break;
                                case 2:
                                    nativeAdData.interactionType = 1;
                                    break;
                            }

                            if (ksAd.getVideoDuration() == 0) {
                                nativeAdData.videoDuration = 0;
                            } else {
                                // KS durations are multiplied by 1000 before storing, so 15
                                // becomes 15000. Zero stays zero.
                                nativeAdData.videoDuration = ksAd.getVideoDuration() * 1000;
                            }

                            // The material type is copied only for 0 to 3; any other value leaves
                            // the default.
                            switch (ksAd.getMaterialType()) {
                                case 0:
                                    nativeAdData.materialType = 0;
                                    break;
                                case 1:
                                    nativeAdData.materialType = 1;
                                    break;
                                case 2:
                                    nativeAdData.materialType = 2;
                                    break;
                                case 3:
                                    nativeAdData.materialType = 3;
                                    break;
                            }

                            // A missing cover image gives an empty string rather than null.
                            if (ksAd.getVideoCoverImage() != null) {
                                nativeAdData.imageUrl = ksAd.getVideoCoverImage().getImageUrl();
                            } else {
                                nativeAdData.imageUrl = "";
                            }

                            if (ksAd.getImageList() != null && ksAd.getImageList().size() > 0) {
                                // This reuses the imageUrls field, so each KS message replaces the
                                // list built by the previous one.
                                imageUrls = new ArrayList<>();
                                for (int i = 0; i < ksAd.getImageList().size(); i++) {
                                    imageUrls.add(ksAd.getImageList().get(i).getImageUrl());
                                }
                                nativeAdData.imageUrls = imageUrls;
                            }

                            listener.onAdLoaded(nativeAdData);
                        } else {
                            if (listener != null) {
                                listener.onLoadError("Request error 8205");
                            }
                        }
                    } catch (Throwable e) {
                        if (listener != null) {
                            listener.onLoadError("Request error or error 8203 " + e.getMessage());
                        }
                    }
                    break;
                case 294:
                    // a waterfall slot finished loading; status 1 = filled, 2 = failed
                    if (filled) {
                        return;
                    }
                    // The primary slot wins whenever it fills, even if the fallback filled
                    // earlier. While subAdStatus is still 0, a filled fallback waits. Example: the
                    // fallback fills (firstAdStatus 1, subAdStatus 0) and this message does
                    // nothing; the primary then fails (subAdStatus 2) and the next 294 delivers
                    // the fallback.
                    if (subAdStatus == 1) {
                        filled = true;
                        if (adInfo != null) {
                            // GDT, KS and Baidu results are re-posted as their own conversion
                            // messages, so the same 279, 281 and 4386 code builds the AdData3 in
                            // both modes. Only hads data is delivered directly here.
                            if (adInfo.dsp.equals("qa_gdt")) {
                                if (gdtAdList != null && gdtAdList.size() > 0) {
                                    Message msg = Message.obtain();
                                    msg.what = 279;
                                    gdtAd = gdtAdList.get(0);
                                    msg.obj = gdtAd;
                                    uiHandler.sendMessage(msg);
                                } else {
                                    if (listener != null) {
                                        listener.onLoadError("fill mode gdt_error: ad info is empty");
                                    }
                                }
                            } else if (adInfo.dsp.equals("qa_hads")) {
                                if (listener != null) {
                                    if (hadsAdData != null) {
                                        // hadsStarted must be set before delivery, because
                                        // bindHadsView renders only after it is true.
                                        hadsStarted = true;
                                        hadsAdData.loader = NativeAdLoader.this;
                                        hadsAdData.sourceType = 0;
                                        listener.onAdLoaded(hadsAdData);
                                    } else {
                                        listener.onLoadError("fill mode native_error: nativeAdData is empty");
                                    }
                                }
                            } else if (adInfo.dsp.equals("qa_ks")) {
                                if (ksFirstAd != null) {
                                    Message msg = Message.obtain();
                                    msg.what = 281;
                                    ksAd = ksFirstAd;
                                    msg.obj = ksAd;
                                    uiHandler.sendMessage(msg);
                                } else {
                                    if (listener != null) {
                                        listener.onLoadError("fill mode ks_error: ad info is empty");
                                    }
                                }
                            } else if (adInfo.dsp.equals("qa_bd") && !isBaiduSdkAvailable()) {
                                if (baiduFirstAd != null) {
                                    Message msg = Message.obtain();
                                    msg.what = 4386;
                                    baiduAd = baiduFirstAd;
                                    msg.obj = baiduAd;
                                    uiHandler.sendMessage(msg);
                                } else {
                                    if (listener != null) {
                                        listener.onLoadError("fill mode bd_error: ad info is empty");
                                    }
                                }
                            } else if (adInfo.dsp.equals("qa_bd") && isBaiduSdkAvailable()) {
                                if (baidu2FirstAd != null) {
                                    Message msg = Message.obtain();
                                    msg.what = 4386;
                                    baidu2Ad = baidu2FirstAd;
                                    msg.obj = baidu2Ad;
                                    uiHandler.sendMessage(msg);
                                } else {
                                    if (listener != null) {
                                        listener.onLoadError("fill mode bd_2_error: ad info is empty");
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    listener.onLoadError("fill mode no ad : type eror");
                                }
                            }
                            // Finish URLs for the primary are sent after any of the branches
                            // above, including the ones that only report an error.
                            sendTrackingUrls(adInfo.finishUrls);
                        } else {
                            if (listener != null) {
                                listener.onLoadError("fill mode no ad 1");
                            }
                        }
                    } else if (subAdStatus == 2 && firstAdStatus == 1) {
                        filled = true;
                        if (fallbackAdInfo != null) {
                            if (fallbackAdInfo.dsp.equals("qa_gdt")) {
                                if (gdtSubAdList != null && gdtSubAdList.size() > 0) {
                                    Message msg = Message.obtain();
                                    msg.what = 279;
                                    gdtAd = gdtSubAdList.get(0);
                                    msg.obj = gdtAd;
                                    uiHandler.sendMessage(msg);
                                } else {
                                    if (listener != null) {
                                        listener.onLoadError("fill mode 2 gdt_error: ad info is empty");
                                    }
                                }
                            } else if (fallbackAdInfo.dsp.equals("qa_hads")) {
                                if (listener != null) {
                                    if (hadsAdData != null) {
                                        hadsStarted = true;
                                        hadsAdData.loader = NativeAdLoader.this;
                                        hadsAdData.sourceType = 0;
                                        listener.onAdLoaded(hadsAdData);
                                    } else {
                                        listener.onLoadError("fill mode 2 native_error: nativeAdData is empty");
                                    }
                                }
                            } else if (fallbackAdInfo.dsp.equals("qa_ks")) {
                                if (ksFirstAd != null) {
                                    Message msg = Message.obtain();
                                    msg.what = 281;
                                    ksAd = ksFirstAd;
                                    msg.obj = ksAd;
                                    uiHandler.sendMessage(msg);
                                } else {
                                    if (listener != null) {
                                        listener.onLoadError("fill mode 2 ks_error: ad info is empty");
                                    }
                                }
                            } else if (fallbackAdInfo.dsp.equals("qa_bd") && !isBaiduSdkAvailable()) {
                                if (baiduSubAd != null) {
                                    Message msg = Message.obtain();
                                    msg.what = 4386;
                                    baiduAd = baiduSubAd;
                                    msg.obj = baiduAd;
                                    uiHandler.sendMessage(msg);
                                } else {
                                    if (listener != null) {
                                        listener.onLoadError("fill mode 2 bd_error: ad info is empty");
                                    }
                                }
                            } else if (fallbackAdInfo.dsp.equals("qa_bd") && isBaiduSdkAvailable()) {
                                if (baidu2SubAd != null) {
                                    Message msg = Message.obtain();
                                    msg.what = 4386;
                                    baidu2Ad = baidu2SubAd;
                                    msg.obj = baidu2Ad;
                                    uiHandler.sendMessage(msg);
                                } else {
                                    if (listener != null) {
                                        listener.onLoadError("fill mode 2 bd_2_error: ad info is empty");
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    listener.onLoadError("fill mode 2 no ad : type eror");
                                }
                            }
                            // Finish URLs come from the fallback's AdInfo on this path.
                            sendTrackingUrls(fallbackAdInfo.finishUrls);
                        } else {
                            if (listener != null) {
                                listener.onLoadError("fill mode no ad 2");
                            }
                        }
                    } else if (subAdStatus == 2 && firstAdStatus == 2) {
                        filled = true;
                        if (listener != null) {
                            listener.onLoadError("fill mode no ad");
                        }
                    }
                    break;
                case 4386:
                    try {
                        // There are two branches with the same field mapping, one per Baidu SDK
                        // flavour. The cast in each branch must match the flavour that loaded the
                        // ad, and the same class check that loadBaidu used decides which one runs.
                        if (!isBaiduSdkAvailable()) {
                            if (nativeAdData != null) {
                                nativeAdData = null;
                            }
                            nativeAdData = new AdData3();
                            baiduAd = (NativeResponse) message.obj;
                            if (baiduAd != null) {
                                nativeAdData.loader = NativeAdLoader.this;
                                String adTitle = baiduAd.getTitle();
                                String adName = baiduAd.getBrandName();
                                String adDesc = baiduAd.getDesc();
                                // The brand name is preferred for the title, and the ad title is
                                // used when it is empty. The description also falls back to the ad
                                // title.
                                if (!TextUtils.isEmpty(adName)) {
                                    nativeAdData.title = adName;
                                } else if (!TextUtils.isEmpty(adTitle)) {
                                    nativeAdData.title = adTitle;
                                }
                                if (!TextUtils.isEmpty(adDesc)) {
                                    nativeAdData.desc = adDesc;
                                } else if (!TextUtils.isEmpty(adTitle)) {
                                    nativeAdData.desc = adTitle;
                                }
                                nativeAdData.sourceType = 2;
                                nativeAdData.iconUrl = baiduAd.getIconUrl();
                                // An ad counts as an app download only when all four app fields
                                // checked by isBaiduAppResponse are filled.
                                if (isBaiduAppResponse(baiduAd)) {
                                    nativeAdData.interactionType = 2;
                                } else {
                                    nativeAdData.interactionType = 1;
                                }

                                // A null picture list gives materialType 2 and a non-empty list
                                // gives 3. An empty but non-null list leaves materialType at its
                                // default.
                                if (baiduAd.getMultiPicUrls() == null) {
                                    nativeAdData.materialType = 2;
                                } else if (baiduAd.getMultiPicUrls().size() > 0) {
                                    nativeAdData.materialType = 3;
                                }

                                // A null image URL throws here and ends as an 8305 load error.
                                if (!baiduAd.getImageUrl().isEmpty()) {
                                    nativeAdData.imageUrl = baiduAd.getImageUrl();
                                } else {
                                    nativeAdData.imageUrl = "";
                                }

                                // Multiple pictures win over the single image. With neither,
                                // imageUrls stays unset.
                                if (baiduAd.getMultiPicUrls() != null && baiduAd.getMultiPicUrls().size() > 0) {
                                    nativeAdData.imageUrls = baiduAd.getMultiPicUrls();
                                } else if (!baiduAd.getImageUrl().isEmpty()) {
                                    List<String> imageUrls = new ArrayList<>();
                                    imageUrls.add(baiduAd.getImageUrl());
                                    nativeAdData.imageUrls = imageUrls;
                                }
                                listener.onAdLoaded(nativeAdData);
                            }
                        } else {
                            if (nativeAdData != null) {
                                nativeAdData = null;
                            }
                            nativeAdData = new AdData3();
                            // The newer flavour follows the same steps, using isBaidu2AppResponse
                            // for the app check.
                            baidu2Ad = (com.baidu.mobads.sdk.api.NativeResponse) message.obj;
                            if (baidu2Ad != null) {
                                nativeAdData.loader = NativeAdLoader.this;
                                String adTitle = baidu2Ad.getTitle();
                                String adName = baidu2Ad.getBrandName();
                                String adDesc = baidu2Ad.getDesc();
                                if (!TextUtils.isEmpty(adName)) {
                                    nativeAdData.title = adName;
                                } else if (!TextUtils.isEmpty(adTitle)) {
                                    nativeAdData.title = adTitle;
                                }
                                if (!TextUtils.isEmpty(adDesc)) {
                                    nativeAdData.desc = adDesc;
                                } else if (!TextUtils.isEmpty(adTitle)) {
                                    nativeAdData.desc = adTitle;
                                }
                                nativeAdData.sourceType = 2;
                                nativeAdData.iconUrl = baidu2Ad.getIconUrl();
                                if (isBaidu2AppResponse(baidu2Ad)) {
                                    nativeAdData.interactionType = 2;
                                } else {
                                    nativeAdData.interactionType = 1;
                                }

                                if (baidu2Ad.getMultiPicUrls() == null) {
                                    nativeAdData.materialType = 2;
                                } else if (baidu2Ad.getMultiPicUrls().size() > 0) {
                                    nativeAdData.materialType = 3;
                                }

                                if (!baidu2Ad.getImageUrl().isEmpty()) {
                                    nativeAdData.imageUrl = baidu2Ad.getImageUrl();
                                } else {
                                    nativeAdData.imageUrl = "";
                                }

                                if (baidu2Ad.getMultiPicUrls() != null && baidu2Ad.getMultiPicUrls().size() > 0) {
                                    nativeAdData.imageUrls = baidu2Ad.getMultiPicUrls();
                                } else if (!baidu2Ad.getImageUrl().isEmpty()) {
                                    List<String> imageUrls = new ArrayList<>();
                                    imageUrls.add(baidu2Ad.getImageUrl());
                                    nativeAdData.imageUrls = imageUrls;
                                }
                                listener.onAdLoaded(nativeAdData);
                            }
                        }
                    } catch (Throwable e) {
                        if (listener != null) {
                            listener.onLoadError("Request error or error 8305 " + e.getMessage());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private Context context;
    private String adId;
    private AdLoadListener listener;

    /**
     * Holds the last AdData3 built by a conversion case and is replaced on each 279, 281 or 4386
     * message.
     */
    private AdData3 nativeAdData;
    /**
     * Holds a hads result parked by HadsLoadCallback in waterfall mode until message 294 delivers
     * it.
     */
    private AdData3 hadsAdData;

    /**
     * Holds the KS ad for either waterfall slot, because KsNativeListener stores both slot types
     * here.
     */
    private KsNativeAd ksFirstAd;

    private NativeUnifiedADData gdtAd;
    /**
     * The primary AdInfo, set by load or loadAdInfo. bindView, pickFallbackAdInfo and
     * sendErrorReport dereference it, so it must be set before any of them runs.
     */
    public AdInfo adInfo;
    private KsNativeAd ksAd;

    /**
     * Set when message 294 makes its decision, after which later slot results are dropped. It is
     * never reset, so one loader yields at most one waterfall decision.
     */
    private boolean filled;

    /**
     * The first non-null entry of adInfo.adList, chosen by pickFallbackAdInfo when a loader method
     * starts the fallback request.
     */
    private AdInfo fallbackAdInfo;
    /**
     * Becomes true once a hads ad has been handed to the listener. bindHadsView renders only then.
     */
    private boolean hadsStarted = false;
    private NativeUnifiedAD gdtLoader;
    public AdEventListener2 videoListener;
    public AdEventListener eventListener;
    private HadsAdLoader hadsLoader;
    private List<View> clickViews;
    private List<View> extraClickViews;
    private MediaView mediaView;
    private FrameLayout mediaContainer;
    /**
     * GDT results for the two waterfall slots: a SUBAD result lands in gdtAdList and any other
     * slot type in gdtSubAdList.
     */
    private List<NativeUnifiedADData> gdtAdList;
    private List<NativeUnifiedADData> gdtSubAdList;
    /**
     * Older-SDK Baidu results per slot. baiduFirstAd is read when the primary fills and baiduSubAd
     * when only the fallback fills.
     */
    private NativeResponse baiduFirstAd;
    private NativeResponse baiduSubAd;
    /**
     * The same per-slot pair for the newer Baidu SDK flavour.
     */
    private com.baidu.mobads.sdk.api.NativeResponse baidu2FirstAd;
    private com.baidu.mobads.sdk.api.NativeResponse baidu2SubAd;
    /**
     * The cached configuration map from AdCacheManager, keyed by placement id plus a suffix.
     */
    private HashMap<String, AdCacheEntry> adInfoMap;
    /**
     * Waterfall slot states: 0 while loading, 1 filled, 2 failed. subAdStatus is written for SUBAD
     * results and firstAdStatus for FIRSTAD results.
     */
    private int subAdStatus;
    private int firstAdStatus;
    private BaiduNativeManager baiduManager;
    private com.baidu.mobads.sdk.api.BaiduNativeManager baiduManagerV2;
    /**
     * The Baidu ad currently shown, one field per SDK flavour. It is set by the single-source
     * listeners or by message 4386, and bindBaiduView reads it.
     */
    private NativeResponse baiduAd;
    private com.baidu.mobads.sdk.api.NativeResponse baidu2Ad;
    /**
     * Created by handleAdInfo when an impression URL is configured, and reported on every ad
     * click.
     */
    private ImpressionTracker impressionTracker;
    private QaNativeAdBaseView adView;
    /**
     * A scratch list reused by the KS conversion for the image URLs.
     */
    private List<String> imageUrls;

    /**
     * Only stores its arguments; nothing loads until load or loadAdInfo is called.
     */
    public NativeAdLoader(Context context, String placeId, AdLoadListener listener) {
        this.context = context;
        this.adId = placeId;
        this.listener = listener;
    }

    /**
     * Static accessors let the listener classes in this package reach the private fields. They
     * perform no checks of their own.
     */
    public static AdLoadListener getListener(NativeAdLoader loader) {
        return loader.listener;
    }

    public static void reportError(NativeAdLoader loader, AdInfo info, String errorCode, String errorMsg) {
        loader.sendErrorReport(info, errorCode, errorMsg);
    }

    public static void applyFallback(NativeAdLoader loader, AdInfo info) {
        loader.markFallbackStatus(info);
    }

    /**
     * Marks the slot of info's adType as filled (1), then asks the main-thread handler for a
     * waterfall decision. The status is written on the calling thread; message 294 reads it later
     * on the main thread.
     */
    public static void setAdStatusFilled(NativeAdLoader loader, AdInfo info) {
        int adType = info.adType;
        if (adType == AdInfo.AdType.SUBAD.value) {
            loader.subAdStatus = 1;
        } else if (adType == AdInfo.AdType.FIRSTAD.value) {
            loader.firstAdStatus = 1;
        }
        loader.uiHandler.sendEmptyMessage(294);
    }

    public static void markHadsStarted(NativeAdLoader loader) {
        loader.hadsStarted = true;
    }

    public static void setHadsAdData(NativeAdLoader loader, AdData3 data) {
        loader.hadsAdData = data;
    }

    public static void setBaiduAd(NativeAdLoader loader, NativeResponse ad) {
        loader.baiduAd = ad;
    }

    public static NativeResponse getBaiduAd(NativeAdLoader loader) {
        return loader.baiduAd;
    }

    public static void setBaiduFirstAd(NativeAdLoader loader, NativeResponse ad) {
        loader.baiduFirstAd = ad;
    }

    public static void setBaiduSubAd(NativeAdLoader loader, NativeResponse ad) {
        loader.baiduSubAd = ad;
    }

    public static void setBaidu2Ad(NativeAdLoader loader, com.baidu.mobads.sdk.api.NativeResponse ad) {
        loader.baidu2Ad = ad;
    }

    public static com.baidu.mobads.sdk.api.NativeResponse getBaidu2Ad(NativeAdLoader loader) {
        return loader.baidu2Ad;
    }

    public static void setBaidu2FirstAd(NativeAdLoader loader, com.baidu.mobads.sdk.api.NativeResponse ad) {
        loader.baidu2FirstAd = ad;
    }

    public static void setBaidu2SubAd(NativeAdLoader loader, com.baidu.mobads.sdk.api.NativeResponse ad) {
        loader.baidu2SubAd = ad;
    }

    public static void setKsAd(NativeAdLoader loader, KsNativeAd ad) {
        loader.ksAd = ad;
    }

    public static KsNativeAd getKsAd(NativeAdLoader loader) {
        return loader.ksAd;
    }

    public static void setKsFirstAd(NativeAdLoader loader, KsNativeAd ad) {
        loader.ksFirstAd = ad;
    }

    public static void setGdtAd(NativeAdLoader loader, NativeUnifiedADData ad) {
        loader.gdtAd = ad;
    }

    public static NativeUnifiedADData getGdtAd(NativeAdLoader loader) {
        return loader.gdtAd;
    }

    public static void setGdtAdList(NativeAdLoader loader, List<NativeUnifiedADData> list) {
        loader.gdtAdList = list;
    }

    public static List<NativeUnifiedADData> getGdtAdList(NativeAdLoader loader) {
        return loader.gdtAdList;
    }

    public static void setGdtSubAdList(NativeAdLoader loader, List<NativeUnifiedADData> list) {
        loader.gdtSubAdList = list;
    }

    public static List<NativeUnifiedADData> getGdtSubAdList(NativeAdLoader loader) {
        return loader.gdtSubAdList;
    }

    /**
     * A public wrapper so the listener classes can fire tracking URLs.
     */
    public static void sendTrackingUrls(List<String> urls) {
        postTrackingUrls(urls);
    }

    /**
     * Starts the fallback request first when the info has one. It then creates a HadsAdLoader
     * wired to a HadsLoadCallback and drives its request directly: qa_hads sends an encrypted
     * POST, and other dsp values go through the loader's own LoadTask.
     */
    private void loadHadsAd(AdInfo info) {
        try {
            if (info.hasFallback() && pickFallbackAdInfo() != null) {
                // The fallback request is posted to the main thread, so it runs after this method
                // returns, in parallel with this source.
                uiHandler.post(new AdLoadTask(fallbackAdInfo));
            }

            // A new HadsAdLoader replaces any earlier one; onDestroy later drops this reference.
            hadsLoader = new HadsAdLoader(context);
            hadsLoader.info = info;
            hadsLoader.callback = new HadsLoadCallback(this, info);
            HadsAdLoader loader = hadsLoader;
            AdInfo hadsInfo = loader.info;
            if (hadsInfo == null) {
                if (loader.callback != null) {
                    loader.callback.onFailed("adInfo is empty!");
                }
                return;
            }
            try {
                if (hadsInfo == null) {
                    if (loader.callback != null) {
                        loader.callback.onFailed("Request error 5002");
                    }
                    return;
                }
                if (hadsInfo.dsp.equals("qa_hads")) {
                    try {
                        // The body is a JSON object holding the placement id and device data. It
                        // is encrypted with the default key, sent as a UTF-8 entity to the info's
                        // request URL, and the response is parsed by AdResponseParser with the
                        // HadsAdLoader as its target.
                        JSONObject object = new JSONObject();
                        object.put(new String(HadsKeys.placeIdKey), hadsInfo.placeId);
                        object.put(new String(HadsKeys.deviceKey), DeviceInfo.deviceData);
                        String data = CryptoUtil.encrypt(object.toString(), CryptoKeys.defaultKey);
                        StringEntity entity = new StringEntity(data, "utf-8");
                        HttpClient.post(hadsInfo.requestUrl, entity, new AdResponseParser(), loader);
                        HadsAdLoader.reportUrls(hadsInfo.loadUrls);
                        // Load URLs are reported right after the request is queued. Message 153 is
                        // scheduled on the HadsAdLoader's own handler 3000 ms later.
                        loader.handler.sendEmptyMessageDelayed(153, 3000L);
                    } catch (Exception e) {
                        if (loader.callback != null) {
                            loader.callback.onFailed("obtain ad error");
                        }
                    }
                    return;
                }
                try {
                    try {
                        // Any dsp other than qa_hads reaches this point, including qa_oppo, which
                        // AdLoadTask also routes here. It is loaded by posting the HadsAdLoader's
                        // LoadTask.
                        loader.handler.post(loader.new LoadTask(loader.context, hadsInfo));
                    } catch (Exception e) {
                        if (loader.callback != null) {
                            loader.callback.onFailed("Request error 5004");
                        }
                    }
                } catch (Exception e) {
                    if (loader.callback != null) {
                        loader.callback.onFailed("AD Exception");
                    }
                }
            } catch (Exception e) {
                if (loader.callback != null) {
                    loader.callback.onFailed("Request error 5000");
                }
            }
        } catch (Throwable e) {
            // Failures outside the inner catches reach the listener only in single-source mode. In
            // waterfall mode the slot is marked failed instead.
            if (info.adType == AdInfo.AdType.NOFILL.value) {
                if (listener != null) {
                    listener.onLoadError("Request error 8300 \uff1a" + e.toString());
                }
            } else {
                markFallbackStatus(info);
            }
        }
    }

    private void loadKs(AdInfo info) {
        boolean isInitSuccess;
        try {
            // The fallback request is queued before this source initialises, so both slots load
            // side by side.
            if (info.hasFallback() && pickFallbackAdInfo() != null) {
                uiHandler.post(new AdLoadTask(fallbackAdInfo));
            }
            // The SDK is initialised with the info's app id on every load. A false return and an
            // exception both leave isInitSuccess false, and only the exception is reported, as
            // 8200.
            isInitSuccess = KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(info.appId)
                    .showNotification(true)
                    .build());
        } catch (Throwable e) {
            sendErrorReport(info, "8200 catch", "init ks failure" + e.toString());
            isInitSuccess = false;
        }
        if (isInitSuccess) {
            try {
                // placeId must parse as a long; a non-numeric id throws and takes the 8202 path.
                // Only one ad is requested.
                KsScene scene = new KsScene.Builder(Long.parseLong(info.placeId)).build();
                scene.setAdNum(1);
                KsAdSDK.getLoadManager().loadNativeAd(scene, new KsNativeListener(this, info));
                // Load URLs are sent only after the request was made without throwing.
                sendTrackingUrls(info.loadUrls);
            } catch (Throwable e) {
                sendErrorReport(info, "8202 catch", e.toString());
                if (info.adType == AdInfo.AdType.NOFILL.value) {
                    if (listener != null) {
                        listener.onLoadError("Request error 8202");
                    }
                } else {
                    markFallbackStatus(info);
                }
            }
        } else {
            if (info.adType == AdInfo.AdType.NOFILL.value) {
                if (listener != null) {
                    listener.onLoadError("8201 && init ks failure");
                }
            } else {
                markFallbackStatus(info);
            }
        }
    }

    private void loadGdt(AdInfo info) {
        try {
            if (info.hasFallback() && pickFallbackAdInfo() != null) {
                uiHandler.post(new AdLoadTask(fallbackAdInfo));
            }
            // The integration version is normalised to an int so it can be compared by range. From
            // 1080 up to 1309 the SDK is initialised through GDTADManager by reflection, and from
            // 1310 on through GDTAdSdk.init.
            int version = AdUtils.normalizeVersion(SDKStatus.getIntegrationSDKVersion());
            if (version >= 1080 && version < 1310) {
                Class<?> adm = Class.forName("com.qq.e.comm.managers.GDTADManager");
                Constructor<?> con = adm.getDeclaredConstructor();
                con.setAccessible(true);
                Object admObj = con.newInstance();
                Method getInstance = adm.getDeclaredMethod("getInstance");
                Object mgrObj = getInstance.invoke(admObj);
                Method initWithS = adm.getDeclaredMethod("initWith", Context.class, String.class);
                initWithS.invoke(mgrObj, context, info.appId);
            }
            if (version >= 1310) {
                Class<?> cls = Class.forName("com.qq.e.comm.managers.GDTAdSdk");
                Object obj = cls.newInstance();
                Method init = cls.getDeclaredMethod("init", new Class[]{Context.class, String.class});
                init.invoke(obj, context, info.appId);
            }
        } catch (Throwable e) {
            // An init failure is only reported as 8101; the load below is still attempted.
            sendErrorReport(info, "8101 catch", e.toString());
        }
        try {
            GdtNativeListener gdtListener = new GdtNativeListener(this, info);
            // Below 1080 no NativeUnifiedAD is created here, so the reflective calls below throw,
            // unless an earlier call left one in gdtLoader. The exception then takes the 8102
            // path.
            if (AdUtils.normalizeVersion(SDKStatus.getIntegrationSDKVersion()) >= 1080) {
                gdtLoader = new NativeUnifiedAD(context, info.placeId, gdtListener);
            }
            // Up to 1301, the video play policy and the container render option are both set to 1
            // through methods looked up by name at run time.
            if (AdUtils.normalizeVersion(SDKStatus.getIntegrationSDKVersion()) <= 1301) {
                gdtLoader.getClass().getDeclaredMethod("setVideoPlayPolicy", int.class).invoke(gdtLoader, 1);
                gdtLoader.getClass().getDeclaredMethod("setVideoADContainerRender", int.class).invoke(gdtLoader, 1);
            }
            // Requests one ad; the result arrives in GdtNativeListener.
            gdtLoader.loadData(1);
            gdtLoader.setMaxVideoDuration(30);
            sendTrackingUrls(info.loadUrls);
        } catch (Throwable e) {
            sendErrorReport(info, "8102 catch", e.toString());
            if (info.adType == AdInfo.AdType.NOFILL.value) {
                if (listener != null) {
                    listener.onLoadError("Request error 8102");
                }
            } else {
                markFallbackStatus(info);
            }
        }
    }

    /**
     * Acts only after a hads ad reached the listener and a view was bound. It first reports a
     * non-app download state, then lets the HadsAdLoader render into the view with both click
     * lists. Clicks are forwarded to eventListener and also reported to the impression tracker.
     */
    private void bindHadsView(AdInfo info) {
        try {
            if (hadsStarted && adView != null && hadsLoader != null) {
                if (eventListener != null) {
                    eventListener.onDownloadStatus(false, 0, 0);
                }
                hadsLoader.show(adView, clickViews, extraClickViews, new HadsInteractionListener() {
                    @Override
                    public final void onAdClicked() {
                        if (eventListener != null) {
                            eventListener.onClicked();
                        }
                        if (impressionTracker != null) {
                            impressionTracker.report();
                        }
                    }

                    @Override
                    public final void onAdShown() {
                        if (eventListener != null) {
                            eventListener.onShown();
                        }
                    }
                });
            }
        } catch (Throwable e) {
            sendErrorReport(info, "8015 catch", e.getMessage());
            if (eventListener != null) {
                eventListener.onError("Request error 8015");
            }
        }

    }

    /**
     * Registers the ad view, plus every click and extra-click view, with the KS ad. It wires the
     * KS video and download callbacks and places the KS video view in mediaContainer.
     */
    private void bindKsView(AdInfo info) {
        try {
            if (ksAd != null && adView != null) {
                ArrayList<View> cls = new ArrayList<>();
                cls.add(adView);
                // The ad view itself is always in the registered list; the host's click lists are
                // added only when they are non-empty.
                if (clickViews != null && clickViews.size() > 0) {
                    cls.addAll(clickViews);
                }
                if (extraClickViews != null && extraClickViews.size() > 0) {
                    cls.addAll(extraClickViews);
                }

                ksAd.registerViewForInteraction(adView, cls, new KsNativeAd.AdInteractionListener() {
                    @Override
                    public final void onAdClicked(View view, KsNativeAd ksNativeAd) {
                        if (eventListener != null) {
                            // Click and impression tracking URLs are sent only when an
                            // eventListener is set. The impression tracker is reported regardless.
                            eventListener.onClicked();
                            sendTrackingUrls(info.clickUrls);
                        }
                        if (impressionTracker != null) {
                            impressionTracker.report();
                        }
                    }

                    @Override
                    public final void onAdShow(KsNativeAd ksNativeAd) {
                        if (eventListener != null) {
                            eventListener.onShown();
                            sendTrackingUrls(info.impressionUrls);
                        }
                    }

                    @Override
                    public final void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public final void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public final boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                        return false;
                    }
                });
                ksAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                    @Override
                    public final void onVideoPlayStart() {
                        if (videoListener != null) {
                            videoListener.onVideoStart();
                        }
                    }

                    @Override
                    public final void onVideoPlayError(int i, int i2) {
                        if (videoListener != null) {
                            videoListener.onVideoError("ErrorMsg:" + i + " ErrorCode:" + i2);
                        }
                    }

                    @Override
                    public final void onVideoPlayComplete() {
                        if (videoListener != null) {
                            videoListener.onVideoCompleted();
                        }
                    }
                });
                // Video sound follows the shared soundEnabled flag, and playback may start on
                // mobile data.
                KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                        .videoSoundEnable(soundEnabled)
                        .dataFlowAutoStart(true).build();
                View ksVideoView = ksAd.getVideoView(context, config);
                // The video view is added only when it has no parent yet. The container is emptied
                // first, so binding again does not stack video views.
                if (ksVideoView != null && ksVideoView.getParent() == null) {
                    if (mediaContainer != null) {
                        mediaContainer.removeAllViews();
                        mediaContainer.addView(ksVideoView);
                    }
                }

                // KS interaction type 1 is the download type here; message 281 maps it to
                // interactionType 2.
                switch (ksAd.getInteractionType()) {
                    case 1:
                        // the download listener is built through a proxy so differing SDK interface versions still work
                        Class clisc = Class.forName("com.kwad.sdk.api.KsAppDownloadListener");
                        // Callbacks map to the same status codes the Baidu mapping uses: 0 idle, 4
                        // in progress with the value, 8 finished, 1 installed and 16 failed. For
                        // example, onProgressUpdate(40) becomes onDownloadStatus(true, 4, 40).
                        KsAppDownloadListener appDownloadListener = (KsAppDownloadListener) Proxy.newProxyInstance(clisc.getClassLoader(), new Class[]{clisc}, new InvocationHandler() {
                            @Override
                            public final Object invoke(Object proxy, Method method, Object[] args) {
                                if (method.getName().equals("onIdle")) {
                                    if (eventListener != null) {
                                        eventListener.onDownloadStatus(true, 0, 0);
                                    }
                                } else if (method.getName().equals("onProgressUpdate")) {
                                    // The first argument is cast straight to int, so it must
                                    // arrive as a boxed Integer.
                                    int progress = (int) args[0];
                                    if (eventListener != null) {
                                        eventListener.onDownloadStatus(true, 4, progress);
                                    }
                                } else if (method.getName().equals("onDownloadFinished")) {
                                    if (eventListener != null) {
                                        eventListener.onDownloadStatus(true, 8, 0);
                                    }
                                } else if (method.getName().equals("onInstalled")) {
                                    if (eventListener != null) {
                                        eventListener.onDownloadStatus(true, 1, 0);
                                    }
                                } else if (method.getName().equals("onDownloadFailed")) {
                                    if (eventListener != null) {
                                        eventListener.onDownloadStatus(true, 16, 0);
                                    }
                                } else if (!method.getName().equals("onDownloadStarted")
                                        && method.getName().equals("hashCode")) {
                                    // Reached only for hashCode, which returns the handler's own
                                    // hash. onDownloadStarted and every other unmatched method
                                    // fall through to the defaults below.
                                    return hashCode();
                                }
                                // Defaults keep the proxy from returning null where a primitive is
                                // expected, which would throw on unboxing. String gives an empty
                                // string, int or Integer gives 0, boolean or Boolean gives false,
                                // and anything else gives null; equals therefore always answers
                                // false.
                                Class cls = method.getReturnType();
                                if (String.class == cls) {
                                    return "";
                                }
                                cls = method.getReturnType();
                                if (Integer.class == cls) {
                                    return 0;
                                }
                                if (int.class == method.getReturnType()) {
                                    return 0;
                                }
                                cls = method.getReturnType();
                                if (Boolean.class == cls) {
                                    return false;
                                }
                                if (boolean.class == method.getReturnType()) {
                                    return false;
                                }
                                return null;
                            }
                        });
                        ksAd.setDownloadListener(appDownloadListener);
                        break;
                    // Type 2 ads are not downloads, so a non-app state is reported once and no
                    // download listener is set.
                    case 2:
                        if (eventListener != null) {
                            eventListener.onDownloadStatus(false, 0, 0);
                        }
                        break;
                }
            }
        } catch (Throwable e) {
            sendErrorReport(info, "8016 catch", e.getMessage());
            if (eventListener != null) {
                eventListener.onError("Request error 8016" + e.getMessage());
            }
        }
    }

    /**
     * Binds the GDT ad to the ad view with the host's click views and relays exposure, click,
     * error and status events. For video ads (pattern type 2), it creates a MediaView inside
     * mediaContainer and starts playback.
     */
    private void bindGdtView(AdInfo info) {
        try {
            if (gdtAd != null && adView != null) {
                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(0, 0, 80);
                // From SDK 1100 on, the extra click views are passed as a fifth argument when
                // there are any. Older SDKs receive only clickViews.
                if (AdUtils.normalizeVersion(SDKStatus.getIntegrationSDKVersion()) >= 1100) {
                    if (extraClickViews != null && extraClickViews.size() > 0) {
                        gdtAd.bindAdToView(context, adView, fl, clickViews, extraClickViews);
                    } else {
                        gdtAd.bindAdToView(context, adView, fl, clickViews);
                    }
                } else {
                    gdtAd.bindAdToView(context, adView, fl, clickViews);
                }
                gdtAd.setNativeAdEventListener(new NativeADEventListener() {
                    @Override
                    public final void onADExposed() {
                        if (eventListener != null) {
                            eventListener.onShown();
                            sendTrackingUrls(info.impressionUrls);
                        }
                    }

                    @Override
                    public final void onADClicked() {
                        if (eventListener != null) {
                            eventListener.onClicked();
                            sendTrackingUrls(info.clickUrls);
                        }
                        if (impressionTracker != null) {
                            impressionTracker.report();
                        }
                    }

                    @Override
                    public final void onADError(AdError adError) {
                        if (eventListener != null) {
                            eventListener.onError(adError.getErrorCode() + ": " + adError.getErrorMsg());
                        }
                    }

                    // Each status change re-reads the app flag, status and progress straight from
                    // the ad.
                    @Override
                    public final void onADStatusChanged() {
                        if (eventListener != null) {
                            eventListener.onDownloadStatus(gdtAd.isAppAd(), gdtAd.getAppStatus(), gdtAd.getProgress());
                        }
                    }
                });

                // The current download state is pushed once right after binding, before any
                // status-change callback arrives.
                if (eventListener != null) {
                    eventListener.onDownloadStatus(gdtAd.isAppAd(), gdtAd.getAppStatus(), gdtAd.getProgress());
                }
                // A video ad needs mediaContainer. Without it an error is reported and no video is
                // set up, although the ad remains bound and its event listener registered.
                if (gdtAd.getAdPatternType() == 2) {
                    if (mediaContainer == null) {
                        if (eventListener != null) {
                            eventListener.onError("MediaView is null or  invisible");
                        }
                        return;
                    }
                    // A new MediaView is created on every bind and swapped into the emptied
                    // container.
                    mediaView = new MediaView(context);
                    mediaView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    if (mediaView != null && mediaView.getParent() == null) {
                        if (mediaContainer != null) {
                            mediaContainer.removeAllViews();
                            mediaContainer.addView(mediaView);
                        }
                    }

                    // Every media callback is forwarded unchanged to videoListener, when one is
                    // set.
                    gdtAd.bindMediaView(mediaView, buildVideoOption(), new NativeADMediaListener() {

                        @Override
                        public final void onVideoInit() {
                            if (videoListener != null) {
                                videoListener.onVideoInit();
                            }
                        }

                        @Override
                        public final void onVideoLoading() {
                            if (videoListener != null) {
                                videoListener.onVideoLoading();
                            }
                        }

                        @Override
                        public final void onVideoReady() {
                            if (videoListener != null) {
                                videoListener.onVideoReady();
                            }
                        }

                        @Override
                        public final void onVideoClicked() {
                            if (videoListener != null) {
                                videoListener.onVideoClicked();
                            }
                        }

                        @Override
                        public final void onVideoError(AdError error) {
                            if (videoListener != null) {
                                videoListener.onVideoError("ErrorMsg:" + error.getErrorMsg() + "  ErrorCode:" + error.getErrorCode());
                            }
                        }

                        @Override
                        public final void onVideoLoaded(int i) {
                            if (videoListener != null) {
                                videoListener.onVideoLoaded(i);
                            }
                        }

                        @Override
                        public final void onVideoStart() {
                            if (videoListener != null) {
                                videoListener.onVideoStart();
                            }
                        }

                        @Override
                        public final void onVideoPause() {
                            if (videoListener != null) {
                                videoListener.onVideoPause();
                            }
                        }

                        @Override
                        public final void onVideoResume() {
                            if (videoListener != null) {
                                videoListener.onVideoResume();
                            }
                        }

                        @Override
                        public final void onVideoCompleted() {
                            if (videoListener != null) {
                                videoListener.onVideoCompleted();
                            }
                        }

                        @Override
                        public final void onVideoStop() {
                            if (videoListener != null) {
                                videoListener.onVideoStop();
                            }
                        }
                    });
                    // Playback starts right after binding, with the auto-play and mute behaviour
                    // taken from buildVideoOption.
                    gdtAd.startVideo();
                }
            }
        } catch (Throwable e) {
            sendErrorReport(info, "8014 catch", e.getMessage());
            if (eventListener != null) {
                eventListener.onError("Request error 8014" + e.getMessage());
            }
            e.printStackTrace();
        }
    }

    /**
     * Uses whichever Baidu SDK flavour is present. The host view gets a click handler that
     * forwards to the ad, the current download state is pushed once, and the ad is registered for
     * exposure, click and status callbacks. Nothing happens when the view or that flavour's
     * current ad is null.
     */
    private void bindBaiduView(AdInfo info) {

        try {
            if (isBaiduSdkAvailable()) {
                if (adView != null && baidu2Ad != null) {
                    adView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (baidu2Ad != null) {
                                baidu2Ad.handleClick(adView, false);
                            }
                        }
                    });
                    updateBaiduDownloadState(baidu2Ad);
                    baidu2Ad.registerViewForInteraction(adView, new com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {
                            if (eventListener != null) {
                                eventListener.onShown();
                                // Impression URLs are posted to the main thread instead of being
                                // sent inside the SDK callback. They are sent only when an
                                // eventListener is set.
                                uiHandler.post(new Runnable() {
                                    public final void run() {
                                        sendTrackingUrls(info.impressionUrls);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                        }

                        @Override
                        public void onADExposureFailed(int i) {
                        }

                        @Override
                        public void onAdClick() {
                            if (eventListener != null) {
                                eventListener.onClicked();
                                sendTrackingUrls(info.clickUrls);
                            }
                            if (impressionTracker != null) {
                                impressionTracker.report();
                            }
                        }

                        @Override
                        public void onADStatusChanged() {
                            // Each status change re-reads the ad's download status and maps it
                            // again.
                            updateBaiduDownloadState(baidu2Ad);
                        }
                    });
                }
            } else {
                if (adView != null && baiduAd != null) {
                    adView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (baiduAd != null) {
                                baiduAd.handleClick(adView);
                            }
                        }
                    });
                    updateDownloadState(baiduAd);
                    baiduAd.registerViewForInteraction(adView, new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {
                            if (eventListener != null) {
                                eventListener.onShown();
                                uiHandler.post(new Runnable() {
                                    public final void run() {
                                        sendTrackingUrls(info.impressionUrls);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onAdClick() {
                            if (eventListener != null) {
                                eventListener.onClicked();
                                sendTrackingUrls(info.clickUrls);
                            }
                            if (impressionTracker != null) {
                                impressionTracker.report();
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                        }

                        @Override
                        public void onADStatusChanged() {
                            updateDownloadState(baiduAd);
                        }

                        @Override
                        public void onADExposureFailed(int i) {
                        }
                    });
                }
            }
        } catch (Throwable e) {
            sendErrorReport(info, "8011 catch", e.getMessage());
            if (eventListener != null) {
                eventListener.onError("Request error 8011 " + e.getMessage());
            }
        }

    }

    /**
     * Reports only when info, the endpoint, adId, the code and the message are all present. The
     * endpoint comes from the loader's adInfo, not from info, so the fallback's errors go to the
     * primary's endpoint. The JSON object is encrypted, URL-encoded and appended as
     * errorUrl?data=..., and any exception while building or sending it is dropped.
     */
    private void sendErrorReport(AdInfo info, String errorCode, String errorMsg) {
        if (info != null && !TextUtils.isEmpty(adInfo.errorUrl) && !TextUtils.isEmpty(adId) && errorCode != null && errorMsg != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("adId", adId);
                jsonObject.put("dspType", info.dsp);
                jsonObject.put("errorCode", errorCode);
                jsonObject.put("errorMsg", errorMsg);
                String encryptedData = URLEncoder.encode(CryptoUtil.encrypt(jsonObject.toString(), CryptoKeys.defaultKey));
                List<String> errorUrls = new ArrayList<>();
                String url = adInfo.errorUrl + "?data=" + encryptedData;
                errorUrls.add(url);
                postTrackingUrls(errorUrls);
            } catch (Throwable e) {

            }
        }

    }

    /**
     * When the newer SDK class is present, it initialises that SDK with the app id, enables its
     * device-id, location, storage and app-list permission settings, and loads through
     * BaiduApiFeedListener. Otherwise it sets the app sid on the older SDK and loads through
     * BaiduFeedListener. In both branches init errors are only reported, while a failed load
     * request reaches the listener or marks the slot failed.
     */
    private void loadBaidu(AdInfo info) {
        if (isBaiduSdkAvailable()) {
            try {
                if (info.hasFallback() && pickFallbackAdInfo() != null) {
                    uiHandler.post(new AdLoadTask(fallbackAdInfo));
                }
                BDAdConfig config = new BDAdConfig.Builder().setAppsid(info.appId).build(context);
                config.init();
                MobadsPermissionSettings.setPermissionReadDeviceID(true);
                MobadsPermissionSettings.setPermissionLocation(true);
                MobadsPermissionSettings.setPermissionStorage(true);
                MobadsPermissionSettings.setPermissionAppList(true);
                baiduManagerV2 = new com.baidu.mobads.sdk.api.BaiduNativeManager(context, info.placeId);
            } catch (Throwable e) {
                sendErrorReport(info, "8309 catch", e.toString());
            }
            try {
                // If initialisation threw, baiduManagerV2 may be null, and this call then throws
                // into the 8310 path. The download-confirm policy is set to 1 on both flavours.
                RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
                baiduManagerV2.loadFeedAd(requestParameters, new BaiduApiFeedListener(this, info));
                sendTrackingUrls(info.loadUrls);
            } catch (Throwable e) {
                sendErrorReport(info, "8310 catch", e.toString());
                if (info.adType == AdInfo.AdType.NOFILL.value) {
                    if (listener != null) {
                        listener.onLoadError("Request error 8310");
                    }
                } else {
                    markFallbackStatus(info);
                }
            }
        } else {
            try {
                if (info.hasFallback() && pickFallbackAdInfo() != null) {
                    uiHandler.post(new AdLoadTask(fallbackAdInfo));
                }
                AdView.setAppSid(context, info.appId);
                // A manager for the older flavour is created for each load, keyed by the placement
                // id.
                baiduManager = new BaiduNativeManager(context, info.placeId);
            } catch (Throwable e) {
                sendErrorReport(info, "8300 catch", e.toString());
            }
            try {
                com.baidu.mobad.feeds.RequestParameters requestParameters = new com.baidu.mobad.feeds.RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
                baiduManager.loadFeedAd(requestParameters, new BaiduFeedListener(this, info));
                sendTrackingUrls(info.loadUrls);
            } catch (Throwable e) {
                sendErrorReport(info, "8304 catch", e.toString());
                if (info.adType == AdInfo.AdType.NOFILL.value) {
                    if (listener != null) {
                        listener.onLoadError("Request error 8304");
                    }
                } else {
                    markFallbackStatus(info);
                }
            }
        }
    }

    /**
     * Each URL has its time macros filled, then is fired through HttpClient with a ReportCallback.
     * A null list does nothing. Because the try encloses the whole loop, one failing URL also
     * skips every URL after it.
     */
    private static void postTrackingUrls(List<String> urls) {
        try {
            for (String url : urls) {
                String newUrl = addEventTimestamps(url);
                HttpClient.request(newUrl, 261, new ReportCallback(), null);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * __EVENT_TIME_START__ becomes the current time in milliseconds, and __EVENT_TIME_END__
     * becomes that time plus a random 5 to 64 ms (nextInt(60) gives 0 to 59, plus 5). For example,
     * at 1000000 with a draw of 15, the end value is 1000020.
     */
    private static String addEventTimestamps(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (url.contains("__EVENT_TIME_START__")) {
                url = url.replace("__EVENT_TIME_START__", String.valueOf(currentTimeMillis));
            }

            int randomDelta = new Random().nextInt(60) + 5;
            if (url.contains("__EVENT_TIME_END__")) {
                url = url.replace("__EVENT_TIME_END__", String.valueOf(currentTimeMillis + randomDelta));
            }
        } catch (Throwable e2) {
            return url;
        }
        return url;
    }

    /**
     * True when the newer Baidu SDK class can be loaded. isBaiduSdkAvailable repeats this lookup
     * on every call.
     */
    private static boolean checkBaiduSdkClass() {
        try {
            Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * An ad counts as an app ad only when its version, publisher, privacy link and permission link
     * are all non-empty. A missing field or any exception gives false.
     */
    private static boolean isBaiduAppResponse(NativeResponse adResponse) {
        try {
            if (TextUtils.isEmpty(adResponse.getAppVersion()) || TextUtils.isEmpty(adResponse.getPublisher()) || TextUtils.isEmpty(adResponse.getAppPrivacyLink()) || TextUtils.isEmpty(adResponse.getAppPermissionLink())) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private static boolean isBaidu2AppResponse(com.baidu.mobads.sdk.api.NativeResponse adResponse) {
        try {
            if (TextUtils.isEmpty(adResponse.getAppVersion()) || TextUtils.isEmpty(adResponse.getPublisher()) || TextUtils.isEmpty(adResponse.getAppPrivacyLink()) || TextUtils.isEmpty(adResponse.getAppPermissionLink())) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Uses the given AdInfo directly instead of the cache, and requires a non-empty adId.
     */
    @Deprecated
    public final void loadAdInfo(AdInfo info) {
        try {
            if (TextUtils.isEmpty(adId)) {
                if (listener != null) {
                    listener.onLoadError("adId is empty!");
                }
                return;
            }
            adInfo = info;
            handleAdInfo(info);
        } catch (Throwable e) {
            if (listener != null) {
                listener.onLoadError("Request error 8010" + e.getMessage());
            }
        }
    }

    public final void load() {
        try {
            if (TextUtils.isEmpty(adId)) {
                if (listener != null) {
                    listener.onLoadError("adId is empty!");
                }
                return;
            }
            // The config comes from the on-device cache under adId plus _native; for example, adId
            // p1 is looked up as p1_native. A missing key makes the lookup throw and ends as 8000,
            // and an empty or null cache gives 8001.
            adInfoMap = AdCacheManager.getAll(context);
            if (adInfoMap != null && adInfoMap.size() > 0) {
                try {
                    String LOCAL_KEY = adId + "_native";
                    AdInfo info = adInfoMap.get(LOCAL_KEY).adInfo;
                    adInfo = info;
                    handleAdInfo(info);
                } catch (Throwable e) {
                    if (listener != null) {
                        listener.onLoadError("Request error 8000");
                    }
                }
            } else {
                if (listener != null) {
                    listener.onLoadError("Request error 8001");
                }
            }
        } catch (Throwable e) {
            if (listener != null) {
                listener.onLoadError("Request error 8002" + e.getMessage());
            }
        }
    }

    /**
     * Dispatches by dsp, then creates the impression tracker when an impression URL is set, even
     * if the dsp was empty. A null dsp throws and ends as 8005.
     */
    private void handleAdInfo(AdInfo info) {
        try {
            if (info != null) {
                if (!info.dsp.isEmpty()) {
                    try {
                        dispatchAd(info);
                    } catch (Throwable e) {
                        if (listener != null) {
                            listener.onLoadError("AD Exception");
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onLoadError("Request error 8003");
                    }
                }
                if (!TextUtils.isEmpty(info.impressionUrl)) {
                    String impressionUrl = info.impressionUrl;
                    impressionTracker = new ImpressionTracker(context, impressionUrl, adId);
                }
            } else {
                if (listener != null) {
                    listener.onLoadError("Request error 8004");
                }
            }
        } catch (Throwable e) {
            if (listener != null) {
                listener.onLoadError("Request error 8005" + e.getMessage());
            }
        }
    }

    private void dispatchAd(AdInfo info) {
        try {
            if (info == null) {
                if (listener != null) {
                    listener.onLoadError("Request error 8006");
                }
            } else {
                // The load itself runs later on the main thread via AdLoadTask, so load returns
                // before any SDK is touched.
                uiHandler.post(new AdLoadTask(info));
            }
        } catch (Throwable e) {
            if (listener != null) {
                listener.onLoadError("Request error 8007");
            }
        }
    }

    /**
     * Marks the slot of info's adType as failed (2) and asks for a waterfall decision. A type that
     * is neither SUBAD nor FIRSTAD changes no status, so the resulting 294 decides nothing new.
     */
    private void markFallbackStatus(AdInfo info) {
        if (info.adType == AdInfo.AdType.SUBAD.value) {
            subAdStatus = 2;
        } else if (info.adType == AdInfo.AdType.FIRSTAD.value) {
            firstAdStatus = 2;
        }
        uiHandler.sendEmptyMessage(294);
    }

    /**
     * Takes the first non-null entry in adInfo.adList. When the list has none, the previous
     * fallbackAdInfo, possibly null, is returned unchanged; a null adList throws into the caller's
     * catch.
     */
    private AdInfo pickFallbackAdInfo() {
        for (AdInfo info : adInfo.adList) {
            if (info != null) {
                fallbackAdInfo = info;
                break;
            }
        }
        return fallbackAdInfo;
    }

    public static boolean isBaiduSdkAvailable() {
        return checkBaiduSdkClass();
    }

    /**
     * Stores the host views, then chooses which AdInfo to bind. The primary is used in
     * single-source mode or when the primary filled, and the fallback when only the fallback
     * filled; otherwise nothing is bound. adInfo must already be set. All four binders are called,
     * and each does nothing unless its own ad field, or hadsStarted for hads, is set.
     */
    public final void bindView(QaNativeAdBaseView adView, FrameLayout imageContainer, List<View> clickViews, List<View> extraClickViews) {
        this.adView = adView;
        this.mediaContainer = imageContainer;
        this.clickViews = clickViews;
        this.extraClickViews = extraClickViews;
        AdInfo info;
        if (adInfo.adType == AdInfo.AdType.NOFILL.value || subAdStatus == 1) {
            info = adInfo;
        } else {
            if (firstAdStatus == 1) {
                info = fallbackAdInfo;
            } else {
                return;
            }
        }
        if (info != null) {
            bindGdtView(info);
            bindKsView(info);
            bindHadsView(info);
            bindBaiduView(info);
        }
    }

    /**
     * Maps the older Baidu SDK's download status to the host's codes. A negative status means not
     * started: app ads report idle and others report non-app. Values 0 to 100 report progress with
     * the status as the value, 101 reports finished for app ads, 102 idle again and 104 failed,
     * while 103 and anything above 104 send nothing. For example, status 37 gives
     * onDownloadStatus(true, 4, 37).
     */
    public final void updateDownloadState(NativeResponse ad) {
        try {
            int status = ad.getDownloadStatus();
            if (status < 0) {
                if (ad.isDownloadApp()) {
                    if (eventListener != null) {
                        eventListener.onDownloadStatus(true, 0, 0);
                    }
                } else {
                    if (eventListener != null) {
                        eventListener.onDownloadStatus(false, 0, 0);
                    }
                }
            } else if (status < 101) {
                if (eventListener != null) {
                    eventListener.onDownloadStatus(true, 4, status);
                }
            } else if (status == 101) {
                if (ad.isDownloadApp()) {
                    if (eventListener != null) {
                        eventListener.onDownloadStatus(true, 8, 0);
                    }
                } else {
                    if (eventListener != null) {
                        eventListener.onDownloadStatus(false, 0, 0);
                    }
                }
            } else if (status == 102) {
                if (eventListener != null) {
                    eventListener.onDownloadStatus(true, 0, 0);
                }
            } else if (status == 104) {
                if (eventListener != null) {
                    eventListener.onDownloadStatus(true, 16, 0);
                }
            }
        } catch (Throwable e) {
            if (eventListener != null) {
                eventListener.onError("button status error 8012 " + e.getMessage());
            }
        }
    }

    /**
     * Applies the same mapping for the newer SDK, whose app check is isNeedDownloadApp. Errors
     * here are reported as 8013.
     */
    public final void updateBaiduDownloadState(com.baidu.mobads.sdk.api.NativeResponse ad) {
        try {
            int status = ad.getDownloadStatus();
            if (status < 0) {
                if (ad.isNeedDownloadApp()) {
                    if (eventListener != null) {
                        eventListener.onDownloadStatus(true, 0, 0);
                    }
                } else {
                    if (eventListener != null) {
                        eventListener.onDownloadStatus(false, 0, 0);
                    }
                }
            } else if (status < 101) {
                if (eventListener != null) {
                    eventListener.onDownloadStatus(true, 4, status);
                }
            } else if (status == 101) {
                if (ad.isNeedDownloadApp()) {
                    if (eventListener != null) {
                        eventListener.onDownloadStatus(true, 8, 0);
                    }
                } else {
                    if (eventListener != null) {
                        eventListener.onDownloadStatus(false, 0, 0);
                    }
                }
            } else if (status == 102) {
                if (eventListener != null) {
                    eventListener.onDownloadStatus(true, 0, 0);
                }
            } else if (status == 104) {
                if (eventListener != null) {
                    eventListener.onDownloadStatus(true, 16, 0);
                }
            }
        } catch (Throwable e) {
            if (eventListener != null) {
                eventListener.onError("button status error 8013 " + e.getMessage());
            }
        }
    }

    /**
     * Destroys the GDT ad and drops the hads loader reference; KS and Baidu ads are left
     * untouched.
     */
    public final void onDestroy() {
        if (gdtAd != null) {
            gdtAd.destroy();
        }
        if (hadsLoader != null) {
            hadsLoader = null;
        }
    }

    /**
     * Only the GDT ad reacts to resume and pause.
     */
    public final void onResume() {
        if (gdtAd != null) {
            gdtAd.resume();
        }
    }

    public final void onPause() {
        if (gdtAd != null) {
            gdtAd.pauseVideo();
        }
    }

    /**
     * Uses auto-play policy 1, muted unless soundEnabled. The detail page plays with sound and is
     * enabled, the cover image and progress bar are shown, and user control is off.
     */
    private static VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(1);
        builder.setAutoPlayMuted(!soundEnabled);
        builder.setDetailPageMuted(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        builder.setEnableDetailPage(true);
        builder.setEnableUserControl(false);

        return builder.build();
    }

    /**
     * Routes one AdInfo to the loader method for its dsp, running on the main thread when posted
     * to uiHandler. qa_hads and qa_oppo share the hads path; an unknown dsp reports 8008 and a
     * null info reports 8009.
     */
    public final class AdLoadTask implements Runnable {
        private AdInfo info;

        public AdLoadTask(AdInfo info) {
            this.info = info;
        }

        @Override
        public final void run() {
            if (info != null) {
                if (info.dsp.equals("qa_gdt")) {
                    loadGdt(info);
                } else if (info.dsp.equals("qa_ks")) {
                    loadKs(info);
                } else if (info.dsp.equals("qa_hads") || info.dsp.equals("qa_oppo")) {
                    loadHadsAd(info);
                } else if (info.dsp.equals("qa_bd")) {
                    loadBaidu(info);
                } else {
                    if (listener != null) {
                        listener.onLoadError("Request error 8008");
                    }
                }
            } else {
                if (listener != null) {
                    listener.onLoadError("Request error 8009");
                }
            }
        }
    }
}
