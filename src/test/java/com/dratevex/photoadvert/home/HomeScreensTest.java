/*
 * Drives the home screen and the screens it opens through Robolectric, checking each step by the
 * intents a tap queues and the text the screen shows. Before each test, setUp clears
 * DatabaseHolder's shared instance and starts the SDKs, so each test starts with a fresh database
 * session. Every test begins with syncedHome, which opens Home through openHome and waits until
 * the launch sync has filled the spec tables and the list. Taps go through a helper that drains
 * the main looper, so the work a click posts has run before the next assertion reads its result.
 */
package com.dratevex.photoadvert.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.db.DatabaseHolder;
import app.util.PrefsUtil;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.Screens;
import com.dratevex.photoadvert.AppTest;
import com.dratevex.photoadvert.activity.CameraXActivity;
import com.dratevex.photoadvert.activity.UpgradeActivity;
import com.dratevex.photoadvert.activity.home.HomeActivity;
import com.dratevex.photoadvert.activity.home.HomePhotoContentActivity;
import com.dratevex.photoadvert.activity.home.PhotoTypeActivity;
import com.dratevex.photoadvert.activity.me.UserActivity;
import com.dratevex.photoadvert.activity.submit.WatchAdvertDialog;
import com.dratevex.photoadvert.bean.request.BaseParameter;
import com.dratevex.photoadvert.ext.AdertType;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Home and what it opens: the spec sync with the stand-in server, the spec tiles, the type tabs and
 * search, the spec detail, the free-count reward videos and the user centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeScreensTest extends AppTest {
    /**
     * The Application under test, taken from AppTest's app() in setUp and used for preferences,
     * broadcasts and the database file.
     */
    private Application app;

    @Before
    public void setUp() {
        app = app();
        // Robolectric treats ungranted permissions as denied, so the app's checks for network
        // access pass only once these are granted.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Clearing the shared holder makes the next getSession build a new session instead of
        // reusing the one an earlier test left behind.
        DatabaseHolder.instance = null;
        // Home is reached once the privacy terms are agreed to, which starts the SDKs.
        MApplication.getInstance().initSdks();
    }

    /**
     * Clicks the view with this id through AppTest's tap(View), then idles the main looper so
     * handlers and started activities from the click are already queued when the caller looks for
     * them.
     */
    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home as the launch routes to it; the system reports the network as it registers for it. */
    private HomeActivity openHome() {
        // setup() takes the activity through create, start and resume, so any receivers Home
        // registers in those callbacks are in place before the broadcast below.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The connectivity broadcast goes to the receivers Home has just registered; the idle that
        // follows delivers it and runs the sync it starts.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Collects the texts found under the view, through Screens, so assertions can test whether a
     * label is present.
     */
    private static List<String> texts(View view) {
        return Screens.texts(view);
    }

    /** Fills the spec tables from the stand-in, as a launch does. */
    private HomeActivity syncedHome() throws Exception {
        HomeActivity home = openHome();
        // The wait needs all three conditions: the presenter has shown its data, the spec list has
        // an adapter, and the ServeBean table has rows, so assertions never run against a
        // half-finished sync.
        waitFor(() -> home.getHomePresenter().getShowCachedData() && home.getBinding().rvTemp.getAdapter() != null
                && DatabaseHolder.getSession().getServeBeanDao().count() > 0);
        return home;
    }

    @Test
    public void launchRegistersTheDeviceAndLoadsTheSpecsOrShowsTheBuiltInOnesOffline() throws Exception {
        HomeActivity home = syncedHome();
        // A non-empty sid in the preferences shows that device registration completed and was
        // stored.
        assertTrue(PrefsUtil.getSid(app).length() > 0);
        // Both tables hold the 8 rows the server sends, so the sync replaced the tables rather
        // than appending to them.
        assertEquals(8, DatabaseHolder.getSession().getImageInfoBeanDao().count());
        assertEquals(8, DatabaseHolder.getSession().getServeBeanDao().count());
        // Entry 3 of spec 1's background colours holds two colour values joined by a semicolon,
        // stored exactly as received.
        assertEquals("438edb;d92020", DatabaseHolder.getSession().getImageInfoBeanDao().load(1L).getBgcolors().get(3).getValue());
        Screens.show(home);
        List<String> shown = texts(home.getBinding().getRoot());
        assertTrue(shown.toString(), shown.contains("二寸照"));
        assertTrue(shown.toString(), shown.contains("证件"));

        // Offline on a fresh install: the built-in specs.
        DatabaseHolder.instance = null;
        // Dropping the holder and deleting the database file makes the next Home behave like a
        // fresh install, and with no active network it cannot sync, so only the built-in specs can
        // appear.
        app.deleteDatabase("qrcode_db");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity offline = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No broadcast is sent here; idling is enough to run what Home posts while it starts
        // offline.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> builtIn = texts(offline.getBinding().getRoot());
        assertTrue(builtIn.toString(), builtIn.contains("二寸照") && builtIn.contains("考试报名"));
    }

    @Test
    public void typesSearchAndSpecDetailLeadToTheCamera() throws Exception {
        HomeActivity home = syncedHome();
        // getNextStartedActivity removes the oldest queued intent, so each tap's intent is read
        // once and in the order the taps happened.
        tap(home, R.id.iv_more);
        Intent types = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoTypeActivity.class.getName(), types.getComponent().getClassName());
        // The intent is passed on so the type screen gets any extras Home put in it.
        PhotoTypeActivity typeScreen = Robolectric.buildActivity(PhotoTypeActivity.class, types).setup().get();
        List<String> tabs = texts(typeScreen.getBinding().tabLayout);
        assertTrue(tabs.toString(), tabs.contains("常用尺寸") && tabs.contains("证件"));

        ((EditText) typeScreen.findViewById(R.id.et_content_text)).setText("一寸");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = typeScreen.getBinding().rvResult;
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null.
        results.measure(0, 0);
        results.layout(0, 0, 320, 400);
        // Three specs match the query.
        assertEquals(3, results.getAdapter().getItemCount());
        Screens.show(typeScreen);
        // The click goes to the item's inner layout_item view, which holds the listener that opens
        // the detail screen.
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_item).performClick();
        Intent detail = shadowOf(typeScreen).getNextStartedActivity();
        assertEquals(HomePhotoContentActivity.class.getName(), detail.getComponent().getClassName());

        HomePhotoContentActivity spec = Robolectric.buildActivity(HomePhotoContentActivity.class, detail).setup().get();
        List<String> shown = texts(spec.getBinding().getRoot());
        // The detail screen shows the spec's size in millimetres, its pixel size and its DPI.
        assertTrue(shown.toString(), shown.contains("25*35mm") && shown.contains("295*413px") && shown.contains("300DPI"));
        Screens.show(spec);
        tap(spec, R.id.tv_pat);
        Intent camera = shadowOf(spec).getNextStartedActivity();
        assertEquals(CameraXActivity.class.getName(), camera.getComponent().getClassName());
        // The camera gets the spec id 1 as the long extra "iid"; the default of 0 keeps a missing
        // extra from passing.
        assertEquals(1L, camera.getLongExtra("iid", 0));
    }

    @Test
    public void bannerInterstitialAndRewardVideosRaiseTheFreeCount() throws Exception {
        // These fields are set before Home opens, so Home sees privacy agreed and a separate ad
        // network for each placement: banner, full-screen and the order's reward videos.
        MApplication.instance.agreedPrivacy = true;
        MApplication.instance.bannerAdvertType = AdertType.ks;
        MApplication.instance.screenAdvertType = AdertType.tencent;
        MApplication.instance.submitOrderAdvertType = AdertType.tencent;
        // apply writes to disk later, but the new value is visible to readers of the same
        // preferences at once, so Home reads it as it opens.
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("AdvertBtnOpen", true).apply();
        HomeActivity home = syncedHome();
        assertEquals(View.VISIBLE, home.getBinding().llBanner.getVisibility());
        // The interstitial shows over Home once rendered; the user closes it.
        Dialog interstitial = ShadowDialog.getLatestDialog();
        // The latest dialog must be showing and must contain the text "Ad" to count as the
        // interstitial.
        assertTrue(interstitial.isShowing() && Screens.texts(interstitial.getWindow().getDecorView()).contains("Ad"));
        interstitial.dismiss();

        // The free-count button starts WatchAdvertDialog for a result, and the test answers that
        // result itself in watchFiveVideos.
        tap(home, R.id.btn_free_num);
        ShadowActivity.IntentForResult dialog = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(WatchAdvertDialog.class.getName(), dialog.intent.getComponent().getClassName());
        watchFiveVideos(home, dialog);
        // Logged out, the free count is kept on the device.
        assertEquals(1L, (long) PrefsUtil.getAdvertFreeCount(app));
        assertEquals(View.VISIBLE, home.getBinding().tvFreeNum.getVisibility());
        Screens.show(home);

        // Logged in, a round on the Kuaishou videos, then one on GDT's, goes to the server, which
        // grants a count for each; the GDT round watched logged out is sent along with the first.
        signIn("13800138200");
        // These are the same sid and token the app uses, so the test can ask the server directly
        // for the count it granted.
        BaseParameter user = new BaseParameter();
        user.setSid(PrefsUtil.getSid(app));
        user.setToken(PrefsUtil.getToken(app));
        AdertType[] networks = {AdertType.ks, AdertType.tencent};
        // Round 1 plays ks videos and round 2 tencent. The server should report round + 1 counts:
        // round 1 gives 2, the one sent over from the logged-out round plus this one, and round 2
        // gives 3.
        for (int round = 1; round <= networks.length; round++) {
            home.getHomePresenter().setCurrentAdvertType(networks[round - 1]);
            tap(home, R.id.btn_free_num);
            watchFiveVideos(home, shadowOf(home).getNextStartedActivityForResult());
            // The wait ends only when the stored AdvertFreeUUId is the empty string; the default
            // "x" keeps an absent key from ending it.
            waitFor(() -> "".equals(app.getSharedPreferences("app", Context.MODE_PRIVATE).getString("AdvertFreeUUId", "x")));
            // toBlocking().first() holds the test until the first response arrives, so granted is
            // the server's count at that moment.
            int granted = api().getFreeCount(user).toBlocking().first().getData().getFreecnt();
            assertEquals(networks[round - 1].toString(), round + 1, granted);
            // Waits until the device's count matches the server's count.
            waitFor(() -> PrefsUtil.getAdvertFreeCount(app) == granted);
        }
    }

    /** The watch dialog's "watch" answer, then five videos, each closed by the user once played. */
    private static void watchFiveVideos(HomeActivity home, ShadowActivity.IntentForResult dialog) {
        // Result code 100 stands for the dialog's "watch" answer and is delivered to Home as if
        // the dialog had returned it.
        shadowOf(home).receiveResult(dialog.intent, 100, null);
        for (int video = 0; video < 5; video++) {
            // Each 1100 ms step of the clock lets the next video open; the video shows as a
            // dialog, which the test checks and then closes as the user would.
            idleFor(Duration.ofMillis(1100));
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            ad.dismiss();
        }
        // The last step lets the app handle the finished round after the fifth video is closed.
        idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void userIconOpensTheUserCentre() throws Exception {
        HomeActivity home = syncedHome();
        // The user icon at the top right of Home starts UserActivity.
        tap(home, R.id.iv_right_logo);
        Intent user = shadowOf(home).getNextStartedActivity();
        assertNotNull(user);
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());

        // Home asked Bugly for an upgrade as it opened; Bugly's answer (its servers are not stood
        // in for) of a new version opens the upgrade screen.
        java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        UpgradeInfo info = (UpgradeInfo) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(UpgradeInfo.class);
        info.upgradeType = 1;
        // Calls the listener Home put on Beta with the new UpgradeInfo; nextStarted from AppTest
        // then expects UpgradeActivity among the started screens.
        Beta.upgradeListener.onUpgrade(0, info, true, false);
        nextStarted(UpgradeActivity.class);
    }
}
