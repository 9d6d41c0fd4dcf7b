/*
 * Handles the update dialog's two buttons. Agree checks the storage read and write permissions,
 * then either starts the download at once or requests the missing ones with request code 2048; in
 * the request case this method does not start the download. Refuse stores show_update = true in
 * the "app" preferences and dismisses the dialog.
 */
package app.base.update;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dratevex.photoadvert.base.BaseActivity;
import com.dratevex.photoadvert.bean.UpdateBean;
import com.dratevex.photoadvert.weight.UpdateDialog;

import java.util.ArrayList;
import java.util.List;

public class UpdateDialogListener implements UpdateDialog.OnClickBottomListener {
    public final UpdateShowTask updateShowTask;

    @Override
    public void onAgreeClick(Dialog dialog){
        // The activity and bean are reached through the UpdateShowTask that created this listener.
        final BaseActivity activity = this.updateShowTask.updateCheckCallback.activity;
        final UpdateBean bean = this.updateShowTask.bean;

        // 申请权限
        final List<String> permissionList = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Both permissions are already granted, so the download can begin immediately.
        if (permissionList.size() == 0) {
            activity.startDownload(bean);
        } else {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            // Request code 2048 identifies this request in the activity's permission-result
            // callback. Neither agree path dismisses the dialog.
            ActivityCompat.requestPermissions(activity, permissions, 2048);
        }
    }

    @Override
    public void onRefuseClick(Dialog dialog){
        final BaseActivity activity = this.updateShowTask.updateCheckCallback.activity;
        SharedPreferences.Editor sp = activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
        sp.putBoolean("show_update", true);
        // apply() writes the flag asynchronously and does not block the click handler.
        sp.apply();
        dialog.dismiss();
    }

    public UpdateDialogListener(UpdateShowTask updateShowTask) {
        this.updateShowTask = updateShowTask;
    }
}
