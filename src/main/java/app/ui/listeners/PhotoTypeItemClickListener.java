/*
 * Item click handler for the photo type list. It opens HomePhotoContentActivity for the tapped
 * item, and the bean's id is the only data it passes on; the view and position arguments are not
 * read.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dratevex.photoadvert.activity.home.HomePhotoContentActivity;
import com.dratevex.photoadvert.adapter.TypeAdapter;
import com.dratevex.photoadvert.bean.ImageInfoBean;
import com.dratevex.photoadvert.fragment.PhotoTypeFragment;

public final class PhotoTypeItemClickListener implements TypeAdapter.OnItemClickListener {
    public final PhotoTypeFragment fragment;

    public PhotoTypeItemClickListener(PhotoTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position, ImageInfoBean imageInfoBean) {
        Fragment fragment = this.fragment;
        int i = PhotoTypeFragment.DEFAULT_CATEGORY;
        Intent intent = new Intent(fragment.getActivity(), HomePhotoContentActivity.class);
        // The receiving activity must read the id under this same "iid" key.
        intent.putExtra("iid", imageInfoBean.getIid());
        fragment.startActivity(intent);
    }
}
