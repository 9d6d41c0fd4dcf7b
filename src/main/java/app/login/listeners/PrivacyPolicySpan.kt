/*
 * Opens the privacy policy page in WebViewActivity when the span is tapped, passing its url and
 * title as string extras.
 */
package app.login.listeners

import android.content.Context
import android.content.Intent
import android.view.View
import com.dratevex.photoadvert.activity.WebViewActivity
import com.dratevex.photoadvert.activity.login.OtherLoginActivity

/**
 * 隐私政策Span
 */
class PrivacyPolicySpan(private val activity: OtherLoginActivity) : OtherLoginActivity.LinkSpan() {

    override fun onClick(widget: View) {
        val context: Context = activity
        val h5Url = "https://static.example/tool/zjz_ad/private.html"
        val pairs = arrayOf(
            "url" to h5Url, "title" to "隐私协议"
        )
        val intent = Intent(context, WebViewActivity::class.java)

        // Each pair becomes one string extra keyed by its first value.
        for ((first, second) in pairs) {
            intent.putExtra(first,second)
        }
        context.startActivity(intent)
    }
}
