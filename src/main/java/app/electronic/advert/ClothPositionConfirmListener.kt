/*
 * Listens to a CheckDialog shown from ElectronicsActivity. One callback only closes the dialog.
 * The other closes it, posts a LoginEvent and a ClothIndexEvent rebuilt from the saved
 * "ClothPosition" preference, has ActivityStack finish FilterActivity and then finishes the
 * ElectronicsActivity.
 */
package app.electronic.advert

import android.app.Dialog
import android.content.Context

import com.dratevex.photoadvert.activity.handle.FilterActivity
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity
import com.dratevex.photoadvert.bean.event.ClothIndexEvent
import com.dratevex.photoadvert.bean.event.LoginEvent
import com.dratevex.photoadvert.weight.CheckDialog

import app.base.update.ActivityStack
import org.greenrobot.eventbus.EventBus

internal class ClothPositionConfirmListener(
    private val activity: ElectronicsActivity,
) : CheckDialog.OnClickBottomListener {

    override fun onAgreeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        dialog.dismiss()
        EventBus.getDefault().post(LoginEvent("4", "1"))
        // This reads the private "app" preferences, and the default "-1" splits into a single
        // part.
        val selectIndex = activity.getSharedPreferences("app", Context.MODE_PRIVATE).getString("ClothPosition", "-1")!!
        val index = selectIndex.split(",")
        // An event is posted only for exactly two comma-separated parts, so "2,5" posts
        // ClothIndexEvent(2, 5). A non-numeric part throws NumberFormatException before any
        // activity is finished.
        if (index.size == 2) EventBus.getDefault().post(ClothIndexEvent(index[0].toInt(), index[1].toInt()))
        ActivityStack.getInstance().finishActivities(FilterActivity::class.java)
        activity.finish()
    }
}
