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
import com.kwad.sdk.api.KsAdSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The Kuaishou splash screen: the ad is shown, then Home; without an ad, Home at once. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenViewTest {

    @After
    public void tearDown() {
        KsAdSDK.noAd = false;
    }

    @Test
    public void splashAdThenHome() throws Exception {
        SplashScreenViewActivity activity = Robolectric.buildActivity(SplashScreenViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup ad = activity.findViewById(R.id.view_ad_container);
        assertEquals(1, ad.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_ad_container).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Screens.show(activity);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAdGoesHomeAtOnce() {
        KsAdSDK.noAd = true;
        SplashScreenViewActivity activity = Robolectric.buildActivity(SplashScreenViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_container).getVisibility());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
