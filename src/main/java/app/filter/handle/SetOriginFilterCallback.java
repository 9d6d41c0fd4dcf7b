/*
 * Switches the filter screen to mode "origin", recording it in currentMode before calling
 * applyMode, then clears isFiltering. Unlike ResetFilterCallback, it does not first check
 * sourceBitmap.
 */
package app.filter.handle;

import app.util.OnDismissCallback;

import com.dratevex.photoadvert.activity.handle.FilterViewActivity;

public final class SetOriginFilterCallback implements OnDismissCallback {
    public final FilterViewActivity activity;

    public SetOriginFilterCallback(FilterViewActivity filterViewActivity) {
        this.activity = filterViewActivity;
    }

    @Override // app.util.OnDismissCallback
    public final void onDismiss() {
        FilterViewActivity activity = this.activity;
        activity.currentMode = "origin";
        activity.applyMode("origin");
        activity.isFiltering = false;
    }
}
