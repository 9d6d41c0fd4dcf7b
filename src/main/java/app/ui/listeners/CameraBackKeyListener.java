/*
 * Dialog key listener that consumes back-key events (key code 4) whose repeat count is zero, so
 * back doesn't close the dialog; all other keys return false.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dratevex.photoadvert.fragment.CameraPreviewFragment;

public final class CameraBackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Holds no state, so one shared instance is reused.
     */
    public static final CameraBackKeyListener instance = new CameraBackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = CameraPreviewFragment.picWidth;
        return i == 4 && keyEvent.getRepeatCount() == 0;
    }
}
