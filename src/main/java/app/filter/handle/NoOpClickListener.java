/*
 * Click listener that does nothing on click; the activity passed to the constructor is neither
 * stored nor used.
 */
package app.filter.handle;

import android.view.View;

import com.dratevex.photoadvert.activity.handle.FilterViewActivity;

/**
 * 空操作点击监听器
 * 用于某些不需要实际处理的点击事件
 */
public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(FilterViewActivity activity) {
    }

    @Override
    public void onClick(View view) {
        // 空操作，不执行任何逻辑
    }

}
