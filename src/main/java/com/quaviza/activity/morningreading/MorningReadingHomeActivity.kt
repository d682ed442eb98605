/*
 * Builds a morning reading home screen as one list: item 0 holds header data from one request, and
 * the rows after it are a paged list of drills from a second request. homeTopData loads the
 * header, stores it on item 0, marks which lesson is selected, then calls homeData, which either
 * replaces or appends the rows after item 0 depending on pageIndex. selectCatid and pageIndex are
 * shared by the lesson picker, the refresh and load-more callbacks and the request code. Bus
 * events either reload the header or mark drill rows done. refreshConstraintRv re-anchors the
 * list's bottom whenever the bottom bars change visibility.
 */
package com.quaviza.activity.morningreading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.morningreading.adapter.MorningReadingHomeAdapter
import com.quaviza.activity.morningreading.dialog.MorningReadingJoinCampSucceedDialog
import com.quaviza.activity.morningreading.entity.MorningReadingHomeEntity
import com.quaviza.activity.morningreading.entity.ReadingCampEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.observa.RxStation
import com.quaviza.utils.goWXMini
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActivityMorningReadingHomeBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class MorningReadingHomeActivity : BaseActivity() {


    /**
     * Page index starting at 1: when it is 1 the next drill response replaces every row after item
     * 0; when it is above 1 the rows are appended.
     */
    private var pageIndex = 1
    private lateinit var homeAdapter: MorningReadingHomeAdapter

    private lateinit var binding: ActivityMorningReadingHomeBinding

    /**
     * -1 means no lesson has been picked; homeTopData then selects the first lesson, and homeData
     * falls back to its argument.
     */
    private var selectCatid = -1

    companion object {

        fun launch(context: Context) {
            val intent = Intent(context, MorningReadingHomeActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun onResume() {
        super.onResume()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityMorningReadingHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Picking a lesson stores its catid and reloads page 1 of drills directly, without
        // fetching the header again.
        homeAdapter = MorningReadingHomeAdapter(this){ lesson, _ ->
            selectCatid = lesson.catid
            pageIndex = 1
            homeData(selectCatid)
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.tvMy.setOnClickListener {
            if (BaseApplication.getInstance().isLoginAndGoLogin) {
                MyMorningReadingActivity2.launch(this)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = homeAdapter


        // Position 0 is the header row, so clicks on it are ignored. For view_type 1 rows, the
        // static catid and news_id are set before launch so the video screen can read them.
        homeAdapter.setOnItemClickListener { adapter, holder, view, itemPosition ->
            if (itemPosition == 0) {
                return@setOnItemClickListener
            }

            val entity = homeAdapter.getItem(itemPosition)
            if (entity.view_type == 1) {
                MorningReadingVideoActivity.catid = entity.catid
                MorningReadingVideoActivity.news_id = entity.news_id ?: ""
                MorningReadingVideoActivity.launch(this, entity.fileurl ?: "")
                return@setOnItemClickListener
            }

            // Any other row opens the camp page using the header's fields; if the header has not
            // loaded, the click does nothing.
            val homeTopData = homeAdapter.getData(0).homeTopData ?: return@setOnItemClickListener
            MorningReadingCampAdWebActivity.launch(
                context,
                homeTopData.des_url,
                homeTopData.subscribe_id,
                homeTopData.buy_info,
                20,
                homeTopData.formal_start_time,
                homeTopData.buy_period
            )

        }


        // Refresh and load-more both go through homeTopData, so the header is fetched every time.
        // Load-more raises pageIndex first, so the chained homeData call appends rows instead of
        // replacing them.
        binding.refresh.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                homeTopData()
            }

            override fun onLoadMore() {
                pageIndex++
                homeTopData()
            }
        })

        homeTopData()

        binding.addWechat.setOnClickListener {
            // Needs the header stored on item 0 and returns silently while it is null.
            val homeTopData = homeAdapter.getData(0).homeTopData ?: return@setOnClickListener
            goWXMini(
                this,
                "pages/live_helper/live_helper?wtype=0&catid=${homeTopData.subscribe_id}"
            )
        }

        binding.tvJoin.setOnClickListener {
            val homeTopData = homeAdapter.getData(0).homeTopData ?: return@setOnClickListener
            MorningReadingCampAdWebActivity.launch(
                context,
                homeTopData.des_url,
                homeTopData.subscribe_id,
                homeTopData.buy_info,
                20,
                homeTopData.formal_start_time,
                homeTopData.buy_period
            )
        }

        // After hiding the bottom bar, the list is re-anchored so it fills the freed space.
        binding.ivClose.setOnClickListener {
            binding.rlBottom.visibility = View.GONE
            refreshConstraintRv()
        }

        // After a purchase, the header is requested again. The bar and the success dialog use
        // whatever header item 0 holds at that moment, and the dialog is posted 500 ms later.
        RxStation.bus<String>("morning_reading_bought")
            .receive(object : RxStation.BuSubscriber<String>() {
                override fun onReceive(t: String?) {
                    homeTopData()
                    val entity = homeAdapter.getData(0)
                    val homeTopData = entity.homeTopData ?: return
                    binding.rlBottom.visibility = View.VISIBLE
                    refreshConstraintRv()
                    binding.rlBottom.postDelayed({
                        MorningReadingJoinCampSucceedDialog(
                            this@MorningReadingHomeActivity,
                            homeTopData.subscribe_id
                        ).show()
                    }, 500)
                }
            })


        RxStation.bus<String>("morning_reading_daily_exercise_done")
            .receive(object : RxStation.BuSubscriber<String>() {
                override fun onReceive(t: String?) {
                    homeTopData()
                }
            })

        // Marks every row whose news_id matches the payload as done and redraws only those rows; a
        // null payload is ignored.
        RxStation.bus<String>("v9_news_morningreadingdrilladdhistory")
            .receive(object : RxStation.BuSubscriber<String>() {
                override fun onReceive(t: String?) {
                    t ?: return
                    homeAdapter.dataList.forEachIndexed { index, readingCampEntity ->

                        if (readingCampEntity.news_id == t && readingCampEntity.done == 0) {
                            readingCampEntity.done = 1
                            homeAdapter.notifyItemChanged(index)
                        }
                    }
                }
            })


    }

    /**
     * Sends selectCatid whenever a lesson is picked, so the argument is used only while
     * selectCatid is -1. For example, with selectCatid 7, homeData(3) requests catid 7.
     */
    private fun homeData(catid: Int) {


        val params = JsonObject()

        when (selectCatid) {
            -1 -> params.addProperty("catid", catid)
            else -> {
                params.addProperty("catid", selectCatid)
            }
        }


        params.addProperty("PageIndex", pageIndex)
        params.addProperty("PageSize", 20)
        params.addProperty("flag", 1)
        // The spinner is shown here and cleared in onFinish after either outcome.
        binding.refresh.setRefreshing(true)
        JVolleyUtils.getInstance().send(
            "v9_news_morningreadingdrill", params,
            object : RequestCallBack<List<ReadingCampEntity>>() {
                override fun onSuccess(responseInfo: ResponseInfo<List<ReadingCampEntity>>?) {
                    val list = responseInfo?.result
                    if (list != null) {

                        // Keeps the header entity at index 0 when the rows are replaced, so the
                        // adapter must already hold item 0 before this runs.
                        val topEntity = homeAdapter.data[0]
                        if (pageIndex == 1) {
                            homeAdapter.data.clear()
                            homeAdapter.data.add(topEntity)
                            homeAdapter.data.addAll(list)
                            if (list.isNotEmpty()) {
                                // Only a non-empty first page updates firstReadingCampEntity;
                                // later pages leave it unchanged.
                                homeAdapter.firstReadingCampEntity = list[0]
                            }
                        } else {
                            homeAdapter.data.addAll(list)
                        }
                        homeAdapter.notifyDataSetChanged()
                    }
                    // A null or empty response turns load-more off, so the last page is the first
                    // one that returns nothing.
                    binding.refresh.setCanLoadMore(!(list == null || list.isEmpty()))
                    // 2: more pages available, 1: loading complete
                    homeAdapter.setState(
                        if (binding.refresh.mHasMore) 2 else 1,
                        true
                    )
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.refresh.onComplete()
                }
            })
    }


    private fun homeTopData() {
        JVolleyUtils.getInstance().send(
            "v9_news_morningreadingindexnew",
            object : RequestCallBack<MorningReadingHomeEntity>() {

                override fun onSuccess(stringResponseInfo: ResponseInfo<MorningReadingHomeEntity>?) {
                    val data = stringResponseInfo?.result


                    // Overwrites the header on item 0 if a row exists, and otherwise creates the
                    // header row. A null result is stored as a null header.
                    if (homeAdapter.data.size > 0) {
                        homeAdapter.getData(0).homeTopData = data
                    } else {
                        homeAdapter.data.add(ReadingCampEntity().apply { homeTopData = data })
                    }

                    // Reverses the lessons, and a null list becomes empty. For example, [A, B, C]
                    // becomes [C, B, A], so index 0 below is the lesson that arrived last.
                    data?.lesson_list = data?.lesson_list?.reversed() ?: arrayListOf()


                    data?.lesson_list?.forEach {
                        // With selectCatid -1 no lesson matches here, so the block below selects
                        // the first one instead.
                        it.isSelect = it.catid == this@MorningReadingHomeActivity.selectCatid
                    }

                    if (selectCatid == -1) {
                        data?.lesson_list?.let {
                            if (it.isNotEmpty()) {
                                it[0].isSelect = true
                            }
                        }
                    }

                    homeAdapter.notifyItemChanged(0)

                    // The join bar is shown only when is_mvip is 1, and the list is re-anchored
                    // afterwards.
                    binding.tvJoinContainer.visibility = if (data?.is_mvip == 1) View.VISIBLE else View.GONE

                    refreshConstraintRv()

                    // Chains the drill request with the first lesson's catid. homeData still
                    // prefers selectCatid once a lesson has been picked.
                    if (data != null && data.lesson_list.isNotEmpty()) {
                        homeData(data.lesson_list[0].catid)
                    }

                }
            })
    }

    /**
     * If the bottom bar is visible, the list ends at its top, and wechatSpace shows only when the
     * join bar is visible too. Otherwise the list ends at the join bar. Reassigning layoutParams
     * applies the new constraint.
     */
    private fun refreshConstraintRv() {
        val bottomContainerVisibility = binding.rlBottom.visibility
        val joinContainerVisibility = binding.tvJoinContainer.visibility

        val params = (binding.refresh.layoutParams as ConstraintLayout.LayoutParams)
        if (bottomContainerVisibility == View.VISIBLE) {
            params.bottomToTop = binding.rlBottom.id
            if (joinContainerVisibility == View.VISIBLE) {
                binding.wechatSpace.visibility = View.VISIBLE
            } else {
                binding.wechatSpace.visibility = View.GONE
            }
        } else {
            params.bottomToTop = binding.tvJoinContainer.id
        }
        binding.refresh.layoutParams = params

    }


}
