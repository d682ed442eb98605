/*
 * Shows the result of a finished exam, read from the "beikaoExamLog" and "chapter" extras that
 * launch puts into the Intent, filling the score, date, counts, used time and a five-column answer
 * sheet. Tapping a sheet cell stores its index and reuses the review button, which opens the
 * chapter's exercise screen in review mode at that index. The retake button clears the chapter's
 * archive and opens a new exam at index 0. Back closes the exercise screens before leaving this
 * one.
 */
package com.quaviza.beikao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.quaviza.activity.BaseActivity
import com.quaviza.beikao.adapter.BeikaoAnswerSheetAdapter
import com.quaviza.beikao.entity.BeikaoChapter
import com.quaviza.beikao.entity.BeikaoExamLog
import com.quaviza.manager.AppManager
import com.quaviza.utils.TimeUtils
import com.velviria.databinding.ActBeikaoExamResultBinding

class BeikaoExamResultAct : BaseActivity() {
    private lateinit var binding: ActBeikaoExamResultBinding
    private lateinit var beikaoExamLog: BeikaoExamLog
    private lateinit var chapter: BeikaoChapter
    /**
     * Stays 0 until a sheet cell is tapped, so the review button alone opens review at the first
     * item.
     */
    private var position: Int = 0
    private lateinit var adapter: BeikaoAnswerSheetAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActBeikaoExamResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are force-unwrapped, so a null log passed to launch makes this screen crash
        // here.
        beikaoExamLog = intent.getParcelableExtra("beikaoExamLog")!!
        chapter = intent.getParcelableExtra("chapter")!!
        binding.ivBack.setOnClickListener { onBackPressed() }

        binding!!.recyclerView.layoutManager = GridLayoutManager(this, 5)
        adapter = BeikaoAnswerSheetAdapter()
        binding!!.recyclerView.adapter = adapter
        adapter.bindData(true, beikaoExamLog.test_result)
        binding.tvPoint.text = "${beikaoExamLog.point}"
        binding.progressBar.progress = beikaoExamLog.point
        binding.tvName.text = chapter.title
        // The stored time is divided by 1000 before formatting, e.g. 1500000 becomes 1500.
        binding.tvDate.text = TimeUtils.getYMDHM(beikaoExamLog.time / 1000)
        binding.sentenceSize.text = "${beikaoExamLog.exam_total}"
        binding.wordSize.text = "${beikaoExamLog.exam_true}"
        binding.accuracy.text = "${beikaoExamLog.exam_false}"
        binding.usedTime.text = TimeUtils.getFormatTime(beikaoExamLog.used_time)
        adapter.bindData(true, beikaoExamLog.test_result)
        // The lambda's position shadows the field, so it is copied into the field before the click
        // reuses tvStudy's handler.
        adapter.setOnItemClickListener { _, _, _, position ->
            this@BeikaoExamResultAct.position = position
            binding.tvStudy.performClick()
        }
        binding.tvStart.setOnClickListener {
            // Runs first, so the listed exercise screens and this one are asked to finish before
            // the new exam starts.
            onBackPressed()
            BeikaoArchiveManager.Instance.remove(chapter.searchtype, chapter.eid, chapter.lessonid)
            study(BeikaoBaseActivity.MODE.MODE_EXAM, 0)
        }
        binding.tvStudy.setOnClickListener {
            study(BeikaoBaseActivity.MODE.MODE_REVIEW, position)
        }
    }

    /**
     * Finishes each of the six exercise screen classes through AppManager, then does the default
     * back handling.
     */
    override fun onBackPressed() {
        AppManager.getAppManager().finishActivity(BeikaoClozeWordAct::class.java)
        AppManager.getAppManager().finishActivity(BeikaoParagraphMatchAct::class.java)
        AppManager.getAppManager().finishActivity(ReadingComprehensionAct::class.java)
        AppManager.getAppManager().finishActivity(Beikao7Choose5Act::class.java)
        AppManager.getAppManager().finishActivity(BeikaoParagraphSortAct::class.java)
        AppManager.getAppManager().finishActivity(BeikaoParagraphWordAct::class.java)
        super.onBackPressed()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    // Opens the exercise screen that matches the chapter's exam type
    private fun study(mode: BeikaoBaseActivity.MODE, position: Int) {
        val context = context
        // An eid outside 6 to 11 matches no branch, so nothing is launched.
        when (chapter.eid) {
            6 -> BeikaoClozeWordAct.launch(context, chapter, mode, position)
            7 -> BeikaoParagraphMatchAct.launch(context, chapter, mode, position)
            8 -> ReadingComprehensionAct.launch(context, chapter, mode, position)
            9 -> Beikao7Choose5Act.launch(context, chapter, mode, position)
            10 -> BeikaoParagraphSortAct.launch(context, chapter, mode, position)
            11 -> BeikaoParagraphWordAct.launch(context, chapter, mode, position)
        }
    }

    companion object {
        fun launch(context: Context?, chapter: BeikaoChapter, beikaoExamLog: BeikaoExamLog?) {
            // A null context throws here.
            context!!.startActivity(
                Intent(context, BeikaoExamResultAct::class.java)
                    .putExtra("beikaoExamLog", beikaoExamLog)
                    .putExtra("chapter", chapter)
            )
        }
    }
}
