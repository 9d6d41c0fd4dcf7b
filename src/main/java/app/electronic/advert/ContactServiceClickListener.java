/*
 * Opens a QQ chat for customer service from the electronics screen. An analytics event is recorded
 * first, then the chat is opened through a view intent, or a toast is shown when the client is
 * absent.
 */
package app.electronic.advert;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.umeng.analytics.MobclickAgent;

import app.common.AdvertUtils;
import app.util.DeviceUtils;
import app.util.PrefsUtil;

public final class ContactServiceClickListener implements View.OnClickListener {
    public final ElectronicsActivity activity;
    @Override
    public final void onClick(View it) {
        ElectronicsAdPresenter presenter = this.activity.presenter;
        // The event is logged on every click, including when QQ turns out not to be installed.
        MobclickAgent.onEvent(MApplication.appContext, "HELP_CLICK_KEFU");
        if (AdvertUtils.isQqInstalled(presenter.activity)) {
            // The chat target uin comes from PrefsUtil.getGroupContent, so it is whatever value
            // was last stored there.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + PrefsUtil.getGroupContent(presenter.activity);
            presenter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } else {
            DeviceUtils.showToast(presenter.activity, "\u8bf7\u5b89\u88c5QQ\u5ba2\u6237\u7aef!");
        }
    }

    public ContactServiceClickListener(ElectronicsActivity electronicsActivity) {
        this.activity = electronicsActivity;
    }
}
