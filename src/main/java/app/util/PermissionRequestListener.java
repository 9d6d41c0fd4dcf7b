/*
 * Dialog click handler that dismisses the dialog and then asks, through the fragment, for the
 * single runtime permission chosen by the dialog's permissionType.
 */
package app.util;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.dratevex.photoadvert.utils.PermissionConfirmDialogFragment;

import java.util.Objects;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final PermissionConfirmDialogFragment dialog;
    public final Fragment fragment;

    public PermissionRequestListener(PermissionConfirmDialogFragment dialogFragment, Fragment fragment) {
        this.dialog = dialogFragment;
        this.fragment = fragment;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionConfirmDialogFragment dialogFragment = this.dialog;
        Fragment fragment = this.fragment;
        Objects.requireNonNull(dialogFragment);
        dialogInterface.dismiss();
        // 1 requests CAMERA, 2 READ_EXTERNAL_STORAGE and 3 RECORD_AUDIO, each using its type as
        // request code so the permission result can be told apart; any other value only dismisses.
        int type = dialogFragment.permissionType;
        if (type == 1) {
            fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
        } else if (type == 2) {
            fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
        } else if (type != 3) {
        } else {
            fragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 3);
        }
    }
}
