/*
 * Runnable that, when run, calls refreshAccountName on the userActivity held by the
 * UserAdController it was given.
 */
package app.me.user;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPageCallTask implements Runnable {

    public final UserAdController host;

    public SettingsPageCallTask(UserAdController host) {
        this.host = host;
    }

    @Override
    public final void run() {
        UserAdController userAdController = this.host;
        // Throws if built with a null controller, before the refresh is called.
        Intrinsics.checkNotNullParameter(userAdController, "this$0");
        userAdController.userActivity.refreshAccountName();
    }
}
