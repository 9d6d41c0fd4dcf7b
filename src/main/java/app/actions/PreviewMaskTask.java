/*
 * Downloads the matting image as a new matteBitmap, then schedules PreviewGradientTask to apply
 * the selected background colour. Any exception is swallowed and ends the chain at this point.
 */
package app.actions;

import android.graphics.Bitmap;

import app.pay.util.PayUtils;
import app.util.DeviceUtils;
import app.util.OnCompleteCallback;

import com.dratevex.photoadvert.activity.PreViewActivity;

public final class PreviewMaskTask implements OnCompleteCallback {

    public final PreViewActivity activity;

    public PreviewMaskTask(final PreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        try {
            this.activity.matteBitmap = Bitmap.createBitmap(PayUtils.downloadBitmap(this.activity.mattingUrl, false));
            DeviceUtils.subscribeOnIo(new PreviewGradientTask(this.activity));
        } catch (Exception e) {
        }

    }

}
