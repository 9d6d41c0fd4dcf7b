/*
 * Shows one background type's colour choices for a single image as a horizontal list and
 * broadcasts the user's pick. initViews reads the "iid" and "typeIid" arguments, looks up the
 * image and the type in the database, and fills data with the colours both share. initListeners
 * wraps that same list in the adapter. A click saves the choice and posts the colour. It also
 * posts a BackEventFent so that fragments showing other types drop their highlighted item through
 * backClickEvent. The fragment registers with EventBus in initViews and unregisters in
 * onDestroyView.
 */
package com.dratevex.photoadvert.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.update.BasePresenter
import app.common.ViewUtils
import app.db.DatabaseHolder
import app.util.PrefsUtil
import common.helper.StringUtils
import b.f.a.callback.ItemClickListener
import com.dratevex.photoadvert.adapter.home.BackgroundItemAdapter
import com.dratevex.photoadvert.base.BaseFragment
import com.dratevex.photoadvert.bean.ColorBean
import com.dratevex.photoadvert.bean.ImageInfoBean
import com.dratevex.photoadvert.bean.ServeBean
import com.dratevex.photoadvert.bean.event.BackEvent
import com.dratevex.photoadvert.bean.event.BackEventFent
import com.dratevex.photoadvert.dao.ImageInfoBeanDao
import com.dratevex.photoadvert.dao.ServeBeanDao
import com.dratevex.photoadvert.databinding.PublicRecyclerviewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  二级背景图片Fragment
 */
class BackgroundItemFragment : BaseFragment<BasePresenter>(){
    private val binding:PublicRecyclerviewBinding by lazy {
        PublicRecyclerviewBinding.inflate(layoutInflater)
    }
    private var iid = 0L
    private var typeIid = 0L
    /**
     * Only cleared and appended, never reassigned, so the list object handed to the adapter in
     * initListeners is the one initViews fills, whichever of the two runs first.
     */
    private var data:MutableList<ColorBean> = mutableListOf()
    private var adapter:BackgroundItemAdapter?=null
    override fun createPresenter(): BasePresenter? = null

    override fun initListeners() {
        adapter = BackgroundItemAdapter(context!!,data)
        binding.secondaryRecyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : ItemClickListener{
            override fun onItemClick(view: View, i: Int) {
                // Stored as "1,<position>", e.g. "1,3" after tapping the fourth row.
                PrefsUtil.setUserBackground(context,"1,$i")
                adapter?.selectedPosition = i
                adapter?.notifyDataSetChanged()
                val event = BackEvent("1",
                    "back", data[i]
                )
                EventBus.getDefault().post(event)
                // Tells fragments with a different typeIid to clear their highlight; this fragment
                // receives the event too but ignores it because its typeIid matches.
                EventBus.getDefault().post(BackEventFent(typeIid,"1"))
            }

        })
    }

    override fun initData() {
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.secondaryRecyclerView.layoutManager = mLayoutManager
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backClickEvent(event: BackEventFent){
        // Only highlights in other types' lists are cleared, and only when one is set (-1 means
        // none), so an idle list is not redrawn.
        if (event.typeIid != typeIid){
            if (adapter != null){
                if (adapter!!.selectedPosition != -1){
                    adapter!!.selectedPosition = -1
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }
    override fun initViews() {
        EventBus.getDefault().register(this)
        data.clear()
        iid = arguments?.getLong("iid",0)!!
        typeIid = arguments!!.getLong("typeIid",0)
        val imageBean:ImageInfoBean? = DatabaseHolder.getSession().imageInfoBeanDao.queryBuilder().where(
            ImageInfoBeanDao.Properties.Iid.eq(iid)).unique()
        val typeBean:ServeBean? = DatabaseHolder.getSession().serveBeanDao.queryBuilder().where(
            ServeBeanDao.Properties.Iid.eq(typeIid)).unique()
        // The transparent entry is added before the null check on typeBean, so type 4 still shows
        // it when the type row is missing.
        if (typeIid == 4L){
            //透明背景
            val item: ColorBean = StringUtils.createColor("透明","none")
            data.add(item)
        }


        if (typeBean == null) {
            return
        }
        // Colours come out in the order of the type's "|"-separated list and are compared
        // case-insensitively; a colour named twice there is added twice. Example: typeIid 4,
        // colors "FFF|000", image bgcolors values [000, fff] gives [origin, transparent, fff, 000]
        // after the insert below.
        if (imageBean != null) {
            val colors:String = typeBean.getColors()
            val list:List<String> = colors.split("|")
            for (i in list.indices){
                for (j in imageBean.getBgcolors().indices){
                    val bgcolor1:String = list[i].lowercase()
                    val bgcolor2:String = imageBean.getBgcolors()[j].value.lowercase()
                    if (bgcolor1 == bgcolor2){
                        data.add(imageBean.getBgcolors()[j])
                    }
                }
            }
            val yt: ColorBean = StringUtils.createColor("原图", "origin")
            // Inserted at index 0 so the original-image entry heads the list, which pushes the
            // transparent entry to index 1.
            data.add(0,yt)
            ViewUtils.put("2", data)
        }
    }

    override fun inflateView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

}
