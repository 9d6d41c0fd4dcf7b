/*
 * Click handler that closes the given WatchAdvertDialog by calling its finish, without setting any
 * result code.
 */
package app.electronic.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.submit.WatchAdvertDialog;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final WatchAdvertDialog dialog;
    @Override
    public final void onClick(View view) { this.dialog.finish(); }

    public CloseDialogClickListener(WatchAdvertDialog watchAdvertDialog) {
        this.dialog = watchAdvertDialog;
    }
}
