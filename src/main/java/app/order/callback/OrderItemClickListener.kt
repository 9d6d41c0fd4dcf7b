/*
 * Opens the order detail screen for a tapped order row. Before that, it logs an analytics event
 * and saves the order's full image URL under the key imageUrl through ViewUtils.
 */
package app.order.callback

import android.content.Intent
import android.view.View
import b.f.a.callback.ItemClickListener
import app.common.ViewUtils
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity
import com.dratevex.photoadvert.activity.order.OrderFragment
import com.dratevex.photoadvert.bean.me.ItemOrder
import com.umeng.analytics.MobclickAgent

class OrderItemClickListener(private val fragment: OrderFragment) : ItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        MobclickAgent.onEvent(MApplication.getInstance(), "order_click_item")
        // The position indexes the fragment's orders list directly, and the entry is cast to
        // ItemOrder.
        val bean = fragment.orders[position] as ItemOrder
        ViewUtils.saveValue("imageUrl", "https://photo-oss.example/" + bean.imgurl)
        // The fragment must be attached, since context!! throws otherwise.
        val context = fragment.context!!
        // The order id is passed as a string extra named orderId.
        val pairs = arrayOf("orderId" to bean.orderiid.toString())
        val intent = Intent(context, ElectronicsOrderDetailActivity::class.java)
        for (pair in pairs) {
            intent.putExtra(pair.first, pair.second)
        }
        context.startActivity(intent)
    }
}
