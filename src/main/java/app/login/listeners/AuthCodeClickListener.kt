/*
 * Validates the phone number typed on the login screen. When it passes, it shows a loading state
 * and asks the presenter for a verification code, sending the stored sid.
 */
package app.login.listeners

import android.text.TextUtils
import android.view.View
import app.util.DeviceUtils
import app.util.PrefsUtil
import com.dratevex.photoadvert.activity.login.OtherLoginActivity
import com.dratevex.photoadvert.bean.AuthCodeRequestBean

/**
 * 验证码点击监听
 */
class AuthCodeClickListener(val activity: OtherLoginActivity) : View.OnClickListener {


    override fun onClick(view: View?) {
        // The trimmed phone text is stored in the activity's authCode field, and the request below
        // sends that field as the phone number.
        activity.authCode = activity.binding.etPhone.text.toString().trim()
        if (TextUtils.isEmpty(activity.authCode)) {
            DeviceUtils.showToast(activity, "请输入注册手机号")
            return
        }
        if (!DeviceUtils.isMobileNumber(activity.authCode)) {
            DeviceUtils.showToast(activity, "手机号有误，请重新输入")
            return
        }
        activity.showLoading("获取验证码中")
        val requestBean = AuthCodeRequestBean().apply {
            sid = PrefsUtil.getSid(activity)
            phoneno = activity.authCode
        }
        activity.loginPresenter.getAuthCode(requestBean)
    }
}
