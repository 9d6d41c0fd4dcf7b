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
        // With no listener set, the click is ignored. Position is read at click time, so it
        // follows moves since binding.
        if (adapter.listener != null) {
            BackgroundPayAdapter.OnItemClickListener listener = adapter.listener;
            listener.onItemClick(v, holder.getAdapterPosition(), adapter.colors.get(holder.getAdapterPosition()));
        }
    }

}
