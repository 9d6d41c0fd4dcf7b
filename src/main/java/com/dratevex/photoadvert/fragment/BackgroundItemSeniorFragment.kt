/*
 * Senior-background variant of the colour list. It builds the same origin-first list of colours
 * shared by the image and its type, restores the previously saved pick from shared preferences,
 * and posts a BackEvent when the user chooses a colour. initViews fills data and stores the type
 * and the list in ViewUtils; initListeners wraps data in the adapter and restores the highlight.
 * It neither posts nor listens for BackEventFent, so it does not clear other lists' highlights.
 */
package com.dratevex.photoadvert.fragment

import android.content.Context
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
import com.dratevex.photoadvert.dao.ImageInfoBeanDao
import com.dratevex.photoadvert.dao.ServeBeanDao
import com.dratevex.photoadvert.databinding.PublicRecyclerviewBinding
import org.greenrobot.eventbus.EventBus

/**
 *  高级背景图片Fragment
 */
class BackgroundItemSeniorFragment : BaseFragment<BasePresenter>(){
    private val binding:PublicRecyclerviewBinding by lazy {
        PublicRecyclerviewBinding.inflate(layoutInflater)
    }
    private var iid:Long = 0
    private var typeIid:Long = 0
    private var data:MutableList<ColorBean> = mutableListOf()
    private var adapter:BackgroundItemAdapter?=null
    override fun createPresenter(): BasePresenter? = null

    override fun initListeners() {
        adapter = BackgroundItemAdapter(context!!, data)
        // A saved value has the form "<list>,<position>". Only a value with exactly two parts and
        // list 3 restores a highlight: e.g. "3,5" selects row 5, while the default "-1" has one
        // part and selects nothing.
        val save = context!!.getSharedPreferences("app", Context.MODE_PRIVATE).getString("userBackG", "-1")!!
        val backInfo: List<String> = save.split(",")
        if (backInfo.size==2 && backInfo[0].toInt()==3) {
            adapter?.selectedPosition =backInfo[1].toInt()
        }

        binding.secondaryRecyclerView.setAdapter(adapter)
        adapter?.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, i: Int) {
                // Prefix 3 is the one initListeners reads back, so the highlight is restored when
                // the fragment is created again.
                PrefsUtil.setUserBackground(context, "3,$i")
                adapter?.selectedPosition = i
                adapter?.notifyDataSetChanged()
                val event = BackEvent(
                    "1",
                    "back", data[i]
                )
                EventBus.getDefault().post(event)
            }
        })
    }

    override fun initData() {
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.secondaryRecyclerView.setLayoutManager(mLayoutManager)
    }
    override fun initViews() {
        data.clear()
        iid = arguments!!.getLong("iid",0)
        typeIid = arguments!!.getLong("typeIid",0)
        // Both lookups are typed non-null, so rows for iid and typeIid must exist.
        val imageBean:ImageInfoBean = DatabaseHolder.getSession().imageInfoBeanDao.queryBuilder().where(
            ImageInfoBeanDao.Properties.Iid.eq(iid)).unique()

        val typeBean:ServeBean = DatabaseHolder.getSession().serveBeanDao.queryBuilder().where(
            ServeBeanDao.Properties.Iid.eq(typeIid)).unique()
        ViewUtils.put("serveBean",typeBean)
        // Added before the colour loop, then shifted to index 1 when the origin entry is inserted
        // at 0.
        if (typeIid == 4L){
            //透明背景
            val item: ColorBean = StringUtils.createColor("透明","none")
            data.add(item)
        }
        val colors:String = typeBean.getColors()
        val list:List<String> = colors.split("|")
        for (i in list.indices){
            for (j in imageBean.getBgcolors().indices){
                // Same type-ordered, case-insensitive matching as the basic fragment; every image
                // colour equal to a listed one is added, duplicates included.
                if (list[i].equals(imageBean.getBgcolors()[j].value, ignoreCase = true)){
                    data.add(imageBean.getBgcolors()[j])
                }
            }
        }
        val yt: ColorBean = StringUtils.createColor("原图", "origin")
        data.add(0,yt)
        ViewUtils.put("2", data)
    }

    override fun inflateView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

    }
}
