/*
 * Rebuilds the activity's shared point list from a bitmap, replacing any previous points with the
 * coordinates of every pixel whose ARGB value is non-zero.
 */
package app.actions;

import android.graphics.Bitmap;
import android.graphics.Point;

import app.util.OnDismissCallback;

import com.dratevex.photoadvert.activity.PreViewActivity;

public class PixelCollectTask implements OnDismissCallback {

    public final PreViewActivity activity;

    public final Bitmap bitmap;

    public PixelCollectTask(final PreViewActivity activity,
                            final Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    // Collects the positions of all non-transparent pixels of the bitmap
    @Override
    public void onDismiss() {
        activity.points.clear();
        int bWidth = this.bitmap.getWidth();
        int bHeight = this.bitmap.getHeight();
        // Rows are outer and columns inner, so points come out in row-major order; a 100 by 50
        // bitmap makes 5000 getPixel calls.
        for (int i = 0; i < bHeight; i++) {
            for (int j = 0; j < bWidth; j++) {
                int pixel = this.bitmap.getPixel(j, i);
                // The whole ARGB int is compared with 0, so a pixel with alpha 0 but a non-zero
                // colour still counts.
                if (pixel != 0) {
                    Point point = new Point();
                    point.y = i;
                    point.x = j;
                    activity.points.add(point);
                }
            }
        }
    }

}
