/*
 * Connects the QaAdNative API to the SDK's loaders, with one method per ad format. Each load
 * method first creates a wrapper object, then builds the matching loader with an anonymous
 * callback that captures both the wrapper and the caller's listener, and stores the loader in the
 * wrapper. Load and error events go to the caller's listener, which receives the wrapper on
 * success. Show, click and dismiss events go to whatever interaction listener is set on the
 * wrapper when the event fires. Every method that builds a loader, except loadFullVideoAd, wraps
 * the work in a catch of Throwable; only loadIntersPopAd reports a caught Throwable to its
 * listener, and the others drop it.
 */
package com.zenretra.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenretra.api.core.QaAdNative;
import com.zenretra.api.core.banner.QaBannerAd;
import com.zenretra.api.core.express.QaNativeExpressAd;
import com.zenretra.api.core.express.QaNativeExpressListAd;
import com.zenretra.api.core.fullvideo.QaFullVideoAd;
import com.zenretra.api.core.inter.QaInteractionAd;
import com.zenretra.api.core.reward.QaRewardVideoAd;
import com.zenretra.api.core.splash.QaSplashAd;
import com.zenretra.hads.model.AdData3;
import com.zenretra.sdk.ads.banner.BannerAdCallback;
import com.zenretra.sdk.ads.banner.BannerAdLoader;
import com.zenretra.feed.AdCallback;
import com.zenretra.sdk.ads.express.AdListener;
import com.zenretra.feed.FeedAdView;
import com.zenretra.feed.FeedAdView2;
import com.zenretra.ad.loader.video.RewardVideoListener;
import com.zenretra.ad.loader.video.RewardVideoLoader;
import com.zenretra.sdk.ads.inter.IntersPopAdCallback;
import com.zenretra.sdk.ads.inter.IntersPopAdLoader;
import com.zenretra.interstitial.InterstitialErrorCallback;
import com.zenretra.interstitial.InterstitialLoader;
import com.zenretra.ad.reward.RewardAdLoader;
import com.zenretra.ad.reward.RewardVideoCallback;
import com.zenretra.nativesplash.ErrorListener;
import com.zenretra.sdk.ads.splash.NativeSplashAdCallback;
import com.zenretra.nativesplash.NavSplashAd;
import com.zenretra.nativesplash.SplashAdManager;
import com.zenretra.ad.nativead.AdLoadListener;
import com.zenretra.ad.nativead.NativeAdLoader;
import com.zenretra.sdk.config.AdSlotConfig;
import com.zenretra.sdk.config.SourceConfig;
import com.zenretra.sdk.util.ConfigStore;
import com.zenretra.adapter.BannerAdWrapper;
import com.zenretra.adapter.FullVideoAdWrapper;
import com.zenretra.adapter.InteractionAdWrapper;
import com.zenretra.adapter.IntersPopAdWrapper;
import com.zenretra.adapter.NativeExpressAdWrapper;
import com.zenretra.adapter.NativeExpressListAdWrapper;
import com.zenretra.adapter.NativeSplashAdWrapper;
import com.zenretra.adapter.NativeUnifiedAdWrapper;
import com.zenretra.adapter.QaSplashAdImpl;
import com.zenretra.adapter.RewardVideoAdWrapper;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps no reference to the wrappers or loaders it creates; the caller reaches them only through
 * the wrapper handed to its listener, so each call yields an independent ad object.
 */
public final class QaAdNativeImpl implements QaAdNative {
    /**
     * Passed unchanged to every loader constructor; loadIntersPopAd also requires it to be an
     * Activity, and the two-argument loadNativeExpressAd reads its display width from it.
     */
    private final Context context;

    public QaAdNativeImpl(Context context) {
        this.context = context;
    }

    /**
     * Uses a timeout of 3000, which the three-argument overload hands unchanged to
     * SplashAdManager.
     */
    @Override
    public final void loadSplashAd(String adId, @NonNull SplashAdListener adListener) {
        loadSplashAd(adId, adListener, 3000);
    }

    /**
     * Besides constructing the manager, this method starts nothing itself; the timeout and a
     * trailing byte argument are passed straight through to the SplashAdManager constructor.
     */
    @Override
    public final void loadSplashAd(String adId, @NonNull SplashAdListener adListener, int timeout) {
        // Any Throwable thrown while building the ad object or the manager is swallowed, and the
        // listener then receives no callback at all.
        try {
            // Created before the manager so the anonymous callback can capture it; its controller
            // field receives the manager only once the constructor returns.
            final QaSplashAdImpl splashAd = new QaSplashAdImpl();
            splashAd.controller = new SplashAdManager(this.context, adId, new ErrorListener() {
                @Override
                public final void onAdLoaded() {
                    QaSplashAdImpl qaSplashAdImpl = splashAd;
                    if (qaSplashAdImpl != null) {
                        SplashAdListener splashAdListener = adListener;
                        if (splashAdListener != null) {
                            splashAdListener.onSplashAdLoad(qaSplashAdImpl);
                        }
                    }
                }

                @Override
                public final void onAdClicked() {
                    QaSplashAdImpl qaSplashAdImpl = splashAd;
                    if (qaSplashAdImpl != null) {
                        QaSplashAd.AdInteractionListener adInteractionListener = qaSplashAdImpl.interactionListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onAdClicked();
                        }
                    }
                }

                @Override
                public final void onAdDismissed() {
                    QaSplashAdImpl qaSplashAdImpl = splashAd;
                    if (qaSplashAdImpl != null) {
                        QaSplashAd.AdInteractionListener adInteractionListener = qaSplashAdImpl.interactionListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onAdDismissed();
                        }
                    }
                }

                @Override
                public final void onAdShown() {
                    QaSplashAdImpl qaSplashAdImpl = splashAd;
                    if (qaSplashAdImpl != null) {
                        QaSplashAd.AdInteractionListener adInteractionListener = qaSplashAdImpl.interactionListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onAdShow();
                        }
                    }
                }

                @Override
                public final void onError(String message) {
                    SplashAdListener splashAdListener = adListener;
                    if (splashAdListener != null) {
                        splashAdListener.onError(message);
                    }
                }
            }, timeout, (byte) 0);
        } catch (Throwable th) {
        }
    }

    /**
     * Defaults both deep-link support and the confirm-dialog flag to false.
     */
    @Override
    public final void loadBannerAd(String adId, @NonNull BannerAdListener adListener) {
        loadBannerAd(adId, adListener, false, false);
    }

    @Override
    public final void loadBannerAd(String adId, @NonNull final BannerAdListener adListener, boolean isSupportDeepLink, boolean needDownloadConfirmDialog) {
        // Failures while building the loader or setting the logo flag are swallowed without
        // notifying the listener.
        try {
            final BannerAdWrapper holder = new BannerAdWrapper();
            // isSupportDeepLink goes to the loader constructor; holder.loader is set only after
            // both the constructor and setLogoVisible have returned.
            BannerAdLoader bannerAdLoader = new BannerAdLoader(this.context, adId, isSupportDeepLink, new BannerAdCallback() {
                @Override
                public final void onLoad() {
                    BannerAdListener bannerAdListener = adListener;
                    if (bannerAdListener != null) {
                        bannerAdListener.onBannerAdLoad(holder);
                    }
                }

                @Override
                public final void onClicked() {
                    BannerAdWrapper bannerAdWrapper = holder;
                    if (bannerAdWrapper != null) {
                        QaBannerAd.BannerAdInteractionListener bannerAdInteractionListener = bannerAdWrapper.interactionListener;
                        if (bannerAdInteractionListener != null) {
                            bannerAdInteractionListener.onAdClicked();
                        }
                    }
                }

                // A banner dismissal is only forwarded; the holder and its loader are left as they
                // are.
                @Override
                public final void onDismissed() {
                    BannerAdWrapper bannerAdWrapper = holder;
                    if (bannerAdWrapper != null) {
                        QaBannerAd.BannerAdInteractionListener bannerAdInteractionListener = bannerAdWrapper.interactionListener;
                        if (bannerAdInteractionListener != null) {
                            bannerAdInteractionListener.onAdDismissed();
                        }
                    }
                }

                @Override
                public final void onShow() {
                    BannerAdWrapper bannerAdWrapper = holder;
                    if (bannerAdWrapper != null) {
                        QaBannerAd.BannerAdInteractionListener bannerAdInteractionListener = bannerAdWrapper.interactionListener;
                        if (bannerAdInteractionListener != null) {
                            bannerAdInteractionListener.onAdShow();
                        }
                    }
                }

                @Override
                public final void onError(String message) {
                    BannerAdListener bannerAdListener = adListener;
                    if (bannerAdListener != null) {
                        bannerAdListener.onError(message);
                    }
                }
            });
            // The needDownloadConfirmDialog argument is the value that sets logo visibility;
            // through the two-argument overload it is false.
            bannerAdLoader.setLogoVisible(needDownloadConfirmDialog);
            holder.loader = bannerAdLoader;
        } catch (Throwable th) {
        }
    }

    @Override
    public final void loadInteractionAd(String adId, @NonNull final InteractionAdListener adListener) {
        // Unlike the other formats, the interstitial request sequence is written out inline below,
        // working directly on the loader's fields: adId check, config lookup, optional refresh,
        // source checks, then posting the load.
        try {
            // Every error path below reports through the loader's callback field, which is the
            // anonymous callback built here, so those messages reach adListener.onError.
            final InteractionAdWrapper wrapper = new InteractionAdWrapper();
            InterstitialLoader interstitialLoader = new InterstitialLoader(this.context, adId, new InterstitialErrorCallback() {
                @Override
                public final void onAdLoaded() {
                    InteractionAdListener adInteractionListener = adListener;
                    if (adInteractionListener != null) {
                        adInteractionListener.onInteractionAdLoad(wrapper);
                    }
                }

                @Override
                public final void onError(String message) {
                    InteractionAdListener adInteractionListener = adListener;
                    if (adInteractionListener != null) {
                        adInteractionListener.onError(message);
                    }
                }

                @Override
                public final void onAdOpened() {
                    InteractionAdWrapper interactionAdWrapper = wrapper;
                    if (interactionAdWrapper != null) {
                        QaInteractionAd.AdInteractionListener adInteractionListener = interactionAdWrapper.interactionListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onADOpened();
                        }
                    }
                }

                @Override
                public final void onAdClosed() {
                    InteractionAdWrapper interactionAdWrapper = wrapper;
                    if (interactionAdWrapper != null) {
                        QaInteractionAd.AdInteractionListener adInteractionListener = interactionAdWrapper.interactionListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onADClosed();
                        }
                    }
                }

                @Override
                public final void onAdExposure() {
                    InteractionAdWrapper interactionAdWrapper = wrapper;
                    if (interactionAdWrapper != null) {
                        QaInteractionAd.AdInteractionListener adInteractionListener = interactionAdWrapper.interactionListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onADExposure();
                        }
                    }
                }

                @Override
                public final void onAdClicked() {
                    InteractionAdWrapper interactionAdWrapper = wrapper;
                    if (interactionAdWrapper != null) {
                        QaInteractionAd.AdInteractionListener adInteractionListener = interactionAdWrapper.interactionListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onADClicked();
                        }
                    }
                }

                @Override
                public final void onAdLeftApplication() {
                    InteractionAdWrapper interactionAdWrapper = wrapper;
                    if (interactionAdWrapper != null) {
                        QaInteractionAd.AdInteractionListener adInteractionListener = interactionAdWrapper.interactionListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onADLeftApplication();
                        }
                    }
                }
            });
            // An empty or null adId (TextUtils.isEmpty covers both) ends here with "adId is
            // empty!" and skips the config lookup entirely.
            if (TextUtils.isEmpty(interstitialLoader.adId)) {
                InterstitialErrorCallback callback = interstitialLoader.callback;
                if (callback != null) {
                    callback.onError("adId is empty!");
                }
            } else {
                // The slot config map is fetched from ConfigStore for the loader's context and
                // kept on the loader; a null or empty map ends in "Request error 7001".
                HashMap<String, AdSlotConfig> configMap = ConfigStore.getConfigMap(interstitialLoader.contextRef.get());
                interstitialLoader.configMap = configMap;
                if (configMap != null && configMap.size() > 0) {
                    // Resolve the slot's source config, then post the load onto the loader's handler
                    try {
                        // The key is the adId with "_insters" appended, so adId "home" reads the
                        // "home_insters" entry. A missing entry makes get return null and the
                        // .sourceConfig access throw, which the catch below reports as "Request
                        // error 7000"; a null sourceConfig in the entry ends the same way, because
                        // needsRefresh() is then called on null. When needsRefresh() is true,
                        // refresh() runs with that config.
                        if ((interstitialLoader.sourceConfig = interstitialLoader.configMap.get(interstitialLoader.adId + "_insters").sourceConfig).needsRefresh()) {
                            interstitialLoader.refresh(interstitialLoader.sourceConfig);
                        }
                        // Read back from the field after refresh() may have run, so the null check
                        // here and the empty-sources check apply to the current value: null gives
                        // "Request error 7003" and an empty sources list gives "Request error
                        // 7002".
                        SourceConfig sourceConfig = interstitialLoader.sourceConfig;
                        if (sourceConfig == null) {
                            InterstitialErrorCallback callback = interstitialLoader.callback;
                            if (callback != null) {
                                callback.onError("Request error 7003");
                            }
                        } else if (sourceConfig.sources.isEmpty()) {
                            InterstitialErrorCallback callback = interstitialLoader.callback;
                            if (callback != null) {
                                callback.onError("Request error 7002");
                            }
                        } else {
                            try {
                                // The result of contextRef.get() is discarded; a throw from this
                                // call is what leads to the "AD Exception" message.
                                interstitialLoader.contextRef.get();
                                try {
                                    // The load itself is posted as a LoadRunnable carrying the
                                    // resolved sourceConfig to the loader's handler; if posting
                                    // throws, the listener gets "Request error 7005".
                                    interstitialLoader.handler.post(interstitialLoader.new LoadRunnable(sourceConfig));
                                } catch (Throwable th) {
                                    InterstitialErrorCallback callback = interstitialLoader.callback;
                                    if (callback != null) {
                                        callback.onError("Request error 7005");
                                    }
                                }
                            } catch (Throwable th) {
                                InterstitialErrorCallback callback = interstitialLoader.callback;
                                if (callback != null) {
                                    callback.onError("AD Exception");
                                }
                            }
                        }
                    } catch (Throwable th) {
                        InterstitialErrorCallback callback = interstitialLoader.callback;
                        if (callback != null) {
                            callback.onError("Request error 7000");
                        }
                    }
                } else {
                    // Reached when ConfigStore returned null or an empty map for this context.
                    InterstitialErrorCallback callback = interstitialLoader.callback;
                    if (callback != null) {
                        callback.onError("Request error 7001");
                    }
                }
            }
            // Assigned only after every check above has run, so errors reported during the checks
            // reach the listener before the wrapper holds the loader; the error path never uses
            // the wrapper.
            wrapper.interstitialAd = interstitialLoader;
        } catch (Throwable th) {
        }
    }

    @Override
    public final void loadRewardVideoAd(String adId, @NonNull final RewardVideoAdListener adListener) {
        // Any Throwable from construction or load() is swallowed and the listener is not told.
        try {
            // container and wrapper refer to the same object; the final alias is the one the
            // callback captures.
            RewardVideoAdWrapper container = new RewardVideoAdWrapper();
            final RewardVideoAdWrapper wrapper = container;
            // The loader is stored in rewardAdView before load() is called, so the field is
            // already set when any load callback arrives.
            container.rewardAdView = new RewardAdLoader(this.context, adId, new RewardVideoCallback() {
                @Override
                public final void onError(String message) {
                    RewardVideoAdListener rewardVideoAdListener = adListener;
                    if (rewardVideoAdListener != null) {
                        rewardVideoAdListener.onError(message);
                    }
                }

                @Override
                public final void onLoaded() {
                    RewardVideoAdWrapper rewardVideoAdWrapper = wrapper;
                    if (rewardVideoAdWrapper != null) {
                        RewardVideoAdListener rewardVideoAdListener = adListener;
                        if (rewardVideoAdListener != null) {
                            rewardVideoAdListener.onRewardVideoAdLoad(rewardVideoAdWrapper);
                        }
                    }
                }

                @Override
                public final void onShow() {
                    RewardVideoAdWrapper rewardVideoAdWrapper = wrapper;
                    if (rewardVideoAdWrapper != null) {
                        QaRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = rewardVideoAdWrapper.rewardListener;
                        if (rewardAdInteractionListener != null) {
                            rewardAdInteractionListener.onAdShow();
                        }
                    }
                }

                @Override
                public final void onClick() {
                    RewardVideoAdWrapper rewardVideoAdWrapper = wrapper;
                    if (rewardVideoAdWrapper != null) {
                        QaRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = rewardVideoAdWrapper.rewardListener;
                        if (rewardAdInteractionListener != null) {
                            rewardAdInteractionListener.onAdVideoClick();
                        }
                    }
                }

                @Override
                public final void onComplete() {
                    RewardVideoAdWrapper rewardVideoAdWrapper = wrapper;
                    if (rewardVideoAdWrapper != null) {
                        QaRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = rewardVideoAdWrapper.rewardListener;
                        if (rewardAdInteractionListener != null) {
                            rewardAdInteractionListener.onVideoComplete();
                        }
                    }
                }

                @Override
                public final void onClose() {
                    RewardVideoAdWrapper rewardVideoAdWrapper = wrapper;
                    if (rewardVideoAdWrapper != null) {
                        QaRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = rewardVideoAdWrapper.rewardListener;
                        if (rewardAdInteractionListener != null) {
                            rewardAdInteractionListener.onAdClose();
                        }
                    }
                }

                @Override
                public final void onPlayError(String message) {
                    RewardVideoAdWrapper rewardVideoAdWrapper = wrapper;
                    if (rewardVideoAdWrapper != null) {
                        QaRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = rewardVideoAdWrapper.rewardListener;
                        if (rewardAdInteractionListener != null) {
                            rewardAdInteractionListener.onVideoError(message);
                        }
                    }
                }

                @Override
                public final void onReward() {
                    RewardVideoAdWrapper rewardVideoAdWrapper = wrapper;
                    if (rewardVideoAdWrapper != null) {
                        QaRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = rewardVideoAdWrapper.rewardListener;
                        if (rewardAdInteractionListener != null) {
                            rewardAdInteractionListener.onRewardVerify();
                        }
                    }
                }
            });
            RewardAdLoader rewardAdLoader = container.rewardAdView;
            // load() is called on the loader read back from the wrapper, after the assignment
            // above has completed.
            rewardAdLoader.load();
        } catch (Throwable th) {
        }
    }

    /**
     * There is no try block here, so a Throwable from the loader constructor or from load()
     * propagates to the caller instead of being swallowed.
     */
    @Override
    public final void loadFullVideoAd(String adId, @NonNull final FullVideoAdListener adListener) {
        final FullVideoAdWrapper holder = new FullVideoAdWrapper();
        // Loader events map onto the full-video interface: onAdShow to onVideoPlayStart,
        // onVideoComplete to onVideoPlayEnd, onVideoSkipped to onSkippedVideo and onAdClosed to
        // onPageDismiss.
        RewardVideoLoader rewardVideoLoader = new RewardVideoLoader(this.context, adId, new RewardVideoListener() {
            @Override
            public final void onAdLoaded() {
                FullVideoAdListener fullVideoAdListener = adListener;
                if (fullVideoAdListener != null) {
                    fullVideoAdListener.onFullVideoAdLoad(holder);
                }
            }

            @Override
            public final void onAdFailed(String message) {
                FullVideoAdListener fullVideoAdListener = adListener;
                if (fullVideoAdListener != null) {
                    fullVideoAdListener.onError(message);
                }
            }

            @Override
            public final void onAdShow() {
                FullVideoAdWrapper fullVideoAdWrapper = holder;
                if (fullVideoAdWrapper != null) {
                    QaFullVideoAd.FullVideoAdInteractionListener fullVideoAdInteractionListener = fullVideoAdWrapper.interactionListener;
                    if (fullVideoAdInteractionListener != null) {
                        fullVideoAdInteractionListener.onVideoPlayStart();
                    }
                }
            }

            @Override
            public final void onVideoError(String message) {
                FullVideoAdWrapper fullVideoAdWrapper = holder;
                if (fullVideoAdWrapper != null) {
                    QaFullVideoAd.FullVideoAdInteractionListener fullVideoAdInteractionListener = fullVideoAdWrapper.interactionListener;
                    if (fullVideoAdInteractionListener != null) {
                        fullVideoAdInteractionListener.onVideoPlayError(message);
                    }
                }
            }

            @Override
            public final void onVideoComplete() {
                FullVideoAdWrapper fullVideoAdWrapper = holder;
                if (fullVideoAdWrapper != null) {
                    QaFullVideoAd.FullVideoAdInteractionListener fullVideoAdInteractionListener = fullVideoAdWrapper.interactionListener;
                    if (fullVideoAdInteractionListener != null) {
                        fullVideoAdInteractionListener.onVideoPlayEnd();
                    }
                }
            }

            @Override
            public final void onAdClicked() {
                FullVideoAdWrapper fullVideoAdWrapper = holder;
                if (fullVideoAdWrapper != null) {
                    QaFullVideoAd.FullVideoAdInteractionListener fullVideoAdInteractionListener = fullVideoAdWrapper.interactionListener;
                    if (fullVideoAdInteractionListener != null) {
                        fullVideoAdInteractionListener.onAdClicked();
                    }
                }
            }

            @Override
            public final void onVideoSkipped() {
                FullVideoAdWrapper fullVideoAdWrapper = holder;
                if (fullVideoAdWrapper != null) {
                    QaFullVideoAd.FullVideoAdInteractionListener fullVideoAdInteractionListener = fullVideoAdWrapper.interactionListener;
                    if (fullVideoAdInteractionListener != null) {
                        fullVideoAdInteractionListener.onSkippedVideo();
                    }
                }
            }

            @Override
            public final void onAdClosed() {
                FullVideoAdWrapper fullVideoAdWrapper = holder;
                if (fullVideoAdWrapper != null) {
                    QaFullVideoAd.FullVideoAdInteractionListener fullVideoAdInteractionListener = fullVideoAdWrapper.interactionListener;
                    if (fullVideoAdInteractionListener != null) {
                        fullVideoAdInteractionListener.onPageDismiss();
                    }
                }
            }
        });
        // load() runs before holder.loader is assigned on the next line; a callback delivered
        // synchronously from inside load() would find that field still null.
        rewardVideoLoader.load();
        holder.loader = rewardVideoLoader;
    }

    @Override
    public final void loadNativeUnifiedAd(String adId, @NonNull final NativeUnifiedAdListener adListener) {
        // Any Throwable from construction or load() is swallowed without notifying the listener.
        try {
            final NativeUnifiedAdWrapper nativeAd = new NativeUnifiedAdWrapper();
            // The callback copies the display fields of the loaded AdData3 into the wrapper before
            // handing it over, so the caller reads them from the wrapper rather than from AdData3.
            NativeAdLoader nativeAdLoader = new NativeAdLoader(this.context, adId, new AdLoadListener() {
                @Override
                public final void onAdLoaded(AdData3 ad) {
                    NativeUnifiedAdListener nativeUnifiedAdListener = adListener;
                    // A null ad, or a null listener, skips both the copy and the callback, so for
                    // a null ad the caller gets neither a load nor an error event.
                    if (ad != null && nativeUnifiedAdListener != null) {
                        // The nine fields are assigned one by one; a field added to AdData3
                        // reaches the wrapper only if it is also assigned here.
                        nativeAd.adTitle = ad.adTitle;
                        nativeAd.adInfo = ad.adInfo;
                        nativeAd.mainImg = ad.mainImg;
                        nativeAd.iocImg = ad.iocImg;
                        nativeAd.imgs = ad.imgs;
                        nativeAd.videoDuration = ad.videoDuration;
                        nativeAd.adType = ad.adType;
                        nativeAd.adPatternType = ad.adPatternType;
                        nativeAd.adOrigin = ad.adOrigin;
                        nativeUnifiedAdListener.onNativeUnifiedAdLoad(nativeAd);
                    }
                }

                @Override
                public final void onLoadError(String message) {
                    NativeUnifiedAdListener nativeUnifiedAdListener = adListener;
                    if (nativeUnifiedAdListener != null) {
                        nativeUnifiedAdListener.onError(message);
                    }
                }
            });
            // Stored before load() so the loader is already in nativeAdView when a load callback
            // arrives.
            nativeAd.nativeAdView = nativeAdLoader;
            nativeAdLoader.load();
        } catch (Throwable th) {
        }
    }

    @Override
    public final void loadNativeExpressAd(String adId, @NonNull NativeExpressAdListener adListener) {
        // Defaults the width to the screen width in pixels from the context's display metrics and
        // the height to 0.
        loadNativeExpressAd(adId, adListener, this.context.getResources().getDisplayMetrics().widthPixels, 0);
    }

    @Override
    public final void loadNativeExpressAd(String adId, @NonNull final NativeExpressAdListener adListener, final int width, final int height) {
        // Any Throwable while building the view is swallowed and the listener hears nothing.
        try {
            final NativeExpressAdWrapper expressAdWrapper = new NativeExpressAdWrapper();
            // Width and height go straight to the FeedAdView; the view lands in
            // expressAdWrapper.expressAdView once its constructor returns.
            expressAdWrapper.expressAdView = new FeedAdView(this.context, adId, width, height, new AdListener() {
                @Override
                public final void onLoad() {
                    // onLoad hands over the wrapper, through which the caller sets adListener for
                    // the show, click and dismiss events.
                    NativeExpressAdListener nativeExpressAdListener = adListener;
                    if (nativeExpressAdListener != null) {
                        nativeExpressAdListener.onAdLoad(expressAdWrapper);
                    }
                }

                @Override
                public final void onError(String message) {
                    NativeExpressAdListener nativeExpressAdListener = adListener;
                    if (nativeExpressAdListener != null) {
                        nativeExpressAdListener.onError(message);
                    }
                }

                @Override
                public final void onClicked() {
                    NativeExpressAdWrapper nativeExpressAdWrapper = expressAdWrapper;
                    if (nativeExpressAdWrapper != null) {
                        QaNativeExpressAd.AdInteractionListener adInteractionListener = nativeExpressAdWrapper.adListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onAdClicked();
                        }
                    }
                }

                @Override
                public final void onDismissed() {
                    NativeExpressAdWrapper nativeExpressAdWrapper = expressAdWrapper;
                    if (nativeExpressAdWrapper != null) {
                        QaNativeExpressAd.AdInteractionListener adInteractionListener = nativeExpressAdWrapper.adListener;
                        if (adInteractionListener != null) {
                            // The caller is told of the dismissal before the ad is destroyed.
                            // destroyAd() runs whether or not a wrapper listener is set.
                            adInteractionListener.onAdDismissed();
                        }
                        expressAdWrapper.destroyAd();
                    }
                }

                @Override
                public final void onShow() {
                    NativeExpressAdWrapper nativeExpressAdWrapper = expressAdWrapper;
                    if (nativeExpressAdWrapper != null) {
                        QaNativeExpressAd.AdInteractionListener adInteractionListener = nativeExpressAdWrapper.adListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onAdShow();
                        }
                    }
                }
            });
        } catch (Throwable th) {
        }
    }

    @Override
    public final void loadNativeExpressListAd(String adId, @NonNull final NativeExpressListAdListener adListener) {
        // Load and error events call adListener directly without a null check, relying on the
        // @NonNull contract of the parameter.
        try {
            final NativeExpressListAdWrapper listAdWrapper = new NativeExpressListAdWrapper();
            // FeedAdView2 takes no size; the loaded views arrive as an untyped Object through
            // onData.
            listAdWrapper.expressAdView = new FeedAdView2(this.context, adId, new AdCallback() {
                @Override
                public final void onData(Object data) {
                    // A non-List value throws ClassCastException here, while a List holding
                    // non-View elements only fails where an element is used as a View.
                    List<View> list = (List<View>) data;
                    // The list is stored before onAdLoad so the caller can read adViewList from
                    // the wrapper inside that callback.
                    listAdWrapper.adViewList = list;
                    adListener.onAdLoad(listAdWrapper);
                }

                @Override
                public final void onError(String message) {
                    adListener.onError(message);
                }

                @Override
                public final void onClick() {
                    NativeExpressListAdWrapper nativeExpressListAdWrapper = listAdWrapper;
                    if (nativeExpressListAdWrapper != null) {
                        QaNativeExpressListAd.AdInteractionListener adInteractionListener = nativeExpressListAdWrapper.adListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onAdClicked();
                        }
                    }
                }

                @Override
                public final void onShow() {
                    NativeExpressListAdWrapper nativeExpressListAdWrapper = listAdWrapper;
                    if (nativeExpressListAdWrapper != null) {
                        QaNativeExpressListAd.AdInteractionListener adInteractionListener = nativeExpressListAdWrapper.adListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onAdShow();
                        }
                    }
                }

                
                // Passes the dismiss argument through unchanged, so the caller receives exactly
                // the object the view reported.
                public final void onDismissed(Object object) {
                    NativeExpressListAdWrapper nativeExpressListAdWrapper = listAdWrapper;
                    if (nativeExpressListAdWrapper != null) {
                        QaNativeExpressListAd.AdInteractionListener adInteractionListener = nativeExpressListAdWrapper.adListener;
                        if (adInteractionListener != null) {
                            adInteractionListener.onAdDismissed(object);
                        }
                    }
                }
            });
        } catch (Throwable th) {
        }
    }

    @Override
    public final void loadIntersPopAd(String adId, @NonNull final IntersPopAdListener adListener) {
        try {
            // Created first so the callback can capture it; the loader lands in holder.loader once
            // its constructor returns.
            final IntersPopAdWrapper holder = new IntersPopAdWrapper();
            // A context that is not an Activity makes this cast throw. The throw is printed by the
            // catch below and reported to the listener's onError.
            holder.loader = new IntersPopAdLoader((Activity) this.context, adId, new IntersPopAdCallback() {
                @Override
                public final void onLoad() {
                    IntersPopAdListener intersPopAdListener = adListener;
                    if (intersPopAdListener != null) {
                        intersPopAdListener.onIntersPopAdLoad(holder);
                    }
                }

                @Override
                public final void onError(String message) {
                    IntersPopAdListener intersPopAdListener = adListener;
                    if (intersPopAdListener != null) {
                        intersPopAdListener.onError(message);
                    }
                }

                @Override
                public final void onShow() {
                    IntersPopAdWrapper intersPopAdWrapper = holder;
                    if (intersPopAdWrapper != null && intersPopAdWrapper.interactionListener != null) {
                        holder.interactionListener.onAdShow();
                    }
                }

                @Override
                public final void onDismissed() {
                    IntersPopAdWrapper intersPopAdWrapper = holder;
                    if (intersPopAdWrapper != null && intersPopAdWrapper.interactionListener != null) {
                        holder.interactionListener.onAdDismissed();
                    }
                }

                @Override
                public final void onClicked() {
                    IntersPopAdWrapper intersPopAdWrapper = holder;
                    if (intersPopAdWrapper != null && intersPopAdWrapper.interactionListener != null) {
                        holder.interactionListener.onAdClicked();
                    }
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
            if (adListener != null) {
                // The message is String.valueOf(th), which is the Throwable's class name followed
                // by its message when it has one.
                adListener.onError(String.valueOf(th));
            }
        }
    }

    @Override
    public final void loadNativeSplash(String adId, NativeSplashAdListener adListener) {
        try {
            final NativeSplashAdWrapper nativeSplashAdWrapper = new NativeSplashAdWrapper();
            // Success passes the wrapper to the caller, and show, dismiss and click events go to
            // the wrapper's adListener when one is set.
            NavSplashAd navSplashAd = new NavSplashAd(this.context, adId, new NativeSplashAdCallback() {
                @Override
                public final void onLoad() {
                    NativeSplashAdListener nativeSplashAdListener = adListener;
                    if (nativeSplashAdListener != null) {
                        nativeSplashAdListener.onNativeSplashAdLoad(nativeSplashAdWrapper);
                    }
                }

                @Override
                public final void onShow() {
                    NativeSplashAdWrapper wrapper = nativeSplashAdWrapper;
                    if (wrapper != null && wrapper.adListener != null) {
                        wrapper.adListener.onAdShow();
                    }
                }

                @Override
                public final void onDismissed() {
                    NativeSplashAdWrapper wrapper = nativeSplashAdWrapper;
                    if (wrapper != null && wrapper.adListener != null) {
                        wrapper.adListener.onAdDismissed();
                    }
                }

                @Override
                public final void onClicked() {
                    NativeSplashAdWrapper wrapper = nativeSplashAdWrapper;
                    if (wrapper != null && wrapper.adListener != null) {
                        wrapper.adListener.onAdClicked();
                    }
                }

                @Override
                public final void onError(String message) {
                    NativeSplashAdListener nativeSplashAdListener = adListener;
                    if (nativeSplashAdListener != null) {
                        nativeSplashAdListener.onError(message);
                    }
                }
            });
            // The NavSplashAd is stored in splashAdView after its constructor returns; besides
            // constructing it, this method starts nothing.
            nativeSplashAdWrapper.splashAdView = navSplashAd;
        } catch (Throwable th) {
        }
    }
}
