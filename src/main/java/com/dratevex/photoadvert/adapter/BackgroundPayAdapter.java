/*
 * Renders the same swatch kinds as the background list, but without labels or a selection, laid
 * out as rows of six. Each holder's position sets its container margins, so the first row has no
 * top gap and the first cell of each row has no right margin. Taps go to a
 * BackgroundPayItemClickListener given this adapter and the holder.
 */
package com.dratevex.photoadvert.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.helper.StringUtils;
import app.background.listeners.BackgroundPayItemClickListener;
import app.util.DeviceUtils;

import com.zenretra.R;
import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.weight.NiceImageView;

import java.util.List;

public class BackgroundPayAdapter extends RecyclerView.Adapter {

    public List<ColorBean> colors;
    /**
     * Stored by setOnClick; an implementation of onItemClick receives the view, the position and
     * the bean.
     */
    public OnItemClickListener listener;
    public Context context;

    public BackgroundPayAdapter(Context context, List<ColorBean> colors) {
        this.context = context;
        this.colors = colors;
    }

    @NonNull
    public BackgroundPayViewHolder createHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_background_pay, parent, false);
        return new BackgroundPayViewHolder(view);
    }

    public void setOnClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Item lookup and margin choice both use holder.getAdapterPosition(), not a bound position.
     */
    public void bindItem(@NonNull BackgroundPayViewHolder holder) {
        // "origin", compared ignoring case, shows the logo over back_cece.
        if (colors.get(holder.getAdapterPosition()).getValue().equalsIgnoreCase("origin")) {
            holder.background.setBackground(context.getResources().getDrawable(R.drawable.back_cece));
            holder.image.setImageDrawable(context.getDrawable(R.drawable.icon_image_logo));
        } else {
            String value = colors.get(holder.getAdapterPosition()).getValue();
            if (value.equalsIgnoreCase("none")) {
                holder.background.setBackground(context.getResources().getDrawable(R.drawable.back_ffffff_mian));
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_background_none));
            } else {
                // Two or more parts separated by ";" make a gradient from the first two; a single
                // part is a solid colour.
                String[] values = value.split(";");
                if (values.length > 1) {
                    //渐变色
                    holder.background.setBackground(context.getResources().getDrawable(R.drawable.back_cece));
                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{StringUtils.toColor(StringUtils.newBuilder("#"), values[0]), StringUtils.toColor(StringUtils.newBuilder("#"), values[1])});
                    holder.image.setImageDrawable(gradient);
                } else {
                    //纯色
                    if (DeviceUtils.isOriginMode(values[0]))
                        return;

                    // When DeviceUtils.isOriginMode accepts the value, the method has already
                    // returned, before the margins and click listener are set. Only an exact
                    // "ffffff" or "FFFFFF" gets the white frame.
                    if (values[0].equals("ffffff") || values[0].equals("FFFFFF")){
                        holder.background.setBackground(context.getResources().getDrawable(R.drawable.back_ffffff_mian));
                    }else {
                        holder.background.setBackground(context.getResources().getDrawable(R.drawable.back_cece));
                    }

                    ColorDrawable drawable = new ColorDrawable();
                    // Color.parseColor accepts only "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException otherwise.
                    drawable.setColor(Color.parseColor(StringUtils.newBuilder("#").append(values[0]).toString()));
                    holder.image.setImageDrawable(drawable);
                }
            }
        }

        // position / 6 > 0 means any row after the first, which gets a 5dp top margin; position %
        // 6 == 0 is a row's first cell, with right margin 0. Position 7 gives 5, 5dp, 5, 0;
        // position 6 gives 5, 5dp, 0, 0; position 3 gives 5, 0, 5, 0. Left and right are raw
        // pixels, while top is converted from dp.
        if (holder.getAdapterPosition()/6 > 0){
            if (holder.getAdapterPosition()%6 == 0){
                // The cast holds only while container is the inflated row's root, since only that
                // view carries RecyclerView.LayoutParams.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.container.getLayoutParams() ;
                params.setMargins(5, DeviceUtils.dpToPx(context, 5), 0, 0);
                holder.container.setLayoutParams(params);
            }else {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.container.getLayoutParams() ;
                params.setMargins(5, DeviceUtils.dpToPx(context, 5), 5, 0);
                holder.container.setLayoutParams(params);
            }
        }else {
            if (holder.getAdapterPosition()%6 == 0){
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.container.getLayoutParams() ;
                params.setMargins(5, 0, 0, 0);
                holder.container.setLayoutParams(params);
            }else {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.container.getLayoutParams() ;
                params.setMargins(5, 0, 5, 0);
                holder.container.setLayoutParams(params);
            }
        }

        // A new listener is attached on every bind, replacing the one from the holder's previous
        // row.
        holder.container.setOnClickListener(new BackgroundPayItemClickListener(BackgroundPayAdapter.this, holder));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BackgroundPayViewHolder) holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ColorBean bean);
    }

    /**
     * Views are looked up once per inflated row and reused on every bind of that holder.
     */
    public class BackgroundPayViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public NiceImageView image;
        public FrameLayout background;

        public BackgroundPayViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            image = itemView.findViewById(R.id.image);
            background = itemView.findViewById(R.id.background);
        }
    }
}
