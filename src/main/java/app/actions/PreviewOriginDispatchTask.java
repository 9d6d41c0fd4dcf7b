/*
 * Completion hook that only schedules PreviewOriginTask through DeviceUtils and swallows any
 * exception thrown while scheduling. Unlike the mask and bitmap tasks it downloads nothing, so
 * origin mode is applied whether or not a matte exists.
 */
package app.actions;

import app.util.DeviceUtils;
import app.util.OnCompleteCallback;

import com.dratevex.photoadvert.activity.PreViewActivity;

public final class PreviewOriginDispatchTask implements OnCompleteCallback {

    public final PreViewActivity activity;

    public PreviewOriginDispatchTask(final PreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        try {
            DeviceUtils.subscribeOnIo(new PreviewOriginTask(this.activity));
        } catch (Exception e) {
        }
    }

}
