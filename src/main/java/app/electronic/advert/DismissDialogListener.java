/*
 * Click handler that simply dismisses its PhotoCompressDialog. Unlike the confirm handler in this
 * package, it posts no event first.
 */
package app.electronic.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.submit.PhotoCompressDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final PhotoCompressDialog dialog;

    public DismissDialogListener(PhotoCompressDialog photoCompressDialog) {
        this.dialog = photoCompressDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
