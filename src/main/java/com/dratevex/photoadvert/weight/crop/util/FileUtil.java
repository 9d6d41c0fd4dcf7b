package com.dratevex.photoadvert.weight.crop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers of the crop view: the Uri of a picture file and its decoded bitmap.
 */
public class FileUtil {

    /**
     * The file Uri of a picture: an absolute path as it is, any other name inside the external
     * storage root.
     */
    public static Uri getImageStreamFromExternal(String imageName) {
        File file = new File(imageName);
        if (!file.isAbsolute()) {
            file = new File(Environment.getExternalStorageDirectory(), imageName);
        }
        return Uri.fromFile(file);
    }

    /**
     * Decodes the picture at uri at full size.
     */
    public static Bitmap decodeUri(Context context, Uri uri) throws FileNotFoundException {
        InputStream stream = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
