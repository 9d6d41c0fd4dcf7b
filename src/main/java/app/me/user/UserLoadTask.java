/*
 * Runnable wrapper that calls requestOrderNumber on the UserActivity it holds, so the call can be
 * passed to any API that takes a Runnable.
 */
package app.me.user;

import com.dratevex.photoadvert.activity.me.UserActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserLoadTask implements Runnable {

    public final UserActivity activity;

    public UserLoadTask(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        UserActivity activity = this.activity;
        // Throws if built with a null activity, before the request is made.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.requestOrderNumber();
    }
}
