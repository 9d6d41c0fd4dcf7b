/*
 * Button handler for the camera dialog. The agree button logs the analytics event
 * CAMERA_DIALOG_REFUSE and dismisses. The refuse button logs CAMERA_DIALOG_AGREE and opens the
 * system settings page for this app.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.fragment.CameraPreviewFragment;
import com.dratevex.photoadvert.weight.CheckDialog;
import com.umeng.analytics.MobclickAgent;

public class CameraDialogListener implements CheckDialog.OnClickBottomListener {
    public final CameraPreviewFragment fragment;

    public CameraDialogListener(CameraPreviewFragment fragment) {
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
        // NEW_TASK lets the settings screen start as its own task, separate from this app's
        // activity stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A "package" URI carrying this app's package name tells the details-settings action which
        // app's page to show.
        intent.setData(Uri.fromParts("package", this.fragment.activity.getPackageName(), null));
        this.fragment.startActivity(intent);
    }
}
