/*
 * Countdown timer for the new-phone code. Each tick shows the remaining whole seconds with an
 * upper-case S and copies the remaining milliseconds into a static on MApplication. When it
 * finishes, it re-enables the new-phone code control.
 */
package app.actions;

import android.os.CountDownTimer;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.UpdatePhoneActivity;

public class PhoneCountdownTimer extends CountDownTimer {

    public final UpdatePhoneActivity activity;

    public PhoneCountdownTimer(final UpdatePhoneActivity activity,
                               long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.setNewPhoneCodeEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms remaining shows as "59S".
        activity.binding.newCodeCountdown.setText(millisUntilFinished / 1000 + "S");
        MApplication.adTimeoutMillis = millisUntilFinished;
    }
}
