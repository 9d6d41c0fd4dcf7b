/*
 * Click handler that moves the filter screen to index 2. It calls updateTabs(2) and then sets the
 * content ViewPager to page 2, so the tab state and the pager page match.
 */
package app.filter.handle;

import android.view.View;

import com.dratevex.photoadvert.activity.handle.FilterViewActivity;

public class ToSecondTabListener implements View.OnClickListener {
    public final FilterViewActivity activity;

    public ToSecondTabListener(FilterViewActivity filterViewActivity) {
        this.activity = filterViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        FilterViewActivity activity = this.activity;
        activity.updateTabs(2);
        this.activity.binding.filterContent.viewPager.setCurrentItem(2);
    }
}
