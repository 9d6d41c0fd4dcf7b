/*
 * Builds an InterstitialLoader whose callback records each outcome as "loaded" or "failed: " plus
 * the message, and on load also records the loader's ttAd at that moment. Each test drives the
 * loader's task or static entry points on the test thread, idles the main looper so that posted
 * callbacks run, and compares the recorded outcomes.
 */
package com.zenretra.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.zenretra.ad.model.AdInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The SDK's interstitial loader: what its caller hears, and when, as the sources answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialLoaderTest {
    private final List<String> outcomes = new ArrayList<>();
    private final List<Object> adsAtLoad = new ArrayList<>();
    private InterstitialLoader loader;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loader = new InterstitialLoader(activity, "slot", new InterstitialErrorCallback() {
            @Override
            public void onAdLoaded() {
                outcomes.add("loaded");
                // The ad is read at call time, so a null here means the caller was told of the
                // load before the loader held the ad.
                adsAtLoad.add(loader.ttAd);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdExposure() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onError(String message) {
                outcomes.add("failed: " + message);
            }
        });
    }

    private static void idle() {
        // Runs every task already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A sole Pangle source: the caller hears of the ad once it can be shown. */
    @Test
    public void aLoadedAdIsHeldWhenTheCallerHearsOfIt() {
        AdInfo ad = new AdInfo();
        ad.adType = AdInfo.AdType.NOFILL.value;
        ad.dspType = "qa_tt";
        // run() executes on the test thread; only callbacks it posts wait for idle().
        loader.new LoadTask(ad).run();
        idle();
        assertEquals(Arrays.asList("loaded"), outcomes);
        assertNotNull(adsAtLoad.get(0));
    }

    /** Once the first ad is reported loaded, later results from the sources change nothing. */
    @Test
    public void laterResultsAfterALoadAreNotReportedAsAFailure() {
        AdInfo first = new AdInfo();
        first.adType = AdInfo.AdType.FIRSTAD.value;
        first.primary = true;
        AdInfo backup = new AdInfo();
        backup.adType = AdInfo.AdType.SUBAD.value;
        // The primary ad is made current before its load is reported, then the backup's error and
        // the primary's own error follow, each idled in turn.
        loader.currentAd = first;
        InterstitialLoader.onAdLoaded(loader, first);
        idle();
        InterstitialLoader.reportError(loader, backup, "backup: no ad");
        idle();
        InterstitialLoader.reportError(loader, first, "render failed");
        idle();
        assertEquals(Arrays.asList("loaded"), outcomes);
    }
}
