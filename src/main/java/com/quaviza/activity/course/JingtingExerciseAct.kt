/*
 * Shows the listening-training home screen. It asks the server for the training index and hands
 * the returned list to JingtingExerciseAdapter. Taps on the adapter's nested sections open video
 * or course screens. Pull-to-refresh reruns the same request, and the refresh indicator is
 * released in onFinish. The adapter's updateIsFinish runs after each load and again on every
 * resume.
 */
package com.quaviza.activity.course

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.articles.entity.VideoTopEntity
import com.quaviza.activity.course.adapter.JingtingExerciseAdapter
import com.quaviza.activity.course.entity.JingtingExercise
import com.quaviza.activity.course.main.CourseListActivity
import com.quaviza.activity.video.VideoFirstActivity
import com.quaviza.activity.video.VideoTopListActivity
import com.quaviza.entity.CourseEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.databinding.ActJingtingExerciseBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class JingtingExerciseAct : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private lateinit var jingtingExerciseAdapter: JingtingExerciseAdapter
    private lateinit var binding: ActJingtingExerciseBinding

    companion object {
        /**
         * Starts the screen with no extras; all content comes from the request made in onCreate.
         */
        fun launch(context: Context) {
            val intent = Intent(context, JingtingExerciseAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActJingtingExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener { finish() }
        binding.refresh.setSuperRefreshLayoutListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Only pull-to-refresh is used; paging is off, which is why onLoadMore is empty.
        binding.refresh.setCanLoadMore(false)
        jingtingExerciseAdapter = JingtingExerciseAdapter()
        binding.recyclerView.adapter = jingtingExerciseAdapter
        // The listener gets the nested section adapter that was tapped. The branch is chosen by
        // that adapter's type, and the item is read from it rather than from the outer adapter.
        jingtingExerciseAdapter.setOnItemClickListener { adapter, holder, view, position ->
            if (adapter is JingtingExerciseAdapter.MenuAdapter) {
                val entity = adapter.getItem(position)
                VideoFirstActivity.launch(this@JingtingExerciseAct.context, entity.id)
            } else if (adapter is JingtingExerciseAdapter.TopicAdapter) {
                val entity = adapter.getItem(position)
                // The topic item is copied field by field into the VideoTopEntity that
                // VideoTopListActivity takes; is_book maps to isBook.
                val topEntity = VideoTopEntity()
                topEntity.id = entity.id
                topEntity.catid = entity.catid
                topEntity.title = entity.title
                topEntity.thumb = entity.thumb
                topEntity.isBook = entity.is_book
                topEntity.is_vip = entity.is_vip
                topEntity.v_num = entity.v_num
                topEntity.hits = entity.hits
                VideoTopListActivity.launch(this@JingtingExerciseAct.context, topEntity)
            } else if (adapter is JingtingExerciseAdapter.RecommendAdapter) {
                val entity = adapter.getItem(position)
                // Only level, rank, catid, catname and lmpic are copied; the other CourseEntity
                // fields keep their defaults.
                val ce = CourseEntity()
                ce.level = entity.level
                ce.rank = entity.rank
                ce.catid = entity.catid
                ce.catname = entity.catname
                ce.lmpic = entity.lmpic
                CourseListActivity.launch(this@JingtingExerciseAct.context, ce)
            }
        }
        getHomeData()
    }

    /**
     * Asks for four entries in each of the count, level, recom_num and topic_num groups. Every
     * call, including a refresh, passes true to bindData along with the whole result list.
     */
    private fun getHomeData() {
        val params = JsonObject()
        params.addProperty("count", 4)
        params.addProperty("level", 4)
        params.addProperty("recom_num", 4)
        params.addProperty("topic_num", 4)
        JVolleyUtils.getInstance().send(
            "listen_video_trainingindex",
            params,
            object : RequestCallBack<List<JingtingExercise>>() {
                override fun onSuccess(info: ResponseInfo<List<JingtingExercise>>) {
                    val list = info.result
                    jingtingExerciseAdapter.bindData(true, list)
                    jingtingExerciseAdapter.updateIsFinish()
                }

                // Runs on both the success and the failure path, as the fromSuccess flag shows, so
                // the refresh indicator is stopped either way.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.refresh.onComplete()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // The guard keeps updateIsFinish from reaching the lateinit adapter before onCreate has
        // assigned it.
        if (::jingtingExerciseAdapter.isInitialized) {
            jingtingExerciseAdapter.updateIsFinish()
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onRefreshing() {
        getHomeData()
    }

    override fun onLoadMore() {
    }
}
