/*
 * Click listener that finishes the BindPhoneAcDialog activity without changing any stored value.
 */
package app.me.user;

import android.app.Activity;
import android.view.View;

import com.dratevex.photoadvert.activity.me.BindPhoneAcDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BindPhoneCloseClickListener implements View.OnClickListener {

    public final BindPhoneAcDialog dialog;

    public BindPhoneCloseClickListener(BindPhoneAcDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Activity dialog = this.dialog;
        // Throws if the listener was built with a null dialog, before finish() is called.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.finish();
    }
}
