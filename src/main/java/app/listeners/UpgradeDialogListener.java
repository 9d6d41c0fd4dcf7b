/*
 * Bugly upgrade listener that, whenever an upgrade is reported, logs an UPDATE_DIALOG_SHOW event
 * to Umeng analytics and launches UpgradeActivity. It passes the strategy's upgrade type as the
 * upgradeType extra.
 */
package app.listeners;

import android.content.Intent;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.UpgradeActivity;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.umeng.analytics.MobclickAgent;

public class UpgradeDialogListener implements UpgradeListener {

    public final MApplication application;

    public UpgradeDialogListener(final MApplication application) {
        this.application = application;
    }

    @Override
    public void onUpgrade(final int ret, final UpgradeInfo strategy, final boolean isManual,
                          final boolean isSilence) {
        MobclickAgent.onEvent(MApplication.instance, "UPDATE_DIALOG_SHOW");
        Intent intent = new Intent();
        intent.setClass(application.getApplicationContext(), UpgradeActivity.class);
        // The activity is started from the application rather than from an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("upgradeType", strategy.upgradeType);
        application.startActivity(intent);
    }

}
