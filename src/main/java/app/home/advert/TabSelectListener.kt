/*
 * Restyles the custom tab views of the photo type screen as the selection moves. The selected tab
 * gets white text on the selected background, the tab losing selection gets black text on the
 * plain background, and reselection changes nothing.
 */
package app.home.advert

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.activity.home.PhotoTypeActivity

class TabSelectListener(val activity: PhotoTypeActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // tab.customView must be non-null and hold tab_text, or this throws.
        tab.customView!!.findViewById<TextView>(R.id.tab_text).apply {
            setTextColor(ContextCompat.getColor(activity, R.color.avg_white))
            setBackgroundResource(R.drawable.photo_type_selected)
        }
    }

    /**
     * Reselecting keeps the style that onTabSelected already applied.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView!!.findViewById<TextView>(R.id.tab_text).apply {
            setTextColor(ContextCompat.getColor(activity, R.color.black))
            setBackgroundResource(R.drawable.photo_type_text_bg)
        }
    }
}
