/*
 * Listens to a CheckDialog: one callback only dismisses it, and the other logs DETAIL_CLICK_HOME
 * and starts HomeActivity from the activity of the given ElectronicsAdPresenter.
 */
package app.electronic.advert

import android.app.Dialog
import android.content.Intent

import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.home.HomeActivity
import com.dratevex.photoadvert.weight.CheckDialog
import com.umeng.analytics.MobclickAgent

internal class HomeRedirectListener(
    private val host: ElectronicsAdPresenter,
) : CheckDialog.OnClickBottomListener {

    override fun onAgreeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        MobclickAgent.onEvent(MApplication.instance, "DETAIL_CLICK_HOME")
        dialog.dismiss()
        // The current activity is not finished here, unlike in HomeExitListener.
        host.activity.startActivity(Intent(host.activity, HomeActivity::class.java))
    }
}
