/*
 * Click listener that finishes the HelpContentActivity it was built with, closing that content
 * screen.
 */
package app.me.user;

import android.app.Activity;
import android.view.View;

import com.dratevex.photoadvert.activity.me.HelpContentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HelpContentCloseClickListener implements View.OnClickListener {

    public final HelpContentActivity activity;

    public HelpContentCloseClickListener(HelpContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.activity;
        // Throws if the listener was built with a null activity, before finish() runs.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
