/*
 * Hosts four note pages in a ViewPager (articles and words from NotesFragmentMySelf, plus the two
 * sentence-note fragments) under a shared toolbar that turns edit mode on or off, selects all, or
 * deletes. Each toolbar action takes the pager's current index, looks up that position in
 * fragments and forwards the call through a type check, so list order must match page order.
 * Changing pages takes every page out of edit mode and resets the toolbar. All listeners are set
 * before initFragment attaches the adapter.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.quaviza.adapter.SimpleBaseFragmentAdapter
import com.quaviza.fragment.MySentenceNoteFragment
import com.quaviza.fragment.MySentenceNoteStickyFragment
import com.quaviza.fragment.NotesFragmentMySelf
import com.velviria.R
import com.velviria.databinding.NotesActivityBinding

class NotesActivity : BaseActivity() {
    /**
     * Pages in pager order; viewpager.currentItem indexes straight into this list, so it must be
     * filled before any listener can fire.
     */
    val fragments = mutableListOf<Fragment>()
    private lateinit var binding: NotesActivityBinding
    companion object {
        @JvmStatic
        fun launch(context: Context) = context.startActivity(Intent(context, NotesActivity::class.java))
    }
    override fun isLightStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.notes_activity);
        // This order fixes the pages: index 0 articles, 1 words, 2 sentences, 3 sticky notes, and
        // it must stay aligned with the titles in initFragment.
        fragments.addAll(
                mutableListOf(
                        NotesFragmentMySelf.newInstance(NotesFragmentMySelf.TypeArticle),
                        NotesFragmentMySelf.newInstance(NotesFragmentMySelf.TypeWord),
                        MySentenceNoteFragment.newInstance(),
                        MySentenceNoteStickyFragment.newInstance()
                )
        )
        binding.back.setOnClickListener { finish() }
        binding.editEnd.setOnClickListener { editViewStatus(false) }
        binding.editStart.setOnClickListener { editViewStatus(true) }
        // Ticking or clearing the box checks or unchecks every item on the current page only; the
        // other pages are left as they are.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked -> controlCheck(isChecked) }

        // Deletion acts only on the page shown now, and each fragment type receives the same null
        // argument.
        binding.delete.setOnClickListener {
            val fragment = fragments[binding.viewpager.currentItem]
            when (fragment) {
                is NotesFragmentMySelf -> {
                    fragment.delete(null)
                }
                is MySentenceNoteFragment -> {
                    fragment.delete(null)
                }
                is MySentenceNoteStickyFragment -> {
                    fragment.delete(null)
                }
            }
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
                // Leave edit mode whenever the page changes
                fragments.forEach { fragment ->
                    when (fragment) {
                        is NotesFragmentMySelf -> fragment.controlEdited(false)
                        is MySentenceNoteFragment -> fragment.controlEdited(false)
                        is MySentenceNoteStickyFragment -> fragment.controlEdited(false)
                    }
                }
                // Clicking editEnd runs editViewStatus(false) rather than setting views here, so
                // the toolbar is restored and the new page gets the same reset again.
                binding.editEnd.performClick()
            }
        })
        initFragment()
    }

    private fun controlCheck(checked: Boolean) {
        val fragment = fragments[binding.viewpager.currentItem]
        when (fragment) {
            is NotesFragmentMySelf -> {
                fragment.checkedAll(checked)
            }
            is MySentenceNoteFragment -> {
                fragment.checkedAll(checked)
            }
            is MySentenceNoteStickyFragment -> {
                fragment.checkedAll(checked)
            }
        }
    }

    private fun initFragment() {
        // Titles share the index order of fragments, so a page added to one list needs a matching
        // entry in the other.
        val titles = mutableListOf<String>("文章", "单词", "句子", "便签")
        val adapter = SimpleBaseFragmentAdapter(supportFragmentManager)
        binding.viewpager.adapter = adapter
        // With four pages and a limit of four, no page is ever beyond the limit from the current
        // one, so every fragment stays alive and keeps its state until onPageSelected resets it.
        binding.viewpager.offscreenPageLimit = titles.size
        adapter.bindData(true, fragments)
        adapter.bindTitle(false, titles)
        binding.indicator.setViewPager(binding.viewpager)
    }

    /**
     * When edit is true, editEnd, the bottom container and the shadow are shown and editStart is
     * hidden; when false, each of these four views is reversed.
     */
    private fun editViewStatus(edit: Boolean) {
        val fragment = fragments[binding.viewpager.currentItem]
        when (fragment) {
            is NotesFragmentMySelf -> {
                fragment.controlEdited(edit)
            }
            is MySentenceNoteFragment -> {
                fragment.controlEdited(edit)
            }
            is MySentenceNoteStickyFragment -> {
                fragment.controlEdited(edit)
            }
        }
        binding.editStart.visibility = if (edit) View.GONE else View.VISIBLE
        binding.editEnd.visibility = if (edit) View.VISIBLE else View.GONE
        binding.bottomContainer.visibility = if (edit) View.VISIBLE else View.GONE
        binding.bottomShadow.visibility = if (edit) View.VISIBLE else View.GONE
    }
}
