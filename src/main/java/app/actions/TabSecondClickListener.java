/*
 * Click handler for the second tab, working the same way with index 1: it switches the selection
 * and the pager page only when tab 1 is not already current.
 */
package app.actions;

import android.view.View;

import com.dratevex.photoadvert.activity.PreViewActivity;

public class TabSecondClickListener implements View.OnClickListener {

    public final PreViewActivity activity;

    public TabSecondClickListener(final PreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.currentTab != 1) {
            activity.selectTab(1);
            activity.binding.tabs.viewPager.setCurrentItem(1);
        }
    }
}
