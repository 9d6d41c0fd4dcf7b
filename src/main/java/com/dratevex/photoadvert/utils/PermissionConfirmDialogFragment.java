package com.dratevex.photoadvert.utils;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.util.PermissionExitListener;
import app.util.PermissionRequestListener;

/**
 * Explains a permission before it is asked for. Its arguments: "message", "permissionType"
 * (1 camera, 2 storage, 3 audio) and "exitOnDeny". Confirm asks the parent fragment for the
 * permission; cancel closes, and leaves the screen when exitOnDeny is set.
 */
public class PermissionConfirmDialogFragment extends DialogFragment {
    public int permissionType;
    public boolean exitOnDeny;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        permissionType = arguments.getInt("permissionType");
        exitOnDeny = arguments.getBoolean("exitOnDeny");
        return new AlertDialog.Builder(requireContext())
                .setMessage(arguments.getString("message"))
                .setPositiveButton("确定", new PermissionRequestListener(this, getParentFragment()))
                .setNegativeButton("取消", new PermissionExitListener(this, getParentFragment()))
                .create();
    }
}
