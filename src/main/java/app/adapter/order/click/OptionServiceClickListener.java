/*
 * Forwards a click on an option-service row to the adapter's callback, except when the row's bean
 * is already marked selected.
 */
package app.adapter.order.click;

import android.view.View;

import com.dratevex.photoadvert.adapter.order.OptionServiceAdapter;

import b.f.a.callback.ItemClickListener;

public final class OptionServiceClickListener implements View.OnClickListener {

    public final OptionServiceAdapter adapter;
    public final OptionServiceAdapter.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        // getAdapterPosition is -1 (NO_POSITION) while the holder is not bound to a valid item, so
        // this check stops serveBeans.get from reading an invalid index.
        if (adapter.clickListener != null && holder.getAdapterPosition() >= 0) {
            // The bean is looked up by adapter position, but the callback receives the layout
            // position; the two can differ briefly while the list is changing.
            Integer select = adapter.serveBeans.get(holder.getAdapterPosition()).getSelect();
            // Items already selected (select == 1) ignore clicks
            if (select == null || select.intValue() != 1) {
                ItemClickListener listener = adapter.clickListener;
                listener.onItemClick(v, holder.getLayoutPosition());
            }
        }
    }

    public OptionServiceClickListener(OptionServiceAdapter adapter, OptionServiceAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
