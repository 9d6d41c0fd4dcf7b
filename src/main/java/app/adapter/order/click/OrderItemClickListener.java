/*
 * Passes a click on an order row to the adapter's clickListener with the holder's layout position,
 * read when the click happens.
 */
package app.adapter.order.click;

import android.view.View;

import com.dratevex.photoadvert.adapter.order.OrderAdapter;

import b.f.a.callback.ItemClickListener;

public final class OrderItemClickListener implements View.OnClickListener {

    public final OrderAdapter adapter;
    public final OrderAdapter.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        ItemClickListener listener = adapter.clickListener;
        // With no clickListener set on the adapter, the click does nothing.
        if (listener != null) {
            listener.onItemClick(v, holder.getLayoutPosition());
        }
    }

    public OrderItemClickListener(OrderAdapter adapter, OrderAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
