/*
 * Downloads the matting image, stores a fresh copy of it as the activity's matteBitmap, and then
 * schedules PreviewNoneTask to show the no-background mode. Any failure is swallowed, so nothing
 * further is scheduled.
 */
package app.actions;

import android.graphics.Bitmap;

import app.pay.util.PayUtils;
import app.util.DeviceUtils;
import app.util.OnCompleteCallback;

import com.dratevex.photoadvert.activity.PreViewActivity;

public final class PreviewBitmapTask implements OnCompleteCallback {

    public final PreViewActivity activity;

    public PreviewBitmapTask(final PreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        try {
            this.activity.matteBitmap = Bitmap.createBitmap(PayUtils.downloadBitmap(this.activity.mattingUrl, false));
            DeviceUtils.subscribeOnIo(new PreviewNoneTask(this.activity));
        } catch (Exception e) {
        }
    }

}
