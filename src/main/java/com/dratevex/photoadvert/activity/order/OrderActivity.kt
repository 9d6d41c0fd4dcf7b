/*
 * Hosts a five-tab order list: a ViewPager of OrderFragment pages, each created with its own type
 * code, is linked to a TabLayout that takes its labels from the adapter's page titles. The
 * "orderType" intent extra picks the starting tab. The top bar's back and home icons get finish
 * and return-home listeners.
 */
package com.dratevex.photoadvert.activity.order

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.common.ViewUtils
import app.order.callback.FinishClickListener2
import app.order.callback.ReturnHomeClickListener2
import app.util.DeviceUtils
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.ActivityOrderBinding

class OrderActivity : BaseActivity() {

    companion object {

        const val defaultIndex = 0
    }

    private val binding by lazy { ActivityOrderBinding.inflate(layoutInflater) }

    /**
     * Entry i labels fragments[i], so both lists must keep the same length and order.
     */
    private val tabTitles = arrayOf("全部", "待支付", "已支付", "已取消", "已完成")

    private val fragments = mutableListOf<Fragment>()

    override fun initStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.colorBg4))
    }

    override fun setLayout() {
        setContentView(binding.root)
    }

    override fun isTitleBarVisible() = true

    override fun isStatusBarTransparent() = true

    override fun initView() {
        // The adapter reads the shared fragments list on every call instead of copying it, so its
        // page count is whatever the list holds when the pager asks.
        val adapter = OrderAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initData() {
        // These type codes go into each fragment's order request; their order must match
        // tabTitles.
        fragments.add(OrderFragment.newInstance(0))
        fragments.add(OrderFragment.newInstance(1))
        fragments.add(OrderFragment.newInstance(7))
        fragments.add(OrderFragment.newInstance(6))
        fragments.add(OrderFragment.newInstance(4))
        ViewUtils.show(binding.inTopToolBar.ivHome)
        binding.inTopToolBar.secondText.text = "我的订单"
    }

    override fun initListeners() {
        // The extra is a tab index, not a type code: 2 selects the third tab, whose fragment has
        // type 7. Values outside 0–4 make getTabAt return null, and the !! then throws.
        val orderType = intent.getIntExtra("orderType", defaultIndex)
        binding.tabLayout.getTabAt(orderType)!!.select()
        binding.inTopToolBar.firstImage.setOnClickListener(FinishClickListener2(this))
        binding.inTopToolBar.ivHome.setOnClickListener(ReturnHomeClickListener2(this))
    }

    inner class OrderAdapter(fm: FragmentManager?) :
        FragmentStatePagerAdapter(fm!!) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }


    }

}
