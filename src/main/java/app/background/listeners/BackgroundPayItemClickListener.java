/*
 * Forwards a tap on a paid background item to the adapter's item listener. It passes the clicked
 * view, the holder's current adapter position and the colour at that position.
 */
package app.background.listeners;

import android.view.View;

import com.dratevex.photoadvert.adapter.BackgroundPayAdapter;

public class BackgroundPayItemClickListener implements View.OnClickListener {

    public final BackgroundPayAdapter adapter;
    public final BackgroundPayAdapter.BackgroundPayViewHolder holder;

    public BackgroundPayItemClickListener(BackgroundPayAdapter adapter, BackgroundPayAdapter.BackgroundPayViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            BackgroundPayAdapter.OnItemClickListener listener = adapter.listener;
            int position = holder.getAdapterPosition();
            // A negative position, as for an unbound holder, skips the callback and avoids an
            // out-of-range list lookup.
            if (position < 0) {
                return;
            }
            listener.onItemClick(v, position, adapter.colors.get(position));
        }
    }

}
