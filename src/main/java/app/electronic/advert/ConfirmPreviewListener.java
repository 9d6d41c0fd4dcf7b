/*
 * Preview handler for the compress dialog. It picks the bitmap that matches the ticked option,
 * stores it in the dialog's previewBitmap and opens a PhotoPreviewDialog tagged "preview" in the
 * dialog's child fragment manager. The type code is 1 for the original option, which uses
 * MApplication's final mask bitmap. It is 2 or 3 for the other options, which compress bitmapFile
 * with the builder's compressor.
 */
package app.electronic.advert;

import android.graphics.Bitmap;
import android.view.View;

import app.util.compress.PhotoCompressor;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.submit.PhotoCompressDialog;
import com.dratevex.photoadvert.activity.submit.PhotoPreviewDialog;
import com.dratevex.photoadvert.databinding.DialogPhotoCompressBinding;

import java.io.File;

public final class ConfirmPreviewListener implements View.OnClickListener {
    public final PhotoCompressDialog dialog;
    /**
     * May be null. Then the compressed options show whatever previewBitmap the dialog already
     * holds instead of compressing.
     */
    public final File bitmapFile;
    public final PhotoCompressor.Builder builder;

    public ConfirmPreviewListener(PhotoCompressDialog photoCompressDialog, File file, PhotoCompressor.Builder builder) {
        this.dialog = photoCompressDialog;
        this.bitmapFile = file;
        this.builder = builder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoCompressDialog dialog = this.dialog;
        File bitmapFile = this.bitmapFile;
        PhotoCompressor.Builder builder = this.builder;
        DialogPhotoCompressBinding binding = dialog.binding;
        // originalCheck is tested first, then compressCheck. If neither is ticked, the code is 3.
        if (binding.originalCheck.isChecked()) {
            Bitmap maskBitmap = MApplication.instance.getFinalMaskBitmap();
            dialog.previewBitmap = maskBitmap;
            new PhotoPreviewDialog(1, maskBitmap).show(dialog.getChildFragmentManager(), "preview");
        } else {
            DialogPhotoCompressBinding currentBinding = dialog.binding;
            if (currentBinding.compressCheck.isChecked()) {
                // With a file, every click compresses it again and overwrites previewBitmap, so
                // the preview always reflects the file's current contents.
                if (bitmapFile != null) {
                    Bitmap bitmap = builder.compressor.compressToBitmap(bitmapFile);
                    dialog.previewBitmap = bitmap;
                    new PhotoPreviewDialog(2, bitmap).show(dialog.getChildFragmentManager(), "preview");
                } else {
                    new PhotoPreviewDialog(2, dialog.previewBitmap).show(dialog.getChildFragmentManager(), "preview");
                }
            } else if (bitmapFile != null) {
                Bitmap bitmap = builder.compressor.compressToBitmap(bitmapFile);
                dialog.previewBitmap = bitmap;
                new PhotoPreviewDialog(3, bitmap).show(dialog.getChildFragmentManager(), "preview");
            } else {
                new PhotoPreviewDialog(3, dialog.previewBitmap).show(dialog.getChildFragmentManager(), "preview");
            }
        }
    }
}
