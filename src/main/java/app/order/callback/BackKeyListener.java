/*
 * Dialog key listener kept as a shared stateless instance that swallows the back key.
 */
package app.order.callback;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener instance = new BackKeyListener();
    @Override
    public final boolean onKey(DialogInterface dialog, int code, KeyEvent event) {
        // Key code 4 is Android's KEYCODE_BACK. The first down and up events have repeat count 0
        // and are consumed, while auto-repeats return false and pass through.
        return (code == 4) && (event.getRepeatCount() == 0);
    }

    public BackKeyListener() {
    }
}
