/*
 * Callback that pushes a captured progress value into the owning activity's update dialog and then
 * calls its setProgressStart.
 */
package app.base.update;

import app.util.OnDismissCallback;

import com.dratevex.photoadvert.base.BaseActivity.DownloadCallback;

public class ProgressUpdateTask implements OnDismissCallback {
    public final DownloadCallback owner;
    public final int progress;

    @Override
    public void onDismiss(){
        // The activity's updateDialog must already exist when this runs.
        owner.activity.updateDialog.setProgress(progress);
        owner.activity.updateDialog.setProgressStart();
    }

    public ProgressUpdateTask(DownloadCallback owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }
}
