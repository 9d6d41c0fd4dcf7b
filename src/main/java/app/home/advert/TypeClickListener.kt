/*
 * Logs an analytics event for a type item click and passes the position unchanged, with no +1
 * offset, to homePresenter.openPhotoType. A null homePresenter throws.
 */
package app.home.advert

import android.view.View
import b.f.a.callback.ItemClickListener
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.home.HomeActivity
import com.umeng.analytics.MobclickAgent

class TypeClickListener(val activity: HomeActivity) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        MobclickAgent.onEvent(MApplication.instance,"home_click_type")
        activity.homePresenter!!.openPhotoType(position)
    }
}
