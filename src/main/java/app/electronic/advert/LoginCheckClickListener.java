/*
 * Handles a photo-type choice that needs a signed-in user. It first checks the network, then sends
 * a logged-in user on to ElectronicsActivity. Anyone else goes to OtherLoginActivity. The dialog
 * is dismissed after either route, but stays open when offline.
 */
package app.electronic.advert;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.activity.login.OtherLoginActivity;
import com.dratevex.photoadvert.activity.submit.ChoicePhotoTypeDialog;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;

import app.util.DeviceUtils;
import app.util.NetworkUtils;
import app.util.PrefsUtil;

public final class LoginCheckClickListener implements View.OnClickListener {
    public final ChoicePhotoTypeDialog dialog;
    @Override
    public final void onClick(View view) {
        ChoicePhotoTypeDialog dialog = this.dialog;
        // Offline, only a toast is shown; neither activity starts and the dialog remains open.
        if (!NetworkUtils.isNetworkAvailable()) {
            DeviceUtils.showToast(dialog.getContext(), dialog.getString(R.string.network_error_tip));
        } else {
            // -1 means no user is logged in
            if (PrefsUtil.getIid(dialog.getContext()) != -1L) {
                // The dialog's own intent is retargeted with setClass, so whatever extras it
                // already carries reach ElectronicsActivity. OpenFilterClickListener retargets the
                // same intent object.
                Intent intent = dialog.intent;
                Context context = dialog.getContext();
                intent.setClass(context, ElectronicsActivity.class);
                dialog.startActivity(dialog.intent);
            } else {
                FragmentActivity activity = dialog.getActivity();
                Intent intent = new Intent(activity, OtherLoginActivity.class);
                intent.putExtra("selectType", "1");
                // The login is started from the host activity with request code 1, so that
                // activity's onActivityResult gets the login result.
                activity.startActivityForResult(intent, 1);
            }
            // Reached on both the logged-in and login paths.
            dialog.dismiss();
        }
    }

    public LoginCheckClickListener(ChoicePhotoTypeDialog choicePhotoTypeDialog) {
        this.dialog = choicePhotoTypeDialog;
    }
}
