/*
 * Computes two storage path strings once, when the class is loaded. On API 29 and later,
 * picturesAppDir is a relative path to a subfolder of Pictures; on earlier versions it is an
 * absolute path under the canonical external storage root. It ends with a separator in both cases.
 * appDir is the same folder name placed directly under the external storage root, with no trailing
 * separator.
 */
package app.listeners;

import android.os.Build;
import android.os.Environment;

import common.helper.StringUtils;

import java.io.File;
import java.io.IOException;

public class StorageDirs {
    public static final String picturesAppDir;
    public static final String appDir;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picturesAppDir = StringUtils.appendThreeToString(new StringBuilder().append(Environment.DIRECTORY_PICTURES),
                    File.separator, "乐拍证件照", File.separator);
        } else {
            String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            try {
                // Canonicalising resolves symbolic links in the storage root; if that fails, the
                // absolute path is kept.
                sdCardPath = new File(sdCardPath).getCanonicalPath();
            } catch (IOException ignored) {
            }
            picturesAppDir = sdCardPath + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "乐拍证件照" + File.separator;
        }

        String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            sdCardPath = new File(sdCardPath).getCanonicalPath();
        } catch (IOException ignored) {
        }

        appDir = StringUtils.appendTwoToString(new StringBuilder().append(sdCardPath), File.separator, "乐拍证件照");

    }
}
