/*
 * Dialog key listener that consumes only the first back-key event (repeat count 0). Every other
 * key, and repeated back events, return false so that default handling continues.
 */
package app.base.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dratevex.photoadvert.base.BaseActivity;

public class ActivityKeyListener implements DialogInterface.OnKeyListener {
    /**
     * The activity argument is not stored or used.
     */
    public ActivityKeyListener(BaseActivity baseActivity) {
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Consumes the first back press so the dialog stays open
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            return true;
        }

        return false;
    }
}
