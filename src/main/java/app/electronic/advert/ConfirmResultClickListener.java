/*
 * Click handler that closes the WatchAdvertDialog with result code 100, in contrast to
 * CloseDialogClickListener.
 */
package app.electronic.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.submit.WatchAdvertDialog;

public final class ConfirmResultClickListener implements View.OnClickListener {
    public final WatchAdvertDialog dialog;
    @Override
    public final void onClick(View it) {
        // The result is set before finish so it is already stored when the dialog finishes.
        this.dialog.setResult(100);
        this.dialog.finish();
    }

    public ConfirmResultClickListener(WatchAdvertDialog watchAdvertDialog) {
        this.dialog = watchAdvertDialog;
    }
}
