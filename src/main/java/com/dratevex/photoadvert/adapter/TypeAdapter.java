/*
 * Fills a RecyclerView with rows built from a list of ImageInfoBean, each row showing a name, a
 * size in millimetres and a size in pixels. onCreateViewHolder hands off to inflateViewHolder,
 * which inflates item_type into an ItemViewHolder that looks up its four views once.
 * onBindViewHolder hands off to bindItem, which writes the texts and attaches a
 * TypeItemClickListener built from this adapter and the holder. The list is kept by reference, so
 * whoever changes it must notify the adapter for the rows to refresh.
 */
package com.dratevex.photoadvert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.background.listeners.TypeItemClickListener;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.bean.ImageInfoBean;

import java.util.List;

/**
 * 照片类型Adapter
 */

public class TypeAdapter extends RecyclerView.Adapter{
    public Context context;
    public List<ImageInfoBean> items;
    /**
     * Stays null until setOnClick is called; each call to setOnClick replaces the earlier
     * listener.
     */
    public OnItemClickListener clickListener;

    public void setOnClick(OnItemClickListener onItemClickListener){
        clickListener = onItemClickListener;
    }

    public interface  OnItemClickListener{
        void onItemClick(View v, int position, ImageInfoBean infoBean);
    }

    public TypeAdapter(Context context, List<ImageInfoBean> items){
        super();
        this.context = context;
        this.items = items;
    }


    /**
     * Reads the item at the holder's current adapter position rather than a passed-in position.
     * With widem 35, heightm 49, widep 413 and heightp 579 the row reads "35mm*49mm" and
     * "(413px*579px)".
     */
    public void bindItem(@NonNull ItemViewHolder holder) {
        holder.nameText.setText(items.get(holder.getAdapterPosition()).getName());
        holder.sizeMmText.setText(items.get(holder.getAdapterPosition()).getWidem()+"mm*"+items.get(holder.getAdapterPosition()).getHeightm()+"mm");
        holder.sizePxText.setText("("+items.get(holder.getAdapterPosition()).getWidep()+"px*"+items.get(holder.getAdapterPosition()).getHeightp()+"px)");
        // A new listener is created on every bind and replaces the one left on the recycled row,
        // so a click refers to the holder as it is now bound.
        holder.itemLayout.setOnClickListener(new TypeItemClickListener(this,holder));
    }

    @NonNull
    public ItemViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false keeps the layout parameters from item_type and
        // leaves adding the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_type, parent,false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder)holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public TextView nameText;
        public TextView sizeMmText;
        public TextView sizePxText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.layout_item);
            nameText = itemView.findViewById(R.id.name);
            sizeMmText = itemView.findViewById(R.id.sizemm);
            sizePxText = itemView.findViewById(R.id.sizepx);
        }


    }

}
