/*
 * Serves ViewPager2 pages from a list of fragments loaded through refresh at construction. Either
 * constructor ties the pages' lifecycle to an activity or a parent fragment. The page count is the
 * list size, and each position picks the fragment at that index.
 */
package com.evvitec.baselib.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evvitec.baselib.extension.refresh

/**
 * @intro：Fragment与ViewPager2适配器
 */
class FragmentVpAdapter : FragmentStateAdapter {

    private var _fragmentList: MutableList<Fragment> = mutableListOf()

    constructor(activity: AppCompatActivity, fragmentList: MutableList<out Fragment>)
            : super(activity) {
        _fragmentList.refresh(fragmentList)
    }

    constructor(fragment: Fragment, fragmentList: MutableList<out Fragment>)
            : super(fragment) {
        _fragmentList.refresh(fragmentList)
    }

    /**
     * The position maps straight to a list index, and ViewPager2 asks only for positions below
     * getItemCount.
     */
    override fun createFragment(position: Int) = _fragmentList[position]

    override fun getItemCount() = _fragmentList.size
}
