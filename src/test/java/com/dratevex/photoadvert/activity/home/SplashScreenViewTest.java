/*
 * Steers the splash screens down their ad and no-ad paths with the static KsAdSDK.noAd field and
 * GDTAdSdk.noAdError(). tearDown resets noAd after each test so that a no-ad run does not carry
 * over into the next. Each test builds the activity, idles the main looper so the SDK callbacks
 * run, and then reads the next started intent.
 */
package com.dratevex.photoadvert.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.Screens;
import com.dratevex.photoadvert.activity.WelcomeActivity;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The splashes: the Kuaishou splash screen shows its ad, then Home, or Home at once without an ad;
 * the launch screen's Tencent splash leads to Home once dismissed, or to the Kuaishou splash screen
 * when it has no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenViewTest {

    /**
     * noAd is static and outlives a test, so it is reset here even when a test fails.
     */
    @After
    public void tearDown() {
        KsAdSDK.noAd = false;
    }

    @Test
    public void splashAdThenHome() throws Exception {
        SplashScreenViewActivity activity = Robolectric.buildActivity(SplashScreenViewActivity.class).setup().get();
        // Idling runs the posted ad callback, which adds the ad view to view_ad_container.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup ad = activity.findViewById(R.id.view_ad_container);
        assertEquals(1, ad.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_ad_container).getVisibility());
        // No activity has been started yet while the ad is showing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Screens.show(activity);

        // Three seconds of looper time lets the ad end, and then Home starts and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAdGoesHomeAtOnce() {
        // Set before the build so the splash's load already gets no ad.
        KsAdSDK.noAd = true;
        SplashScreenViewActivity activity = Robolectric.buildActivity(SplashScreenViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Without an ad, splash_container is shown and Home starts at once.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_container).getVisibility());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Welcome's own splash callbacks (its ad is fetched only behind the signature check). */
    @Test
    public void welcomeSplashLeadsOn() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The callback is called directly, since Welcome fetches its ad only behind the signature
        // check.
        welcome.onADDismissed();
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        WelcomeActivity noAd = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // With no ad, Welcome hands over to the Kuaishou splash screen and finishes.
        noAd.onNoAD(GDTAdSdk.noAdError());
        assertEquals(SplashScreenViewActivity.class.getName(), shadowOf(noAd).getNextStartedActivity().getComponent().getClassName());
        assertTrue(noAd.isFinishing());
    }
}
