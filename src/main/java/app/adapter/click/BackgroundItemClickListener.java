/*
 * Passes a click on a background row to the adapter's item-click callback with the holder's layout
 * position. The callback is read from the adapter at click time, so one that is set after this
 * listener was created still receives clicks.
 */
package app.adapter.click;

import android.view.View;

import com.dratevex.photoadvert.adapter.home.BackgroundItemAdapter;

import b.f.a.callback.ItemClickListener;

public final class BackgroundItemClickListener implements View.OnClickListener {

    public final BackgroundItemAdapter adapter;
    public final BackgroundItemAdapter.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        ItemClickListener listener = adapter.onItemClickListener;
        // With no callback set, the click is ignored.
        if (listener != null) {
            listener.onItemClick(v, holder.getLayoutPosition());
        }
    }

    public BackgroundItemClickListener(BackgroundItemAdapter adapter, BackgroundItemAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
