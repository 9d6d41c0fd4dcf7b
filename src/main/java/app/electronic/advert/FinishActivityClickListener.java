/*
 * Click handler that closes the electronics activity by calling finish.
 */
package app.electronic.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final ElectronicsActivity activity;
    @Override
    public final void onClick(View it) { this.activity.finish(); }

    public FinishActivityClickListener(ElectronicsActivity electronicsActivity) {
        this.activity = electronicsActivity;
    }
}
