package app.filter.handle;

import android.graphics.Bitmap;

import app.pay.util.PayUtils;
import app.util.DeviceUtils;
import app.util.OnCompleteCallback;

import com.dratevex.photoadvert.activity.handle.FilterViewActivity;

/**
 * Downloads the server's matting of the photo (imgUrl) into sourceBitmap, then continues on the UI
 * thread with ApplyGradientTask.
 */
public final class CreateViewBitmapTask implements OnCompleteCallback {
    public final FilterViewActivity activity;

    public CreateViewBitmapTask(FilterViewActivity filterViewActivity) {
        this.activity = filterViewActivity;
    }

    @Override // app.util.OnCompleteCallback
    public final void onComplete() {
        FilterViewActivity activity = this.activity;
        try {
            // If the download throws, sourceBitmap keeps its previous value and the UI-thread step
            // is never posted.
            activity.sourceBitmap = Bitmap.createBitmap(PayUtils.downloadBitmap(activity.imgUrl, false));
            DeviceUtils.subscribeOnIo(new ApplyGradientTask(activity));
        } catch (Exception e) {
        }
    }
}
