/*
 * Passes a click on a help row to the adapter's item-click callback with the holder's layout
 * position, read at click time.
 */
package app.adapter.me.click;

import android.view.View;

import com.dratevex.photoadvert.adapter.me.HelpAdapter;

import b.f.a.callback.ItemClickListener;

public final class HelpItemClickListener implements View.OnClickListener {

    public final HelpAdapter adapter;
    public final HelpAdapter.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        ItemClickListener listener = adapter.onItemClickListener;
        // A click is dropped when the adapter has no callback, so rows stay inert until one is
        // set.
        if (listener != null) {
            listener.onItemClick(v, holder.getLayoutPosition());
        }
    }

    public HelpItemClickListener(HelpAdapter adapter, HelpAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
