/*
 * Wraps the activity's hideLoading in a Runnable so it can be handed to anything that takes one;
 * hideLoading is called through BaseActivity.
 */
package app.electronic.advert;

import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.dratevex.photoadvert.base.BaseActivity;

public final class HideLoadingRunnable implements Runnable {
    public final ElectronicsActivity activity;
    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        baseActivity.hideLoading();
    }

    public HideLoadingRunnable(ElectronicsActivity electronicsActivity) {
        this.activity = electronicsActivity;
    }
}
