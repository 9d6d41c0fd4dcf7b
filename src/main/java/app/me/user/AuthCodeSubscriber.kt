/*
 * Receives the reply to a verification-code request, shows the outcome as a toast, and starts the
 * dialog's countdown timer only when the server reports success.
 */
package app.me.user

import com.dratevex.photoadvert.bean.BaseReceiveBean

//获取验证码请求回调
internal class AuthCodeSubscriber(private val dialog: com.dratevex.photoadvert.activity.me.BindPhoneAcDialog) :
    rx.Subscriber<BaseReceiveBean<*>>() {
    override fun onStart() {
        super.onStart()
    }

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {
        app.util.DeviceUtils.showToast(dialog.applicationContext, "获取验证码失败")
    }

    override fun onNext(resultBean: BaseReceiveBean<*>) {
        // A result code c of 0 means success; any other code shows the server's msg and leaves the
        // timer stopped.
        if (resultBean.c == 0) {
            app.util.DeviceUtils.showToast(dialog.applicationContext, "验证码已发送")
            //开始计时逻辑
            dialog.countDownTimer!!.start()
        } else {
            app.util.DeviceUtils.showToast(dialog.applicationContext, resultBean.msg)
        }
    }

}
