/*
 * Handles a tap on a background colour item. It finds the tapped ColorBean by the holder's current
 * adapter position and passes it to the hosting BackgroundFragment's colour listener. Choosing
 * none or origin after the activity has recorded a colour change first opens a confirmation
 * dialog, and the choice goes to BackgroundColorDialogListener. Otherwise the fragment's adapter
 * marks the new selection and redraws before the colour is reported.
 */
package app.background.listeners;

import android.view.View;

import app.ui.listeners.BackgroundColorDialogListener;

import com.dratevex.photoadvert.adapter.BackgroundAdapter;
import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.fragment.BackgroundFragment;

public class BackgroundItemClickListener implements View.OnClickListener {

    public final BackgroundAdapter adapter;
    public final BackgroundAdapter.BackgroundViewHolder holder;

    public BackgroundItemClickListener(BackgroundAdapter adapter, BackgroundAdapter.BackgroundViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A negative position means the holder is not bound to an item, so the click is dropped
        // before any list lookup.
        if (holder.getAdapterPosition() < 0) {
            return;
        }

        if (adapter.listener != null) {
            int position = holder.getAdapterPosition();
            ColorBean colorBean = adapter.colors.get(holder.getAdapterPosition());

            BackgroundAdapter.OnItemClickListener listener = adapter.listener;
            // The cast requires the adapter's listener to be a
            // BackgroundFragment.ColorClickListener; any other implementation throws
            // ClassCastException here.
            BackgroundFragment.ColorClickListener onItemClickListener = (BackgroundFragment.ColorClickListener) listener;
            // While the fragment has no colour listener, nothing is selected or reported.
            if (onItemClickListener.fragment.listener != null) {
                // 已有编辑时选择透明或原图需要先确认
                if (onItemClickListener.fragment.activity != null && onItemClickListener.fragment.activity.colorChanged
                        && (colorBean.getValue()
                        .equals("none") || colorBean.getValue().equals("origin"))) {
                    String msg = colorBean.getValue().equals("none") ? "选择透明将清除之前所有操作，仅保留服装选项，请问是否继续？"
                            : "选择原图将清除之前所有操作，仅保留服装选项，请问是否继续？";

                    onItemClickListener.fragment.activity.showConfirmDialog(msg, "取消", "继续", false, new BackgroundColorDialogListener(onItemClickListener, position, colorBean));
                    // Returning here leaves the selected position and the colour listener
                    // untouched; the dialog listener receives the position and colour instead.
                    return;
                }
                // This is the fragment's adapter, read apart from this listener's own adapter
                // field. If it is null, only the colour listener is notified.
                BackgroundAdapter adapter = onItemClickListener.fragment.adapter;
                if (adapter != null) {
                    adapter.selectedPosition = position;
                    // notifyDataSetChanged rebinds every row, so both the previously selected row
                    // and the new one redraw.
                    adapter.notifyDataSetChanged();
                }
                onItemClickListener.fragment.listener.onColorSelected(colorBean);
            }
        }
    }

}
