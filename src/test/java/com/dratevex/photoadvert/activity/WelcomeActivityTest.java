/*
 * Checks Welcome's first launch and the guide pages. The privacy dialog shows during setup;
 * agreeing stores private_agree and, after 1.6 s of main-looper time, starts SmsActivity while
 * Welcome stays open. LeadActivity has four pages, and its start button opens Home, stores first
 * as false and finishes.
 */
package com.dratevex.photoadvert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.StandIn;
import com.dratevex.photoadvert.activity.home.HomeActivity;
import com.dratevex.photoadvert.weight.PrivateDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * The StandIn server runs once for both tests as a class rule.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Test
    public void freshInstallAsksConsentThenTheSignatureCheckRoutesToTheNotice() throws Exception {
        StandIn.installSigned();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivateDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.agree).performClick();
        // The next activity starts only after this much main-looper time has passed since the
        // agree click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        assertTrue(activity.getSharedPreferences("app", 0).getBoolean("private_agree", false));
        // No key for the signature check here: launch goes to the notice, Welcome stays below it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmsActivity.class.getName(), next.getComponent().getClassName());
        // Welcome does not finish, so it stays below the notice.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void guidePagesLeadHome() {
        LeadActivity activity = Robolectric.buildActivity(LeadActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());

        // Page 3 is the last of the four, counted from 0.
        pager.setCurrentItem(3);
        activity.findViewById(R.id.start).performClick();

        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The default of true makes this pass only if first was stored as false.
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences("app", 0).getBoolean("first", true));
        assertTrue(activity.isFinishing());
    }
}
