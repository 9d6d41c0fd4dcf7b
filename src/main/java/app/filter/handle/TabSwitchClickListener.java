/*
 * Click listener that moves to tab index 1, updating the tab state before setting the view pager
 * page so the indicator and the page agree.
 */
package app.filter.handle;

import android.view.View;

import com.dratevex.photoadvert.activity.handle.FilterViewActivity;

/**
 * 选项卡切换点击监听器
 * 切换到第二个选项卡
 */
public class TabSwitchClickListener implements View.OnClickListener {

    public final FilterViewActivity activity;

    public TabSwitchClickListener(FilterViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 更新选项卡状态
        activity.updateTabs(1);
        // 切换页面
        activity.binding.layoutTabs.viewPager.setCurrentItem(1);
    }

}
