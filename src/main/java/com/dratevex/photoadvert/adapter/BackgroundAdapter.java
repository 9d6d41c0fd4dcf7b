/*
 * Renders a list of ColorBean background choices as swatch rows, with the value string choosing
 * the look: "origin" shows a logo, "none" an empty marker, "a;b" a top-to-bottom gradient, and a
 * single hex value a solid colour. The row at selectedPosition gets a larger swatch and label.
 * Taps go to a BackgroundItemClickListener built with this adapter and the holder.
 */
package com.dratevex.photoadvert.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.helper.StringUtils;
import app.background.listeners.BackgroundItemClickListener;
import app.util.DeviceUtils;

import com.zenretra.R;
import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.weight.NiceImageView;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, read by position on every bind; its size is the item count.
     */
    public List<ColorBean> colors;
    /**
     * Stored by setOnClick; this interface declares no methods.
     */
    public OnItemClickListener listener;
    public Context context;
    /**
     * Adapter position of the highlighted row; -1 highlights none.
     */
    public int selectedPosition = -1;

    public BackgroundAdapter(Context context, List<ColorBean> colors) {
        this.context = context;
        this.colors = colors;
    }

    @NonNull
    public BackgroundViewHolder createHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_background_one, parent, false);
        return new BackgroundViewHolder(view);
    }

    public void setOnClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the item and checks selection by holder.getAdapterPosition() rather than by the
     * bound position.
     */
    public void bindItem(@NonNull BackgroundViewHolder holder) {
        // Both branches set text size, text colour and swatch size, so a recycled holder never
        // keeps the previous row's look. Selected rows get a 14dip label and a 26dp swatch with a
        // 6dp bottom margin; other rows get 11dip, 18dp and 12dp.
        if (holder.getAdapterPosition() == selectedPosition){
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            holder.label.setTextColor(context.getResources().getColor(R.color.dedede));

            // The cast requires the swatch frame's parent to be a LinearLayout; otherwise it
            // throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.background.getLayoutParams();
            params.width = DeviceUtils.dpToPx(context,26);
            params.height = DeviceUtils.dpToPx(context,26);
            params.setMargins(0, 0, 0, DeviceUtils.dpToPx(context, 6));
            holder.background.setLayoutParams(params);
        }else {
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
            holder.label.setTextColor(context.getResources().getColor(R.color.c222222));

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.background.getLayoutParams();
            params.width = DeviceUtils.dpToPx(context, 18);
            params.height = DeviceUtils.dpToPx(context, 18);
            params.setMargins(0, 0, 0, DeviceUtils.dpToPx(context, 12));
            holder.background.setLayoutParams(params);
        }
        // Compared ignoring case, so "Origin" and "ORIGIN" match as well.
        if (colors.get(holder.getAdapterPosition()).getValue().equalsIgnoreCase("origin")) {
            holder.background.setBackground(context.getResources().getDrawable(R.drawable.back_cece));
            holder.image.setImageDrawable(context.getDrawable(R.drawable.icon_image_logo));
            holder.label.setText(colors.get(holder.getAdapterPosition()).getName());
        } else {
            String value = colors.get(holder.getAdapterPosition()).getValue();
            if (value.equalsIgnoreCase("none")) {
                holder.background.setBackground(context.getResources().getDrawable(R.drawable.back_ffffff_mian));
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_background_none));
            } else {
                // A value such as "ff0000;0000ff" splits into two parts; only the first two feed
                // the gradient, and any further parts are ignored.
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
                    // returned, before the label and click listener are set for this row. Only an
                    // exact "ffffff" or "FFFFFF" gets the white frame; mixed case such as "FfFfFf"
                    // gets back_cece.
                    if (values[0].equals("ffffff") || values[0].equals("FFFFFF")){
                        holder.background.setBackground(context.getResources().getDrawable(R.drawable.back_ffffff_mian));
                    }else {
                        holder.background.setBackground(context.getResources().getDrawable(R.drawable.back_cece));
                    }

                    ColorDrawable drawable = new ColorDrawable();
                    // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException for anything else, so a single value must be six or
                    // eight hex digits.
                    drawable.setColor(Color.parseColor(StringUtils.newBuilder("#").append(values[0]).toString()));
                    holder.image.setImageDrawable(drawable);
                }
            }

            holder.label.setText(colors.get(holder.getAdapterPosition()).getName());
        }

        // A new listener is attached on every bind, replacing the one left from the holder's
        // previous row.
        holder.container.setOnClickListener(new BackgroundItemClickListener(BackgroundAdapter.this, holder));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position argument is not used; bindItem reads the holder's adapter position instead.
        bindItem((BackgroundViewHolder) holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public interface OnItemClickListener {

    }

    /**
     * container receives taps, background is the frame around the swatch, image is the swatch and
     * label is its name.
     */
    public class BackgroundViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public FrameLayout background;
        public NiceImageView image;
        public TextView label;

        public BackgroundViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            background = itemView.findViewById(R.id.background);
            image = itemView.findViewById(R.id.image);
            label = itemView.findViewById(R.id.text);
        }
    }
}
