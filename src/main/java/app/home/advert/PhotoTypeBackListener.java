/*
 * Click listener that calls finish on the photo type activity, returning the user to whatever
 * activity lies beneath it on the back stack.
 */
package app.home.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.home.PhotoTypeActivity;

/**
 * 照片类型返回点击监听器，处理返回按钮点击，返回上一页面
 * 当用户点击返回按钮时，关闭当前 Activity
 */
public final class PhotoTypeBackListener implements View.OnClickListener {
    public final PhotoTypeActivity activity;

    public PhotoTypeBackListener(PhotoTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
