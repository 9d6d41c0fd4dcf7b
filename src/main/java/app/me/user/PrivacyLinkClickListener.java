/*
 * Opens the privacy policy page in the About screen's web view with the title 隐私协议. It then logs
 * the US_CLICK_PRIVATE event to Umeng, after openWebView has been called.
 */
package app.me.user;

import android.view.View;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.me.AboutActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyLinkClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public PrivacyLinkClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AboutActivity activity = this.activity;
        // Throws on a null activity, so neither the page nor the event happens.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openWebView("https://static.example/tool/zjz_ad/private.html", "隐私协议");
        MobclickAgent.onEvent(MApplication.instance, "US_CLICK_PRIVATE");
    }
}
