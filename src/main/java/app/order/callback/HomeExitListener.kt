/*
 * Handles a CheckDialog for OrderAdPayController: onAgreeClick only dismisses, and onRefuseClick
 * logs DETAIL_CLICK_HOME, starts HomeActivity and finishes the host activity.
 */
package app.order.callback

import android.app.Dialog
import android.content.Intent

import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.home.HomeActivity
import com.dratevex.photoadvert.weight.CheckDialog
import com.umeng.analytics.MobclickAgent

internal class HomeExitListener(
    private val host: OrderAdPayController,
) : CheckDialog.OnClickBottomListener {

    override fun onAgreeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        MobclickAgent.onEvent(MApplication.instance, "DETAIL_CLICK_HOME")
        dialog.dismiss()
        host.activity.startActivity(Intent(host.activity, HomeActivity::class.java))
        // finish() comes after startActivity and removes the current screen, so pressing back from
        // HomeActivity does not lead back to it.
        host.activity.finish()
    }
}
