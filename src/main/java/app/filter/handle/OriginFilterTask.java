/*
 * Completion step that only schedules SetOriginFilterCallback through DeviceUtils.subscribeOnIo.
 * Any exception raised while scheduling is caught and dropped, so the filter mode stays as it was.
 */
package app.filter.handle;

import app.util.DeviceUtils;
import app.util.OnCompleteCallback;

import com.dratevex.photoadvert.activity.handle.FilterViewActivity;

public final class OriginFilterTask implements OnCompleteCallback {
    public final FilterViewActivity activity;

    public OriginFilterTask(FilterViewActivity filterViewActivity) {
        this.activity = filterViewActivity;
    }

    @Override // app.util.OnCompleteCallback
    public final void onComplete() {
        FilterViewActivity activity = this.activity;
        try {
            DeviceUtils.subscribeOnIo(new SetOriginFilterCallback(activity));
        } catch (Exception e) {
        }
    }
}
