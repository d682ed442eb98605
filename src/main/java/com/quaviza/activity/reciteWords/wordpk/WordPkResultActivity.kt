/*
 * Shows the result of a word PK match and lets the user act on it. All match state arrives as
 * intent extras written by launch and is read once in onCreate. It is then handed to
 * WordPkResultAdapter, which lists the scored questions under an extra first entry. A level-up
 * dialog with a share action appears when the returned rank beats the pre-match rank. The two
 * buttons either start another match, gated on day_limit and goldcoin_num, or send checked words
 * to the server on an IO coroutine and mark the stored ones back on the main thread.
 */
package com.quaviza.activity.reciteWords.wordpk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.course.main.TaskCenterActivity
import com.quaviza.activity.reciteWords.wordpk.adapter.WordPkResultAdapter
import com.quaviza.activity.reciteWords.wordpk.dialog.WordPkLvUpDialog
import com.quaviza.activity.reciteWords.wordpk.dialog.WordPkTipDialog
import com.quaviza.activity.reciteWords.wordpk.entity.PkResultData
import com.quaviza.activity.reciteWords.wordpk.entity.PkScoreData
import com.quaviza.activity.reciteWords.wordpk.entity.PkUser
import com.quaviza.activity.reciteWords.wordpk.entity.Question
import com.quaviza.activity.reciteWords.wordpk.entity.User
import com.quaviza.activity.reciteWords.wordpk.entity.WordPkHomeData
import com.quaviza.dialog.ShareDialog
import com.quaviza.entity.AppShareEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.entity.NewWordEntity
import com.quaviza.utils.NewWordSyncUtils
import com.velviria.R
import com.velviria.databinding.ActivityWordPkResultBinding
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WordPkResultActivity : BaseActivity() {

    companion object {
        /**
         * Puts each argument under the same key that onCreate reads back. Object extras are read
         * with !!, so a key that is renamed on only one side crashes onCreate.
         */
        fun launch(
            context: Context,
            cid: String,
            pkUser1: User,
            pkUser2: PkUser,
            user1Point: Int,
            user2Point: Int,
            user1UsedTime: Int,
            user2UsedTime: Int,
            pkResultList: ArrayList<PkScoreData>,
            pkResultData: PkResultData,
            bookName: String,
            homeData: WordPkHomeData
        ) {
            context.startActivity(
                Intent(context, WordPkResultActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("pkUser1", pkUser1)
                    .putExtra("pkUser2", pkUser2)
                    .putExtra("user1Point", user1Point)
                    .putExtra("user2Point", user2Point)
                    .putExtra("user1UsedTime", user1UsedTime)
                    .putExtra("user2UsedTime", user2UsedTime)
                    .putExtra("pkResultList", pkResultList)
                    .putExtra("pkResultData", pkResultData)
                    .putExtra("bookName", bookName)
                    .putExtra("homeData", homeData)
            )
        }
    }

    private lateinit var binding: ActivityWordPkResultBinding
    /**
     * Created in onCreate. The checkbox listener writes checked flags into its items, and addWords
     * reads its data to find what to send.
     */
    lateinit var resultAdapter: WordPkResultAdapter
    private lateinit var cid: String
    private lateinit var pkUser1: User
    private lateinit var pkUser2: PkUser
    private var user1Point: Int = 0
    private var user2Point: Int = 0
    private var user1UsedTime: Int = 0
    private var user2UsedTime: Int = 0
    private lateinit var pkResultList: ArrayList<PkScoreData>
    private lateinit var pkResultData: PkResultData
    private lateinit var bookName: String
    private lateinit var homeData: WordPkHomeData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordPkResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each String, Parcelable and list extra is asserted non-null, so a missing key throws
        // here. The Int extras below fall back to 0 instead.
        cid = intent.getStringExtra("cid")!!
        pkUser1 = intent.getParcelableExtra("pkUser1")!!
        pkUser2 = intent.getParcelableExtra("pkUser2")!!
        user1Point = intent.getIntExtra("user1Point", 0)
        user2Point = intent.getIntExtra("user2Point", 0)
        user1UsedTime = intent.getIntExtra("user1UsedTime", 0)
        user2UsedTime = intent.getIntExtra("user2UsedTime", 0)
        pkResultList = intent.getParcelableArrayListExtra<PkScoreData>("pkResultList")!!
        pkResultData = intent.getParcelableExtra("pkResultData")!!
        bookName = intent.getStringExtra("bookName")!!
        homeData = intent.getParcelableExtra("homeData")!!
        binding.ivBack.setOnClickListener { finish() }
        binding.btn1.setOnClickListener { reStart() }
        binding.btn2.setOnClickListener { addWords() }
        binding.rcvResult.layoutManager = LinearLayoutManager(this)
        resultAdapter = WordPkResultAdapter()
        binding.rcvResult.adapter = resultAdapter
        // placeholder entry at the top of the list
        pkResultList.add(0, PkScoreData(Question(), false))
        // These adapter fields are all assigned before bindData, so they are already set when the
        // rows are first bound.
        resultAdapter.user1Point = user1Point
        resultAdapter.user2Point = user2Point
        resultAdapter.user1UsedTime = user1UsedTime
        resultAdapter.user2UsedTime = user2UsedTime
        resultAdapter.pkUser1 = pkUser1
        resultAdapter.pkUser2 = pkUser2
        resultAdapter.pkResultData = pkResultData
        resultAdapter.bindData(true, pkResultList)
        // The dialog shows only when the server sent a new_rank whose rank is strictly greater
        // than homeData.rank. For example, rank 3 becoming 4 shows it, while staying at 3 or
        // dropping to 2 does not.
        if (pkResultData.new_rank != null && pkResultData.new_rank!!.rank > homeData.rank) {
            val wordPkLvUpDialog = WordPkLvUpDialog(this)
            wordPkLvUpDialog.show()
            wordPkLvUpDialog.setLevel(
                pkResultData.new_rank!!.star,
                pkResultData.new_rank!!.rank,
                pkResultData.new_rank!!.rank_title
            )
            // The share text combines the old rank_title from homeData with the new rank_title
            // from new_rank.
            wordPkLvUpDialog.onShareClickListener = View.OnClickListener {
                val shareDialog = ShareDialog(this@WordPkResultActivity)
                val entity = AppShareEntity()
                entity.title = "我在示例App单词PK挑战赛晋级啦！"
                entity.description = arrayOf(
                    "我已经从" + homeData.rank_title + "段位晋级到" + pkResultData.new_rank!!.rank_title + "段位，你也来挑战一下吧！"
                )
                shareDialog.setAppShareEntity(entity).show()
            }
        }
        // Copies each checkbox state into the checked flag of the adapter item at that position;
        // addWords filters on that flag.
        resultAdapter.setOnItemChildClickListener { _, _, view, position ->
            if (view.id == R.id.checkBox) {
                val check = view as CheckBox
                resultAdapter.getItem(position).checked = check.isChecked
            }
        }
    }

    private fun reStart() {
        // A positive day_limit starts a new match directly, and this screen stays open underneath.
        if (homeData.day_limit > 0) {
            WordPkActivity.launch(this, homeData, bookName, cid)
            return
        }
        // Otherwise the tip dialog appears only when at least 10 gold coins are held. With 9 or
        // fewer the tap does nothing. Both dialog buttons finish this screen before opening the
        // next one.
        if (homeData.goldcoin_num >= 10) {
            WordPkTipDialog(this).apply {
                show()

                setBtn1ClickListener {
                    finish()
                    TaskCenterActivity.launch(this@WordPkResultActivity)
                }
                setBtn2ClickListener {
                    finish()
                    WordPkActivity.launch(this@WordPkResultActivity, homeData, bookName, cid)
                }
            }
        }
    }

    private fun addWords() {
        // Only items that are checked and not yet added are sent. Pressing the button again
        // therefore skips words already stored by an earlier run.
        val data = resultAdapter.data.filter { it.checked && !it.added }
        if (data.isEmpty()) {
            showToast("没有选中任何单词")
            return
        }
        showProgressDialog("正在添加生词...", false)
        // Words are looked up one at a time with the blocking sendSync on the IO dispatcher. A
        // null result counts as a failure for that word, which then stays unmarked and can be sent
        // again on a later press.
        GlobalScope.launch(Dispatchers.IO) {
            val stored = ArrayList<PkScoreData>()
            data.forEach { item ->
                val jsonObject = JsonObject()
                jsonObject.addProperty("word", item.question.word)
                val entity = JVolleyUtils.getInstance()
                    .sendSync("word_movesearch", jsonObject, NewWordEntity::class.java)
                if (entity != null) {
                    NewWordSyncUtils.getInstance().addWord(entity)
                    stored.add(item)
                }
            }
            // Returns to the main thread for UI work. If 5 words were selected and 4 came back,
            // markAsAdded flags only those 4 and the toast reports a partial failure, because the
            // two counts differ.
            launch(Dispatchers.Main) {
                resultAdapter.markAsAdded(stored)
                showToast(if (stored.size == data.size) "添加完成" else "部分单词添加失败，请重试")
                // The progress dialog opened before the coroutine is closed only here, after every
                // request has finished.
                closeProgressDialog()
            }
        }
    }

}
