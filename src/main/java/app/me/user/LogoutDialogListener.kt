/*
 * Handles a logout confirmation dialog. Agree only closes it; refuse logs an analytics event,
 * shows a loading message and asks the user activity to log out.
 */
package app.me.user

import android.app.Dialog
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.bean.ThirdLoginBean
import com.dratevex.photoadvert.weight.CheckDialog
import com.umeng.analytics.MobclickAgent

class LogoutDialogListener(private val presenter: UserAdController) : CheckDialog.OnClickBottomListener {

    override fun onAgreeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        MobclickAgent.onEvent(MApplication.getInstance(), "user_click_logout")
        dialog.dismiss()
        presenter.userActivity.showLoading("退出登录中")
        val thirdLoginBean = ThirdLoginBean()
        // The session id and token are read from the controller at click time.
        thirdLoginBean.setSid(presenter.sid)
        thirdLoginBean.setToken(presenter.token)
        presenter.userActivity.logoutWithThirdLogin(thirdLoginBean)
    }
}
