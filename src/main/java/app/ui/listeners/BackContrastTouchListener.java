/*
 * Touch handler for a fragment's contrast image. It swaps the icon while the image is held and
 * posts BackContrastEvents on the default EventBus, so subscribers can react to press and release.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.bean.event.BackContrastEvent;
import com.dratevex.photoadvert.fragment.BackVentFragment;

import org.greenrobot.eventbus.EventBus;

public final class BackContrastTouchListener implements View.OnTouchListener {
    public final BackVentFragment fragment;

    public BackContrastTouchListener(BackVentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BackVentFragment fragment = this.fragment;
        int i = BackVentFragment.defaultPage;
        // Press shows the pressed icon and posts type 1, and release restores it and posts type 2.
        // Cancel is handled like release, and other actions change nothing.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.getBinding().contrastImage.setImageResource(R.drawable.ic_contract_pressed);
            // Both events carry "1" as their second argument; only the first argument tells a
            // press from a release.
            EventBus.getDefault().post(new BackContrastEvent(1, "1"));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            fragment.getBinding().contrastImage.setImageResource(R.drawable.ic_contrast);
            EventBus.getDefault().post(new BackContrastEvent(2, "1"));
        }
        // Returning true consumes every event, so this view keeps receiving the gesture through to
        // UP or CANCEL. Its own onTouchEvent and click handling never run.
        return true;
    }
}
