/*
 * Switches the preview to the "none" colour mode once a matte exists, recording it as the colour
 * value and clearing needsRefresh; without a matte it does nothing.
 */
package app.actions;

import app.util.OnDismissCallback;

import com.dratevex.photoadvert.activity.PreViewActivity;

public final class PreviewNoneTask implements OnDismissCallback {

    public final PreViewActivity activity;

    public PreviewNoneTask(final PreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        if (this.activity.matteBitmap != null) {
            this.activity.colorValue = "none";
            this.activity.applyColorMode("none");
            this.activity.needsRefresh = false;
        }
    }

}
