/*
 * Walks the app end to end in one test, as a user would, recording each screen it reaches. walk
 * launches Welcome, agrees to the privacy dialog, and then hands each intent the previous screen
 * started to open, which builds that activity and passes it to Screens.show. settle interleaves
 * real sleeps with main-looper idling so that answers from background threads reach the UI, and
 * open calls it after every setup. The StandIn class rule's server holds the app's config; walk
 * turns its ad switch on before the second launch.
 */
package com.dratevex.photoadvert;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratevex.photoadvert.activity.LeadActivity;
import com.dratevex.photoadvert.activity.WelcomeActivity;
import com.dratevex.photoadvert.activity.home.HomeActivity;
import com.dratevex.photoadvert.activity.home.SplashScreenViewActivity;
import com.dratevex.photoadvert.camera.PhotoCamera;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command (README): starts the app on Robolectric as a user would and, for each screen
 * it reaches, prints the activity's name and shown texts and saves a screenshot under
 * target/screens/. Runs only when named: mvn -q test-compile surefire:test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The JDK's TLS, so that the in-process stand-in can serve HTTPS beside the app.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartApp {
    /**
     * As a class rule the StandIn server is up before walk runs, and walk later reaches its server
     * field to change the config.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Test
    public void walk() throws Exception {
        StandIn.installSigned();
        // The device: online (the system's sticky connectivity broadcast), a back and a front camera.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        PhotoCamera.installBackAndFront();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs create, start and resume, and during those Welcome shows its privacy
        // dialog, so the dialog can be fetched right after.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        Screens.show(welcome);
        // This is read straight after setup so that the latest dialog is the one Welcome opened.
        Dialog privacy = ShadowDialog.getLatestDialog();
        Screens.show("PrivateDialog", privacy);
        privacy.findViewById(R.id.agree).performClick();
        // 1600 ms is 16 rounds of 100 ms, enough for Welcome to start its next activity after
        // consent; WelcomeActivityTest idles the same time.
        settle(1600);
        // getNextStartedActivity removes the intent it returns, so each started intent is opened
        // once.
        open(shadowOf(welcome).getNextStartedActivity());

        System.out.println("-- the signature check has no key here; the walk goes on behind it --");
        // Built directly from an explicit intent, because the launch route above ends at the
        // signature notice.
        Activity lead = open(new Intent(RuntimeEnvironment.getApplication(), LeadActivity.class));
        ViewPager pager = lead.findViewById(R.id.viewPager);
        // Page 0 was already recorded when open built the activity, so the loop starts at 1 and
        // names are 1-based: page 1 is saved as "LeadActivity-2".
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            // With smoothScroll false the page switches at once, with no animation for settle to
            // wait out.
            pager.setCurrentItem(page, false);
            settle(100);
            Screens.show("LeadActivity-" + (page + 1), lead.getWindow().getDecorView());
        }
        lead.findViewById(R.id.start).performClick();
        Activity home = open(shadowOf(lead).getNextStartedActivity());

        System.out.println("-- a spec tile, its detail, the camera (the user grants the camera) --");
        RecyclerView specs = ((HomeActivity) home).getBinding().rvTemp;
        // The spec list fills in the background, so this polls at most 100 × 100 ms, about 10 s,
        // until the adapter has items; if it stays empty, the tile click below fails.
        for (int waited = 0; waited < 100 && specs.getAdapter().getItemCount() == 0; waited++) {
            settle(100);
        }
        Screens.show(home);
        // Width 320 EXACTLY and a height spec of 0 (UNSPECIFIED) make the RecyclerView lay out its
        // rows; without this layout findViewHolderForAdapterPosition returns null.
        specs.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        specs.layout(0, 0, 320, specs.getMeasuredHeight());
        specs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity spec = open(shadowOf(home).getNextStartedActivity());
        // Granted before tv_pat is tapped, so the spec screen starts the camera instead of asking
        // for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        spec.findViewById(R.id.tv_pat).performClick();
        open(shadowOf(spec).getNextStartedActivity());

        System.out.println("-- the next launch, with ads turned on in the stand-in's config --");
        // The next Welcome launch reads the config again and now sees ads turned on.
        standIn.server.setAdsOpen(true);
        // setClassName uses home only for its package name.
        open(new Intent(Intent.ACTION_MAIN).setClassName(home, WelcomeActivity.class.getName()));
        System.out.println("-- behind the signature check: the splash that the config's ad type routes to --");
        Activity splash = open(new Intent(RuntimeEnvironment.getApplication(), SplashScreenViewActivity.class));
        // 3000 ms lets the splash show its ad and then start the next screen.
        settle(3000);
        open(shadowOf(splash).getNextStartedActivity());
    }

    /** Runs the main looper for the given time, letting background answers arrive meanwhile. */
    static void settle(long millis) throws InterruptedException {
        // Counts in 100 ms steps, so a time that is not a multiple of 100 rounds up: 150 runs two
        // steps, 200 ms in all.
        for (long waited = 0; waited < millis; waited += 100) {
            // The real sleep gives background threads time to post their results; idleFor then
            // advances Robolectric's clock and runs what was posted to the main thread.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Builds the activity named by the intent's component, passes the intent to it, waits 1.5 s
     * and records the screen. The intent must name a component, because getComponent() is null for
     * an intent that gives only an action.
     */
    static Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        Screens.show(activity);
        return activity;
    }
}
