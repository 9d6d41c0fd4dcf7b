/*
 * Used by ServeItemClickListener when a 正装 serve is tapped while clothSelected is false. One
 * callback only dismisses. The other dismisses, posts LoginEvent("4", "1"), has ActivityStack
 * finish FilterActivity and finishes the ElectronicsActivity.
 */
package app.electronic.advert

import android.app.Dialog

import com.dratevex.photoadvert.activity.handle.FilterActivity
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity
import com.dratevex.photoadvert.bean.event.LoginEvent
import com.dratevex.photoadvert.weight.CheckDialog

import app.base.update.ActivityStack
import org.greenrobot.eventbus.EventBus

class SelectConfirmListener(
    private val activity: ElectronicsActivity,
) : CheckDialog.OnClickBottomListener {

    override fun onAgreeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        dialog.dismiss()
        // These are the same LoginEvent arguments as in ClothPositionConfirmListener, but no
        // ClothIndexEvent follows.
        EventBus.getDefault().post(LoginEvent("4", "1"))
        ActivityStack.getInstance().finishActivities(FilterActivity::class.java)
        activity.finish()
    }
}
