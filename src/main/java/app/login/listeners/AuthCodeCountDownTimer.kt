/*
 * Counts down the code-request button in one-second ticks, disabling it and showing the seconds
 * left, then re-enables it with its label.
 */
package app.login.listeners

import android.os.CountDownTimer
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.login.OtherLoginActivity

/**
 * 验证码倒计时器
 */
class AuthCodeCountDownTimer(private val activity: OtherLoginActivity,millisInFuture:Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(l: Long) {
        activity.binding.tvGetCode.isClickable = false
        // Integer division truncates, so 59500 ms remaining shows "59s".
        activity.binding.tvGetCode.text = "${l / 1000}s"
        // Each tick also writes the remaining millis to a global field.
        MApplication.adTimeoutMillis = l
    }

    override fun onFinish() {
        activity.binding.tvGetCode.isClickable = true
        activity.binding.tvGetCode.text = "获取验证码"
    }
}
