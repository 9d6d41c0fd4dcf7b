/*
 * Inflates a layout into a dialog of the BottomDialog style, and its chainable methods look views
 * up by id in that layout to set texts and click listeners. create hands back the same dialog each
 * time it is called.
 */
package com.dratevex.photoadvert.weight;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dratevex.photoadvert.R;

/**
 * Builds a dialog from a layout: texts and click handlers are set on its views by id.
 */
public class DialogBuilder {
    public final Dialog dialog;
    public final View contentView;

    public DialogBuilder(FragmentActivity activity, int layoutId) {
        dialog = new Dialog(activity, R.style.BottomDialog);
        contentView = LayoutInflater.from(activity).inflate(layoutId, null, false);
        dialog.setContentView(contentView);
    }

    public static DialogBuilder from(FragmentActivity activity, int layoutId) {
        return new DialogBuilder(activity, layoutId);
    }

    /**
     * The id must name a TextView in the inflated layout, or the cast fails.
     */
    public DialogBuilder setText(int viewId, CharSequence text) {
        ((TextView) contentView.findViewById(viewId)).setText(text);
        return this;
    }

    /** A click on the view closes the dialog. */
    public DialogBuilder setDismissOnClick(int viewId, final boolean dismiss) {
        // With dismiss false the listener does nothing, and either way it replaces any listener
        // set earlier on that view.
        contentView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismiss) {
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    public DialogBuilder setOnClickListener(int viewId, View.OnClickListener listener) {
        // Set after setDismissOnClick on the same id, this listener replaces the one that
        // dismisses.
        contentView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    public Dialog create() {
        return dialog;
    }
}
