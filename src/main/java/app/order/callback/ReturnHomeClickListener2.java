/*
 * Click handler that asks for confirmation through the order activity before leaving, passing an
 * OrderHomeListener built from that activity to receive the user's choice.
 */
package app.order.callback;

import android.view.View;

import com.dratevex.photoadvert.activity.order.OrderActivity;

public final class ReturnHomeClickListener2 implements View.OnClickListener {
    public final OrderActivity activity;
    @Override
    public final void onClick(View it) {
        this.activity.showConfirmDialog("\u786e\u5b9a\u8981\u8fd4\u56de\u4e3b\u9875\u5417\uff1f", "\u53d6\u6d88", "\u786e\u8ba4", false,
                new OrderHomeListener(this.activity));
    }

    public ReturnHomeClickListener2(OrderActivity orderActivity) {
        this.activity = orderActivity;
    }
}
