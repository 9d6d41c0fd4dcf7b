/*
 * Callback that shows its captured message as a short toast on the application context when run.
 */
package app.base.update;

import android.widget.Toast;

import app.util.OnDismissCallback;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.base.BaseActivity.DownloadCallback;

public class ToastTask implements OnDismissCallback {
    public final String message;


    @Override
    public void onDismiss(){
        Toast.makeText(MApplication.instance, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The owner argument is accepted but not kept.
     */
    public ToastTask(DownloadCallback owner, String message) {
        this.message = message;
    }
}
