package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.activity.BaseActivity
import com.quaviza.beidanci.adapter.WordTestResultAdapter
import com.quaviza.beidanci.entity.TestLog
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActWordSpecialTestResultBinding

/**
 * Result of a word-training special test: score, practice count and the tested words with their
 * error counts (checked ones can be added to the new-word book); "restart" runs the same test again.
 */
class ReciteWordSpecialTestResultActivity : BaseActivity() {
    private lateinit var binding: ActWordSpecialTestResultBinding
    private val resultAdapter = WordTestResultAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActWordSpecialTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        val testLog: TestLog = intent.getParcelableExtra("testLog") ?: TestLog()
        binding.tvScore.text = "${testLog.point}"
        binding.tvCount.text = "第${testLog.testCount}次练习，已有${testLog.passed_people}人完成"
        binding.rcvWord.layoutManager = LinearLayoutManager(this)
        binding.rcvWord.adapter = resultAdapter
        resultAdapter.bindData(true, testLog.test_result ?: arrayListOf())
        resultAdapter.setOnItemChildClickListener { _, _, _, position ->
            val item = resultAdapter.getItem(position)
            item.checked = !item.checked
            resultAdapter.notifyItemChanged(position)
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvAdd.setOnClickListener { addCheckedWords(resultAdapter) }
        binding.tvRestart.setOnClickListener {
            ReciteWordSpecialTestActivity.launch(
                this,
                intent.getIntExtra("cid", 0),
                intent.getIntExtra("num", 0),
                intent.getIntExtra("train_type", 0),
                intent.getIntArrayExtra("exam_type") ?: IntArray(0),
                intent.getIntExtra("type", 0)
            )
            finish()
        }
    }

    companion object {
        fun launch(
            context: Context, cid: Int, num: Int, train_type: Int, exam_type: IntArray, type: Int,
            testLog: TestLog
        ) {
            context.startActivity(
                Intent(context, ReciteWordSpecialTestResultActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("num", num)
                    .putExtra("train_type", train_type)
                    .putExtra("exam_type", exam_type)
                    .putExtra("type", type)
                    .putExtra("testLog", testLog)
            )
        }
    }
}
