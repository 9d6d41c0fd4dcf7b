package com.dratevex.photoadvert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.dratevex.photoadvert.activity.LeadActivity;
import com.dratevex.photoadvert.activity.WelcomeActivity;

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
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Test
    public void walk() throws Exception {
        StandIn.installSigned();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        Screens.show(welcome);
        Dialog privacy = ShadowDialog.getLatestDialog();
        Screens.show("PrivateDialog", privacy);
        privacy.findViewById(R.id.agree).performClick();
        settle(1600);
        open(shadowOf(welcome).getNextStartedActivity());

        System.out.println("-- the signature check has no key here; the walk goes on behind it --");
        Activity lead = open(new Intent(RuntimeEnvironment.getApplication(), LeadActivity.class));
        ViewPager pager = lead.findViewById(R.id.viewPager);
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            settle(100);
            Screens.show("LeadActivity-" + (page + 1), lead.getWindow().getDecorView());
        }
        lead.findViewById(R.id.start).performClick();
        open(shadowOf(lead).getNextStartedActivity());
    }

    /** Runs the main looper for the given time, letting background answers arrive meanwhile. */
    static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        Screens.show(activity);
        return activity;
    }
}
