/*
 * Click handler that closes the PhotoPreviewDialog it was constructed with. It calls dismiss on
 * that dialog and keeps no other state.
 */
package app.electronic.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.submit.PhotoPreviewDialog;

public final class PreviewCloseListener implements View.OnClickListener {
    public final PhotoPreviewDialog dialog;

    public PreviewCloseListener(PhotoPreviewDialog photoPreviewDialog) {
        this.dialog = photoPreviewDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
