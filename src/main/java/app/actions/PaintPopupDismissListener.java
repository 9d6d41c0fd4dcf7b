/*
 * Runs when the paint popup closes. It clears the processing flag and restores the paint icon. It
 * hides the painting layers, shows the bottom and tool bars again, re-enables confirm, and turns
 * off cloth editing in the cloth view.
 */
package app.actions;

import android.view.View;
import android.widget.PopupWindow;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.activity.PreViewActivity;

public final class PaintPopupDismissListener implements PopupWindow.OnDismissListener {

    public final PreViewActivity activity;

    public PaintPopupDismissListener(final PreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.processing = false;
        activity.binding.paintIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_edit_not_cloth));
        activity.binding.paintContainer.setVisibility(View.INVISIBLE);
        activity.binding.bottomBar.setVisibility(View.VISIBLE);
        activity.binding.paintImage.setVisibility(View.GONE);
        activity.binding.confirmButton.setEnabled(true);
        // Passes the flag cleared at the top of the method, so the cloth view always receives
        // false here.
        activity.binding.clothView.setEditCloth(activity.processing);
        activity.binding.toolsLayout.setVisibility(View.VISIBLE);
    }
}
