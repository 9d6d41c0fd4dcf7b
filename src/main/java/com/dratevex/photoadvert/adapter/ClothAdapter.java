/*
 * Shows DrawableBean items as image-and-label cells and outlines the cell whose position equals
 * selectedPosition. Each holder installs one click listener when it is created, and that listener
 * reports the current position and bean to the listener set through setOnClick. selectedPosition
 * is only read here, so code that changes it must also rebind the affected rows.
 */
package com.dratevex.photoadvert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenretra.R;
import com.dratevex.photoadvert.bean.DrawableBean;

import java.util.List;

public class ClothAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<DrawableBean> drawables;
    public OnItemClickListener listener;

    /**
     * -1 outlines no cell.
     */
    public int selectedPosition = -1;

    public ClothAdapter(Context context, List<DrawableBean> drawables) {
        this.context = context;
        this.drawables = drawables;
    }

    @NonNull
    public ClothViewHolder createHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cloth,parent,false);
        return new ClothViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return drawables.size();
    }

    public void setOnClick(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClothViewHolder cv = (ClothViewHolder) holder;
        if (selectedPosition == position) {
            cv.container.setBackgroundResource(R.drawable.back_stroke_back_c1);
        } else {
            // Resource 0 removes the outline, so a recycled holder does not keep the previous
            // row's highlight.
            cv.container.setBackgroundResource(0);
        }
        DrawableBean drawableBean = drawables.get(position);
        // getPath is used as a drawable resource id, since Context.getDrawable takes an int id.
        cv.image.setImageDrawable(context.getDrawable(drawableBean.getPath()));
        cv.label.setText(drawableBean.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position,DrawableBean drawable);
    }

    public class ClothViewHolder extends RecyclerView.ViewHolder{

        public FrameLayout container;
        public ImageView image;
        public TextView label;

        public ClothViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            image = itemView.findViewById(R.id.image);
            label = itemView.findViewById(R.id.text);

            // Set once per holder. The position is read at click time through
            // getAbsoluteAdapterPosition, so a click follows the row the holder is currently bound
            // to; with no listener set, a click does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, getAbsoluteAdapterPosition(), drawables.get(getAbsoluteAdapterPosition()));
                    }
                }
            });
        }
    }
}
