/*
 * Finishes the OtherLoginActivity given at construction when the attached view is clicked.
 */
package app.login.listeners;

import android.app.Activity;
import android.view.View;

import com.dratevex.photoadvert.activity.login.OtherLoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 点击时关闭登录界面
 */
public final class OtherLoginCloseListener implements View.OnClickListener {

    public final OtherLoginActivity activity;

    public OtherLoginCloseListener(OtherLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int DEFAULT_TYPE = OtherLoginActivity.DEFAULT_TYPE;
        // A null activity throws a NullPointerException here, so finish is never reached.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

}
