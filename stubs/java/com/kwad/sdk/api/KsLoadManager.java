// Stand-in for the Kuaishou ad SDK (not served here): every load answers at once with scene.getAdNum() placeholder ads, or with the no-ad error.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubs.ads.AdStub;

public class KsLoadManager {

    KsLoadManager() {
    }

    /** Answers onError (no ad) while KsAdSDK.noAd is set, else runs found. */
    private static void answer(ErrorListener listener, Runnable found) {
        // The only failure here is the no-ad code, while the real SDK can also fail on network or
        // request errors, each with its own code.
        AdStub.answer(KsAdSDK.noAd, () -> listener.onError(KsAdSDK.NO_AD_CODE, "no ad"), found);
    }

    /** scene.getAdNum() new ads. */
    private static <T> List<T> ads(KsScene scene, Supplier<T> newAd) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < scene.getAdNum(); i++) {
            ads.add(newAd.get());
        }
        return ads;
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        answer(listener, () -> listener.onNativeAdLoad(ads(scene, KsNativeAd::new)));
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        answer(listener, () -> listener.onFeedAdLoad(ads(scene, KsFeedAd::new)));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        loadFeedAd(scene, listener);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(listener, () -> {
            listener.onRequestResult(scene.getAdNum());
            listener.onInterstitialAdLoad(ads(scene, KsInterstitialAd::new));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(listener, () -> {
            listener.onRequestResult(scene.getAdNum());
            listener.onRewardVideoAdLoad(ads(scene, KsRewardVideoAd::new));
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(listener, () -> {
            listener.onRequestResult(scene.getAdNum());
            listener.onFullScreenVideoAdLoad(ads(scene, KsFullScreenVideoAd::new));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(listener, () -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    /** What every load listener has. */
    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
