/*
 * Lists the images of one category, taken from the "category" argument and ordered by Weight from
 * highest to lowest, in a vertical list. Clicks on a row go to a PhotoTypeItemClickListener built
 * with this fragment.
 */
package com.dratevex.photoadvert.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.update.BasePresenter
import app.db.DatabaseHolder
import app.ui.listeners.PhotoTypeItemClickListener
import com.dratevex.photoadvert.adapter.TypeAdapter
import com.dratevex.photoadvert.base.BaseFragment
import com.dratevex.photoadvert.bean.ImageInfoBean
import com.dratevex.photoadvert.dao.ImageInfoBeanDao
import com.dratevex.photoadvert.databinding.PublicRecyclerviewBinding

class PhotoTypeFragment : BaseFragment<BasePresenter>(){
    companion object {
        const val DEFAULT_CATEGORY = 0
    }

    private val binding:PublicRecyclerviewBinding by lazy {
        PublicRecyclerviewBinding.inflate(layoutInflater)
    }
    private var category:Int = 0
    /**
     * Reassigned in initViews, while the adapter receives whatever list this holds when
     * initListeners runs. initViews must therefore run first, or the adapter keeps this empty
     * list.
     */
    private var imageList:List<ImageInfoBean> = mutableListOf()

    override fun createPresenter(): BasePresenter? = null

    override fun initListeners() {
        val adapter = TypeAdapter(context, imageList)
        binding.secondaryRecyclerView.adapter = adapter
        adapter.setOnClick(PhotoTypeItemClickListener(this@PhotoTypeFragment))
    }

    override fun initData() {
        binding.secondaryRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return binding.root
    }

    override fun initViews() {
        // A missing argument reads as 0; the query keeps rows whose Type equals it, highest Weight
        // first.
        category = arguments!!.getInt("category")
        imageList = DatabaseHolder.getSession().imageInfoBeanDao.queryBuilder().where(
            ImageInfoBeanDao.Properties.Type.eq(category)
        ).orderDesc(ImageInfoBeanDao.Properties.Weight).list()
    }
}
