/*
 * Handles the complaint-success callback for an EActivity by only checking the stored activity and
 * reading a static code.
 */
package app.ad.listener;

import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.dratevex.photoadvert.activity.home.test.EActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EActivityFeedbackListener implements NegativeFeedbackListener {

    public final EActivity activity;

    public EActivityFeedbackListener(EActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplainSuccess() {
        EActivity activity = this.activity;
        int defaultCode = EActivity.defaultCode;
        // Throws a NullPointerException when built with a null activity; otherwise the callback
        // has no effect.
        Intrinsics.checkNotNullParameter(activity, "this$0");
    }

}
