/*
 * Reports upgrade-check states as toasts, but only while a UserActivity is in the activity stack,
 * so checks started anywhere else stay silent. Failure, check in progress and no new version each
 * show their own message; success and download completion do nothing.
 */
package app.listeners;

import app.base.update.ActivityStack;
import app.util.DeviceUtils;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.me.UserActivity;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

public class UpgradeStateCallback implements UpgradeStateListener {

    public final MApplication application;

    public UpgradeStateCallback(final MApplication application) {
        this.application = application;
    }

    @Override
    public void onUpgradeSuccess(boolean b) {

    }

    @Override
    public void onUpgradeFailed(boolean b) {
        // The boolean argument plays no part here; the stack check alone decides whether the toast
        // appears.
        if (ActivityStack.getInstance().hasActivity(UserActivity.class)) {
            DeviceUtils.showToast(application.getApplicationContext(), "检查更新失败");
        }
    }

    @Override
    public void onUpgrading(boolean b) {
        if (ActivityStack.getInstance().hasActivity(UserActivity.class)) {
            DeviceUtils.showToast(application.getApplicationContext(), "正在检查更新..");
        }
    }

    @Override
    public void onDownloadCompleted(boolean b) {

    }

    @Override
    public void onUpgradeNoVersion(boolean b) {
        if (ActivityStack.getInstance().hasActivity(UserActivity.class)) {
            DeviceUtils.showToast(application.getApplicationContext(), "您已是最新版本");
        }
    }
}
