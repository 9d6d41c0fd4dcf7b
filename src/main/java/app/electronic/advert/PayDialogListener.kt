/*
 * Logs the choice made in a payment CheckDialog as a PAY_DIALOG event, with pay_dialog set to "No"
 * or "Yes". The "Yes" path also asks the ElectronicsAdPresenter to open the order detail.
 */
package app.electronic.advert

import android.app.Dialog

import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.weight.CheckDialog
import com.umeng.analytics.MobclickAgent

internal class PayDialogListener(
    private val host: ElectronicsAdPresenter,
) : CheckDialog.OnClickBottomListener {

    override fun onAgreeClick(dialog: Dialog) {
        val event = mutableMapOf("pay_dialog" to "No")
        // The cast only widens the mutable map to the Map type that onEvent takes.
        MobclickAgent.onEvent(MApplication.instance, "PAY_DIALOG", event as Map<String, String>)
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        // Any exception from logging, dismissing or openOrderDetail is caught and ignored, and one
        // thrown before dismiss() leaves the dialog open.
        try {
            val event = mutableMapOf("pay_dialog" to "Yes")
            MobclickAgent.onEvent(MApplication.instance, "PAY_DIALOG", event as Map<String, String>)
            dialog.dismiss()
            host.openOrderDetail()
        } catch (ignore: Exception) {
        }
    }
}
