/*
 * Handles a CheckDialog from VideoActivity: onAgreeClick only dismisses, and onRefuseClick logs
 * DETAIL_CLICK_HOME, dismisses and finishes the VideoActivity without starting another screen.
 */
package app.electronic.advert

import android.app.Dialog

import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.submit.VideoActivity
import com.dratevex.photoadvert.weight.CheckDialog
import com.umeng.analytics.MobclickAgent

internal class VideoExitListener(
    private val activity: VideoActivity,
) : CheckDialog.OnClickBottomListener {

    override fun onAgreeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        MobclickAgent.onEvent(MApplication.instance, "DETAIL_CLICK_HOME")
        dialog.dismiss()
        activity.finish()
    }
}
