/*
 * Click handler that closes the order detail screen by calling finish on the activity it was built
 * with; checkNotNullParameter throws if that stored activity reference is null.
 */
package app.order.callback;

import android.app.Activity;
import android.view.View;

import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
    public final ElectronicsOrderDetailActivity activity;

    public FinishClickListener(ElectronicsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.activity;
        int defaultZero = ElectronicsOrderDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
