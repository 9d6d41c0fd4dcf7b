package com.dratevex.photoadvert.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.Screens;
import com.dratevex.photoadvert.StandIn;
import com.dratevex.photoadvert.activity.login.OtherLoginActivity;
import com.dratevex.photoadvert.activity.me.AboutActivity;
import com.dratevex.photoadvert.activity.me.UserActivity;
import com.dratevex.photoadvert.ext.AdertType;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each screen's ads on the ad SDK stand-ins, with ads turned on and the screen's network chosen:
 * the ad goes into the container the screen names, goes away when closed, and a screen whose first
 * network answers no ad falls back once to the other one.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenAdsTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Before
    public void adsOn() {
        MApplication.instance.agreedPrivacy = true;
    }

    @After
    public void adsBack() {
        GDTAdSdk.noAd = false;
        KsAdSDK.noAd = false;
    }

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The Tencent express ad in container: shown, then gone once the SDK reports it closed. */
    private static void expressAdShownThenClosed(ViewGroup container, Runnable close) {
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        close.run();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    /** The Kuaishou native ad in feed: shown with its text; its close button hides it. */
    private static void ksAdShownThenClosed(Activity activity, ViewGroup feed) {
        assertEquals(View.VISIBLE, feed.getVisibility());
        assertEquals(1, feed.getChildCount());
        assertTrue(Screens.texts(feed).contains("Ad"));
        activity.findViewById(R.id.ivClose).performClick();
        assertEquals(View.GONE, feed.getVisibility());
    }

    @Test
    public void userScreenAds() throws Exception {
        MApplication.instance.accAdvertType = AdertType.tencent;
        UserActivity user = open(UserActivity.class);
        Screens.show(user);
        NativeExpressADView shown = (NativeExpressADView) user.getBinding().container.getChildAt(0);
        expressAdShownThenClosed(user.getBinding().container, () -> user.getPresenter().onADClosed(shown));

        GDTAdSdk.noAd = true;
        UserActivity fallback = open(UserActivity.class);
        ksAdShownThenClosed(fallback, fallback.getBinding().feedContainer);
    }

    @Test
    public void aboutScreenAds() throws Exception {
        MApplication.instance.abountAdvertType = AdertType.tencent;
        AboutActivity about = open(AboutActivity.class);
        Screens.show(about);
        NativeExpressADView shown = (NativeExpressADView) about.getBinding().container.getChildAt(0);
        expressAdShownThenClosed(about.getBinding().container, () -> about.onADClosed(shown));

        GDTAdSdk.noAd = true;
        AboutActivity fallback = open(AboutActivity.class);
        ksAdShownThenClosed(fallback, fallback.getBinding().feedContainer);
    }

    /** The login banner: Tencent's in its frame; on no ad, Kuaishou's carousel instead. */
    @Test
    public void loginScreenAds() throws Exception {
        MApplication.instance.rewardAdType = AdertType.tencent;
        OtherLoginActivity login = open(OtherLoginActivity.class);
        Screens.show(login);
        ViewGroup frame = login.getBinding().flBannerContainer;
        assertTrue(frame.getChildAt(0) instanceof UnifiedBannerView);
        assertEquals(1, ((ViewGroup) frame.getChildAt(0)).getChildCount());
        assertEquals(View.GONE, login.getBinding().llBanner.getVisibility());

        GDTAdSdk.noAd = true;
        OtherLoginActivity fallback = open(OtherLoginActivity.class);
        assertEquals(View.VISIBLE, fallback.getBinding().llBanner.getVisibility());
        assertEquals(2, fallback.getBinding().banner.getRealCount());
    }
}
