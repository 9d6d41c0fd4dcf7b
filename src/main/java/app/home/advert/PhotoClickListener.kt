/*
 * Logs an analytics event for a photo item click and opens content number position+1 through
 * homePresenter, so position 0 opens 1. A null homePresenter throws.
 */
package app.home.advert

import android.view.View
import b.f.a.callback.ItemClickListener
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.home.HomeActivity
import com.umeng.analytics.MobclickAgent

class PhotoClickListener(val activity: HomeActivity) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        MobclickAgent.onEvent(MApplication.instance,"home_click_photo")
        activity.homePresenter!!.openPhotoContent(position+1)
    }
}
