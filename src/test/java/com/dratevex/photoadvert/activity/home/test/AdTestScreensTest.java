package com.dratevex.photoadvert.activity.home.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratevex.photoadvert.AppTest;
import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.Screens;
import com.dratevex.photoadvert.Toasts;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.zenretra.ad.config.SdkInitManager;
import com.zenretra.api.QaAdSdkTest;
import com.zenretra.common.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The ad test screens, each on its SDK's stand-in: the ad it loads is shown where its code puts it. */
@RunWith(RobolectricTestRunner.class)
public class AdTestScreensTest extends AppTest {

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * House banner (com.zenretra): the SDK starts with the app (privacy agreed) and stores the
     * stand-in's config; the banner is asked for at start and again every 30 s. With no ad
     * slots in the config the banner place stays empty; with them it shows the house banner for
     * the screen's empty slot id.
     */
    @Test
    @Config(shadows = QaAdSdkTest.PageLoadingWebView.class)
    public void aShowsTheHouseBannerOfTheConfigEvery30s() throws Exception {
        for (boolean houseAds : new boolean[]{false, true}) {
            server().setHouseAds(houseAds);
            SdkInitManager.settings = null; // the SDK keeps no config in memory from an earlier start
            PrefsUtil.put(app(), "setting_info", "");
            app().getSharedPreferences("app", 0).edit().putBoolean("private_agree", true).commit();
            MApplication.getInstance().onCreate(); // the app's start, privacy agreed
            waitFor(() -> !"".equals(PrefsUtil.get(app(), "setting_info", "")));
            AActivity activity = open(AActivity.class);
            ViewGroup banner = activity.findViewById(R.id.frameLayout);
            idleFor(30000);
            waitFor(() -> banner.getChildCount() == (houseAds ? 1 : 0));
            assertFalse(activity.isFinishing());
            activity.finish();
        }
    }

    /** Kuaishou reward video: shown once loaded; closing it closes the screen. */
    @Test
    public void bPlaysRewardVideoAndClosesWithIt() throws Exception {
        BActivity activity = open(BActivity.class);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());
        assertEquals("激励视频广告获取激励0", Toasts.latestText());
        Screens.show("BActivity-ad", ad);
        // The landscape button asks for landscape videos.
        activity.findViewById(R.id.radioButton2).performClick();
        assertEquals(2, activity.orientation);
        assertEquals("横屏展示设置成功", Toasts.latestText());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** Kuaishou native ad: laid out in the ad container; its dislike button names the ad. */
    @Test
    public void cShowsNativeAdWithDislike() throws Exception {
        CActivity activity = open(CActivity.class);
        ViewGroup container = activity.findViewById(R.id.ad_contaner);
        assertEquals(1, container.getChildCount());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.app_download_btn)).getText().toString());
        Screens.show(activity);
        activity.findViewById(R.id.ad_dislike).performClick();
        assertEquals("广告不喜欢点击", Toasts.latestText());
    }

    /** GDT full-screen video: loaded at start, shown by the video button. */
    @Test
    public void dShowsFullScreenVideoOnButton() {
        DActivity activity = open(DActivity.class);
        assertEquals("广告加载成功 ！ ", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** GDT reward video: loaded at start, shown by the image button. */
    @Test
    public void eShowsRewardVideoOnButton() {
        EActivity activity = open(EActivity.class);
        activity.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** GDT banner: put in the banner container and loaded there. */
    @Test
    public void fShowsBanner() throws Exception {
        FActivity activity = open(FActivity.class);
        ViewGroup container = activity.findViewById(R.id.ad_contaner);
        assertTrue(container.getChildAt(0) instanceof UnifiedBannerView);
        assertEquals(1, ((ViewGroup) container.getChildAt(0)).getChildCount());
        Screens.show(activity);
    }

    /** GDT splash: fetched and shown in the splash container. */
    @Test
    public void gShowsSplash() throws Exception {
        GActivity activity = open(GActivity.class);
        ViewGroup container = activity.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        Screens.show(activity);
    }

    /** GDT interstitial: loaded at start, shown as a popup by the video button. */
    @Test
    public void hShowsInterstitialOnButton() {
        HActivity activity = open(HActivity.class);
        assertEquals("广告加载成功 ！ ", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** GDT self-rendered native ad: its title and text bound; the action button toggles the download. */
    @Test
    public void iBindsNativeAd() throws Exception {
        IActivity activity = open(IActivity.class);
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
        Screens.show(activity);
        activity.findViewById(R.id.button2).performClick();
        assertEquals("123", Toasts.latestText());
        assertFalse(activity.isFinishing());
    }
}
