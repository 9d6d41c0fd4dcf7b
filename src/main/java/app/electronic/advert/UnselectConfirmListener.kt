/*
 * Used by ServeItemClickListener when the original color is "none" and the tapped serve's colors
 * match it. One callback only dismisses. The other dismisses, posts LoginEvent("3", "1"), has
 * ActivityStack finish FilterActivity and finishes the ElectronicsActivity.
 */
package app.electronic.advert

import android.app.Dialog

import com.dratevex.photoadvert.activity.handle.FilterActivity
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity
import com.dratevex.photoadvert.bean.event.LoginEvent
import com.dratevex.photoadvert.weight.CheckDialog

import app.base.update.ActivityStack
import org.greenrobot.eventbus.EventBus

internal class UnselectConfirmListener(
    private val activity: ElectronicsActivity,
) : CheckDialog.OnClickBottomListener {

    override fun onAgreeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        dialog.dismiss()
        // The first argument is "3" here, where the clothing listeners post "4".
        EventBus.getDefault().post(LoginEvent("3", "1"))
        ActivityStack.getInstance().finishActivities(FilterActivity::class.java)
        activity.finish()
    }
}
