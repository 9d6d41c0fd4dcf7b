/*
 * Runs after ImageExportTask has saved every image: it hides the loading indicator that the
 * download click showed, then shows a toast saying the pictures were saved to the album.
 */
package app.order.callback;

import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;
import com.dratevex.photoadvert.base.BaseActivity;

import app.util.DeviceUtils;
import app.util.OnDismissCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SaveCompleteCallback implements OnDismissCallback {
    public final ElectronicsOrderDetailActivity activity;

    public SaveCompleteCallback(ElectronicsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        BaseActivity activity = this.activity;
        int defaultZero = ElectronicsOrderDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideLoading();
        DeviceUtils.showToast(activity, "已保存到相册");
    }
}
