/*
 * Click handler that asks for confirmation through the presenter's activity before leaving. The
 * dialog gets a HomeRedirectListener built from the same presenter, which receives the user's
 * choice.
 */
package app.electronic.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;

public final class BackHomeClickListener implements View.OnClickListener {
    public final ElectronicsActivity activity;
    @Override
    public final void onClick(View it) {
        ElectronicsAdPresenter presenter = this.activity.presenter;
        presenter.activity.showConfirmDialog("\u786e\u5b9a\u8981\u8fd4\u56de\u4e3b\u9875\u5417\uff1f", "\u53d6\u6d88", "\u786e\u8ba4", false,
                new HomeRedirectListener(presenter));
    }

    public BackHomeClickListener(ElectronicsActivity electronicsActivity) {
        this.activity = electronicsActivity;
    }
}
