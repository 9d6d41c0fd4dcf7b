/*
 * Click handler for the first tab. When another tab is active, it marks tab 0 as selected in the
 * activity and moves the view pager to page 0; a repeat click does nothing.
 */
package app.actions;

import android.view.View;

import com.dratevex.photoadvert.activity.PreViewActivity;

public class TabFirstClickListener implements View.OnClickListener {

    public final PreViewActivity activity;

    public TabFirstClickListener(final PreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (this.activity.currentTab != 0) {
            this.activity.selectTab(0);
            this.activity.binding.tabs.viewPager.setCurrentItem(0);
        }
    }
}
