/*
 * Feeds a pager from a list of fragments that setFragments replaces as a whole, with each position
 * mapping straight onto that list.
 */
package com.torvenix.pellanix.component.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 主页底部四个标签页的适配器
 */
class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Copies the references, so later changes to the caller's list are not seen until the next
     * call.
     */
    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
