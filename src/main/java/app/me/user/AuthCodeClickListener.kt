/*
 * Handles the tap that requests a verification code. It reads and checks the phone number typed
 * into the dialog, sends it with the stored sid through dialog.netModel, and passes the reply to
 * an AuthCodeSubscriber that is also handed to dialog.helper.
 */
package app.me.user

//点击获取验证码
internal class AuthCodeClickListener(private val dialog: com.dratevex.photoadvert.activity.me.BindPhoneAcDialog) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {

        //获取手机号
        val phoneno =
            dialog.binding!!.codeEditText.text.toString().trim()
        // The text is trimmed first, so a field holding only spaces counts as empty and no request
        // is sent.
        if (android.text.TextUtils.isEmpty(phoneno)) {
            app.util.DeviceUtils.showToast(dialog, "请输入注册手机号")
            return
        }
        //判断手机号是否合法
        if (!app.util.DeviceUtils.isMobileNumber(phoneno)) {
            app.util.DeviceUtils.showToast(dialog, "手机号有误，请重新输入")
            return
        }
        //获取验证码
        val authCodeRequestBean = com.dratevex.photoadvert.bean.AuthCodeRequestBean()
        authCodeRequestBean.sid = app.util.PrefsUtil.getSid(dialog)
        authCodeRequestBean.phoneno = phoneno
        val subscriber = app.me.user.AuthCodeSubscriber(dialog)
        dialog.netModel!!.getAuthCode(authCodeRequestBean).subscribe(subscriber)
        dialog.helper!!.add(subscriber)

    }
}
