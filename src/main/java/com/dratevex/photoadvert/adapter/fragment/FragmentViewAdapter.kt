/*
 * Serves a fixed list of fragments to a pager in list order. getItem indexes the list directly, so
 * a position outside it throws.
 */
package com.dratevex.photoadvert.adapter.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * tab页面适配器
 */
class FragmentViewAdapter(fm: FragmentManager, val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
