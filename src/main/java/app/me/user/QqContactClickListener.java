/*
 * On tap, logs FEEDBACK_CLICK_CONTRACT to Umeng, then scans the installed packages for one exact
 * package name. If it is found, a VIEW intent with an mqqwpa chat URI opens a chat with the
 * contact from PrefsUtil.getGroupContent. Otherwise a toast asks the user to install the client.
 */
package app.me.user;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import app.util.DeviceUtils;
import app.util.PrefsUtil;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.me.FeedBackActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QqContactClickListener implements View.OnClickListener {

    public final FeedBackActivity activity;

    public QqContactClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        FeedBackActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MobclickAgent.onEvent(MApplication.instance, "FEEDBACK_CLICK_CONTRACT");
        Intrinsics.checkNotNullParameter(activity, "context");
        PackageManager packageManager = activity.getPackageManager();
        boolean qqInstalled = false;
        // getInstalledPackages(0) returns basic info for each package visible to the app; on newer
        // Android versions, package visibility rules can shorten this list.
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        // Look for the QQ client among the installed packages
        if (!(installedPackages == null || installedPackages.isEmpty())) {
            int i = 0;
            // size holds the last valid index, so the loop visits indices 0 to size inclusive.
            // With three packages, size is 2 and i takes the values 0, 1 and 2 before next (3)
            // exceeds it.
            int size = installedPackages.size() - 1;
            if (size >= 0) {
                while (true) {
                    int next = i + 1;
                    // The loop stops at the first exact match. areEqual accepts null, so a null
                    // packageName simply does not match.
                    if (Intrinsics.areEqual(installedPackages.get(i).packageName, "com.tencent.mobileqq")) {
                        qqInstalled = true;
                        break;
                    } else if (next > size) {
                        break;
                    } else {
                        i = next;
                    }
                }
            }
        }
        if (qqInstalled) {
            // The contact value is appended to the chat URI with stringPlus, which writes "null"
            // if the value is null.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("mqqwpa://im/chat?chat_type=wpa&uin=", PrefsUtil.getGroupContent(activity)))));
        } else {
            DeviceUtils.showToast(activity, "请安装QQ客户端!");
        }
    }
}
