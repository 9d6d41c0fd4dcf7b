/*
 * Handles the complaint-success callback for an FActivity by only checking the stored activity and
 * reading a static code.
 */
package app.ad.listener;

import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.dratevex.photoadvert.activity.home.test.FActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FActivityFeedbackListener implements NegativeFeedbackListener {

    public final FActivity activity;

    public FActivityFeedbackListener(FActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplainSuccess() {
        FActivity activity = this.activity;
        int defaultCode = FActivity.defaultCode;
        // Throws a NullPointerException when built with a null activity; otherwise the callback
        // has no effect.
        Intrinsics.checkNotNullParameter(activity, "this$0");
    }

}
