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
        if (adapter.clickListener != null) {
            TypeAdapter.OnItemClickListener listener = adapter.clickListener;
            listener.onItemClick(v, holder.getAdapterPosition(), adapter.items.get(holder.getAdapterPosition()));

        }
    }

}
