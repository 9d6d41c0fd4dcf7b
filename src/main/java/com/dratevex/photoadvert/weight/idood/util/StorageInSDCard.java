package com.dratevex.photoadvert.weight.idood.util;

import android.os.Environment;

/**
 * Whether pictures can be written to the external storage.
 */
public class StorageInSDCard {

    public static boolean IsExternalStorageAvailableAndWriteable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
