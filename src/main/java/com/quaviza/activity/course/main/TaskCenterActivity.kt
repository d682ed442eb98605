/*
 * Shows a pull-to-refresh list of task groups under a sign-in header and turns taps on it into
 * server requests or navigation. getData fetches the groups and flattens them into taskList behind
 * a TaskCenterHeaderItem. It binds that list, then getHeadData fetches the header JSON that the
 * adapter keeps as signInfo. Tapping a task claims its reward, reports it done (both reload the
 * whole list on success) or leaves the screen, depending on the task's res and type.
 */
package com.quaviza.activity.course.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.PersonalitySettingActivity
import com.quaviza.activity.ShareToGetVipAct
import com.quaviza.activity.SignActivity
import com.quaviza.activity.course.adapter.TaskCenterAdapter
import com.quaviza.activity.course.entity.ITaskItem
import com.quaviza.activity.course.entity.TaskCenterItem
import com.quaviza.activity.course.entity.TaskEntity
import com.quaviza.activity.video.AllVideosActivity
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.fragment.SignEverydayFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.mall.MallActivity
import com.quaviza.manager.AppMarket
import com.quaviza.message.UserInfoUpdate
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityTaskCenterBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout
import org.greenrobot.eventbus.EventBus

class TaskCenterActivity : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener,
    BaseRecyclerAdapter.OnItemChildClickListener {

    private lateinit var binding: ActivityTaskCenterBinding
    private lateinit var taskCenterAdapter: TaskCenterAdapter
    /**
     * Shared by the adapter binding and the click handler; it is cleared and rebuilt on each
     * successful list load, so positions hold only until the next reload.
     */
    private val taskList: ArrayList<ITaskItem> = ArrayList()

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, TaskCenterActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTaskCenterBinding.inflate(layoutInflater)
        StatusBarUtil.StatusBarLightMode(this)
        setContentView(binding.root)

        // Only pull-to-refresh is used, which is why onLoadMore is empty.
        binding.srLayout.setCanLoadMore(false)
        binding.srLayout.setSuperRefreshLayoutListener(this)

        taskCenterAdapter = TaskCenterAdapter()
        taskCenterAdapter.setOnItemChildClickListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = taskCenterAdapter

        // The first load runs here; later loads come from pull-to-refresh and from successful
        // reward or task-complete requests.
        getData()

        binding.ivBack.setOnClickListener { finish() }

        binding.tvMall.setOnClickListener {
            MallActivity.launch(this@TaskCenterActivity)
        }
    }

    /**
     * Runs after each list load and after a sign-in; the result must be a non-null JSON object,
     * since it is forced with !! and asJsonObject.
     */
    private fun getHeadData() {
        JVolleyUtils.getInstance().send(
            "customer_gettasktopinfo",
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                    val obj = info.result!!.asJsonObject
                    taskCenterAdapter.signInfo = obj
                }
            },
        )
    }

    private fun getData() {
        val json = JsonObject()
        json.addProperty(
            "flag",
            2,
        )
        // Sends flag 2 and expects groups, each carrying its own tips and a list of TaskEntity
        // rows.
        JVolleyUtils.getInstance().send(
            "listen_video_taskindexenglish",
            json,
            object : RequestCallBack<List<TaskCenterItem>?>() {
                override fun onSuccess(info: ResponseInfo<List<TaskCenterItem>?>) {
                    // Rebuilds the list as the header, then each group followed by its entities;
                    // groups with 2 and 1 entities give header, A, A1, A2, B, B1, six items. A
                    // null result leaves only the header.
                    taskList.clear()
                    taskList.add(TaskCenterHeaderItem())
                    info.result?.let {
                        @Suppress("UNCHECKED_CAST")
                        it as List<TaskCenterItem>
                        it.forEach { item ->
                            taskList.add(item)
                            item.list.forEach { taskEntity ->
                                taskEntity.tips = item.tips
                                taskList.add(taskEntity)
                            }
                        }
                    }
                    taskCenterAdapter.bindData(true, taskList)
                    // Header info is requested only after the list succeeds, so a failed list load
                    // leaves the old signInfo in place.
                    getHeadData()
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Clears the pull-to-refresh indicator once the request finishes, including
                    // loads started by onRefreshing.
                    binding.srLayout.setRefreshing(false)
                }
            },
        )
    }

    /**
     * Claims a task's reward by its type, then shows the task's tips and reloads the whole list so
     * the task's new state appears.
     */
    private fun getKekeBeans(item: TaskEntity) {
        val json = JsonObject()
        json.addProperty(
            "type",
            item.type,
        )
        JVolleyUtils.getInstance().send(
            "listen_video_setusercurrency",
            json,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                    showToast(item.tips)
                    getData()
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.srLayout.setRefreshing(false)
                }
            },
        )
    }

    /**
     * Reports a task as done by its type on a separate endpoint; success shows the same toast and
     * full reload as getKekeBeans.
     */
    private fun taskOver(item: TaskEntity) {
        val json = JsonObject()
        json.addProperty("type", item.type)
        JVolleyUtils.getInstance().send(
            "listen_video_settasksuccessenglish",
            json,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                    showToast(item.tips)
                    getData()
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.srLayout.setRefreshing(false)
                }
            },
        )
    }

    override fun onLoadMore() {}

    override fun onRefreshing() {
        getData()
    }

    override fun onItemChildClick(
        adapter: BaseRecyclerAdapter<*>,
        holder: BaseRecyclerAdapter.ViewHolder,
        view: View,
        position: Int,
    ) {
        // position indexes taskList directly, so the adapter must show the same items in the same
        // order, with the header at 0.
        val item = taskList[position]
        when (view.id) {
            R.id.ivExchange -> {
                MallActivity.launch(this)
            }
            R.id.ivInvite -> {
                ShareToGetVipAct.launch(this)
            }
            R.id.tvSign -> {
                val signInfo = taskCenterAdapter.signInfo
                signInfo?.let {
                    // All five fields are read with asInt before the check, so each must be
                    // present in signInfo.
                    val keke_currency = it["keke_currency"].asInt
                    val sign_num = it["sign_num"].asInt
                    val today_sign = it["today_sign"].asInt
                    val get_num = it["get_num"].asInt
                    val again = it["again"].asInt
                    // Signs in unless today_sign is 1 and again is 2, which opens SignActivity
                    // instead; today_sign 1 with again 1 signs in here.
                    if (today_sign != 1 || again != 2) {
                        sendSign()
                        return@let
                    }
                    SignActivity.launch(this)
                }
            }
            else -> {
                if (item is TaskEntity) {
                    // res 0 claims the reward, res -1 acts on the type below, and any other res or
                    // unlisted type ignores the tap.
                    if (item.res == 0) {
                        getKekeBeans(item)
                    } else if (item.res == -1) {
                        when (item.type) {
                            18 -> {
                                finish()
                            }

                            19 -> {
                                finish()
                                AllVideosActivity.launch(this)
                            }

                            22 -> {
                                // The completion request goes out before another screen opens;
                                // this activity is not finished, so the request's reload still
                                // runs.
                                taskOver(item)
                                AppMarket.start(this)
                            }

                            23 -> {
                                taskOver(item)
                                PersonalitySettingActivity.launch(context)
                            }

                            21 -> {
                                finish()
                                AllVideosActivity.launch(this)
                            }

                            20 -> {
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a vertically centred toast from view_sign_toast with text at 17sp and num at 24sp,
     * the keke_money_40 drawable left of num.
     */
    private fun makeText(num: String, text: String, duration: Int): Toast {
        val toast = Toast(context)
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.view_sign_toast, null, false)
        val tipsMsgView = contentView.findViewById<TextView>(R.id.tips_msg)
        val tipsNumView = contentView.findViewById<TextView>(R.id.tips_num)

        tipsMsgView.text = text
        tipsMsgView.visibility = View.VISIBLE
        tipsMsgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)

        tipsNumView.text = num
        tipsNumView.visibility = View.VISIBLE
        tipsNumView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        tipsNumView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.keke_money_40, 0, 0, 0)
        toast.view = contentView
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.duration = duration
        return toast
    }

    /**
     * 发送签到信息给服务器
     */
    private fun sendSign() {
        // On success posts a UserInfoUpdate with updateType 2 on the default EventBus, toasts the
        // points (a point of 5 shows +5) and refreshes the header; the result must be non-null
        // because of the !!.
        JVolleyUtils.getInstance().send(
            "customer_sign",
            object : RequestCallBack<SignEverydayFragment.SignResult>() {
                override fun onSuccess(info: ResponseInfo<SignEverydayFragment.SignResult?>) {
                    val userInfoUpdate = UserInfoUpdate()
                    userInfoUpdate.updateType = 2
                    EventBus.getDefault().post(userInfoUpdate)
                    makeText("+" + info.result!!.point, "签到成功", Toast.LENGTH_LONG).show()
                    getHeadData()
                }
            },
        )
    }
}
