/*
 * Once a source bitmap exists, sets currentMode to "none", applies that mode and clears
 * isFiltering. With a null sourceBitmap nothing changes, and isFiltering keeps its value.
 */
package app.filter.handle;

import app.util.OnDismissCallback;

import com.dratevex.photoadvert.activity.handle.FilterViewActivity;

public final class ResetFilterCallback implements OnDismissCallback {
    public final FilterViewActivity activity;

    public ResetFilterCallback(FilterViewActivity filterViewActivity) {
        this.activity = filterViewActivity;
    }

    @Override // app.util.OnDismissCallback
    public final void onDismiss() {
        FilterViewActivity activity = this.activity;
        if (activity.sourceBitmap != null) {
            activity.currentMode = "none";
            activity.applyMode("none");
            activity.isFiltering = false;
        }
    }
}
