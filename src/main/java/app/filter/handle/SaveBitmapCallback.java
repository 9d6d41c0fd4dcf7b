/*
 * Builds the filtered bitmap, stores it in filteredBitmap and sends it to the activity's handler
 * as message what=1. The bitmap itself travels in message.obj.
 */
package app.filter.handle;

import android.os.Handler;
import android.os.Message;

import app.util.OnCompleteCallback;

import com.dratevex.photoadvert.activity.handle.FilterActivity;

public final class SaveBitmapCallback implements OnCompleteCallback {
    public final FilterActivity activity;

    public SaveBitmapCallback(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override // app.util.OnCompleteCallback
    public final void onComplete() {
        FilterActivity activity = this.activity;
        // If getFilteredBitmap throws, filteredBitmap keeps its old value and no message is sent.
        // The error is only printed.
        try {
            activity.filteredBitmap = activity.getFilteredBitmap(false);
            Message message = new Message();
            message.what = 1;
            message.obj = activity.filteredBitmap;
            Handler handler = activity.handler;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
