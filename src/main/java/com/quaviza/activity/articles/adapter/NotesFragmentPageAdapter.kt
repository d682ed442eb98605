/*
 * Pages between two fragments that share one newsId: position 0 builds a NotesFragment, every
 * other position builds a FollowReadingFragment2, and the page count is fixed at 2.
 */
package com.quaviza.activity.articles.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.quaviza.activity.NotesFragment
import com.quaviza.activity.articles.fragment.FollowReadingFragment2

class NotesFragmentPageAdapter(val newsId: String, fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            NotesFragment.newInstance(newsId)
        } else FollowReadingFragment2.newInstance(newsId)
    }

    override fun getCount(): Int {
        return 2
    }

}
