/*
 * Handles a tap on a serve item in ElectronicsActivity. Serves with iid 13 or 14 open
 * PhotoCompressDialog. A serve whose colors match an original color of "none", or whose name
 * contains 正装, shows a confirm dialog and stops. Every other serve logs a PAY_* event for iids 3,
 * 4 and 5, is toggled through ElectronicsActivity.toggleServe and then triggers fetchPrice. Any
 * exception is printed and the tap ends there.
 */
package app.electronic.advert

import android.view.View

import b.f.a.callback.ItemClickListener
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity
import com.dratevex.photoadvert.activity.submit.PhotoCompressDialog
import com.umeng.analytics.MobclickAgent

internal class ServeItemClickListener(
    private val activity: ElectronicsActivity,
) : ItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        try {
            // An out-of-range position throws here and is caught below, so the tap does nothing.
            val bean = activity.serveBeans[position]
            // Throwing sends a missing presenter to the catch block before any dialog or toggle
            // happens.
            if (activity.presenter == null) throw UninitializedPropertyAccessException("electronicsPersenter")
            // Serves 13 and 14 open the compression dialog
            if ((bean.iid != null && bean.iid!! == 13.toLong()) || (bean.iid != null && bean.iid!! == 14.toLong())) {
                val dialog = PhotoCompressDialog(bean, 0)
                dialog.show(activity.supportFragmentManager, "comp")
                // Returning skips toggleServe and fetchPrice, so this method does not toggle these
                // serves.
                return
            }
            // Because of !!, a null originColor throws NullPointerException here for every serve
            // past the compression check, and the tap ends in the catch block.
            if (activity.originColor!!.value == "none" && bean.colors == activity.originColor!!.value) {
                activity.showConfirmDialog("如需取消透明背景请返回上一层设置", "取消", "确认", false, UnselectConfirmListener(activity))
                return
            }
            // Any name containing 正装 ends in a dialog and a return. clothSelected decides which
            // listener is used and which PAY_CLOTH value is logged.
            if (bean.name.contains("正装")) {
                if (activity.clothSelected) {
                    val event = mutableMapOf("pay_cloth" to "UnSelect")
                    MobclickAgent.onEvent(MApplication.instance, "PAY_CLOTH", event as Map<String, String>)
                    activity.showConfirmDialog("如需取消精美正装请返回上一层设置", "取消", "确认", false, ClothPositionConfirmListener(activity))
                    return
                } else {
                    val event = mutableMapOf("pay_cloth" to "Select")
                    MobclickAgent.onEvent(MApplication.instance, "PAY_CLOTH", event as Map<String, String>)
                    activity.showConfirmDialog("请返回上级页面选择服装样式？", "取消", "确认", false, SelectConfirmListener(activity))
                    return
                }
            }
            // The logged value is isCheck as it stands before toggleServe runs. Other iids log
            // nothing.
            when (bean.iid) {
                3L -> {
                    val event = mutableMapOf("pay_touming" to if (bean.isCheck) "Select" else "UnSelect")
                    MobclickAgent.onEvent(MApplication.instance, "PAY_TOUMING", event as Map<String, String>)
                }

                4L -> {
                    val event = mutableMapOf("pay_jichu" to if (bean.isCheck) "Select" else "UnSelect")
                    MobclickAgent.onEvent(MApplication.instance, "PAY_JICHU", event as Map<String, String>)
                }

                5L -> {
                    val event = mutableMapOf("pay_gaoji" to if (bean.isCheck) "Select" else "UnSelect")
                    MobclickAgent.onEvent(MApplication.instance, "PAY_GAOJI", event as Map<String, String>)
                }
            }
            // fetchPrice runs only after toggleServe has been applied to the bean.
            ElectronicsActivity.toggleServe(activity, bean, position)
            activity.fetchPrice()
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }
}
