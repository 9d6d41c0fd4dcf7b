/*
 * Decodes the presenter's screenshot file into originalBitmap and shows it in the photo image
 * view. PressTouchListener later shows originalBitmap again while the compare button is held.
 */
package app.filter.handle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dratevex.photoadvert.activity.handle.FilterActivity;

public final class LoadFilterBitmapTask implements Runnable {
    public final FilterActivity activity;

    public LoadFilterBitmapTask(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FilterActivity activity = this.activity;
        ScreenshotSaver presenter = activity.filterPersenter;
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        // That null is stored and shown unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(presenter.getScreenshotPath());
        activity.originalBitmap = bitmap;
        activity.getBinding().photoImage.setImageBitmap(activity.originalBitmap);
    }
}
