/*
 * Navigation step after a filter is saved. A user with a stored iid goes on to
 * ElectronicsActivity, reusing the activity's own intent and its extras. Anyone else is sent to
 * OtherLoginActivity for a result, with selectType set to "5".
 */
package app.filter.handle;

import android.content.Intent;

import app.util.PrefsUtil;

import com.dratevex.photoadvert.activity.handle.FilterActivity;
import com.dratevex.photoadvert.activity.login.OtherLoginActivity;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;

import kotlin.Pair;

public final class ElectronicsNavTask implements Runnable {
    public final FilterActivity activity;

    public ElectronicsNavTask(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FilterActivity activity = this.activity;
        // -1 is the value treated as "no stored iid".
        if (PrefsUtil.getIid(activity) != -1L) {
            Intent intent = activity.getIntent();
            // setClass changes the activity's own intent in place, so the getIntent call on the
            // next line returns the retargeted intent.
            intent.setClass(activity, ElectronicsActivity.class);
            activity.startActivity(activity.getIntent());
        } else {
            Pair[] pairs = new Pair[1];
            Pair pair = new Pair<>("selectType", "5");
            int index = 0;
            pairs[0] = pair;
            Intent intent = new Intent(activity, OtherLoginActivity.class);
            // Copies each pair into the intent. With the single pair this runs once, as
            // putExtra("selectType", "5").
            for (; index < 1; index++) {
                Pair extra = pairs[index];
                String value = null;
                String key = extra == null ? null : (String) extra.getFirst();
                if (extra != null) {
                    value = (String) extra.getSecond();
                }
                intent.putExtra(key, value);
            }
            // Request code 1 identifies this login request when its result returns.
            activity.startActivityForResult(intent, 1);
        }
    }
}
