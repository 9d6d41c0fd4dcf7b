/*
 * Builds the permission error dialog from the fragment's arguments. The title comes from
 * "message", the cancel button dismisses the dialog, and the confirm button is handled by a
 * PermissionErrorFinishListener given this fragment and its activity.
 */
package com.dratevex.photoadvert.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.PermissionErrorFinishListener;

import com.zenretra.R;
import com.dratevex.photoadvert.weight.DialogBuilder;

public class PermissionErrorDialogFragment extends DialogFragment {

    /**
     * Set from the "forceClose" argument each time the dialog is created; it stays false until
     * then.
     */
    public boolean forceClose = false;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must be set before the dialog is shown, because getArguments() is
        // dereferenced without a null check.
        FragmentActivity activity = getActivity();
        PermissionErrorDialogFragment.this.getArguments().getInt("requestCode");
        forceClose = PermissionErrorDialogFragment.this.getArguments().getBoolean("forceClose");
        Dialog dialog = DialogBuilder.from(activity, R.layout.check_dialog_layout)
                .setText(R.id.title, getArguments().getString("message"))
                .setText(R.id.check_cancel, "取消")
                .setDismissOnClick(R.id.check_cancel, true)
                .setText(R.id.check_confirm, "确定")
                .setOnClickListener(R.id.check_confirm, new PermissionErrorFinishListener(this, activity))
                .create();
        return dialog;
    }

}
