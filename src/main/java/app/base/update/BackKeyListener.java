package app.base.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final BackKeyListener instance = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Consumes the first back press so the dialog stays open
        return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0;
    }
}
