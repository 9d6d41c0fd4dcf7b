/*
 * Runnable that hides the order detail activity's loading indicator, so the caller can post it to
 * whatever thread or handler should run it; it throws if the stored activity is null.
 */
package app.order.callback;

import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;
import com.dratevex.photoadvert.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideLoadingRunnable implements Runnable {
    public final ElectronicsOrderDetailActivity activity;

    public HideLoadingRunnable(ElectronicsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        int defaultZero = ElectronicsOrderDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideLoading();
    }
}
