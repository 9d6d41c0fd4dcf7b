/*
 * Countdown timer bound to an UpdatePhoneActivity. Each tick writes the remaining whole seconds
 * into the old-code countdown label and into a shared static on MApplication. When it finishes, it
 * re-enables the old-phone code control.
 */
package app.actions;

import android.os.CountDownTimer;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.UpdatePhoneActivity;

public class CodeCountdownTimer extends CountDownTimer {

    public final UpdatePhoneActivity activity;

    public CodeCountdownTimer(final UpdatePhoneActivity activity,
                              long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.setOldPhoneCodeEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms remaining shows as "4s".
        activity.binding.oldCodeCountdown.setText(millisUntilFinished / 1000 + "s");
        MApplication.adIntervalMillis = millisUntilFinished;
    }
}
