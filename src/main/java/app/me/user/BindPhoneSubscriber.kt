/*
 * Handles the reply to a phone-binding request. On success it stores the bound number, posts a
 * LoginEvent on EventBus and finishes the dialog; on failure it only shows a toast.
 */
package app.me.user

import com.dratevex.photoadvert.bean.BaseReceiveBean
import com.dratevex.photoadvert.bean.BindPhoneRequestBean

//绑定手机请求回调
internal class BindPhoneSubscriber(
    private val dialog: com.dratevex.photoadvert.activity.me.BindPhoneAcDialog,
    private val bean: BindPhoneRequestBean
) :
    rx.Subscriber<BaseReceiveBean<*>>() {
    override fun onCompleted() {}
    override fun onError(e: Throwable) {
        app.util.DeviceUtils.showToast(dialog.applicationContext, "绑定手机号失败")
    }

    override fun onNext(resultBean: BaseReceiveBean<*>) {
        if (resultBean.c == 0) {
            app.util.DeviceUtils.showToast(dialog.applicationContext, resultBean.msg)
            // The phone number comes from the request bean, not the reply. This line must run
            // before the next one, which shadows bean with the event.
            app.util.PrefsUtil.setPhone(dialog.applicationContext, bean.phoneno)
            val bean = com.dratevex.photoadvert.bean.event.LoginEvent(dialog.bindType, "1")
            org.greenrobot.eventbus.EventBus.getDefault().post(bean)
            dialog.finish()
        } else {
            app.util.DeviceUtils.showToast(dialog.applicationContext, resultBean.msg)
        }
    }

}
