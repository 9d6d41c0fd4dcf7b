/*
 * On confirm, clears the stored binding by writing an empty phone and an iid of -1 through
 * PrefsUtil, then finishes the BindPhoneAcDialog activity.
 */
package app.me.user;

import android.app.Activity;
import android.view.View;

import com.dratevex.photoadvert.activity.me.BindPhoneAcDialog;

import app.util.PrefsUtil;

import kotlin.jvm.internal.Intrinsics;

public final class BindPhoneConfirmClickListener implements View.OnClickListener {

    public final BindPhoneAcDialog dialog;

    public BindPhoneConfirmClickListener(BindPhoneAcDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Activity dialog = this.dialog;
        // Throws on a null dialog, so neither value is written in that case.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        PrefsUtil.setPhone(dialog, "");
        PrefsUtil.setIid(dialog, -1L);
        dialog.finish();
    }
}
