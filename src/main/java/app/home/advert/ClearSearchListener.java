/*
 * Click listener that empties the activity's search input by setting its text to an empty string,
 * and touches nothing else.
 */
package app.home.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.home.PhotoTypeActivity;

/**
 * 清除搜索文本点击监听器，处理清除按钮点击，清空搜索框
 * 当用户点击清除按钮时，清空搜索框内容
 */
public final class ClearSearchListener implements View.OnClickListener {
    public final PhotoTypeActivity activity;

    public ClearSearchListener(PhotoTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.getBinding().searchInput.setText("");
    }
}
