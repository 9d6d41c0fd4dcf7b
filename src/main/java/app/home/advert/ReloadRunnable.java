/*
 * Runnable that calls loadKsRewardVideo on the manager each time it runs, and keeps no other
 * state.
 */
package app.home.advert;

/**
 * 重新加载Runnable - 在UI线程重新加载激励视频广告
 */
public final class ReloadRunnable implements Runnable {
    public final HomeAdvertManager outer;

    public ReloadRunnable(HomeAdvertManager outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.loadKsRewardVideo();
    }
}
