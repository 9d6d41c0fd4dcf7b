/*
 * Handles the close button on the About screen's feed ad. It logs the "about_ks_advert_close"
 * event to Umeng and then hides the binding's feedContainer through ViewUtils.hideView.
 */
package app.me.user;

import android.view.View;
import android.widget.FrameLayout;

import app.common.ViewUtils;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.me.AboutActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class AboutAdCloseClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public AboutAdCloseClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AboutActivity activity = this.activity;
        // The Kotlin null check throws on a null activity before any event is logged.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MobclickAgent.onEvent(MApplication.instance, "about_ks_advert_close");
        FrameLayout frameLayout = activity.getBinding().feedContainer;
        // Throws if the binding has no feedContainer, before hideView is reached.
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.feedContainer");
        ViewUtils.hideView(frameLayout);
    }
}
