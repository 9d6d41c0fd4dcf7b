/*
 * Inverts the login screen's checkbox on each click, reading its current state through the
 * activity binding and writing the opposite.
 */
package app.login.listeners;

import android.view.View;

import com.dratevex.photoadvert.activity.login.OtherLoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 点击时切换勾选框的选中状态
 */
public final class OtherLoginCheckListener implements View.OnClickListener {

    public final OtherLoginActivity activity;

    public OtherLoginCheckListener(OtherLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OtherLoginActivity activity = this.activity;
        int DEFAULT_TYPE = OtherLoginActivity.DEFAULT_TYPE;
        // Throws a NullPointerException if built with a null activity, leaving the checkbox
        // unchanged.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().checkBox.setChecked(!activity.getBinding().checkBox.isChecked());
    }

}
