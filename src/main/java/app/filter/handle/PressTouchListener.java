/*
 * Touch handler for the compare button. Holding it swaps the photo view to originalBitmap with the
 * pressed icon; letting go restores filteredBitmap and the normal icon. isComparing records
 * whether a hold is in progress.
 */
package app.filter.handle;

import android.view.MotionEvent;
import android.view.View;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.activity.handle.FilterActivity;

public final class PressTouchListener implements View.OnTouchListener {
    public final FilterActivity activity;

    public PressTouchListener(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FilterActivity activity = this.activity;
        // While pressed (ACTION_DOWN) the original photo is shown, on release (ACTION_UP) the filtered one.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.isComparing = true;
            activity.getBinding().compareIcon.setImageResource(R.drawable.ic_compare_y);
            activity.getBinding().photoImage.setImageBitmap(activity.originalBitmap);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.isComparing = false;
            activity.getBinding().compareIcon.setImageResource(R.drawable.ic_compare_n);
            activity.getBinding().photoImage.setImageBitmap(activity.filteredBitmap);
        }
        // Returning true consumes every event, including moves. This keeps the rest of the
        // gesture, and so the release, coming to this listener.
        return true;
    }
}
