package app.home.advert

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.activity.home.PhotoTypeActivity

class TabSelectListener(val activity: PhotoTypeActivity) : TabLayout.d_2 {
    /**
     * Sets white text on the selected background.
     */
    override fun b(tab: TabLayout.g_2) {
        // tab.e must be non-null and hold tab_text, or this throws.
        tab.e!!.findViewById<TextView>(R.id.tab_text).apply {
            setTextColor(ContextCompat.getColor(activity, R.color.avg_white))
            setBackgroundResource(R.drawable.photo_type_selected)
        }
    }

    override fun a(tab: TabLayout.g_2) {
    }

    /**
     * Sets black text on the plain background, the reverse of b.
     */
    override fun c(tab: TabLayout.g_2) {
        tab.e!!.findViewById<TextView>(R.id.tab_text).apply {
            setTextColor(ContextCompat.getColor(activity, R.color.black))
            setBackgroundResource(R.drawable.photo_type_text_bg)
        }
    }
}
