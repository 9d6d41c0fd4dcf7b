/*
 * Supplies one shared negative-feedback listener whose complaint-success callback only reads
 * HActivity.defaultCode, so a successful complaint causes no further action.
 */
package app.ad.listener;

import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.dratevex.photoadvert.activity.home.test.HActivity;

public final class HActivityFeedbackListener implements NegativeFeedbackListener {

    public static final HActivityFeedbackListener instance = new HActivityFeedbackListener();

    @Override
    public final void onComplainSuccess() {
        int code = HActivity.defaultCode;
    }

}
