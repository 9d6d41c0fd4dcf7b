/*
 * Scans a bitmap row by row and refills the activity's touchPoints list with the coordinates of
 * every pixel whose value is not Color.TRANSPARENT. PaintCallback queues it through
 * DeviceUtils.subscribeOnIo after each save, passing the strokes bitmap.
 */
package app.filter.handle;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import com.dratevex.photoadvert.activity.handle.FilterViewActivity;

import app.util.OnDismissCallback;

/**
 * 收集图片中非透明的像素点
 */
public class CollectPixelsTask implements OnDismissCallback {

    public final FilterViewActivity activity;
    public final Bitmap bitmap;

    public CollectPixelsTask(FilterViewActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onDismiss() {
        // Clearing first means the list is rebuilt for this bitmap rather than appended to, so
        // points from an earlier layer never remain.
        activity.touchPoints.clear();
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        for (int y = 0; y < bmpHeight; y++) {
            for (int x = 0; x < bmpWidth; x++) {
                // Cost grows with area: a 1000x1000 bitmap makes a million getPixel calls, and up
                // to a million Point objects if every pixel is painted.
                int c = bitmap.getPixel(x, y);
                if (c != Color.TRANSPARENT) {
                    Point point = new Point();
                    point.y = y;
                    point.x = x;
                    activity.touchPoints.add(point);
                }
            }
        }

    }
}
