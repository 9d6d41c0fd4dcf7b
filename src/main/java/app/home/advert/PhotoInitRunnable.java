/*
 * Runnable that creates a matting Photo object and calls Init with the home activity's assets; the
 * Photo instance is not kept afterwards.
 */
package app.home.advert;

import com.library.matting.Photo;
import com.dratevex.photoadvert.activity.home.HomeActivity;

public final class PhotoInitRunnable implements Runnable {
    public final HomeActivity activity;

    public PhotoInitRunnable(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        int i = HomeActivity.DEFAULT_VALUE;
        new Photo().Init(this.activity.getAssets());
    }
}
