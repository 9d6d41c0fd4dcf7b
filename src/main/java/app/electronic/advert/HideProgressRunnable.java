/*
 * Wraps the activity's hideLoading in a Runnable so it can be handed to anything that takes one;
 * it behaves the same as HideLoadingRunnable.
 */
package app.electronic.advert;

import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.dratevex.photoadvert.base.BaseActivity;

public final class HideProgressRunnable implements Runnable {
    public final ElectronicsActivity activity;
    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        baseActivity.hideLoading();
    }

    public HideProgressRunnable(ElectronicsActivity electronicsActivity) {
        this.activity = electronicsActivity;
    }
}
