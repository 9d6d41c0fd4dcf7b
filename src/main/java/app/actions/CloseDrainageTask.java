/*
 * Callback that, when run, hides the loading indicator of the activity held by a DrainageCallback
 * and then finishes that activity.
 */
package app.actions;

import app.util.OnDismissCallback;

public final class CloseDrainageTask implements OnDismissCallback {

    public final DrainageCallback controller;

    public CloseDrainageTask(final DrainageCallback controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss() {
        this.controller.activity.dismissLoading();
        this.controller.activity.finish();
    }

}
