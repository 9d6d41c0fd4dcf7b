/*
 * Shows a confirm dialog about an unpaid order through the presenter's activity, with a
 * PayDialogListener built from the same presenter handling the choice.
 */
package app.electronic.advert;

public final class UnpaidOrderRunnable implements Runnable {
    public final ElectronicsAdPresenter presenter;
    @Override
    public final void run() {
        this.presenter.activity.showConfirmDialog("\u60a8\u6709\u672a\u652f\u4ed8\u7684\u8ba2\u5355\u8bf7\u5c3d\u5feb\u5b8c\u6210", "\u4e0d\u4e86",
                "\u524d\u5f80\u652f\u4ed8", false, new PayDialogListener(this.presenter));
    }

    public UnpaidOrderRunnable(ElectronicsAdPresenter electronicsAdPresenter) {
        this.presenter = electronicsAdPresenter;
    }
}
