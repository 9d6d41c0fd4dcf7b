/*
 * Button handler for the camera dialog. The agree button logs CAMERA_DIALOG_REFUSE and dismisses
 * the dialog. The refuse button logs CAMERA_DIALOG_AGREE and opens the system application-details
 * settings for this app in a new task.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.fragment.CameraPreviewFragment;
import com.dratevex.photoadvert.weight.CheckDialog;
import com.umeng.analytics.MobclickAgent;

public class CameraSettingsDialogListener implements CheckDialog.OnClickBottomListener {
    public final CameraPreviewFragment fragment;

    public CameraSettingsDialogListener(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAgreeClick(Dialog dialog) {
        MobclickAgent.onEvent(MApplication.instance, "CAMERA_DIALOG_REFUSE");
        dialog.dismiss();
    }

    @Override
    public void onRefuseClick(Dialog dialog) {
        MobclickAgent.onEvent(MApplication.instance, "CAMERA_DIALOG_AGREE");
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a "package:<name>" URI from the host activity's package name, so the settings
        // action opens this app's own page.
        Uri fromParts = Uri.fromParts("package", this.fragment.activity.getPackageName(), null);
        intent.setData(fromParts);
        this.fragment.startActivity(intent);
    }
}
