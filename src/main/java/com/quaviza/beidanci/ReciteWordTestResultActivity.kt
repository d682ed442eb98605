package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.beidanci.adapter.WordTestResultAdapter
import com.quaviza.beidanci.entity.TestLog
import com.quaviza.entity.NewWordEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.manager.AppManager
import com.quaviza.utils.NewWordSyncUtils
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActWordTestResultBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Result of a part's word test: stars (flowers), score, how many passed the part, the tested words
 * with their error counts (checked ones can be added to the new-word book), redo and next part.
 */
class ReciteWordTestResultActivity : BaseActivity() {
    private lateinit var binding: ActWordTestResultBinding
    private lateinit var testLog: TestLog
    private val resultAdapter = WordTestResultAdapter()
    private var cid = 0
    private var partId = 0
    private var unitId = 0
    private var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActWordTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        cid = intent.getIntExtra("cid", 0)
        partId = intent.getIntExtra("partId", 0)
        unitId = intent.getIntExtra("unitId", 0)
        type = intent.getIntExtra("type", 0)
        testLog = intent.getParcelableExtra("testLog") ?: TestLog()

        val stars = arrayOf(binding.ivStar1, binding.ivStar2, binding.ivStar3)
        stars.forEachIndexed { index, star ->
            star.setImageResource(if (index < testLog.flowers) R.drawable.img_star_sel else R.drawable.img_star_unsel)
        }
        binding.tvScore.text = "${testLog.point}"
        binding.tvPassedCount.text = "已有${testLog.passed_people}人通关"
        binding.tvCount.text = "第${testLog.testCount}次练习"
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
            ReciteWordTestActivity.launch(this, cid, partId, unitId, type, testLog.redo_num, true)
            finish()
        }
        binding.tvNext.setOnClickListener {
            // The home screen opens the part after this one (or says there is none).
            AppManager.getActivity(ReciteWordsHomeActivity::class.java)?.nextChapter(partId)
            finish()
        }
    }

    companion object {
        fun launch(
            context: Context, cid: Int, partId: Int, unitId: Int, type: Int, testLog: TestLog,
            repeat: Boolean
        ) {
            context.startActivity(
                Intent(context, ReciteWordTestResultActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("partId", partId)
                    .putExtra("unitId", unitId)
                    .putExtra("type", type)
                    .putExtra("testLog", testLog)
                    .putExtra("repeat", repeat)
            )
        }
    }
}

/**
 * Adds the checked, not yet added words of a result list to the new-word book (each looked up with
 * word_movesearch off the main thread), then marks them added.
 */
internal fun BaseActivity.addCheckedWords(adapter: WordTestResultAdapter) {
    val data = adapter.data.filter { it.checked && !it.added }
    if (data.isEmpty()) {
        showToast("没有选中任何单词")
        return
    }
    showProgressDialog("正在添加生词...", false)
    GlobalScope.launch(Dispatchers.IO) {
        val added = data.toMutableList()
        data.forEach { item ->
            val jsonObject = JsonObject()
            jsonObject.addProperty("word", item.word)
            val entity = JVolleyUtils.getInstance()
                .sendSync("word_movesearch", jsonObject, NewWordEntity::class.java)
            if (entity != null) {
                NewWordSyncUtils.getInstance().addWord(entity)
            } else {
                added.remove(item)
            }
        }
        launch(Dispatchers.Main) {
            adapter.markAsAdded(added)
            showToast(if (added.size == data.size) "添加完成" else "部分单词添加失败，请重试")
            closeProgressDialog()
        }
    }
}
