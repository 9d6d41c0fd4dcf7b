/*
 * Handles the close button on the user screen's feed ad. It logs the "user_ks_advert_close" event
 * to Umeng and then hides the binding's feedContainer through ViewUtils.hideView.
 */
package app.me.user;

import android.view.View;
import android.widget.FrameLayout;

import app.common.ViewUtils;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.me.UserActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class UserAdCloseClickListener implements View.OnClickListener {

    public final UserActivity activity;

    public UserAdCloseClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        UserActivity activity = this.activity;
        // The Kotlin null check throws on a null activity before any event is logged.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MobclickAgent.onEvent(MApplication.instance, "user_ks_advert_close");
        FrameLayout frameLayout = activity.getBinding().feedContainer;
        // Throws if the binding has no feedContainer, before hideView is reached.
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.feedContainer");
        ViewUtils.hideView(frameLayout);
    }
}
