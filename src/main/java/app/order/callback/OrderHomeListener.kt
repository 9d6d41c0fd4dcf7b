/*
 * Handles a CheckDialog on OrderActivity: onAgreeClick only dismisses, and onRefuseClick logs
 * DETAIL_CLICK_HOME, dismisses and starts HomeActivity.
 */
package app.order.callback

import android.app.Dialog
import android.content.Intent

import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.home.HomeActivity
import com.dratevex.photoadvert.activity.order.OrderActivity
import com.dratevex.photoadvert.weight.CheckDialog
import com.umeng.analytics.MobclickAgent

internal class OrderHomeListener(
    private val activity: OrderActivity,
) : CheckDialog.OnClickBottomListener {

    override fun onAgreeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        MobclickAgent.onEvent(MApplication.instance, "DETAIL_CLICK_HOME")
        dialog.dismiss()
        // OrderActivity is not finished here, unlike the host activity in HomeExitListener.
        activity.startActivity(Intent(activity, HomeActivity::class.java))
    }
}
