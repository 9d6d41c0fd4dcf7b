package app.electronic.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.submit.VideoActivity;

/**
 * Opens a confirmation dialog instead of exiting directly; what follows the user's choice is left
 * to VideoExitListener.
 */
public final class ExitConfirmListener implements View.OnClickListener {
    public final VideoActivity activity;

    public ExitConfirmListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoActivity activity = this.activity;
        activity.showConfirmDialog("\u5012\u8ba1\u65f6\u7ed3\u675f\u5373\u53ef\u83b7\u5f97\u514d\u8d39\u7167\u7247\uff0c\u662f\u5426\u8981\u9000\u51fa\uff1f",
                "\u53d6\u6d88", "\u786e\u8ba4", false, new VideoExitListener(activity));
    }
}
