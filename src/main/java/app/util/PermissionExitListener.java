/*
 * Dialog click handler that dismisses the dialog and, when the dialog fragment's exitOnDeny flag
 * is set, finishes the activity hosting the given fragment.
 */
package app.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.dratevex.photoadvert.utils.PermissionConfirmDialogFragment;

import java.util.Objects;

public final class PermissionExitListener implements DialogInterface.OnClickListener {
    public final PermissionConfirmDialogFragment dialog;
    public final Fragment fragment;

    public PermissionExitListener(PermissionConfirmDialogFragment dialogFragment, Fragment fragment) {
        this.dialog = dialogFragment;
        this.fragment = fragment;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionConfirmDialogFragment dialogFragment = this.dialog;
        Fragment fragment = this.fragment;
        // Throws NullPointerException before dismissing if no dialog fragment was supplied.
        Objects.requireNonNull(dialogFragment);
        dialogInterface.dismiss();
        if (dialogFragment.exitOnDeny) {
            Activity activity = fragment.getActivity();
            // getActivity returns null once the fragment is detached, and then nothing is
            // finished.
            if (activity == null) {
                return;
            }
            activity.finish();
        }
    }
}
