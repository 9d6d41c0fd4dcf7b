/*
 * Click handler bound to one PhotoCompressDialog. Each click calls setCheckedOption(1) on that
 * dialog and does nothing else, so repeated clicks leave the same selection.
 */
package app.electronic.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.submit.PhotoCompressDialog;

public final class CompressMode1Listener implements View.OnClickListener {
    public final PhotoCompressDialog dialog;

    public CompressMode1Listener(PhotoCompressDialog photoCompressDialog) {
        this.dialog = photoCompressDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.setCheckedOption(1);
    }
}
