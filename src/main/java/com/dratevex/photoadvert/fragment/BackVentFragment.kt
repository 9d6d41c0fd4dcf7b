/*
 * Hosts three background-picker pages in a ViewPager with matching tab labels, and forwards
 * background picks to the hosting activity. initViews reads the "iid" argument and fills the
 * fragments list with three BackgroundItemFragment pages that share that iid but differ in
 * typeIid, and initData hands the same list to the pager adapter. Selecting a page recolours the
 * tabs and logs an analytics event. BackEvent posts on the EventBus reach onBackEvent on the main
 * thread and go to colorCallback, which is set in onAttach and cleared in onDetach together with
 * the EventBus unregister.
 */
package com.dratevex.photoadvert.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.update.BasePresenter
import app.ui.listeners.BackContrastTouchListener
import app.ui.listeners.BackVentPageOneClickListener
import app.ui.listeners.BackVentPageTwoClickListener
import app.ui.listeners.BackVentPageZeroClickListener
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.adapter.fragment.FragmentViewAdapter
import com.dratevex.photoadvert.base.BaseFragment
import com.dratevex.photoadvert.bean.event.BackEvent
import com.dratevex.photoadvert.databinding.FragmentBackTabBinding
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BackVentFragment : BaseFragment<BasePresenter>() {
    companion object {
        const val defaultPage = 0
    }

    /**
     * Item id taken from the "iid" argument and copied into every child page's arguments.
     */
    var itemIid: Long = 0
    /**
     * Inflated on first access and then kept, so inflateView returns the same root view on every
     * call.
     */
    val binding: FragmentBackTabBinding by lazy { FragmentBackTabBinding.inflate(layoutInflater) }
    /**
     * Pages in tab order: indices 0, 1 and 2 match tvTab1, tvTab2 and tvTab3 and the positions
     * handled by updateTabColors.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
        @SuppressLint("ClickableViewAccessibility")
        override fun initListeners() {
            binding.ivContrast.setOnTouchListener(BackContrastTouchListener(this))
            binding.tvTab1.setOnClickListener(BackVentPageZeroClickListener(this))
            binding.tvTab2.setOnClickListener(BackVentPageOneClickListener(this))
            binding.tvTab3.setOnClickListener(BackVentPageTwoClickListener(this))
        }

        override fun initData() {
            val adapter = FragmentViewAdapter(childFragmentManager, fragments)
            binding.viewPager.setAdapter(adapter)
            // With three pages, a limit of 3 keeps every page alive once it has been created, so
            // no page is rebuilt when the user swipes between tabs.
            binding.viewPager.setOffscreenPageLimit(3)
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Called for swipes and for programmatic page changes alike, so the tab colours
                // always follow the pager.
                override fun onPageSelected(position: Int) {
                    updateTabColors(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            })
        }

        override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
            return binding.root
        }

        /**
         * No presenter; this fragment only hosts pages and relays events.
         */
        override fun createPresenter(): BasePresenter? {
            return null
        }

        override fun initViews() {
            // Requires an arguments bundle, or the !! throws; getLong yields 0 when "iid" is
            // absent.
            itemIid = arguments!!.getLong("iid")
            // Paired with the unregister in onDetach; a view made again finds it registered.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

            // Each page gets the same iid and its own typeIid; the order of these three adds fixes
            // the tab order.
            fragments.add(BackgroundItemFragment().apply {
                arguments = Bundle().apply {
                    putLong("iid", itemIid)
                    putLong("typeIid", 4)
                }
            })
            fragments.add(BackgroundItemFragment().apply {
                arguments = Bundle().apply {
                    putLong("iid", itemIid)
                    putLong("typeIid", 15)
                }
            })
            fragments.add(BackgroundItemFragment().apply {
                arguments = Bundle().apply {
                    putLong("iid", itemIid)
                    putLong("typeIid", 5)
                }
            })
        }
        /**
         * Resets all three tabs to the base colour, then highlights only the selected one. For
         * example, position 1 turns tvTab2 to the highlight colour and logs "PREVIEW_CLICK_BACK2".
         * Any position outside 0–2 leaves all tabs in the base colour and logs nothing.
         */
        fun updateTabColors(position: Int) {
            // context!! throws if this runs while the fragment is detached.
            binding.tvTab1.setTextColor(ContextCompat.getColor(context!!, R.color.c_ff2a2a2a))
            binding.tvTab2.setTextColor(ContextCompat.getColor(context!!, R.color.c_ff2a2a2a))
            binding.tvTab3.setTextColor(ContextCompat.getColor(context!!, R.color.c_ff2a2a2a))

            when (position) {
                0 -> {
                    MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_BACK1")
                    binding.tvTab1.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.c_fcad0c
                        )
                    )
                }

                1 -> {
                    MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_BACK2")
                    binding.tvTab2.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.c_fcad0c
                        )
                    )
                }
                2 -> {
                    MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_BACK3")
                    binding.tvTab3.setTextColor(ContextCompat.getColor(context!!, R.color.c_fcad0c))
                }
            }
        }
    /**
     * Stays null unless the host context implements ColorSelectListener; it is set in onAttach and
     * cleared in onDetach.
     */
    var colorCallback: BackgroundFragment.ColorSelectListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BackgroundFragment.ColorSelectListener) {
            colorCallback = context
        }
    }
    /**
     * Receives the BackEvent posted by item pages such as BackgroundItemCandyFragment. It needs a
     * host that implements ColorSelectListener, or the !! throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackEvent(backEvent: BackEvent) {
        colorCallback!!.onColorSelected(backEvent.colorBean)
    }
    override fun onDetach() {
        super.onDetach()
        // The isRegistered check turns this into a no-op when initViews never registered the
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        colorCallback = null
    }
}
