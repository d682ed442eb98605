/*
 * The search field, the suggestion list and the history panel all lead into search(). It records
 * the keyword, hides the suggestions and history, and refreshes only the page it is given. Every
 * other page is refreshed by the pager callback when it becomes the selected page. The fragments
 * list is shared with SearchFragmentAdapter, which hands out its entries. The word page is the
 * only entry that is swapped: replaceWordFragment puts a new WordInfoFragment in the list and
 * bumps wordPageVersion so the adapter's item id changes. The keyword field also gates
 * suggestions, because afterTextChanged asks DictManager for words only when the text differs from
 * it.
 */
package com.quaviza.activity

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quaviza.BaseApplication
import com.quaviza.activity.home_search.ArticleSearchFragment
import com.quaviza.activity.home_search.FreeCourseSearchFragment
import com.quaviza.activity.home_search.HomeSearchHistoryConfig
import com.quaviza.activity.home_search.HomeSearchViewModel
import com.quaviza.activity.home_search.SearchAllFragment
import com.quaviza.activity.home_search.VipCourseSearchFragment
import com.quaviza.activity.home_search.adapter.WordAssociateAdapter
import com.quaviza.activity.video.adapter.SearchHistoryAdapter
import com.quaviza.ai.AIChatHomeAct
import com.quaviza.entity.NewWordEntity
import com.quaviza.fragment.WordInfoFragment
import com.quaviza.manager.DictManager
import com.quaviza.observa.RxStation
import com.quaviza.utils.SPUtil
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.Utils
import com.quaviza.utils.px
import com.velviria.R
import com.velviria.databinding.ActivityHomeSearchBinding
import rx.Subscriber
import rx.Subscription

/**
 * Global search: before a search it shows the search history and the hot keywords, while typing it
 * offers matching dictionary words, and a search shows the results in five pages: all, programs,
 * articles, courses and the word itself. The pages are numbered as the "all" page's section rows
 * name them (positionChange).
 */
class HomeSearchActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * These numbers are pager positions and indexes into fragments, and for pages 0 to 3 they
         * are also the adapter item ids.
         */
        private const val PAGE_ALL = 0
        private const val PAGE_PROGRAM = 1
        private const val PAGE_ARTICLE = 2
        private const val PAGE_COURSE = 3
        private const val PAGE_WORD = 4

        @JvmStatic
        fun launch(context: Context?) {
            context?.startActivity(Intent(context, HomeSearchActivity::class.java))
        }
    }

    /** Top category of the program last opened from the results. */
    var topId: String? = null

    private lateinit var binding: ActivityHomeSearchBinding
    private val searchViewModel = HomeSearchViewModel()
    private lateinit var historyAdapter: SearchHistoryAdapter
    private val associateAdapter = WordAssociateAdapter()
    private val fragments = arrayListOf<Fragment>()
    private lateinit var fragmentAdapter: SearchFragmentAdapter
    private var associateSubscription: Subscription? = null
    private var aiSubscription: Subscription? = null

    /** The keyword of the last search; the word page looks it up. */
    private var keyword = ""

    /** Bumped whenever the word page gets a new fragment, so the pager drops the old one. */
    private var wordPageVersion = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityHomeSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.ivTranslate.setOnClickListener(this)
        binding.ivAiKeke.setOnClickListener(this)
        binding.gHistory.visibility = View.VISIBLE
        binding.gSearch.visibility = View.GONE
        binding.rcvAssociate.visibility = View.GONE

        historyAdapter = SearchHistoryAdapter()
        binding.rcvHistory.layoutManager = LinearLayoutManager(this)
        binding.rcvHistory.adapter = historyAdapter
        // A history row either deletes its entry or searches it on the current page; a searched
        // entry is not added to the history again.
        historyAdapter.setOnItemChildClickListener { adapter, _, view, position ->
            val key = (adapter as SearchHistoryAdapter).getItem(position)
            when (view.id) {
                R.id.iv_delete -> searchViewModel.deleteSearchHistory(key)
                R.id.tv_keyword -> {
                    setKeywordText(key)
                    search(binding.viewPager.currentItem, key)
                }
            }
        }

        binding.rcvAssociate.layoutManager = LinearLayoutManager(this)
        binding.rcvAssociate.adapter = associateAdapter
        // A suggestion is always looked up on the word page, whatever page was showing, and the
        // explicit search call does not rely on the page-change callback to load it.
        associateAdapter.setOnItemClickListener { _, _, _, position ->
            val word = associateAdapter.getItem(position).word
            setKeywordText(word)
            searchViewModel.addSearchHistory(word)
            positionChange(PAGE_WORD)
            search(PAGE_WORD, word)
        }

        // The page order is the one the section rows of the "all" page refer to.
        fragments.add(supportFragmentManager.findFragmentByTag("f$PAGE_ALL") as? SearchAllFragment ?: SearchAllFragment.newInstance())
        // Pages 0 to 3 reuse a fragment the fragment manager restored under ViewPager2's "f" plus
        // item id tag, so the list holds the same instance the pager shows and refreshList reaches
        // it.
        fragments.add(supportFragmentManager.findFragmentByTag("f$PAGE_PROGRAM") as? FreeCourseSearchFragment ?: FreeCourseSearchFragment.newInstance())
        fragments.add(supportFragmentManager.findFragmentByTag("f$PAGE_ARTICLE") as? ArticleSearchFragment ?: ArticleSearchFragment.newInstance())
        fragments.add(supportFragmentManager.findFragmentByTag("f$PAGE_COURSE") as? VipCourseSearchFragment ?: VipCourseSearchFragment.newInstance())
        // The word page starts with an empty keyword, and a search replaces it through
        // replaceWordFragment.
        fragments.add(WordInfoFragment.newInstance(""))
        fragmentAdapter = SearchFragmentAdapter()
        binding.viewPager.adapter = fragmentAdapter
        // With all five pages inside the offscreen limit, the pager keeps every page it has
        // created instead of dropping distant ones.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.indicator.setViewPager(binding.viewPager, arrayListOf("全部", "节目", "文章", "课程", "单词"))
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Switching pages searches the new page with the current text, which is how pages
                // other than the searched one get refreshed; empty text returns early in search.
                search(position, binding.etSearch.text.toString().trim())
            }
        })

        Utils.setEditTextInhibitInputSpeChat(binding.etSearch, 30)
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // IME_ACTION_UNSPECIFIED is accepted too, so an Enter key that reports no action
                // also searches, and returning true consumes the action.
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH -> {
                    val key = binding.etSearch.text.toString().trim()
                    searchViewModel.addSearchHistory(key)
                    search(binding.viewPager.currentItem, key)
                    true
                }
                else -> false
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()?.trim() ?: ""
                binding.ivClear.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                // Emptying the field, including through the clear icon, brings back the history
                // panel and hides the results and suggestions.
                if (text.isEmpty()) {
                    binding.rcvAssociate.visibility = View.GONE
                    binding.gSearch.visibility = View.GONE
                    binding.gHistory.visibility = View.VISIBLE
                } else if (text != keyword) {
                    associate(text)
                }
            }
        })

        searchViewModel.searchHistory.observe(this) {
            historyAdapter.bindData(true, it)
            // Saved in the form getSearchHistory_2 reads back: "[newest, older, ...]".
            HomeSearchHistoryConfig.instance.searchHistory = it?.toString()
        }
        searchViewModel.hotKeywords.observe(this) {
            binding.flexBox.removeAllViews()
            it?.forEach { item -> binding.flexBox.addView(createHotKeywordTagView(item.name)) }
            // The hot keyword label is hidden when the list is null or empty, which leaves an
            // empty flex box.
            binding.label2.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        searchViewModel.getSearchHistory_2()
        searchViewModel.getHotKeywords_2()

        // The AI assistant entry follows the setting, also while this screen is open.
        binding.layoutAiKeke.visibility = if (SPUtil.get("setting_keke_ai_enable", true)) View.VISIBLE else View.GONE
        // The event value is read as the new Boolean setting, and the subscription is kept so
        // onDestroy can end it.
        aiSubscription = RxStation.bus<Any>("setting_keke_ai_enable")
            .receive(object : RxStation.BuSubscriber<Any>() {
                override fun onReceive(b: Any?) {
                    binding.layoutAiKeke.visibility = if (b as Boolean) View.VISIBLE else View.GONE
                }
            })
    }

    override fun onDestroy() {
        // Both subscriptions end here, so neither the word lookup nor the setting event runs
        // against binding once the screen is destroyed.
        associateSubscription?.unsubscribe()
        aiSubscription?.unsubscribe()
        super.onDestroy()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivBack, binding.tvCancel -> finish()
            binding.tvClear -> searchViewModel.deleteAll()
            // Clearing goes through the text watcher, which restores the history panel.
            binding.ivClear -> binding.etSearch.setText(null)
            binding.ivTranslate -> TranslateActivity.launch(this)
            binding.ivAiKeke -> AIChatHomeAct.launch(this, null)
        }
    }

    /** Shows the results page of this number (see the PAGE_ constants); its list follows the keyword. */
    fun positionChange(position: Int) {
        // Numbers outside the page range are ignored, and changing the page starts a search there
        // through the page callback.
        if (position in 0 until fragments.size) {
            binding.viewPager.currentItem = position
        }
    }

    /** The dictionaries changed: the word page looks the keyword up again. */
    fun refreshWordFragment() {
        // This uses the last searched keyword; before any search it is empty and nothing is
        // replaced.
        replaceWordFragment(keyword)
    }

    private fun setKeywordText(key: String) {
        // keyword must be set before setText, because setText runs afterTextChanged, which
        // compares the text against it.
        keyword = key
        binding.etSearch.setText(key)
        binding.etSearch.setSelection(key.length)
    }

    /** Offers the dictionary words that start like the text typed so far. */
    private fun associate(text: String) {
        // The previous lookup is dropped first, so the results of an older, slower query cannot
        // replace newer suggestions.
        associateSubscription?.unsubscribe()
        associateAdapter.keyword = text
        associateSubscription = DictManager.getInstance().likeWordEntities(text, object : Subscriber<ArrayList<NewWordEntity>>() {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                // A failed lookup hides the list rather than leaving the earlier suggestions
                // showing.
                binding.rcvAssociate.visibility = View.GONE
            }

            override fun onNext(list: ArrayList<NewWordEntity>?) {
                associateAdapter.bindData(true, list)
                binding.rcvAssociate.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    private fun search(page: Int, key: String) {
        // An empty query keeps the history panel.
        if (TextUtils.isEmpty(key)) return
        keyword = key
        // Dropping a pending lookup keeps a late suggestion list from appearing over the results.
        associateSubscription?.unsubscribe()
        binding.rcvAssociate.visibility = View.GONE
        binding.gHistory.visibility = View.GONE
        binding.gSearch.visibility = View.VISIBLE
        // Only the given page is refreshed; an out-of-range page still switches to the results
        // panel but loads nothing.
        when (page) {
            PAGE_ALL -> (fragments[PAGE_ALL] as SearchAllFragment).refreshList(key)
            PAGE_PROGRAM -> (fragments[PAGE_PROGRAM] as FreeCourseSearchFragment).refreshList(key)
            PAGE_ARTICLE -> (fragments[PAGE_ARTICLE] as ArticleSearchFragment).refreshList(key)
            PAGE_COURSE -> (fragments[PAGE_COURSE] as VipCourseSearchFragment).refreshList(key)
            PAGE_WORD -> replaceWordFragment(key)
        }
    }

    /** The word page shows one word, so a new keyword gets a new WordInfoFragment. */
    private fun replaceWordFragment(key: String) {
        if (TextUtils.isEmpty(key)) return
        fragments[PAGE_WORD] = WordInfoFragment.newInstance(key)
        // The new version changes getItemId(4), so after notifyItemChanged the adapter treats the
        // word page as a new item and calls createFragment for it.
        wordPageVersion++
        fragmentAdapter.notifyItemChanged(PAGE_WORD)
    }

    @SuppressLint("SetTextI18n")
    private fun createHotKeywordTagView(hotKeyword: String): TextView {
        val tagView = TextView(this)
        tagView.text = hotKeyword
        tagView.background = BaseApplication.getThemeDrawable(R.drawable.skin_rect_outer_16)
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        tagView.setPadding(px(12), px(6), px(12), px(6))
        tagView.gravity = Gravity.CENTER
        tagView.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
        // A hot keyword is added to the history and searched on the current page, just as an Enter
        // in the field would be.
        tagView.setOnClickListener {
            setKeywordText(hotKeyword)
            searchViewModel.addSearchHistory(hotKeyword)
            search(binding.viewPager.currentItem, hotKeyword)
        }
        return tagView
    }

    private inner class SearchFragmentAdapter : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun getItemCount(): Int = fragments.size

        // The prebuilt instances are handed out, so search() can reach the page it refreshes.
        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemId(position: Int): Long {
            // The word page id is 4 + version * 5, giving 4, then 9, then 14 and so on. It never
            // equals the fixed ids 0 to 3 and differs for every replacement.
            return if (position == PAGE_WORD) PAGE_WORD + wordPageVersion * fragments.size else position.toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            // Fixed pages have ids below 4, and of the word page ids only the current one counts,
            // so the fragment under an older id is removed rather than restored.
            return itemId < PAGE_WORD || itemId == getItemId(PAGE_WORD)
        }
    }
}
