/*
 * Downloads a URL to a file by streaming into a sibling .tmp file and renaming it into place, so
 * the target appears only once it is fully written.
 */
package com.zenretra.hads.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file (through a .tmp file, so a broken download leaves no file).
 */
public final class FileDownloader {

    private FileDownloader() {
    }

    public static void download(File file, String url) throws Exception {
        // An existing target counts as already downloaded, whatever its size.
        if (file.exists()) {
            return;
        }
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = connection.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
            connection.disconnect();
        }
        // A failed rename throws. A stream error throws before this point and leaves the partial
        // .tmp file on disk.
        if (!tmp.renameTo(file)) {
            throw new IOException("Could not rename " + tmp + " to " + file);
        }
    }
}
