/*
 * Counts down 60 seconds in 1-second ticks on the given TextView, then restores its label and
 * makes it clickable.
 */
package app.me.user

/*
* 获取验证码计时
* */
internal class AuthCodeCountDownTimer(private val textView: android.widget.TextView) :
    android.os.CountDownTimer(60000, 1000) {
    override fun onFinish() {
        textView.text = "获取验证码"
        textView.isClickable = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59400 ms left shows "59s".
        textView.text = (millisUntilFinished / 1000).toString() + "s"
    }
}
