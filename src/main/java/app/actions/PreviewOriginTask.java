/*
 * Puts the preview into the "origin" colour mode, records it as the colour value and clears
 * needsRefresh. Unlike PreviewNoneTask, it does not require a downloaded matte.
 */
package app.actions;

import com.dratevex.photoadvert.activity.PreViewActivity;

import app.util.OnDismissCallback;

public final class PreviewOriginTask implements OnDismissCallback {

    public final PreViewActivity activity;

    public PreviewOriginTask(final PreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        this.activity.colorValue = "origin";
        this.activity.applyColorMode("origin");
        this.activity.needsRefresh = false;
    }

}
