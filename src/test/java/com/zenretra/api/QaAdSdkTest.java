/*
 * Runs the SDK end to end against a local StubServer. Each test starts the server and builds a
 * resumed activity whose content is an empty FrameLayout. Most tests then call init, which starts
 * the SDK and waits until the fetched config is both stored in prefs and held in
 * SdkInitManager.settings before creating the QaAdNative. A test then loads one ad type for
 * StubServer.AD_SLOT, shows it, waits for its show callback and checks the HTML or image that was
 * shown. All waiting goes through waitFor, which pumps the main looper; SDK error messages collect
 * in errors and appear in its timeout message.
 */
package com.zenretra.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.zenretra.ad.config.SdkInitManager;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.adapter.IntersPopAdWrapper;
import com.zenretra.api.comm.QaAdConfig;
import com.zenretra.api.comm.QaAdSdk;
import com.zenretra.api.core.QaAdNative;
import com.zenretra.api.core.banner.QaBannerAd;
import com.zenretra.api.core.nativead.QaNativeAdBaseView;
import com.zenretra.api.core.nativead.QaNativeUnifiedAd;
import com.zenretra.api.core.reward.QaRewardVideoAd;
import com.zenretra.api.core.splash.QaSplashAd;
import com.zenretra.common.image.loader.ImageLoader;
import com.zenretra.common.util.PrefsUtil;
import com.zenretra.hads.ad.hrewardvideo.HadsRewardVideoAdActivity;
import com.zenretra.hads.device.DeviceInfoReporter;
import com.zenretra.hads.file.AdWindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The in-house ad SDK against the stand-in ad service: init fetches the config, and each house ad
 * (splash, banner, pop-up, native, reward video) loads and shows the service's placeholder. The
 * SDK needs no more of its host than a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = QaAdSdkTest.PageLoadingWebView.class)
public class QaAdSdkTest {
    /**
     * The image URL the tests expect in every shown house ad's HTML and as the native ad's main
     * image.
     */
    private static final String PLACEHOLDER = "https://ad.initserver.example/hads/placeholder.png";

    private StubServer server;
    private Activity activity;
    private FrameLayout container;
    private QaAdNative adNative;
    /**
     * Filled by the onError callbacks of every listener below, so a timed-out wait reports why the
     * SDK gave up instead of just timing out.
     */
    private final List<String> errors = new ArrayList<>();

    /** A web view that finishes loading its page (after the call), as the browser engine would. */
    @Implements(WebView.class)
    public static class PageLoadingWebView extends ShadowWebView {
        /**
         * Robolectric injects the WebView this shadow belongs to, so the client callbacks get the
         * real view rather than the shadow.
         */
        @RealObject
        private WebView realView;

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            // Calling super keeps ShadowWebView's record of the call, which assertShowsPlaceholder
            // reads back with getLastLoadDataWithBaseURL.
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            // The callbacks are queued on the main looper, so they run only when the test idles
            // it, for example inside waitFor.
            new Handler(Looper.getMainLooper()).post(() -> {
                WebViewClient client = getWebViewClient();
                // With no client set, nothing is told the page finished; the view simply holds its
                // data.
                if (client != null) {
                    client.onPageStarted(realView, baseUrl, null);
                    client.onPageFinished(realView, baseUrl);
                }
            });
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // Listens on the port named by the http.proxyPort system property, the port Java's HTTP
        // clients send proxied requests to.
        server.start(Integer.getInteger("http.proxyPort"));
        // setup() drives the activity through create, start and resume, so views added to it are
        // attached and visible.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // Ads shown into container are therefore attached to the activity's window.
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        // Stopped after each test, so the next test's server can start on the same port.
        server.stop();
    }

    /** Runs the main looper, its clock following real time, until done (10 s at most). */
    private void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, because the SDK's network work runs on real threads
        // that the looper clock does not drive.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idling, so one that already holds returns at once.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop.
                fail("timed out waiting for " + what + "; errors: " + errors);
            }
            Thread.sleep(10);
            // Each round sleeps 10 ms of real time and then advances the looper clock by 10 ms, so
            // delayed posts come due at about real pace; a task posted with a 500 ms delay runs
            // after roughly 50 rounds.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** Starts the SDK as a host app does and waits for the config it fetches. */
    private void init() throws InterruptedException {
        QaAdSdk.init(activity, new QaAdConfig(1));
        // Both checks are needed: the prefs write and the settings map are tested separately, and
        // the loads below should not start before the slot's "_kp" entry is in the map.
        waitFor("the config", () -> !"".equals(PrefsUtil.get(activity, "setting_info", ""))
                && SdkInitManager.settings.containsKey(StubServer.AD_SLOT + "_kp"));
        // adNative exists only after init, so tests that skip init must not use it.
        adNative = QaAdSdk.getAdManager().createAdNative(activity);
    }

    /** Events of a shown splash or pop-up: only its show counts here. */
    private static QaSplashAd.AdInteractionListener onShow(boolean[] shown) {
        // A one-element array carries the flag out, because an anonymous class can only capture
        // effectively final locals.
        return new QaSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdShow() {
                shown[0] = true;
            }
        };
    }

    /**
     * Searches depth first in child order and returns the first WebView found, or null when the
     * tree holds none; a banner view holding a WebView inside container is found two levels down.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertShowsPlaceholder(View view) {
        WebView web = webViewIn(view);
        assertNotNull("a web view is shown", web);
        // Only HTML passed through loadDataWithBaseURL counts, and the src attribute must open
        // with a double quote.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<img src=\"" + PLACEHOLDER + "\""));
    }

    @Test
    public void initFetchesAndStoresTheConfig() throws Exception {
        QaAdSdk.init(activity, new QaAdConfig(1));
        // Each step is awaited on its own, so a timeout names the step that never happened.
        waitFor("the stored config", () -> !"".equals(PrefsUtil.get(activity, "setting_info", "")));
        waitFor("the config map", () -> SdkInitManager.settings.containsKey(StubServer.AD_SLOT + "_banner"));
        AdInfo banner = SdkInitManager.settings.get(StubServer.AD_SLOT + "_banner").adInfo;
        assertEquals("qa_hads", banner.platform);
        assertEquals("https://ad.initserver.example/hads/banner", banner.requestUrl);
        // The area code comes from a separate lookup and can arrive after the config, hence its
        // own wait.
        waitFor("the city lookup", () -> "110105".equals(PrefsUtil.get(activity, "area_ct", "")));
    }

    @Test
    public void houseSplashShowsThePlaceholder() throws Exception {
        init();
        boolean[] shown = {false};
        loadSplash().showSplashAd(activity, container, onShow(shown));
        waitFor("the splash shown", () -> shown[0]);
        assertShowsPlaceholder(container);
    }

    @Test
    public void houseSplashShowsOnceItsContainerIsVisible() throws Exception {
        init();
        // The container is hidden before the splash is shown, so the ad's page can load while it
        // cannot be seen.
        container.setVisibility(View.INVISIBLE);
        boolean[] shown = {false};
        loadSplash().showSplashAd(activity, container, onShow(shown));
        // Waits only until the splash's web view is in the container, not for its show.
        waitFor("the splash page", () -> webViewIn(container) != null);
        // Advances the looper clock by 700 ms and runs whatever comes due in that time; the splash
        // must still not count as shown afterwards.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertFalse(shown[0]);
        container.setVisibility(View.VISIBLE);
        // Making the container visible is the only change, so the show that follows is due to the
        // visibility.
        waitFor("the splash shown", () -> shown[0]);
    }

    /** Loads the house splash; the SDK's 8 s throttle between splash requests is reset first. */
    private QaSplashAd loadSplash() throws InterruptedException {
        // The field is static, so it is cleared before every load; otherwise a splash loaded
        // earlier would hold this one back.
        DeviceInfoReporter.retryIntervalMs = 0;
        QaSplashAd[] splash = {null};
        adNative.loadSplashAd(StubServer.AD_SLOT, new QaAdNative.SplashAdListener() {
            @Override
            public void onError(String message) {
                errors.add(message);
            }

            @Override
            public void onSplashAdLoad(QaSplashAd splashAd) {
                splash[0] = splashAd;
            }
        });
        waitFor("the splash", () -> splash[0] != null);
        return splash[0];
    }

    @Test
    public void houseBannerShowsThePlaceholder() throws Exception {
        init();
        boolean[] shown = {false};
        adNative.loadBannerAd(StubServer.AD_SLOT, new QaAdNative.BannerAdListener() {
            @Override
            public void onError(String message) {
                errors.add(message);
            }

            @Override
            public void onBannerAdLoad(QaBannerAd bannerAd) {
                // The banner view is attached inside the load callback, and its listener is set
                // right after, before waitFor idles the looper that delivers onAdShow.
                container.addView(bannerAd.getAdView());
                bannerAd.setInteractionListener(new QaBannerAd.BannerAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        shown[0] = true;
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdDismissed() {
                    }
                });
            }
        });
        waitFor("the banner shown", () -> shown[0]);
        assertShowsPlaceholder(container);
    }

    @Test
    public void housePopUpShowsThePlaceholder() throws Exception {
        init();
        IntersPopAdWrapper[] popUp = {null};
        boolean[] shown = {false};
        adNative.loadIntersPopAd(StubServer.AD_SLOT, new QaAdNative.IntersPopAdListener() {
            @Override
            public void onError(String message) {
                errors.add(message);
            }

            @Override
            public void onIntersPopAdLoad(IntersPopAdWrapper intersPopAd) {
                popUp[0] = intersPopAd;
            }
        });
        waitFor("the pop-up", () -> popUp[0] != null);
        // The listener is set before show() so that the show callback is not missed.
        popUp[0].setInteractionListener(onShow(shown));
        popUp[0].show();
        waitFor("the pop-up shown", () -> shown[0]);
        // The pop-up is shown in AdWindowManager.contentView, which is attached to a window of its
        // own rather than inside container, so that view is checked instead.
        assertTrue(AdWindowManager.contentView.isAttachedToWindow());
        assertShowsPlaceholder(AdWindowManager.contentView);
    }

    @Test
    public void houseNativeAdShowsThePlaceholder() throws Exception {
        init();
        QaNativeUnifiedAd[] ad = {null};
        boolean[] exposed = {false};
        adNative.loadNativeUnifiedAd(StubServer.AD_SLOT, new QaAdNative.NativeUnifiedAdListener() {
            @Override
            public void onError(String message) {
                errors.add(message);
            }

            @Override
            public void onNativeUnifiedAdLoad(QaNativeUnifiedAd nativeUnifiedAd) {
                ad[0] = nativeUnifiedAd;
            }
        });
        waitFor("the native ad", () -> ad[0] != null);
        assertEquals(PLACEHOLDER, ad[0].getMainImg());
        QaNativeAdBaseView adView = new QaNativeAdBaseView(activity);
        ImageView image = new ImageView(activity);
        // The image sits inside the QaNativeAdBaseView, which is attached through container before
        // bindView is called.
        adView.addView(image);
        container.addView(adView);
        ad[0].setADEventListener(new QaNativeUnifiedAd.AdInteractionListener() {
            @Override
            public void onADClicked() {
            }

            @Override
            public void onADExposed() {
                exposed[0] = true;
            }

            @Override
            public void onADError(String message) {
                errors.add(message);
            }

            @Override
            public void onADStatusChanged(boolean isApp, int status, int progress) {
            }
        });
        ad[0].bindView(adView, null, Collections.singletonList(image), null);
        // A native ad's images are its host's to show; here with the SDK's own image loader.
        ImageLoader.getInstance().displayImage(ad[0].getMainImg(), image);
        // Waits until the image loader has set a decoded bitmap; by then the exposure callback
        // must already have fired.
        waitFor("the placeholder image", () -> image.getDrawable() instanceof BitmapDrawable);
        assertTrue(exposed[0]);
        assertEquals(640, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void houseRewardVideoShowsThePlaceholder() throws Exception {
        init();
        QaRewardVideoAd[] ad = {null};
        boolean[] shown = {false};
        adNative.loadRewardVideoAd(StubServer.AD_SLOT, new QaAdNative.RewardVideoAdListener() {
            @Override
            public void onError(String message) {
                errors.add(message);
            }

            @Override
            public void onRewardVideoAdLoad(QaRewardVideoAd rewardVideoAd) {
                ad[0] = rewardVideoAd;
            }
        });
        // Completes only once the load callback has delivered the ad.
        waitFor("the reward video (downloaded)", () -> ad[0] != null);
        ad[0].setRewardAdInteractionListener(new QaRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                shown[0] = true;
            }

            @Override
            public void onAdVideoClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoError(String message) {
                errors.add(message);
            }

            @Override
            public void onRewardVerify() {
            }
        });
        ad[0].showRewardVideoAd(activity);
        // Robolectric does not launch started activities; it records their intents, and the first
        // recorded one must be the SDK's player.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HadsRewardVideoAdActivity.class.getName(), started.getComponent().getClassName());
        // The player is built from the recorded intent, and setup() runs its lifecycle through
        // resume, during which onAdShow must fire.
        Activity player = Robolectric.buildActivity(HadsRewardVideoAdActivity.class, started).setup().get();
        assertTrue(shown[0]);
        ViewGroup root = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // Relies on the player's layout: the first child of the content root is a group whose
        // first child is the VideoView.
        VideoView video = (VideoView) root.getChildAt(0);
        // It plays the placeholder video from the cache the load filled.
        String uri = shadowOf(video).getVideoURIString();
        // The URI must be a file URI under a qa_video directory and the file must exist, so the
        // video plays from the cache the load filled; the URI is also the message if the check
        // fails.
        assertTrue(uri, uri.startsWith("file:") && uri.contains("/qa_video/") && new File(Uri.parse(uri).getPath()).exists());
    }
}
