/*
 * Supplies one shared negative-feedback listener whose complaint-success callback only reads
 * DActivity.defaultCode, so a successful complaint causes no further action.
 */
package app.ad.listener;

import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.dratevex.photoadvert.activity.home.test.DActivity;

public final class DActivityFeedbackListener implements NegativeFeedbackListener {

    public static final DActivityFeedbackListener instance = new DActivityFeedbackListener();

    @Override
    public final void onComplainSuccess() {
        int defaultCode = DActivity.defaultCode;
    }

}
