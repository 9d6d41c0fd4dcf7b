/*
 * When clicked, copies the order's external trade number to the system clipboard as plain text,
 * then hides any loading indicator and shows a confirmation toast.
 */
package app.order.callback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.DeviceUtils
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity

class CopyOrderNumberListener(private val activity: ElectronicsOrderDetailActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // This is read at click time, so it reflects the activity's current value.
        val content = activity.tradeOutNo
        val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content))
        activity.dismissLoading()
        DeviceUtils.showToast(activity, "已复制订单编号到剪切板")
    }
}
