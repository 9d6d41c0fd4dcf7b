/*
 * Click handler bound to one PhotoCompressDialog. Each click calls setCheckedOption(3) on that
 * dialog and does nothing else, so repeated clicks leave the same selection.
 */
package app.electronic.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.submit.PhotoCompressDialog;

public final class CompressMode3Listener implements View.OnClickListener {
    public final PhotoCompressDialog dialog;

    public CompressMode3Listener(PhotoCompressDialog photoCompressDialog) {
        this.dialog = photoCompressDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.setCheckedOption(3);
    }
}
