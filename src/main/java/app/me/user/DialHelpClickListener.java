/*
 * Opens the phone dialer pre-filled with the number stored under "help_phone" in the "group"
 * preferences. ACTION_DIAL only fills in the number; the user still places the call.
 */
package app.me.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dratevex.photoadvert.activity.me.FeedBackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialHelpClickListener implements View.OnClickListener {

    public final FeedBackActivity activity;

    public DialHelpClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        FeedBackActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent("android.intent.action.DIAL");
        // If the key was never stored, the default is used, giving the data tel:00000000000.
        intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", activity.getSharedPreferences("group", Context.MODE_PRIVATE).getString("help_phone", "00000000000"))));
        activity.startActivity(intent);
    }
}
