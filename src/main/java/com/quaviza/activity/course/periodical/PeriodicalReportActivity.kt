/*
 * Shows the report for one news_id: it fetches the report from the server, wraps it in a one-item
 * list and renders it through ReportAdapter, whose single row holds the average score, title,
 * national rank, per-type results and a set of evaluation tags. onCreate wires the buttons and the
 * keyboard-following input bar, creates the adapter and only then calls requestData, because the
 * response callback writes straight into that adapter. Tapping an evaluation tag marks it locally
 * and sends one request. Posting a comment goes through sendComments, which, if
 * PeriodicalHomeActivity is alive, pushes the new comment into that screen's list and closes this
 * one.
 */
package com.quaviza.activity.course.periodical

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.LoadingDialog
import com.quaviza.activity.articles.entity.EmptyComment
import com.quaviza.activity.articles.entity.IArticleContent
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.AppManager
import com.quaviza.utils.SystemUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.PeriodicalReportActivityBinding
import com.velviria.databinding.PeriodicalReportContentItemBinding
import com.velviria.databinding.ReportContentItemBinding
import com.velviria.databinding.ReportEvaluateItemBinding
import com.evbedor.lib.utils.SoftKeyboardStateHelper

class PeriodicalReportActivity : BaseActivity() {
    /**
     * Read lazily on first use, which is requestData during onCreate. A missing extra becomes an
     * empty string and is sent as-is in every request body.
     */
    private val news_id: String by lazy { intent.getStringExtra("news_id") ?: "" }

    private lateinit var binding: PeriodicalReportActivityBinding

    private lateinit var loadingDialog: LoadingDialog

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        /**
         * The extra key here must match the one read by news_id.
         */
        @JvmStatic
        fun launch(context: Context?, news_id: String?) {
            val intent = Intent(context, PeriodicalReportActivity::class.java)
            intent.putExtra("news_id", news_id)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before any of the listeners below touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.periodical_report_activity)
        loadingDialog = LoadingDialog(this)
        binding.titleGoback.setOnClickListener {
            finish()
        }
        binding.finishStudy.setOnClickListener {
            finish()
        }
        // Ranking is shown by PeriodicalHomeActivity, found through AppManager. If that activity
        // is not registered, the tap does nothing.
        binding.goRank.setOnClickListener {
            val activity = AppManager.getActivity(PeriodicalHomeActivity::class.java)
            activity?.goRank()
        }
        // Only non-empty text is sent. The keyboard is hidden right after the request starts, not
        // when its response arrives.
        binding.btPublish.setOnClickListener {
            val text = binding.editContent.text
            if (checkCommentInfo(text)) {
                sendComments(text.toString())
                SystemUtils.hideSoftKeyBoard(this@PeriodicalReportActivity, binding.editContent)
            }
        }
        // The input bar is lifted by the keyboard height while the keyboard is open. Closing the
        // keyboard resets the margin and also hides editGroup, so dismissing the keyboard
        // dismisses the input bar that showInputView opened.
        val softKeyboardStateHelper = SoftKeyboardStateHelper(binding.root)
        softKeyboardStateHelper.addSoftKeyboardStateListener(object :
            SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                val layoutParams = binding.editBg.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = keyboardHeightInPx
                binding.editBg.requestLayout()
            }

            override fun onSoftKeyboardClosed() {
                val layoutParams = binding.editBg.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = 0
                binding.editBg.requestLayout()
                binding.editGroup.visibility = View.GONE
            }
        })
        // Runs after layout so that bottomContainer.height is measured. The shadow is the
        // container height plus 20dp; for example, a 150px container at 3x density gives 150 + 60
        // = 210px.
        binding.bottomContainer.post {
            val layoutParams = binding.bottomShadow.layoutParams
            layoutParams.height = binding.bottomContainer.height + Utils.dp2px(20)
            binding.bottomShadow.layoutParams = layoutParams
        }
        // Must be assigned before requestData, because the request callback calls
        // adapter.refreshData. The lateinit field is declared just below.
        adapter = ReportAdapter(this)
        binding.rv.adapter = adapter
        requestData()
    }

    private lateinit var adapter: ReportAdapter

    /**
     * Posts news_id and, on success, replaces the adapter contents with a list holding only the
     * returned report. A null result is ignored, so the list keeps what it had. sendComments calls
     * this again when a comment post returns no result.
     */
    private fun requestData() {
        val jsonRoot = JsonObject()
        jsonRoot.addProperty("news_id", news_id)
        JVolleyUtils.getInstance().send("v9_news_getmagazinereport", jsonRoot, object :
            RequestCallBack<ReportContainerBean>() {
            override fun onSuccess(info: ResponseInfo<ReportContainerBean>?) {
                val result = info?.result ?: return
                val list: ArrayList<ReportContainerBean> = arrayListOf()
                list.add(result)
                adapter.refreshData(list)
            }
        })
    }

    /**
     * Its view type of 10 is returned by ReportAdapter.getItemViewType. onCreateDefaultViewHolder
     * ignores viewType, so every row still gets the same holder.
     */
    data class ReportContainerBean(
        val avg_point: Int,
        val comment_list: List<Comment>,
        val rank: Int,
        val title: String,
        val type_list: List<Type>
    ) : IArticleContent {
        override fun getType(): Int {
            return 10
        }
    }

    /**
     * point means a score when type is 5, 6 or 7, and a duration otherwise; see ItemVH.bindData.
     */
    data class Type(
        val is_support: Int,
        val name: String,
        val point: Int,
        val type: Int
    )

    /**
     * select is mutable because a tap sets it to 1 locally. A value of 1 marks the chosen
     * evaluation.
     */
    data class Comment(
        val comment_name: String,
        val comment_type: Int,
        var select: Int
    )

    /**
     * Declared inner so its holders can reach news_id and showInputView of the activity.
     */
    inner class ReportAdapter(context: Context?) :
        OSCBaseRecyclerAdapter<IArticleContent?>(context, OSCBaseRecyclerAdapter.NEITHER) {

        fun refreshData(dataTemps: List<IArticleContent?>) {
            clear()
            addAll(dataTemps)
        }

        override fun getItemViewType(position: Int): Int {
            // Null items fall back to the base class view type. Report items return 10.
            val item = getItem(position) ?: return super.getItemViewType(position)
            return item.type
        }

        override fun onCreateDefaultViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            val binding =
                DataBindingUtil.inflate<PeriodicalReportContentItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.periodical_report_content_item,
                    parent,
                    false
                )
            return ReportContentVH(binding = binding)
        }

        override fun onBindDefaultViewHolder(
            holder: RecyclerView.ViewHolder?,
            item: IArticleContent?,
            position: Int
        ) {
            // The cast holds because onCreateDefaultViewHolder always returns a ReportContentVH.
            holder as ReportContentVH
            holder.bindData(position)
        }

        inner class ReportContentVH(var binding: PeriodicalReportContentItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                // The item is fetched again by position and cast to the report bean, so any other
                // IArticleContent placed in this adapter would fail here.
                val item = getItem(position) as ReportContainerBean
                binding.point.text = item.avg_point.toString()
                binding.title.text = item.title
                // Ranks above 50 get a plus sign: a rank of 51 shows "51+", while 50 shows "50".
                binding.rankDes.text = "全国排名${item.rank}${if (item.rank > 50) "+" else ""}"
                binding.goRank.setOnClickListener {
                    val activity = AppManager.getActivity(PeriodicalHomeActivity::class.java)
                    activity?.goRank()
                }
                // Each bind creates fresh nested adapters for the type results and the evaluations
                // of this report.
                val itemAdapter = ItemAdapter()
                binding.itemRv.adapter = itemAdapter
                itemAdapter.refreshData(item.type_list)
                val evaluateAdapter = EvaluateAdapter()
                binding.evaluateRv.adapter = evaluateAdapter
                evaluateAdapter.refreshData(item.comment_list)
                // Opens the bottom input bar and the keyboard for posting a comment.
                binding.commit.setOnClickListener {
                    showInputView()
                }
            }

            inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemVH>() {
                /**
                 * Holds a copy of the list passed to refreshData, replaced as a whole on each
                 * call.
                 */
                private val datas = arrayListOf<Type>()

                fun refreshData(tempDatas: List<Type>) {
                    datas.clear()
                    datas.addAll(tempDatas)
                    notifyDataSetChanged()
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
                    val binding = DataBindingUtil.inflate<ReportContentItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.report_content_item,
                        parent,
                        false
                    )
                    return ItemVH(binding = binding)
                }

                override fun onBindViewHolder(holder: ItemVH, position: Int) {
                    holder.bindData(position)
                }

                override fun getItemCount(): Int {
                    return datas.size
                }

                inner class ItemVH(var binding: ReportContentItemBinding) :
                    RecyclerView.ViewHolder(binding.root) {

                    fun bindData(position: Int) {
                        val type = datas[position]
                        binding.name.text = type.name
                        // Types 5, 6 and 7 show point as a score. Any other type passes point to
                        // TimeUtils.getTimeResult and shows elements 1 and 2 of the result as
                        // minutes and seconds.
                        val types = listOf(5, 6, 7)
                        if (types.contains(type.type)) {
                            binding.pointTime.text = "成绩：${type.point}分"
                        } else {
                            val timeResult = TimeUtils.getTimeResult(type.point.toLong())
                            binding.pointTime.text = "用时：${timeResult[1]}分${timeResult[2]}秒"
                        }
                    }
                }
            }

            inner class EvaluateAdapter :
                RecyclerView.Adapter<EvaluateAdapter.EvaluateVH>() {
                /**
                 * The Comment objects are the same instances as in the report bean, so setting
                 * select here also changes the bean.
                 */
                private val datas = arrayListOf<Comment>()

                fun refreshData(tempDatas: List<Comment>) {
                    datas.clear()
                    datas.addAll(tempDatas)
                    notifyDataSetChanged()
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluateVH {
                    val binding = DataBindingUtil.inflate<ReportEvaluateItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.report_evaluate_item,
                        parent,
                        false
                    )
                    return EvaluateVH(binding = binding)
                }

                override fun onBindViewHolder(holder: EvaluateVH, position: Int) {
                    holder.bindData(position)
                }

                override fun getItemCount(): Int {
                    return datas.size
                }

                inner class EvaluateVH(var binding: ReportEvaluateItemBinding) :
                    RecyclerView.ViewHolder(binding.root) {

                    fun bindData(position: Int) {
                        val comment = datas[position]
                        binding.commentName.text = comment.comment_name
                        // A selected tag gets an orange SRC_IN tint on its background, the icon
                        // and white text. Unselected tags get the neutral skin colours and no
                        // icon.
                        if (comment.select == 1) {
                            binding.container.background.setColorFilter(
                                (BaseApplication.getThemeColor(R.color.orange_neutral)),
                                PorterDuff.Mode.SRC_IN
                            )
                            binding.evaluateIcon.visibility = View.VISIBLE
                            binding.commentName.setTextColor(BaseApplication.getThemeColor(R.color.white))
                        } else {
                            binding.container.background.setColorFilter(
                                (BaseApplication.getThemeColor(R.color.skin_background_outer)),
                                PorterDuff.Mode.SRC_IN
                            )
                            binding.evaluateIcon.visibility = View.GONE
                            binding.commentName.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                        }
                        // If any comment in the list is already selected, the tap is ignored, so
                        // at most one evaluation can be chosen per bind. The local mark and redraw
                        // happen before the request is sent, and the empty onSuccess leaves that
                        // state as it is whatever the response.
                        binding.root.setOnClickListener {
                            var select = false
                            for (data in datas) if (data.select == 1) select = true
                            if (select) return@setOnClickListener
                            comment.select = 1
                            // position is the one captured at bind time, used to redraw just this
                            // tag.
                            notifyItemChanged(position)
                            val jsonRoot = JsonObject()
                            jsonRoot.addProperty("news_id", news_id)
                            jsonRoot.addProperty("comment_type", comment.comment_type)
                            JVolleyUtils.getInstance().send(
                                "v9_news_setmagazineevaluate",
                                jsonRoot,
                                object : RequestCallBack<JsonElement?>() {
                                    override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                                    }
                                })
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows the input group, focuses the field, sets the "post comment" hint and raises the
     * keyboard. The keyboard listener in onCreate then lifts the bar.
     */
    private fun showInputView() {
        binding.editGroup.visibility = View.VISIBLE
        binding.editContent.requestFocus()
        binding.editContent.hint = "发表评论"
        SystemUtils.showSoftKeyBoard(this)
    }

    /**
     * Sends the comment with the user name, news_id as from_id, the device brand and a fixed
     * type_flag. A loading dialog stays up until the request succeeds or fails.
     */
    private fun sendComments(message: String) {
        val jsonRoot = JsonObject()
        jsonRoot.addProperty("message", message)
        jsonRoot.addProperty("username", BaseApplication.getInstance().userName)
        jsonRoot.addProperty("from_id", news_id)
        jsonRoot.addProperty("brand", Build.BRAND)
        jsonRoot.addProperty("type_flag", 40)
        loadingDialog.showLoading("发表中...")
        JVolleyUtils.getInstance().send(
            "comment_addcommentoss",
            jsonRoot,
            object : RequestCallBack<CommentsEntity>() {
                override fun onSuccess(info: ResponseInfo<CommentsEntity>?) {
                    // The input is cleared and the dialog dismissed on every success, before the
                    // result is checked.
                    cleanInputText()
                    loadingDialog.dismissWithSuccess()
                    // A missing result shows a server-error toast and reloads the report instead
                    // of updating the home list.
                    if (info?.result == null) {
                        showToast("服务器异常，请稍后评论")
                        requestData()
                        return
                    }
                    val activity = AppManager.getActivity(PeriodicalHomeActivity::class.java)
                    // When PeriodicalHomeActivity is not registered, this screen stays open and
                    // nothing else is updated.
                    if (activity != null) {
                        // 通知列表更新数据
                        val items = activity.adapter.items
                        // Removes the first EmptyComment placeholder from the home list. The break
                        // right after remove stops the loop before it could step past the changed
                        // list.
                        for (data in items) {
                            if (data is EmptyComment) {
                                items.remove(data)
                                break
                            }
                        }
                        // The new comment is added to the end of the home list, and then this
                        // screen closes.
                        activity.adapter.addItem(info.result)
                        finish()
                    }
                }

                // On failure the entered text is kept, because cleanInputText runs only on
                // success.
                override fun onFailure(uError: UltimateError?) {
                    super.onFailure(uError)
                    loadingDialog.dismissWithFailure()
                    showToast("网络异常，请稍后评论")
                }
            }
        )
    }

    /**
     * Rejects null or empty text with a toast. Text made only of spaces is accepted.
     */
    private fun checkCommentInfo(s: CharSequence?): Boolean {
        if (s.isNullOrEmpty()) {
            showToast("您还没输入内容")
            return false
        }
        return true
    }

    private fun cleanInputText() {
        binding.editContent.setText("")
    }
}
