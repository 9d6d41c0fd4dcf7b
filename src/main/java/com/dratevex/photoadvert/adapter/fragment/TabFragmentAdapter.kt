/*
 * Pairs pages with tabs. The page count and titles come from tabBeans while the pages come from
 * fragments, so both lists must line up in order.
 */
package com.dratevex.photoadvert.adapter.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dratevex.photoadvert.bean.TypeTabBean

class TabFragmentAdapter(
        val fragments: List<Fragment>,
        val tabBeans: List<TypeTabBean>,
        fm: FragmentManager,
        val context: Context
) : FragmentPagerAdapter(fm) {

    /**
     * The count follows tabBeans, so if fragments is shorter, getItem throws for the extra
     * positions.
     */
    override fun getCount(): Int {
        return tabBeans.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabBeans[position].name
    }
}
