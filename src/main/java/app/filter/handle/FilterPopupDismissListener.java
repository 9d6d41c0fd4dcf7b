/*
 * Leaves cloth-editing mode when the popup closes. It clears editing, restores the not-editing
 * icon, hides the edit and tool layouts, shows the bottom bar and title bar, re-enables save, and
 * tells the photo view.
 */
package app.filter.handle;

import android.widget.PopupWindow;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.activity.handle.FilterViewActivity;

public final class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
    public final FilterViewActivity activity;

    public FilterPopupDismissListener(FilterViewActivity filterViewActivity) {
        this.activity = filterViewActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        FilterViewActivity activity = this.activity;
        activity.editing = false;
        activity.binding.editClothIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_edit_not_cloth));
        // These are View visibility constants. 4 is INVISIBLE, so the layout keeps its space; 0 is
        // VISIBLE and 8 is GONE.
        activity.binding.editClothLayout.setVisibility(4);
        activity.binding.bottomLayout.setVisibility(0);
        activity.binding.clothToolsLayout.setVisibility(8);
        activity.binding.saveButton.setEnabled(true);
        // editing was cleared above, so this passes false.
        activity.binding.photoView.setEditCloth(activity.editing);
        activity.binding.titleBar.setVisibility(0);
    }
}
