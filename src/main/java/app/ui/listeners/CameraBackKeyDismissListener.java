/*
 * Dialog key listener that returns true for key code 4 (KEYCODE_BACK) with a repeat count of zero.
 * This consumes the back press so the dialog's default back handling doesn't run; repeats and
 * other keys pass through.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dratevex.photoadvert.fragment.CameraPreviewFragment;

public final class CameraBackKeyDismissListener implements DialogInterface.OnKeyListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final CameraBackKeyDismissListener instance = new CameraBackKeyDismissListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = CameraPreviewFragment.picWidth;
        return i == 4 && keyEvent.getRepeatCount() == 0;
    }
}
