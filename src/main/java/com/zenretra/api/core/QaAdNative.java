/*
 * Declares the SDK's loading entry points and, for each ad kind, a nested callback interface that
 * pairs onError with one success method whose argument is the loaded ad handle. Several kinds
 * offer an overload that adds options: a timeout for splash ads, deep-link and
 * download-confirmation flags for banners, and a width and height for express ads. Every loaded
 * type handed back is an interface except the pop-up, which arrives as the concrete
 * IntersPopAdWrapper.
 */
package com.zenretra.api.core;

import com.zenretra.adapter.IntersPopAdWrapper;
import com.zenretra.api.core.banner.QaBannerAd;
import com.zenretra.api.core.express.QaNativeExpressAd;
import com.zenretra.api.core.express.QaNativeExpressListAd;
import com.zenretra.api.core.fullvideo.QaFullVideoAd;
import com.zenretra.api.core.inter.QaInteractionAd;
import com.zenretra.api.core.nativead.QaNativeUnifiedAd;
import com.zenretra.api.core.reward.QaRewardVideoAd;
import com.zenretra.api.core.splash.QaNativeSplashAd;
import com.zenretra.api.core.splash.QaSplashAd;

/**
 * The SDK's ad factory: one load method per ad kind. Each listener receives the loaded ad or an
 * error message.
 */
public interface QaAdNative {

    void loadSplashAd(String adId, SplashAdListener adListener);

    void loadSplashAd(String adId, SplashAdListener adListener, int timeout);

    void loadBannerAd(String adId, BannerAdListener adListener);

    void loadBannerAd(String adId, BannerAdListener adListener, boolean isSupportDeepLink, boolean needDownloadConfirmDialog);

    void loadInteractionAd(String adId, InteractionAdListener adListener);

    void loadRewardVideoAd(String adId, RewardVideoAdListener adListener);

    void loadFullVideoAd(String adId, FullVideoAdListener adListener);

    void loadNativeUnifiedAd(String adId, NativeUnifiedAdListener adListener);

    void loadNativeExpressAd(String adId, NativeExpressAdListener adListener);

    void loadNativeExpressAd(String adId, NativeExpressAdListener adListener, int width, int height);

    void loadNativeExpressListAd(String adId, NativeExpressListAdListener adListener);

    void loadIntersPopAd(String adId, IntersPopAdListener adListener);

    void loadNativeSplash(String adId, NativeSplashAdListener adListener);

    interface SplashAdListener {
        /**
         * In every listener here onError is the failure path and carries only a message string,
         * with no numeric code.
         */
        void onError(String message);

        void onSplashAdLoad(QaSplashAd splashAd);
    }

    interface BannerAdListener {
        void onError(String message);

        void onBannerAdLoad(QaBannerAd bannerAd);
    }

    interface InteractionAdListener {
        void onError(String message);

        void onInteractionAdLoad(QaInteractionAd interactionAd);
    }

    interface RewardVideoAdListener {
        void onError(String message);

        void onRewardVideoAdLoad(QaRewardVideoAd rewardVideoAd);
    }

    interface FullVideoAdListener {
        void onError(String message);

        void onFullVideoAdLoad(QaFullVideoAd fullVideoAd);
    }

    interface NativeUnifiedAdListener {
        void onError(String message);

        void onNativeUnifiedAdLoad(QaNativeUnifiedAd nativeUnifiedAd);
    }

    interface NativeExpressAdListener {
        void onError(String message);

        /**
         * Shares the name onAdLoad with NativeExpressListAdListener; one class can implement both
         * listeners because the differing parameter types make the two methods overloads.
         */
        void onAdLoad(QaNativeExpressAd expressAd);
    }

    interface NativeExpressListAdListener {
        void onError(String message);

        void onAdLoad(QaNativeExpressListAd expressListAd);
    }

    interface IntersPopAdListener {
        void onError(String message);

        /**
         * Receives the concrete wrapper, so the caller calls show and destroy on it directly and
         * registers a QaSplashAd.AdInteractionListener for its show, click and dismiss events.
         */
        void onIntersPopAdLoad(IntersPopAdWrapper intersPopAd);
    }

    interface NativeSplashAdListener {
        void onError(String message);

        void onNativeSplashAdLoad(QaNativeSplashAd nativeSplashAd);
    }
}
