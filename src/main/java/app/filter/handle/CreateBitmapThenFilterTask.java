/*
 * Completion step that snapshots the crop image view into a new sourceBitmap. It then schedules
 * ResetFilterCallback through DeviceUtils.subscribeOnIo.
 */
package app.filter.handle;

import android.graphics.Bitmap;

import app.pay.util.PayUtils;
import app.util.DeviceUtils;
import app.util.OnCompleteCallback;

import com.dratevex.photoadvert.activity.handle.FilterViewActivity;

public final class CreateBitmapThenFilterTask implements OnCompleteCallback {
    public final FilterViewActivity activity;

    public CreateBitmapThenFilterTask(FilterViewActivity filterViewActivity) {
        this.activity = filterViewActivity;
    }

    @Override // app.util.OnCompleteCallback
    public final void onComplete() {
        FilterViewActivity activity = this.activity;
        // Any exception is swallowed. A failed snapshot leaves sourceBitmap at its previous value,
        // and ResetFilterCallback is never scheduled.
        try {
            activity.sourceBitmap = Bitmap.createBitmap(PayUtils.viewToBitmap(activity.binding.cropImageView, false));
            DeviceUtils.subscribeOnIo(new ResetFilterCallback(activity));
        } catch (Exception e) {
        }
    }
}
