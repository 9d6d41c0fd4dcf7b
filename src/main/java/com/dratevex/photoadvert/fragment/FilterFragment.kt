/*
 * Shows the five filter presets as a horizontal list with one checked, and posts a FilterEvent
 * with the chosen filter's id and name. initViews builds filterList and initData builds the
 * adapter over it and handles clicks. FilterClickListener reuses filterList and adapter to finish
 * a click after confirmation. A CloseFilterEvent resets the choice to the first preset. The host
 * must be a PreViewActivity, since onCreate casts to it.
 */
package com.dratevex.photoadvert.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.update.BasePresenter
import b.f.a.callback.ItemClickListener
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.activity.PreViewActivity
import com.dratevex.photoadvert.adapter.fragment.FilterAdapter
import com.dratevex.photoadvert.base.BaseFragment
import com.dratevex.photoadvert.bean.event.CloseFilterEvent
import com.dratevex.photoadvert.bean.event.FilterEvent
import com.dratevex.photoadvert.bean.photo.ItemFilter
import com.dratevex.photoadvert.databinding.FragmentFilterBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 滤镜fragment
 */
class FilterFragment : BaseFragment<BasePresenter>() {

    // Inflates the filter layout and binds its RecyclerView
    private val binding: FragmentFilterBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_filter, null, false)
        // The cast fails if the layout's root is not a LinearLayout; a missing
        // filter_recycler_view throws a NullPointerException naming the resource.
        val layout = view as LinearLayout
        val recyclerView = view.findViewById<RecyclerView>(R.id.filter_recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.filter_recycler_view))
        FragmentFilterBinding(view, layout, recyclerView)
    }

    //滤镜集合
    val filterList: MutableList<ItemFilter> = mutableListOf()
    private val filterNames: Array<String> = arrayOf("原图","清晰", "白皙", "自然", "饱和")
    /**
     * Public and nullable: set in initData, then used by FilterClickListener and the
     * CloseFilterEvent handler, which both expect initData to have run.
     */
    var adapter: FilterAdapter? = null
    private var activity: PreViewActivity? = null

    override fun createPresenter(): BasePresenter? = null
    override fun initListeners() {}

    override fun initViews() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        val names: MutableList<String> = mutableListOf()
        var count=0
        for (item in filterNames ) {
            count++
            val filter = ItemFilter(count-1, item, count==1)
            if (filterList.add(filter)) {
                names.add(item)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as PreViewActivity
    }

    override fun initData() {
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.filterRecyclerView.layoutManager = mLayoutManager
        adapter = FilterAdapter(context!!, filterList)
        binding.filterRecyclerView.adapter = adapter
        adapter!!.listener = object :ItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // When the launch count equals 2, a click only opens the confirm dialog and
                // returns; FilterClickListener applies the filter if the user continues.
                if (MApplication.getInstance().launchCount == 2) {
                    activity!!.showConfirmDialog(
                        "美图之后将清除之前所有操作，仅保留服装选项，请问是否继续？",
                        "取消", "继续",
                        false,
                        FilterClickListener(
                            this@FilterFragment,
                            position
                        )
                    )
                    return
                }
                val itemFilter: ItemFilter = filterList[position]
                // Clicking the checked filter again does nothing; otherwise all are unchecked
                // before the clicked one is checked, which keeps exactly one selected.
                if (!itemFilter.isCheck) {
                    for (item in filterList) {
                        item.isCheck=false
                    }
                    filterList[position].isCheck=true
                    adapter!!.notifyDataSetChanged()
                    EventBus.getDefault().post(FilterEvent(itemFilter.id, itemFilter.name))
                }
            }
        }
    }
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // initViews checks isRegistered before registering, so a view created again after this
        // unregister registers anew without error.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterEventYnt(event: CloseFilterEvent) {
        // Starting at -1 makes the first item's count 0, so only filter 0 ends up checked.
        var count=-1
        for (item in filterList ) {
            count++
            item.isCheck=count==0
        }
        adapter!!.notifyDataSetChanged()
    }
}
