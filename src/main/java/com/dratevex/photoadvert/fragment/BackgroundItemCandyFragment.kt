/*
 * Shows a horizontal strip of background colours for one image and one service type, and publishes
 * the user's choice. initViews loads the image by iid and the service by typeIid from the
 * database. It keeps those of the image's bgcolors whose value appears in the service's
 * "|"-separated colors, in the service's order. initListeners then wraps that list in the adapter
 * and restores a saved selection. A tap stores "2,<position>", redraws the selection and posts a
 * BackEvent that carries the chosen ColorBean.
 */
package com.dratevex.photoadvert.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.update.BasePresenter
import b.f.a.callback.ItemClickListener
import app.common.ViewUtils
import app.db.DatabaseHolder
import app.util.PrefsUtil
import common.helper.StringUtils
import com.dratevex.photoadvert.adapter.home.BackgroundItemAdapter
import com.dratevex.photoadvert.base.BaseFragment
import com.dratevex.photoadvert.bean.ColorBean
import com.dratevex.photoadvert.bean.ImageInfoBean
import com.dratevex.photoadvert.bean.event.BackEvent
import com.dratevex.photoadvert.dao.ImageInfoBeanDao
import com.dratevex.photoadvert.dao.ServeBeanDao
import com.dratevex.photoadvert.databinding.PublicRecyclerviewBinding
import org.greenrobot.eventbus.EventBus

class BackgroundItemCandyFragment : BaseFragment<BasePresenter>() {
    var iid: Long = 0
    var typeIid: Long = 0
    private val binding: PublicRecyclerviewBinding by lazy { PublicRecyclerviewBinding.inflate(layoutInflater) }
    var adapter: BackgroundItemAdapter? = null
    /**
     * This same list instance is handed to the adapter, and click positions index into it
     * directly.
     */
    var colors: MutableList<ColorBean> = mutableListOf()
    override fun initListeners() {
        adapter = BackgroundItemAdapter(context!!, colors)

        // The default "-1" splits into one part, so no selection is restored. "2,3" selects
        // position 3, while "1,3" is ignored because its group is not 2.
        val userBackG = context!!.getSharedPreferences("app", Context.MODE_PRIVATE)
            .getString("userBackG", "-1")!!

        // saved as "<group>,<position>"; restore the selection only for group 2
        val bgStr = userBackG.split(",")
        if (bgStr.size == 2) {
            if (bgStr[0].toInt() == 2) adapter?.selectedPosition = bgStr[1].toInt()
        }

        binding.recyclerView.setAdapter(adapter)
        adapter?.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The "2," prefix is the group value that the restore step above accepts.
                val message = "2,${position}"

                PrefsUtil.setUserBackground(context, message)
                adapter?.selectedPosition = position
                // Full redraw, so the previously selected item also loses its highlight.
                adapter?.notifyDataSetChanged()

                val event = BackEvent("1", "back", colors[position])
                EventBus.getDefault().post(event)
            }
        })
    }
    override fun initData() {
        val manager = LinearLayoutManager(context)
        manager.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.recyclerView.setLayoutManager(manager)
    }
    override fun inflateView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return binding.root
    }
    override fun createPresenter(): BasePresenter? {
        return null
    }
    override fun initViews() {
        // Cleared first, so running initViews again for a recreated view does not append duplicate
        // entries.
        colors.clear()
        iid = arguments!!.getLong("iid")
        typeIid = arguments!!.getLong("typeIid")
        // Declared non-null, so a missing image row fails at this assignment, whereas serveBean
        // below may be null.
        val imageInfoBean: ImageInfoBean = DatabaseHolder.getSession()
            .imageInfoBeanDao
            .queryBuilder()
            .where(ImageInfoBeanDao.Properties.Iid.eq(iid))
            .unique()
        val serveBean =
            DatabaseHolder.getSession().serveBeanDao
                .queryBuilder()
                .where(ServeBeanDao.Properties.Iid.eq(typeIid))
                .unique()
        // For type 4 the "none" entry comes first, and "origin" is later inserted before it,
        // giving origin, none, then the matched colours. If serveBean is null, the list holds only
        // "none" and nothing is sent.
        if (typeIid == 4L) {
            colors.add(StringUtils.newColorBean("透明", "none"))
        }

        if (serveBean != null) {
            // The outer loop follows the service order. For example, colors "a|b" with bgcolors
            // [b, a] gives [a, b]; a value repeated in the service string adds its match twice.
            val serverColor: List<String> = serveBean.colors.split("|")
            for (serverColorTemp in serverColor) {
                imageInfoBean.bgcolors.forEach() {
                    if (serverColorTemp == it.value) {
                        colors.add(it)
                    }
                }
            }
            colors.add(0, StringUtils.newColorBean("原图", "origin"))
            // Sent with the same group tag "2" that is used for the saved selection.
            ViewUtils.sendColorList("2", colors)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
