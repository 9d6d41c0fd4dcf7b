/*
 * Item listener for the type list that opens HomePhotoContentActivity with the clicked bean's iid
 * in the "iid" extra, the same key JumpIntentRunnable uses. Only the bean decides the target; the
 * view and position arguments are ignored.
 */
package app.home.advert;

import android.content.Intent;
import android.view.View;

import com.dratevex.photoadvert.activity.home.HomePhotoContentActivity;
import com.dratevex.photoadvert.activity.home.PhotoTypeActivity;
import com.dratevex.photoadvert.adapter.TypeAdapter;
import com.dratevex.photoadvert.bean.ImageInfoBean;

/**
 * 照片类型项目点击监听器
 * 当用户点击照片类型列表中的某一项时，跳转到照片详情界面，并传递选中的图片 ID
 */
public final class PhotoTypeItemClickListener implements TypeAdapter.OnItemClickListener {
    public final PhotoTypeActivity activity;

    public PhotoTypeItemClickListener(PhotoTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int position, ImageInfoBean bean) {
        Intent intent = new Intent(activity, HomePhotoContentActivity.class);
        intent.putExtra("iid", bean.getIid());
        activity.startActivity(intent);
    }
}
