/*
 * Keeps the manager and, when run, calls uploadDeviceInfo on its current homeActivity; this code
 * itself shows no dialog.
 */
package app.home.advert;

/**
 * 在 UI 线程上调用 uploadDeviceInfo()
 */
public final class ShowDialogRunnable implements Runnable {
    public final HomeAdvertManager outer;

    public ShowDialogRunnable(HomeAdvertManager outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.homeActivity.uploadDeviceInfo();
    }
}
