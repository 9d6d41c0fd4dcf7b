/*
 * Runnable that calls updateDevice on the home activity after reading HomeActivity.DEFAULT_VALUE
 * into a local.
 */
package app.home.advert;

import com.dratevex.photoadvert.activity.home.HomeActivity;

public final class HomeRefreshRunnable implements Runnable {
    public final HomeActivity outer;

    @Override
    public final void run() {
        int i = HomeActivity.DEFAULT_VALUE;
        this.outer.updateDevice();
    }

    public HomeRefreshRunnable(HomeActivity outer) {
        this.outer = outer;
    }

}
