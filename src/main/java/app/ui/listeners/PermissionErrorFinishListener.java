/*
 * Click handler for the permission error dialog that finishes the given activity only when the
 * dialog's forceClose flag is set; otherwise the click does nothing here.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.dratevex.photoadvert.fragment.PermissionErrorDialogFragment;

public final class PermissionErrorFinishListener implements View.OnClickListener {
    public final PermissionErrorDialogFragment dialog;
    public final Activity activity;

    public PermissionErrorFinishListener(PermissionErrorDialogFragment dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PermissionErrorDialogFragment dialog = this.dialog;
        Activity activity = this.activity;
        // The flag is read at click time, not at construction, so a change after the listener is
        // made still takes effect.
        if (dialog.forceClose) {
            activity.finish();
        }
    }
}
