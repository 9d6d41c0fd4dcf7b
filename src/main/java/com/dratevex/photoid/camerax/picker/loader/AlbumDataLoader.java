/*
 * Reduces a MediaStore files query, filtered and ordered by the caller, to a single album row for
 * the picker: the first row's id becomes the cover uri and the row count the album size. Only _ID
 * is projected, since nothing else is read.
 */
package com.dratevex.photoid.camerax.picker.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * Loads the gallery's "all photos" album: one row with bucket_id, bucket_display_name, the uri of
 * the first photo of the order given, and the count of photos.
 */
public class AlbumDataLoader extends CursorLoader {
    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    public static final String[] PROJECTION = {MediaStore.Files.FileColumns._ID};
    public static final String[] COLUMNS = {"bucket_id", "bucket_display_name", "uri", "count"};

    public AlbumDataLoader(Context context, String selection, String[] selectionArgs, String sortOrder) {
        super(context, QUERY_URI, PROJECTION, selection, selectionArgs, sortOrder);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor photos = super.loadInBackground();
        if (photos == null) {
            // A null query result passes through as null rather than as an empty album.
            return null;
        }
        MatrixCursor album = new MatrixCursor(COLUMNS);
        String uri = null;
        // An empty result still yields the row, with a null cover and a count of 0.
        if (photos.moveToFirst()) {
            long id = photos.getLong(photos.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
            // The cover uri is built on the images table, not on QUERY_URI.
            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
        }
        album.addRow(new Object[]{"-1", "All", uri, photos.getCount()});
        photos.close();
        return album;
    }
}
