/*
 * Opens a QQ chat with customer service when the help button is tapped, logging an analytics event
 * first. If QQ is installed it launches a VIEW intent on an mqqwpa URI whose uin comes from stored
 * preferences; otherwise it shows a toast asking the user to install QQ.
 */
package app.order.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;
import com.umeng.analytics.MobclickAgent;

import app.common.AdvertUtils;
import app.util.DeviceUtils;
import app.util.PrefsUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceClickListener implements View.OnClickListener {
    public final ElectronicsOrderDetailActivity activity;

    public ServiceClickListener(ElectronicsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ElectronicsOrderDetailActivity activity = this.activity;
        int defaultZero = ElectronicsOrderDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        OrderAdPayController presenter = activity.electronicsOrderDetailPersenter;
        // A missing presenter throws UninitializedPropertyAccessException before the analytics
        // event is logged.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("electronicsOrderDetailPersenter");
            throw null;
        }
        MobclickAgent.onEvent(MApplication.instance, "HELP_CLICK_KEFU");
        if (AdvertUtils.isQqInstalled(presenter.activity)) {
            // The chat target is the value from PrefsUtil.getGroupContent, appended unescaped as
            // the uin query parameter.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + PrefsUtil.getGroupContent(presenter.activity);
            presenter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } else {
            DeviceUtils.showToast(presenter.activity, "请安装QQ客户端!");
        }
    }
}
