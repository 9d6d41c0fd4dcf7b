/*
 * Turns files into FileProvider content URIs and attaches one to an intent with read and write
 * grants for the app that receives it.
 */
package com.zenretra.hads.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileUris {
    public static Uri getUri(Context context, File file) {
        return createUri(context, file);
    }

    private static Uri createUri(Context context, File file) {
        // The authority is the app's package name plus ".android.fileprovider", and it must match
        // a FileProvider declared for this app.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".android.fileprovider", file);
    }

    public static void setFileIntent(Context context, Intent intent, String str, File file) {
        intent.setDataAndType(getUri(context, file), str);
        // Flags 1 and 2 are the read and write URI permission grants.
        intent.addFlags(1);
        intent.addFlags(2);
    }
}
