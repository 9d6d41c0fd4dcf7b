/*
 * Passes a click on a temp row to the adapter's item-click callback with the holder's absolute
 * adapter position, which is read at click time.
 */
package app.adapter.click;

import android.view.View;

import com.dratevex.photoadvert.adapter.home.TempAdapter;

import b.f.a.callback.ItemClickListener;

public final class TempItemClickListener implements View.OnClickListener {

    public final TempAdapter adapter;
    public final TempAdapter.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        ItemClickListener listener = adapter.onItemClickListener;
        // The adapter's callback must already be set, because it is called without a null check.
        listener.onItemClick(v, holder.getAbsoluteAdapterPosition());
    }

    public TempItemClickListener(TempAdapter adapter, TempAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
