/*
 * Handles the confirm-exit dialog's two buttons: agreeing finishes the saver's filter activity,
 * refusing only closes the dialog.
 */
package app.filter.handle

import android.app.Dialog
import com.dratevex.photoadvert.weight.CheckDialog

class ExitDialogListener(val saver: ScreenshotSaver) : CheckDialog.OnClickBottomListener {
    override fun onAgreeClick(dialog: Dialog) {
        saver.filterActivity.finish()
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        dialog.dismiss()
    }
}
