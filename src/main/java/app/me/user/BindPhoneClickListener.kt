/*
 * Handles the confirm tap for binding a phone. It checks that a valid phone number and a non-empty
 * code were entered, sends them with the stored sid and token through dialog.netModel, and passes
 * the reply to BindPhoneSubscriber.
 */
package app.me.user

//确定绑定逻辑
internal class BindPhoneClickListener(private val dialog: com.dratevex.photoadvert.activity.me.BindPhoneAcDialog) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {

        //获取手机号
        val phoneno =
            dialog.binding!!.codeEditText.text.toString().trim()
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
        val authCode = dialog.binding!!.phoneEditText.text.toString().trim()

        // The phone number is read from codeEditText and the code from phoneEditText. The code is
        // only checked for being non-empty, not for its format.
        if (android.text.TextUtils.isEmpty(authCode)) {
            app.util.DeviceUtils.showToast(dialog, "请输入验证码")
            return
        }

        //绑定流程
        val bindPhoneRequestBean = com.dratevex.photoadvert.bean.BindPhoneRequestBean()
        bindPhoneRequestBean.sid = app.util.PrefsUtil.getSid(dialog)
        bindPhoneRequestBean.token = app.util.PrefsUtil.getToken(dialog)
        bindPhoneRequestBean.phoneno = phoneno
        bindPhoneRequestBean.authcode = authCode
        // The request bean is passed along so the subscriber can save this phone number once
        // binding succeeds.
        val subscriber = app.me.user.BindPhoneSubscriber(dialog, bindPhoneRequestBean)
        dialog.netModel!!.bindphone(bindPhoneRequestBean).subscribe(subscriber)
        dialog.helper!!.add(subscriber)

    }
}
