/*
 * Save handler. Without a network, it hides the loading indicator and shows a toast. Otherwise,
 * unless a compare press is in progress, it captures the views through DrawingCacheCallback,
 * records a FILTER_SAVE analytics event, and runs ElectronicsNavTask 100 ms later.
 */
package app.filter.handle;

import android.os.Handler;
import android.view.View;

import app.util.DeviceUtils;
import app.util.NetworkUtils;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.handle.FilterActivity;
import com.umeng.analytics.MobclickAgent;

public final class SaveFilterClickListener implements View.OnClickListener {
    public final FilterActivity activity;

    public SaveFilterClickListener(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterActivity activity = this.activity;
        if (!NetworkUtils.isNetworkAvailable()) {
            activity.dismissLoading();
            DeviceUtils.showToast(activity, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
        } else if (!activity.isComparing) {
            DeviceUtils.subscribeOnIo(new DrawingCacheCallback(activity));
            MobclickAgent.onEvent(MApplication.instance, "FILTER_SAVE");
            new Handler().postDelayed(new ElectronicsNavTask(activity), 100L);
        }
    }
}
