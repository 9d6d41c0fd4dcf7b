/*
 * Click handler that closes the order activity by calling finish.
 */
package app.order.callback;

import android.view.View;

import com.dratevex.photoadvert.activity.order.OrderActivity;

public final class FinishClickListener2 implements View.OnClickListener {
    public final OrderActivity activity;
    @Override
    public final void onClick(View view) { this.activity.finish(); }

    public FinishClickListener2(OrderActivity orderActivity) {
        this.activity = orderActivity;
    }
}
