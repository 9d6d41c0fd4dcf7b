/*
 * Runs a click action only when enough time has passed since the last accepted click. The last
 * accepted time is kept in the static ViewUtils.lastClickTime, so all instances share one throttle
 * window instead of keeping one per view.
 */
package app.common;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ThrottledClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final Function1 action;

    public ThrottledClickListener(long intervalMillis, Function1 action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    // Runs the action only if no click was accepted within the last intervalMillis
    @Override
    public final void onClick(View view) {
        long intervalMillis = this.intervalMillis;
        Function1 action = this.action;
        long currentTimeMillis = System.currentTimeMillis();
        // A zero lastClickTime means no click has been accepted yet, so the first click always
        // runs. With an interval of 500, a last time of 1000 and a click at 1400, the gap is 400
        // and the click is dropped; a click at 1500 runs.
        if (ViewUtils.lastClickTime == 0 || currentTimeMillis - ViewUtils.lastClickTime >= intervalMillis) {
            ViewUtils.lastClickTime = currentTimeMillis;
            action.invoke(view);
        }
    }
}
