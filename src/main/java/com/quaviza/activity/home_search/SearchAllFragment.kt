/*
 * Shows the combined search result as one mixed list and sends taps to the matching screen or tab.
 * refreshList stores the keyword, shows a progress dialog and starts
 * HomeSearchViewModel.searchAll. The observer set up in onViewCreated closes the dialog, flattens
 * the result into sections led by header items, and hands the list to SearchAllAdapter. Item taps
 * open an article or a program page, or call positionChange on HomeSearchActivity. A tap on a
 * header's tvAll view does the same with that header's type.
 */
package com.quaviza.activity.home_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.quaviza.activity.HomeSearchActivity
import com.quaviza.activity.ProgramDetailActivity
import com.quaviza.activity.course.entity.CatEntity
import com.quaviza.activity.course.entity.FmEntity
import com.quaviza.activity.home_search.adapter.SearchAllAdapter
import com.quaviza.activity.morningreading.MorningReadingHomeActivity
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.NewWordEntity
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.entity.ProgramMenu
import com.quaviza.fragment.BaseFragment
import com.quaviza.manager.AppManager
import com.quaviza.manager.AppMarket
import com.quaviza.manager.ArticleManager
import com.velviria.R
import com.velviria.databinding.FragmentVideoSearchResultListBinding

class SearchAllFragment : BaseFragment(), BaseRecyclerAdapter.OnItemClickListener,
    BaseRecyclerAdapter.OnItemChildClickListener {
    private lateinit var searchAllAdapter: SearchAllAdapter
    /**
     * The view model is constructed directly. It therefore belongs to this fragment instance only
     * and is not obtained from any shared store.
     */
    private val searchViewModel = HomeSearchViewModel()
    private var binding: FragmentVideoSearchResultListBinding? = null
    /**
     * The keyword starts empty. onViewCreated searches with whatever it holds, and the observer
     * reads it for the FM entry and for the adapter's keyword.
     */
    private var keyword = ""

    companion object {
        fun newInstance(): SearchAllFragment {
            val args = Bundle()
            return SearchAllFragment().apply {
                arguments = args
            }
        }
    }

    fun refreshList(keyword: String) {
        showProgressDialog()
        this.keyword = keyword
        searchViewModel.searchAll(keyword)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentVideoSearchResultListBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped once the view is destroyed. Code below reaches it only through ?.
        // for that reason.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchAllAdapter = SearchAllAdapter(context)
        binding?.rcvSearch?.layoutManager = LinearLayoutManager(context)
        binding?.rcvSearch?.adapter = searchAllAdapter

        // The observer is bound to viewLifecycleOwner, so results that arrive after onDestroyView
        // are not delivered.
        searchViewModel.searchAllResult.observe(this.viewLifecycleOwner) {
            closeProgressDialog()
            // A null result only closes the dialog and leaves the shown list unchanged.
            if (null == it) {
                return@observe
            }
            // Example: a result with a word, two menus and no articles or courses gives word,
            // header 1, menu, menu, then the trailing item, five entries in all.
            val list = mutableListOf<Any>()
            if (null != it.word) {
                list.add(it.word)
            }
            if (it.menu.isNotEmpty()) {
                // Header types 1, 2 and 3 are the values later passed to positionChange when that
                // header's tvAll is tapped.
                list.add(CatEntity.TitleItem("节目", 1))
                list.addAll(it.menu)
            }
            if (it.article.isNotEmpty()) {
                list.add(CatEntity.TitleItem("文章", 2))
                list.addAll(it.article)
            }
            if (it.excellent.isNotEmpty()) {
                list.add(CatEntity.TitleItem("课程", 3))
                list.addAll(it.excellent)
            }
            // The FM entry is added only when AppMarket.isHw() is false and the keyword is exactly
            // fm or FM. Mixed case such as Fm does not match.
            if (!AppMarket.isHw()) {
                if (keyword == "fm" || keyword == "FM") {
                    list.add(FmEntity())
                }
            }

            // The trailing Any() follows real items only. An empty result therefore keeps the list
            // empty and shows the no-data view.
            if (list.isNotEmpty()) {
                list.add(Any())
            }
            searchAllAdapter.keyword = keyword
            searchAllAdapter.bindData(true, list)
            binding?.rcvSearch?.isGone = list.isEmpty()
            binding?.noData?.isVisible = list.isEmpty()
        }

        // This search uses the stored keyword, which is empty unless refreshList ran before the
        // view was created. No progress dialog is shown for this call, though the observer still
        // closes one.
        searchViewModel.searchAll(keyword)

        searchAllAdapter.setOnItemClickListener(this)
        searchAllAdapter.setOnItemChildClickListener(this)
    }

    override fun onItemClick(
        adapter: BaseRecyclerAdapter<*>,
        holder: BaseRecyclerAdapter.ViewHolder,
        view: View,
        position: Int,
    ) {
        // position indexes the adapter's dataList directly. Entries of other types, such as the
        // plain Any(), match no branch and do nothing.
        val item = searchAllAdapter.dataList[position]
        when (item) {
            is ProgramDetailItem -> {
                ArticleManager.enterAD(context, item.toChannel())
            }

            is ProgramMenu -> {
                // This one catid opens the morning reading home screen and skips the program
                // detail launch.
                if (item.catid == 17659) {
                    MorningReadingHomeActivity.launch(context)
                    return
                }

                // A non-null topid is copied to the running HomeSearchActivity found through
                // AppManager, if there is one, before the detail page opens.
                item.topid?.let {
                    val homeSearchActivity = AppManager.getActivity(HomeSearchActivity::class.java)
                    homeSearchActivity?.topId = item.topid
                }
                // is_book becomes a Boolean that is true only when it equals "0".
                ProgramDetailActivity.launch(
                    activity,
                    item.catid.toString(),
                    item.type,
                    item.dir_type,
                    "0" == item.is_book,
                    item.vip_type,
                    item.vip_free,
                    item.skip_type
                )
            }

            is NewWordEntity -> {
                (activity as HomeSearchActivity).positionChange(4)
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseRecyclerAdapter<*>,
        holder: BaseRecyclerAdapter.ViewHolder,
        view: View,
        position: Int,
    ) {
        // Only taps on the tvAll child are handled, and only for header items, whose type picks
        // the tab.
        if (view.id == R.id.tvAll) {
            val item = searchAllAdapter.dataList[position]
            when (item) {
                is CatEntity.TitleItem -> {
                    (activity as HomeSearchActivity).positionChange(item.type)
                }
            }
        }
    }
}
