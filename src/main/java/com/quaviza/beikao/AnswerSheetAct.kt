/*
 * Shows the answer sheet for one finished practice chapter, grading it and submitting the result.
 * onCreate reads the chapter and the result list from the intent and shows the results in a
 * five-column grid. Tapping a cell sends the position back to the open exercise screen for the
 * chapter's eid and closes the sheet. The start button submits at once when every item has a
 * reply; otherwise a dialog asks first. On a successful upload, submit() closes the exercise
 * screens, saves the log through BeikaoArchiveManager and opens the result screen.
 */
package com.quaviza.beikao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonElement
import com.quaviza.beikao.adapter.BeikaoAnswerSheetAdapter
import com.quaviza.beikao.entity.BeikaoChapter
import com.quaviza.beikao.entity.BeikaoExamLog
import com.quaviza.beikao.entity.TestResult
import com.quaviza.dialog.AlertDialog
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.velviria.databinding.ActAnswerSheetBinding
import com.news.utils.JsonFactory
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * 答题卡页面
 */
class AnswerSheetAct : BeikaoBaseActivity() {
    private lateinit var binding: ActAnswerSheetBinding
    private lateinit var adapter: BeikaoAnswerSheetAdapter
    /**
     * Comes from the launching intent. Its eid picks the exercise screen for cell taps, and its
     * unit, lesson, term, search type and used time fill the submitted log.
     */
    private lateinit var chapter: BeikaoChapter
    /**
     * Results handed over by the exercise screen. submit() rewrites each valid item's status in
     * place and sends the whole list, invalid items included, as test_result.
     */
    private lateinit var answerSheetItems: List<TestResult>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActAnswerSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are force-unwrapped, so the activity must be started with them, as launch()
        // does.
        chapter = intent.getParcelableExtra("chapter")!!
        answerSheetItems =
            intent.getParcelableArrayListExtra<TestResult>("answerSheetItems")!!
        binding.ivBack.setOnClickListener { finish() }
        binding.tvStart.setOnClickListener {
            // Any item with an empty reply goes through the confirmation dialog, which can still
            // submit. Only a fully answered sheet submits without asking.
            for (result in answerSheetItems) {
                if (result.reply.isEmpty()) {
                    exitWithDialog()
                    return@setOnClickListener
                }
            }
            submit()
        }
        binding.recyclerView.layoutManager =
            GridLayoutManager(this, 5)
        adapter =
            BeikaoAnswerSheetAdapter()
        binding.recyclerView.adapter = adapter
        adapter.bindData(true, answerSheetItems)
        binding.tvSubtitle.text = chapter.title
        // Calls onItemClick(null, null, position, 0) on the running exercise activity whose eid
        // matches (6 to 11), so it can show that question. The sheet then closes; for any other
        // eid it just closes.
        adapter.setOnItemClickListener { adapter, holder, view, position ->
            when (chapter.eid) {
                6 -> AppManager.getActivity(
                    BeikaoClozeWordAct::class.java
                ).onItemClick(
                    null,
                    null,
                    position,
                    0
                )

                7 -> AppManager.getActivity(
                    BeikaoParagraphMatchAct::class.java
                ).onItemClick(
                    null,
                    null,
                    position,
                    0
                )

                8 -> AppManager.getActivity(
                    ReadingComprehensionAct::class.java
                ).onItemClick(
                    null,
                    null,
                    position,
                    0
                )

                9 -> AppManager.getActivity(
                    Beikao7Choose5Act::class.java
                ).onItemClick(
                    null,
                    null,
                    position,
                    0
                )

                10 -> AppManager.getActivity(
                    BeikaoParagraphSortAct::class.java
                ).onItemClick(
                    null,
                    null,
                    position,
                    0
                )

                11 -> AppManager.getActivity(
                    BeikaoParagraphWordAct::class.java
                ).onItemClick(
                    null,
                    null,
                    position,
                    0
                )
            }
            finish()
        }
    }

    private fun submit() {
        // Only items with valid == 1 count toward the score, the counts and the status update.
        var point: Int = 0
        for (result in answerSheetItems.filter { it.valid == 1 }) {
            point += result.point
            // A point of exactly 100 marks the item right (2). Anything else, including a partial
            // point such as 50, marks it wrong (3).
            result.status = if (result.point == 100) 2 else 3
        }
        // One log per submission. For three valid items with points 100, 50 and 0, exam_total is
        // 3, exam_true is 1 and exam_false is 1. The 50 falls in neither count even though its
        // status becomes 3.
        val beikaoExamLog = BeikaoExamLog()
        beikaoExamLog.unitid = chapter.unitid
        beikaoExamLog.time = System.currentTimeMillis()
        // Mean of the valid items' points, rounded. For example 100, 0, 100 gives 200 / 3 = 66.67,
        // stored as 67. With no valid item the score is 0.
        beikaoExamLog.point = (point * 1.0f / answerSheetItems.count { it.valid == 1 }.coerceAtLeast(1)).roundToInt()
        beikaoExamLog.lessonid = chapter.lessonid
        beikaoExamLog.used_time = chapter.usedTime
        beikaoExamLog.term = chapter.term
        beikaoExamLog.searchtype = chapter.searchtype
        beikaoExamLog.eid = chapter.eid
        //已做正确题的道数
        beikaoExamLog.exam_true = answerSheetItems.count { it.valid == 1 && it.point == 100 }
        //已做的题目总数
        beikaoExamLog.exam_total = answerSheetItems.count { it.valid == 1 }
        //做错的题目总数
        beikaoExamLog.exam_false = answerSheetItems.count { it.valid == 1 && it.point == 0 }
        //answerSheetItems 列表中的状态: 答错:3 答对:2
        beikaoExamLog.test_result = answerSheetItems
        // The log is sent as a one-element JSON array. Everything after a successful reply happens
        // in onSuccess.
        submitScore(
            JsonFactory.toJsonTree(arrayListOf(beikaoExamLog)),
            object : RequestCallBack<JsonElement?>() {
                // Closes all six exercise screens and refreshes the chapter list if it is open. It
                // then stores the log as this chapter's local result archive, closes the sheet and
                // opens the result screen with the same log.
                override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                    AppManager.getAppManager().finishActivity(BeikaoClozeWordAct::class.java)
                    AppManager.getAppManager().finishActivity(BeikaoParagraphMatchAct::class.java)
                    AppManager.getAppManager().finishActivity(ReadingComprehensionAct::class.java)
                    AppManager.getAppManager().finishActivity(Beikao7Choose5Act::class.java)
                    AppManager.getAppManager().finishActivity(BeikaoParagraphSortAct::class.java)
                    AppManager.getAppManager().finishActivity(BeikaoParagraphWordAct::class.java)
                    showToast("提交成功")

                    val beikaoPracticeChapterAct: BeikaoPracticeChapterAct? =
                        AppManager.getActivity(
                            BeikaoPracticeChapterAct::class.java
                        )
                    beikaoPracticeChapterAct?.refresh()

                    BeikaoArchiveManager.Instance.saveExamResultArchive(chapter, beikaoExamLog)
                    finish()
                    BeikaoExamResultAct.launch(this@AnswerSheetAct, chapter, beikaoExamLog)
                }
            }
        )
    }

    /**
     * Overrides the base activity's exit prompt. Confirming submits the partly answered sheet.
     */
    override fun exitWithDialog() {
        val dialog = AlertDialog(this).builder()
            .setMsg("您本卷还没全部答完，是否要提交")
            .setNegativeButton("", null)
            .setPositiveButton("") { submit() }
        dialog.show()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        /**
         * Puts the two extras that onCreate reads. A null chapter is accepted here, but onCreate
         * force-unwraps it.
         */
        fun launch(context: Context, chapter: BeikaoChapter?, questions: ArrayList<TestResult>) {
            context.startActivity(
                Intent(
                    context,
                    AnswerSheetAct::class.java
                ).putExtra("chapter", chapter as Parcelable?)
                    .putExtra("answerSheetItems", questions as Serializable)
            )
        }
    }
}
