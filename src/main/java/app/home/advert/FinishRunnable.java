/*
 * Keeps only the manager reference and reads homeActivity from it at run time, so the activity
 * current at that moment is used.
 */
package app.home.advert;

/**
 * 在UI线程调用 HomeActivity 的 hideLoading()
 */
public final class FinishRunnable implements Runnable {
    public final HomeAdvertManager outer;

    public FinishRunnable(HomeAdvertManager outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.homeActivity.hideLoading();
    }
}
