package app.util.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Compresses a photo file the way the compress option of PhotoCompressDialog previews it.
 */
public class PhotoCompressor {
    /**
     * JPEG quality of the compressed photo.
     */
    public static final int QUALITY = 80;

    /**
     * Decodes the file and returns it re-encoded as JPEG at QUALITY; null when the file cannot be
     * decoded.
     */
    public Bitmap compressToBitmap(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        byte[] bytes = stream.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static class Builder {
        public final PhotoCompressor compressor = new PhotoCompressor();

        /**
         * The compressor works on files alone; the context is not kept.
         */
        public Builder(Context context) {
        }
    }
}
