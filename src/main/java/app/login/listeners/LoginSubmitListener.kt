/*
 * Checks the login form in order: phone present, phone valid, code present, agreement ticked. It
 * stops at the first failure with a toast, and only then shows a loading state and sends the sid,
 * phone and code to the presenter.
 */
package app.login.listeners

import android.text.TextUtils
import android.view.View
import app.util.DeviceUtils
import app.util.PrefsUtil
import com.dratevex.photoadvert.activity.login.OtherLoginActivity
import com.dratevex.photoadvert.bean.LoginAuthBean

class LoginSubmitListener(val activity: OtherLoginActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val phone = activity.binding.etPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            DeviceUtils.showToast(activity, "请输入注册手机号")
            return
        }
        if (!DeviceUtils.isMobileNumber(phone)) {
            DeviceUtils.showToast(activity, "手机号有误，请重新输入")
            return
        }
        val authCode = activity.binding.etAuthCode.text.toString().trim()
        if (TextUtils.isEmpty(authCode)) {
            DeviceUtils.showToast(activity, "请输入验证码")
            return
        }
        if (!activity.binding.cbAgreement.isChecked) {
            DeviceUtils.showToast(activity, "请先勾选用户协议和隐私政策")
            return
        }
        // The loading state is shown only after every check passes, so a rejected form never
        // leaves it visible.
        activity.showLoading("登录中")
        val loginBean = LoginAuthBean().apply {
            sid = PrefsUtil.getSid(activity)
            phoneno = phone
            this.authcode = authCode
        }
        // The activity's phone field, when non-empty, is sent as tradeoutno; it is separate from
        // the number typed in etPhone.
        if (!TextUtils.isEmpty(activity.phone)) {
            loginBean.tradeoutno = activity.phone
        }
        activity.loginPresenter.loginAuth(loginBean)
    }
}
