/*
 * Handles a camera-related CheckDialog for OrderAdPayController. onAgreeClick logs
 * CAMERA_DIALOG_REFUSE and dismisses. onRefuseClick logs CAMERA_DIALOG_AGREE and opens the system
 * app-details settings page for this package.
 */
package app.order.callback

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.weight.CheckDialog
import com.umeng.analytics.MobclickAgent

internal class CameraPermissionListener(
    private val host: OrderAdPayController,
) : CheckDialog.OnClickBottomListener {

    override fun onAgreeClick(dialog: Dialog) {
        MobclickAgent.onEvent(MApplication.instance, "CAMERA_DIALOG_REFUSE")
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        MobclickAgent.onEvent(MApplication.instance, "CAMERA_DIALOG_AGREE")
        // Opens the system settings page of this app
        val intent = Intent()
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package-scheme URI built from packageName selects which app's details page opens.
        val uri = Uri.fromParts("package", host.activity.packageName, null)
        intent.data = uri
        // The dialog is not dismissed on this path, so it is still showing when the user returns.
        host.activity.startActivity(intent)
    }
}
