/*
 * Reacts to the two buttons of the privacy dialog shown by WelcomeActivity. Agreeing starts
 * background database setup, requests server info, records "private_agree" in the "app"
 * preferences, initialises the SDKs, dismisses the dialog and continues startup. Refusing closes
 * the activity and ends the process.
 */
package app.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.db.DatabaseHolder;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.WelcomeActivity;
import com.dratevex.photoadvert.weight.PrivateDialog;
import com.umeng.analytics.MobclickAgent;

public class PrivacyDialogListener implements PrivateDialog.OnClickBottomListener {

    public PrivacyDialogListener(WelcomeActivity activity, PrivateDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final WelcomeActivity activity;
    public final PrivateDialog dialog;

    @Override
    public void onAgreeClick() {
        // getSession runs on AsyncTask's shared executor, so opening the session does not block
        // the UI thread.
        AsyncTask.execute(DatabaseHolder::getSession);

        activity.fetchServerInfo();

        SharedPreferences sharedPreferences = activity.getSharedPreferences("app", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("private_agree", true);
        edit.apply();

        // initSdks runs only after the agree flag has been stored.
        MApplication.instance.initSdks();

        dialog.dismiss();
        activity.loadConfigAndRoute();
    }

    @Override
    public void onRefuseClick() {
        activity.finish();
        dialog.dismiss();
        // Umeng is told the process is ending before System.exit(0) stops it without further
        // lifecycle callbacks.
        MobclickAgent.onKillProcess(activity);
        System.exit(0);
    }
}
