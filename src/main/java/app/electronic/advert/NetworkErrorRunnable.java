/*
 * Handles a network failure for the electronics presenter: it always hides loading, and during an
 * upload also clears the image key and shows a toast.
 */
package app.electronic.advert;

import com.dratevex.photoadvert.base.BaseActivity;

import app.util.DeviceUtils;

public final class NetworkErrorRunnable implements Runnable {
    public final ElectronicsAdPresenter presenter;
    @Override
    public final void run() {
        ElectronicsAdPresenter presenter = this.presenter;
        presenter.activity.hideLoading();
        // When no upload is in progress, the only visible effect is the hidden loading indicator.
        if (presenter.uploading) {
            presenter.xorImageKey = "";
            BaseActivity activity = presenter.activity;
            activity.hideLoading();
            DeviceUtils.showToast(activity, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
    }

    public NetworkErrorRunnable(ElectronicsAdPresenter electronicsAdPresenter) {
        this.presenter = electronicsAdPresenter;
    }
}
