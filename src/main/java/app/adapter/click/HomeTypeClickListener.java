/*
 * Passes a click on a home-type row to the adapter's item-click callback with the holder's
 * absolute adapter position, which is looked up when the click happens.
 */
package app.adapter.click;

import android.view.View;

import com.dratevex.photoadvert.adapter.home.HomeTypeAdapter;

import b.f.a.callback.ItemClickListener;

public final class HomeTypeClickListener implements View.OnClickListener {

    public final HomeTypeAdapter adapter;
    public final HomeTypeAdapter.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        ItemClickListener listener = adapter.onItemClickListener;
        // No null check here, so the adapter's callback must be set before any row can be clicked.
        listener.onItemClick(v, holder.getAbsoluteAdapterPosition());
    }

    public HomeTypeClickListener(HomeTypeAdapter adapter, HomeTypeAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
