/*
 * Shows a four-column grid of exam-prep entries for one search type, and opens the matching screen
 * when an entry is tapped. newInstance stores the search type in the arguments. onViewCreated
 * reads it back, wires up the grid and the click routing, then calls getHomeData. getHomeData
 * posts the search type to the server and, on success, flattens the response into one ordered list
 * for BeikaoCateAdapter. Clicks are routed first by the item's class and then by its eid or type
 * field, so the same list drives both the layout and the navigation.
 */
package com.quaviza.beikao

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.ProgramChildActivity
import com.quaviza.activity.ProgramSecondaryActivity
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.activity.course.HomeListenerTrainActivity
import com.quaviza.activity.course.ListenerTrainGradleSelectActivity
import com.quaviza.activity.course.MoreCourseActivity
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity
import com.quaviza.activity.video.AllVideosActivity
import com.quaviza.beikao.adapter.BeikaoCateAdapter
import com.quaviza.beikao.entity.Ability
import com.quaviza.beikao.entity.Ability2
import com.quaviza.beikao.entity.BeikaoCateHome
import com.quaviza.beikao.entity.Column
import com.quaviza.beikao.entity.IBeikaoHome
import com.quaviza.beikao.entity.Program
import com.quaviza.beikao.entity.Videos
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.SPUtil
import com.velviria.R
import com.velviria.databinding.FragmentBeikaoCateBinding

class FragmentBeikaoCate : BaseFragment() {

    companion object {

        /**
         * The search type goes into the arguments bundle so that onViewCreated can read it back
         * each time the fragment's view is created.
         */
        fun newInstance(searchType: Int): FragmentBeikaoCate {
            val args = Bundle()
            args.putInt("searchType", searchType)
            val fragment = FragmentBeikaoCate()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Flat list handed to the adapter; the same list is cleared and rebuilt in place on every
     * successful response.
     */
    private val homeDataList = ArrayList<IBeikaoHome>()
    private lateinit var binding: FragmentBeikaoCateBinding
    private lateinit var homeAdapter: BeikaoCateAdapter
    /**
     * Filled from the arguments in onViewCreated and sent with the request; it is also passed on
     * to the essay, practice and video screens.
     */
    private var searchType = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBeikaoCateBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no searchType key, this falls back to 0.
        searchType = arguments?.getInt("searchType") ?: 0
        binding.rcvCategory.run {
            // Four spans per row; BeikaoCateAdapter's span sizes of 1, 2 or 4 are counted against
            // this total.
            layoutManager = GridLayoutManager(this@FragmentBeikaoCate.context, 4)
            homeAdapter = BeikaoCateAdapter()
            adapter = homeAdapter
            // Items of any other class, and Ability eids with no branch below, are ignored on
            // click.
            homeAdapter.setOnItemClickListener { _, _, _, position ->
                val item = homeAdapter.getItem(position)
                if (item is Ability) {
                    when (item.eid) {
                        1 -> {
                            MemorizingWordHomeActivity.launch(this@FragmentBeikaoCate.context)
                        }
                        2 -> MoreCourseActivity.launch(this@FragmentBeikaoCate.context, R.id.tab_right, true)
                        3 -> {
                            // An is_child of exactly 1 opens the child screen and any other value
                            // opens the secondary one; both receive catid as a string.
                            if (item.params.is_child == 1) {
                                ProgramChildActivity.launch(this@FragmentBeikaoCate.context, item.params.catname, item.params.catid.toString())
                            } else {
                                ProgramSecondaryActivity.launch(this@FragmentBeikaoCate.context, item.params.catname, item.params.catid.toString())
                            }
                        }
                        12 -> {
                            //视频
                            AllVideosActivity.launch(this@FragmentBeikaoCate.context, when (searchType) {
                                9 -> "1"
                                11 -> "5"
                                40 -> "2"
                                132 -> "3"
                                142 -> "4"
                                else -> "-1"
                            })
                        }
                    }
                } else if (item is Ability2) {
                    // Every Ability2 eid other than 4 and 5 opens the practice chapter list,
                    // passing the item name, the eid and the search type.
                    when (item.eid) {
                        4 -> {
                            //教材听力
                            SPUtil.put(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY, item.params.term)
                            SPUtil.put(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_NAME_KEY, item.name)
                            HomeListenerTrainActivity.launch(this@FragmentBeikaoCate.context)
                        }
                        5 -> {
                            //书面表达
                            BeikaoEssayChapterAct.launch(this@FragmentBeikaoCate.context, item.eid, searchType)
                        }
                        else -> {
                            //练习
                            BeikaoPracticeChapterAct.launch(this@FragmentBeikaoCate.context, item.name, item.eid, searchType)
                        }
                    }
                } else if (item is Program) {
                    // A type of 0 or below opens nothing and shows a toast instead; is_book != 1
                    // is passed as the flag, so an is_book of 0 gives true.
                    if (item.type > 0) {
                        ProgramHomeActivity.launch(this@FragmentBeikaoCate.context, item.catid.toString(), item.type, item.dir_type, item.is_book != 1, item.skip_type)
                    } else {
                        showToast("节目已删除，请联系客服")
                    }
                }
            }
        }

        // Called only after homeAdapter has been assigned, because onSuccess writes into it.
        getHomeData()
    }

    private fun getHomeData() {
        // The request name plus the single searchtype property make up the whole request body.
        JVolleyUtils.getInstance().send("exam_getexamprepareindex", JsonObject().apply {
            addProperty("searchtype", searchType)
        }, object : RequestCallBack<BeikaoCateHome>() {
            override fun onSuccess(info: ResponseInfo<BeikaoCateHome>) {
                // Cleared first so that a repeated load replaces the list instead of appending to
                // it.
                homeDataList.clear()
                // Order matters: abilities, the Column header, the indexed column entries, the
                // Videos header, then the videos; the adapter's span sizes and layouts follow this
                // sequence.
                homeDataList.addAll(info.result.ability)
                homeDataList.add(Column(info.result.exam_date, info.result.column_name))
                // Numbers the column entries from 0 within their own list, so the adapter's
                // left/right margin choice does not depend on how many Ability items come before
                // them.
                info.result.column.forEachIndexed { index, ability2 ->
                    ability2.index = index
                }
                homeDataList.addAll(info.result.column)
                homeDataList.add(Videos(info.result.videos_name))
                homeDataList.addAll(info.result.videos)
                homeAdapter.bindData(true, homeDataList)
            }
        })
    }
}
