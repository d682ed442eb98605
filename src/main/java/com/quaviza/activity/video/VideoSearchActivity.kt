/*
 * Runs a video and album search screen that shows search history and hot-keyword tags until a
 * query runs, then swaps to a two-page pager of result fragments. SearchViewModel supplies hot
 * keywords and history through LiveData observers, and each history change is rebound to the list
 * and saved as one comma-joined string in SearchHistoryConfig. Searches start from the keyboard
 * action, a history row, a keyword tag or a page switch. Every one of them goes through search(),
 * which ignores empty text and sends the query to the fragment at the current page index.
 */
package com.quaviza.activity.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.video.adapter.SearchHistoryAdapter
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.Utils
import com.quaviza.utils.px
import com.velviria.R
import com.velviria.databinding.ActivityVideoSearchBinding

class VideoSearchActivity : BaseActivity(), View.OnClickListener {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, VideoSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityVideoSearchBinding
    private val searchViewModel = SearchViewModel()
    private lateinit var hotKeywordAdapter: SearchHistoryAdapter
    private lateinit var fragmentAdapter: SearchFragmentAdapter
    /**
     * Holds the video results fragment at index 0 and the album results fragment at index 1.
     * search() casts by these indices, so the order must match the indicator titles.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityVideoSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)
        binding.gHistory.visibility = View.VISIBLE
        binding.gSearch.visibility = View.GONE
        hotKeywordAdapter = SearchHistoryAdapter()
        binding.rcvHistory.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.rcvHistory.adapter = hotKeywordAdapter

        fragmentAdapter =SearchFragmentAdapter()
        binding.viewPager.adapter =fragmentAdapter
        Utils.setEditTextInhibitInputSpeChat(binding.etSearch, 30)
        binding.indicator.setViewPager(binding.viewPager, arrayListOf("视频", "专辑"))
        // FragmentStateAdapter tags its fragments "f" plus the item id, which defaults to the
        // position. After recreation this reuses the restored instances, so search() refreshes the
        // fragments the pager actually shows.
        fragments.add(supportFragmentManager.findFragmentByTag("f0") ?: VideoSearchResultListFragment.newInstance())
        fragments.add(supportFragmentManager.findFragmentByTag("f1") ?: AlbumSearchResultListFragment.newInstance())
        // Tapping a history keyword fills the box and searches without adding it to history again.
        // The delete icon only removes the entry, and the observer below then rebinds the list.
        hotKeywordAdapter.setOnItemChildClickListener { adapter, holder, view, position ->
            val key = (adapter as SearchHistoryAdapter).getItem(position)
            when (view.id) {
                R.id.iv_delete -> {
                    searchViewModel.deleteSearchHistory(key)
                }
                R.id.tv_keyword -> {
                    binding.etSearch.setText(key)
                    search(binding.viewPager.currentItem, key)
                }

            }
        }
        searchViewModel.hotKeywords.observe(this) {
            binding.flexBox.removeAllViews()
            it.forEach { item ->
                val tagView = createHotKeywordsTagView(item.name)
                binding.flexBox.addView(tagView)
            }
        }
        searchViewModel.loadHotKeywords()
        // Both UNSPECIFIED, as sent by an Enter key, and SEARCH run the query, and returning true
        // consumes the event. Any other action returns false so the default handling applies.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH -> {
                    val key = binding.etSearch.text.toString().trim()
                    searchViewModel.addSearchHistory(key)
                    search(binding.viewPager.currentItem, key)
                }
                else -> {
                    return@setOnEditorActionListener false
                }
            }
            return@setOnEditorActionListener true
        }
        // Each emission replaces the whole list and overwrites the saved string. For example, a
        // list of "a" and "b" is stored as "a,b".
        searchViewModel.searchHistory.observe(this) {
            hotKeywordAdapter.bindData(true, it)
            SearchHistoryConfig.getInstance().setSearchHistory(it.joinToString(","))
        }
        searchViewModel.loadSearchHistory()
        // Switching tabs reruns the current text on the newly selected page, so both tabs show
        // results for the same query. This text is not trimmed, unlike the editor-action path.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                search(position, binding.etSearch.text.toString())
            }
        })
        binding.ivClear.setOnClickListener {
            binding.etSearch.setText(null)
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the clear icon only while the box holds at least one character. A null
            // Editable counts as empty.
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility = if ((s?.length ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun createHotKeywordsTagView(keyword: String): TextView {
        val keywordTextView = TextView(this)
        keywordTextView.text = keyword
        keywordTextView.background = BaseApplication.getThemeDrawable(R.drawable.skin_rect_outer_16)
        keywordTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        keywordTextView.setPadding(px(12), px(6), px(12), px(6))
        keywordTextView.gravity = Gravity.CENTER
        keywordTextView.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
        keywordTextView.setOnClickListener {
            binding.etSearch.setText(keyword)
            binding.etSearch.setSelection(keyword.length)
            searchViewModel.addSearchHistory(keyword)
            search(binding.viewPager.currentItem, keyword)
        }
        return keywordTextView
    }

    /**
     * Matches the clicked view by identity. Back and cancel both close the screen, and clear
     * empties all history through the view model.
     */
    override fun onClick(v: View?) {

        when (v) {
            binding.ivBack, binding.tvCancel -> {
                finish()
            }
            binding.tvClear -> {
                searchViewModel.deleteAll()
            }
        }
    }

    /**
     * Empty text returns before the panels change, so the history view stays visible. For example,
     * type 1 with "abc" hides history, shows results and calls the album fragment's
     * refreshList("abc"). A type other than 0 or 1 still switches the panels but refreshes
     * nothing.
     */
    private fun search(type: Int, string: String) {
        if (TextUtils.isEmpty(string))
            return
        binding.gSearch.visibility = View.VISIBLE
        binding.gHistory.visibility = View.GONE
        when (type) {
            0 -> (fragments[0] as VideoSearchResultListFragment).refreshList(string)
            1 -> {
                (fragments[1] as AlbumSearchResultListFragment).refreshList(string)
            }
        }

    }

    /**
     * Returns the existing fragment instances rather than building new ones. The page count
     * follows the size of fragments, which is two here.
     */
    private inner class SearchFragmentAdapter : FragmentStateAdapter(supportFragmentManager,lifecycle){
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }
}
