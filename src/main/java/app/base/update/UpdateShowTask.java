/*
 * Builds and shows the update dialog on the checking activity. The dialog is stored in
 * activity.updateDialog, where ProgressUpdateTask later reads it. BackKeyListener blocks the first
 * back press, and an UpdateDialogListener built from this task handles the buttons.
 */
package app.base.update;

import app.util.OnDismissCallback;

import com.dratevex.photoadvert.base.BaseActivity;
import com.dratevex.photoadvert.bean.UpdateBean;
import com.dratevex.photoadvert.weight.UpdateDialog;

public class UpdateShowTask implements OnDismissCallback {

    public final UpdateCheckCallback updateCheckCallback;
    public final UpdateBean bean;

    @Override
    public void onDismiss(){
        BaseActivity activity = updateCheckCallback.activity;
        UpdateBean bean = this.bean;
        UpdateDialogListener listener = new UpdateDialogListener(this);
        // Any earlier dialog reference on the activity is replaced by this new one.
        activity.updateDialog = new UpdateDialog(activity,bean);
        activity.updateDialog.setOnKeyListener(BackKeyListener.instance);
        activity.updateDialog.setOnClickBottomListener(listener);
        activity.updateDialog.show();
    }

    public UpdateShowTask(UpdateCheckCallback updateCheckCallback, UpdateBean bean) {
        this.updateCheckCallback = updateCheckCallback;
        this.bean = bean;
    }
}
