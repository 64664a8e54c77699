/*
 * Serves ViewPager pages from a copy of the FragmentPagerItem list, so later edits to the caller's
 * list leave the page count unchanged; each position's fragment comes from its entry's provider.
 */
package com.samsung.common

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.samsung.common.base.BaseFragment

class SimpleFragmentPagerAdapter(
    pagerItems: List<FragmentPagerItem>,
    supportFragmentManager: FragmentManager
) : FragmentPagerAdapter(supportFragmentManager) {
    private val pagerItems = pagerItems.toMutableList()

    override fun getCount(): Int = pagerItems.size

    override fun getItem(position: Int): BaseFragment = pagerItems[position].fragmentProvider.invoke()
}
