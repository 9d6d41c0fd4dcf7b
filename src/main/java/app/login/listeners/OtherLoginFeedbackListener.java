/*
 * Provides one shared negative-feedback listener with an empty complaint-success callback, so
 * nothing follows a successful complaint.
 */
package app.login.listeners;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

public final class OtherLoginFeedbackListener implements NegativeFeedbackListener {

    public static final OtherLoginFeedbackListener instance = new OtherLoginFeedbackListener();

    @Override
    public final void onComplainSuccess() {
    }

}
