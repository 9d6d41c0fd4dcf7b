/*
 * Fetches an image URL on a two-thread pool, decodes it with BitmapFactory and posts the bitmap to
 * the main thread to set it on the ImageView. Any failure along the way, including an undecodable
 * response, leaves the view unchanged and is not reported.
 */
package com.zenretra.common.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image URL off the main thread and sets it on an ImageView.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * With two threads at most two downloads run at once, and further calls wait in the queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void display(String url, ImageView view) {
        displayImage(url, view);
    }

    public void displayImage(final String url, final ImageView view) {
        // An empty or null URL, or a null view, returns without queuing any work.
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each call opens a new connection and nothing is cached, so asking for the
                    // same URL again downloads it again.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = null;
                    final Bitmap bitmap;
                    try {
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        in = connection.getInputStream();
                        // decodeStream returns null for data it cannot decode, such as non-image
                        // content; that case is handled below.
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        // The nested finally makes disconnect run even if closing the stream
                        // throws.
                        try {
                            if (in != null) {
                                in.close();
                            }
                        } finally {
                            connection.disconnect();
                        }
                    }
                    // A null bitmap posts nothing, so the view keeps whatever it showed before.
                    if (bitmap != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                // Set on the main thread because Android views may only be touched
                                // there.
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }
}
