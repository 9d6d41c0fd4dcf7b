package app.background.listeners;

import android.view.View;

import com.dratevex.photoadvert.adapter.TypeAdapter;

public class TypeItemClickListener implements View.OnClickListener {

    public final TypeAdapter adapter;
    public final TypeAdapter.ItemViewHolder holder;

    public TypeItemClickListener(TypeAdapter adapter, TypeAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no click listener set, the click is ignored. The item is looked up by the adapter
        // position current at click time.
        // A click while the holder has no adapter position is ignored as well.
        int position = holder.getAdapterPosition();
        if (adapter.clickListener != null && position >= 0) {
            TypeAdapter.OnItemClickListener listener = adapter.clickListener;
            listener.onItemClick(v, position, adapter.items.get(position));

        }
    }

}
