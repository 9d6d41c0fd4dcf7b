/*
 * Wraps the video activity's hideLoading in a Runnable so it can be handed to anything that takes
 * one.
 */
package app.electronic.advert;

import com.dratevex.photoadvert.activity.submit.VideoActivity;
import com.dratevex.photoadvert.base.BaseActivity;

public final class VideoLoadingRunnable implements Runnable {
    public final VideoActivity activity;
    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        baseActivity.hideLoading();
    }

    public VideoLoadingRunnable(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }
}
