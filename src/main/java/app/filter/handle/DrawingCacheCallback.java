/*
 * Rebuilds the drawing caches of the photo and layer image views. It then hands copies of both
 * cached bitmaps to MApplication through setPhotoBitmap and setLayerBitmap. Both views are rebuilt
 * before either copy is taken.
 */
package app.filter.handle;

import android.graphics.Bitmap;

import app.util.OnDismissCallback;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.handle.FilterActivity;

public final class DrawingCacheCallback implements OnDismissCallback {
    public final FilterActivity activity;

    public DrawingCacheCallback(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override // app.util.OnDismissCallback
    public final void onDismiss() {
        FilterActivity activity = this.activity;
        // Disabling and then re-enabling the cache discards the old one. buildDrawingCache then
        // renders the view as it looks now, rather than returning an earlier capture.
        activity.getBinding().photoImage.setDrawingCacheEnabled(false);
        activity.getBinding().photoImage.setDrawingCacheEnabled(true);
        activity.getBinding().photoImage.buildDrawingCache();
        activity.getBinding().layerImage.setDrawingCacheEnabled(false);
        activity.getBinding().layerImage.setDrawingCacheEnabled(true);
        activity.getBinding().layerImage.buildDrawingCache();
        MApplication.instance.setPhotoBitmap(copyOf(activity.getBinding().photoImage.getDrawingCache()));
        MApplication.instance.setLayerBitmap(copyOf(activity.getBinding().layerImage.getDrawingCache()));
    }

    /** A copy the view cannot recycle with its drawing cache; null stays null. */
    public static Bitmap copyOf(Bitmap cache) {
        // Keeps the cache's Config and asks for an immutable copy. Bitmap.copy can itself return
        // null if the copy fails.
        return cache == null ? null : cache.copy(cache.getConfig(), false);
    }
}
