/*
 * Handles a LoginEvent on the filter screen. Only type "5" acts. With no saved phone,
 * BindPhoneAcDialog opens with type "5"; otherwise resultIntent is retargeted to
 * ElectronicsActivity and started.
 */
package app.filter.handle;

import android.content.Intent;

import app.util.PrefsUtil;

import com.dratevex.photoadvert.activity.handle.FilterActivity;
import com.dratevex.photoadvert.activity.me.BindPhoneAcDialog;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.dratevex.photoadvert.bean.event.LoginEvent;

import java.util.Objects;

public final class LoginEventTask implements Runnable {
    public final LoginEvent loginEvent;
    public final FilterActivity activity;

    public LoginEventTask(LoginEvent loginEvent, FilterActivity filterActivity) {
        this.loginEvent = loginEvent;
        this.activity = filterActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoginEvent loginEvent = this.loginEvent;
        FilterActivity activity = this.activity;
        if (Objects.equals(loginEvent.getType(), "5")) {
            // Only an empty stored phone counts as unbound. A null phone does not equal "", so it
            // takes the ElectronicsActivity path.
            if (Objects.equals(PrefsUtil.getPhone(activity), "")) {
                Intent intent = new Intent(activity, BindPhoneAcDialog.class);
                intent.putExtra("type", "5");
                activity.startActivity(intent);
            } else {
                // setClass retargets resultIntent in place, so it keeps whatever extras it already
                // carries.
                activity.resultIntent.setClass(activity, ElectronicsActivity.class);
                activity.startActivity(activity.resultIntent);
            }
        } else {
            Objects.equals(loginEvent.getType(), "6");
        }
    }
}
