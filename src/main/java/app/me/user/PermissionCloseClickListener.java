/*
 * Click listener that finishes the PermissionActivity it was built with, closing the permission
 * screen.
 */
package app.me.user;

import android.app.Activity;
import android.view.View;

import com.dratevex.photoadvert.activity.me.PermissionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionCloseClickListener implements View.OnClickListener {

    public final PermissionActivity activity;

    public PermissionCloseClickListener(PermissionActivity activity) {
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
