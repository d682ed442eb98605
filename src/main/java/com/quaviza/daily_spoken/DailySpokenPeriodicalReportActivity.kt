/*
 * Shows a report for one news_id and lets the user rate it and post a comment. onCreate reads
 * news_id, wires the views and calls requestData; the report that comes back fills a one-row
 * RecyclerView, and that row's holder fills two nested adapters: per-type results and selectable
 * evaluation chips. The row's commit button opens the input panel through showInputView. The
 * publish button checks the text with checkCommentInfo, then sendComments posts it and, on
 * success, puts the new comment into DailySpokenPeriodicalHomeActivity's adapter. news_id must be
 * set before any request, because every request sends it, and the outer and inner classes share
 * binding.
 */
package com.quaviza.daily_spoken

import android.annotation.SuppressLint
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

class DailySpokenPeriodicalReportActivity : BaseActivity() {
    /**
     * Set in onCreate and sent with the report request, the evaluation request and the comment; an
     * intent without the extra gives an empty string here.
     */
    private lateinit var news_id: String
    private lateinit var binding: PeriodicalReportActivityBinding
    private lateinit var adapter: ReportAdapter
    /**
     * Used only by sendComments, to show progress and then success or failure.
     */
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before requestData runs, because every request body includes it.
        news_id = intent.getStringExtra("news_id") ?: ""
        binding = DataBindingUtil.setContentView(this, R.layout.periodical_report_activity)
        loadingDialog = LoadingDialog(this)
        binding.titleGoback.setOnClickListener { finish() }
        binding.finishStudy.setOnClickListener { finish() }
        // Delegates to the home activity only if AppManager returns one; otherwise the tap does
        // nothing.
        binding.goRank.setOnClickListener {
            AppManager.getActivity(DailySpokenPeriodicalHomeActivity::class.java)?.goRank()
        }
        binding.btPublish.setOnClickListener {
            val commentCharSequence: CharSequence? = binding.editContent.text
            // Only null or empty text is rejected, so whitespace-only text is still sent; the
            // keyboard is hidden after the request has started.
            if (checkCommentInfo(commentCharSequence)) {
                sendComments(commentCharSequence.toString())
                SystemUtils.hideSoftKeyBoard(this, binding.editContent)
            }
        }
        // While the keyboard is open, editBg's bottom margin equals the keyboard height so the
        // input sits above it; on close the margin returns to 0 and editGroup is hidden, so the
        // panel is visible only until the keyboard goes away.
        SoftKeyboardStateHelper(binding.root).addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                val layoutParams = binding.editBg.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = keyboardHeightInPx
                binding.editBg.requestLayout()
            }

            override fun onSoftKeyboardClosed() {
                (binding.editBg.layoutParams as ViewGroup.MarginLayoutParams)
                        .bottomMargin = 0
                binding.editBg.requestLayout()
                binding.editGroup.visibility = View.GONE
            }
        })
        // Posted so that bottomContainer has been measured; before layout its height would still
        // be 0. The shadow is sized to the container height plus 20 dp in pixels.
        binding.bottomContainer.post {
            binding.bottomShadow.layoutParams.apply {
                this.height = binding.bottomContainer.height+ Utils.dp2px(20)
            }.run {
                binding.bottomShadow.layoutParams = this
            }
        }
        adapter = ReportAdapter(this)
        binding.rv.adapter = adapter
        requestData()
    }

    /**
     * A null result leaves the list as it was, and failures go to the base callback because
     * onFailure is not overridden. sendComments also calls this again when a post returns no
     * result.
     */
    private fun requestData() {
        val obj = JsonObject()
        obj.addProperty("news_id", news_id)
        JVolleyUtils.getInstance().send("v9_news_getmagazinereport", obj, object : RequestCallBack<ReportContainerBean?>() {
            override fun onSuccess(info: ResponseInfo<ReportContainerBean?>?) {
                // Wrapped in a one-element list; refreshData clears first, so repeated loads
                // replace the row instead of adding another.
                info?.result?.let { adapter.refreshData(arrayListOf(it)) }
            }
        })
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Holds IArticleContent items; in this file the only items added are ReportContainerBean
     * instances from requestData.
     */
    inner class ReportAdapter(context: Context?) : OSCBaseRecyclerAdapter<IArticleContent>(context, OSCBaseRecyclerAdapter.NEITHER) {

        fun refreshData(dataTemps: List<IArticleContent?>) {
            clear()
            addAll(dataTemps)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            return ReportContentVH(DataBindingUtil.inflate(LayoutInflater.from(this@DailySpokenPeriodicalReportActivity.context),
                    R.layout.periodical_report_content_item, parent, false))
        }

        override fun getItemViewType(position: Int): Int {
            // A ReportContainerBean reports 10; a null item falls back to the base class's type.
            return getItem(position)?.type ?: super.getItemViewType(position)
        }

        override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder, item: IArticleContent?, position: Int) {

            (holder as ReportContentVH).bindData(position)
        }

        inner class ReportContentVH(var binding: PeriodicalReportContentItemBinding)
            : RecyclerView.ViewHolder(binding.root) {

            @SuppressLint("SetTextI18n")
            fun bindData(position: Int) {
                getItem(position).let {
                    // The cast holds because requestData only ever adds ReportContainerBean; any
                    // other item type would throw here.
                    val data = it as ReportContainerBean
                    binding.point.text = data.avg_point.toString()
                    binding.title.text = data.title
                    // "+" is added only above 50: rank 12 gives "全国排名12", rank 50 gives "全国排名50",
                    // and rank 51 gives "全国排名51+".
                    binding.rankDes.text = "全国排名${data.rank}${if (data.rank > 50) "+" else ""}"

                    binding.goRank.setOnClickListener {
                        AppManager.getActivity(DailySpokenPeriodicalHomeActivity::class.java)?.goRank()
                    }

                    // Each bind creates fresh nested adapters, so the lists always match the bound
                    // report.
                    val itemAdapter = ItemAdapter()
                    binding.itemRv.adapter = itemAdapter
                    itemAdapter.refreshData(data.type_list)

                    val evaluateAdapter = EvaluateAdapter()
                    binding.evaluateRv.adapter = evaluateAdapter
                    evaluateAdapter.refreshData(data.comment_list)
                    // Opens the outer activity's input panel; the publish button there sends the
                    // comment.
                    binding.commit.setOnClickListener { showInputView() }
                }
            }

            /**
             * Evaluation chips; the click handler lets only one entry ever have select == 1.
             */
            inner class EvaluateAdapter : RecyclerView.Adapter<EvaluateAdapter.EvaluateVH>() {

                private val datas: MutableList<Comment> = arrayListOf()

                @SuppressLint("NotifyDataSetChanged")
                fun refreshData(tempDatas: List<Comment>) {
                    datas.clear()
                    datas.addAll(tempDatas)
                    notifyDataSetChanged()
                }

                inner class EvaluateVH(var binding: ReportEvaluateItemBinding) : RecyclerView.ViewHolder(binding.root) {
                    fun bindData(position: Int) {
                        // The click listener below captures this object and position, and it
                        // changes select directly on the shared item.
                        val evaluateData: Comment = datas[position]
                        binding.commentName.text = evaluateData.comment_name
                        // Only select == 1 gets the orange tint, white text and icon; any other
                        // value gets the default skin colours.
                        if (evaluateData.select == 1) {
                            binding.container.background.setColorFilter(BaseApplication.getThemeColor(R.color.orange_neutral), PorterDuff.Mode.SRC_IN)
                            binding.commentName.setTextColor(BaseApplication.getThemeColor(R.color.white))
                            binding.evaluateIcon.visibility = View.VISIBLE
                        } else {
                            binding.container.background.setColorFilter(BaseApplication.getThemeColor(R.color.skin_background_outer), PorterDuff.Mode.SRC_IN)
                            binding.commentName.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                            binding.evaluateIcon.visibility = View.GONE
                        }
                        binding.root.setOnClickListener {
                            // Only one evaluation can be selected
                            if (datas.firstOrNull { it.select == 1 } == null) {
                                // Marked selected before the server answers, so the chip
                                // highlights at once. Later taps on any chip do nothing while this
                                // one is marked.
                                evaluateData.select = 1
                                notifyItemChanged(position)
                                val obj = JsonObject().apply {
                                    addProperty("news_id", news_id)
                                    addProperty("comment_type", evaluateData.comment_type)
                                }
                                // Sends the chosen comment_type for this news_id; on success
                                // nothing needs doing, because the state is already set.
                                JVolleyUtils.getInstance().send("v9_news_setmagazineevaluate",
                                        obj, object : RequestCallBack<JsonElement?>() {
                                    override fun onSuccess(info: ResponseInfo<JsonElement?>?) {

                                    }

                                    override fun onFailure(uError: UltimateError?) {
                                        super.onFailure(uError)
                                        // Rolls back the early selection and rebinds, so the user
                                        // can pick again after a failed request.
                                        evaluateData.select = 0
                                        notifyItemChanged(position)
                                    }
                                })
                            }
                        }
                    }
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluateVH {
                    return EvaluateVH(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                            R.layout.report_evaluate_item, parent, false))
                }

                override fun onBindViewHolder(holder: EvaluateVH, position: Int) {
                    holder.bindData(position)
                }

                override fun getItemCount(): Int {
                    return datas.size
                }

            }

            inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemVH>() {

                private val datas: MutableList<Type> = arrayListOf()

                @SuppressLint("NotifyDataSetChanged")
                fun refreshData(tempDatas: List<Type>) {
                    datas.clear()
                    datas.addAll(tempDatas)
                    notifyDataSetChanged()
                }

                inner class ItemVH(var binding: ReportContentItemBinding) : RecyclerView.ViewHolder(binding.root) {
                    @SuppressLint("SetTextI18n")
                    fun bindData(position: Int) {
                        val type = datas[position]
                        binding.name.text = type.name
                        // Types 5, 6 and 7 show point as a score. Every other type treats point as
                        // a duration, shown as minutes and seconds from indices 1 and 2 of
                        // TimeUtils.getTimeResult.
                        if (listOf(5, 6, 7).contains(type.type)) {
                            binding.pointTime.text = "成绩：${type.point}分"
                        } else {
                            val timeResult = TimeUtils.getTimeResult(type.point.toLong())
                            binding.pointTime.text = "用时：${timeResult[1]}分${timeResult[2]}秒"
                        }
                    }
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
                    return ItemVH(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                            R.layout.report_content_item, parent, false))
                }

                override fun onBindViewHolder(holder: ItemVH, position: Int) {
                    holder.bindData(position)
                }

                override fun getItemCount(): Int {
                    return datas.size
                }

            }
        }
    }

    /**
     * The single item in the report list; its type 10 is what getItemViewType returns for the row.
     */
    data class ReportContainerBean(val avg_point: Int, val comment_list: List<Comment>,
                                   val rank: Int, val title: String, val type_list: List<Type>) : IArticleContent {
        override fun getType(): Int {
            return 10
        }
    }

    data class Type(val is_support: Int, val name: String, val point: Int, val type: Int)

    /**
     * select is mutable because the chip click handler sets it to 1 and resets it to 0 on failure.
     */
    data class Comment(val comment_name: String, val comment_type: Int, var select: Int)

    private fun showInputView() {
        /**
         * Paired with the keyboard-closed listener in onCreate, which hides this group again.
         */
        binding.editGroup.visibility = View.VISIBLE
        binding.editContent.requestFocus()
        binding.editContent.hint = "发表评论"
        SystemUtils.showSoftKeyBoard(this)
    }


    /**
     * 点击发表评论
     */
    private fun sendComments(message: String) {
        // The comment is tied to this report through from_id = news_id and carries the current
        // user name and the device brand.
        val obj = JsonObject().apply {
            addProperty("message", message)
            addProperty("username", BaseApplication.getInstance().userName)
            addProperty("from_id", news_id)
            addProperty("brand", Build.BRAND)
            addProperty("type_flag", 40)
        }
        loadingDialog.showLoading("发表中...")
        JVolleyUtils.getInstance().send("comment_addcommentoss", obj, object : RequestCallBack<CommentsEntity?>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity?>?) {
                // Cleared as soon as any success response arrives, even one with a null result.
                cleanInputText()
                loadingDialog.dismissWithSuccess()
                val result = info?.result
                if (result != null) {
                    // Only when the home activity is found does the comment reach its list and
                    // finish run; otherwise the post succeeds but this screen stays open.
                    AppManager.getActivity(DailySpokenPeriodicalHomeActivity::class.java)?.let { temp ->
                        temp.adapter.apply {
                            // Removes just the first EmptyComment placeholder, so the new comment
                            // does not appear next to an empty-state row.
                            val iterator = items.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next() is EmptyComment) {
                                    iterator.remove()
                                    break
                                }
                            }
                            addItem(result)
                            finish()
                        }
                    }
                } else {
                    // A success with no result asks the user to retry later and reloads the
                    // report.
                    showToast("服务器异常，请稍后评论")
                    requestData()
                }
            }

            override fun onFailure(uError: UltimateError?) {
                super.onFailure(uError)
                // The typed text is kept here, because cleanInputText runs only on success, so the
                // user can retry.
                loadingDialog.dismissWithFailure()
                showToast("网络异常，请稍后评论")
            }
        })
    }

    /**
     * 输入框的检查
     *
     * @param content 评论内容
     */
    private fun checkCommentInfo(content: CharSequence?): Boolean {
        // Null and "" are rejected; a string of spaces passes.
        if (content.isNullOrEmpty()) {
            showToast("您还没输入内容")
            return false
        }
        return true
    }

    /**
     * 清除输入框的内容
     */
    private fun cleanInputText() {
        binding.editContent.setText("")
    }

    companion object {

        @JvmStatic
        fun launch(context: Context, news_id: String) {
            // Carries the news_id that onCreate reads back under the same key.
            val intent = Intent(context, DailySpokenPeriodicalReportActivity::class.java)
            intent.putExtra("news_id", news_id)
            context.startActivity(intent)
        }
    }
}
