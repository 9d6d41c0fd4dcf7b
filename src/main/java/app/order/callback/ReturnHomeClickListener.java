/*
 * Asks the user to confirm before returning to the home page, and hands the presenter to
 * HomeExitListener, which acts on the confirm choice.
 */
package app.order.callback;

import android.view.View;

import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReturnHomeClickListener implements View.OnClickListener {
    public final ElectronicsOrderDetailActivity activity;

    public ReturnHomeClickListener(ElectronicsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ElectronicsOrderDetailActivity activity = this.activity;
        int defaultZero = ElectronicsOrderDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        OrderAdPayController presenter = activity.electronicsOrderDetailPersenter;
        // A null presenter means the activity's late-initialised field was never set, so this
        // throws UninitializedPropertyAccessException instead of showing the dialog.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("electronicsOrderDetailPersenter");
            throw null;
        }
        presenter.activity.showConfirmDialog("确定要返回主页吗？", "取消", "确认", false, new HomeExitListener(presenter));

    }
}
