/*
 * Lets the user pick a vocabulary book from a three-level catalog: categories in a horizontal row,
 * grades of the selected category in a second row, and that category's books in a vertical list
 * with sticky section headers. On create it requests the catalog and stores each book that has a
 * database URL on an IO coroutine. It then requests the user's studied books and puts them first
 * as a synthetic category with id -1. Clicking a category rebinds grades and books and fires a
 * grade click at index 0, and clicking a grade checks it and scrolls the book list to that grade's
 * section. Choosing a book either sends it over the event bus or saves it as the user's current
 * book and opens a study screen chosen by its type.
 */
package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity
import com.quaviza.beidanci.adapter.ChooseWordBookOneAdapter
import com.quaviza.beidanci.adapter.WordBookOneAdapter
import com.quaviza.beidanci.entity.OneEntity
import com.quaviza.beidanci.entity.ThreeEntity
import com.quaviza.beidanci.entity.TwoEntity
import com.quaviza.constant.StudyLevelConfig
import com.quaviza.dialog.VipTipDialog
import com.quaviza.db.VocabDbAdapter
import com.quaviza.entity.WordContent
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.observa.RxStation
import com.quaviza.utils.SPUtil
import com.quaviza.widget.SectionStickyHeaderItemDecoration
import com.velviria.R
import com.velviria.databinding.ActChooseWordBookBinding

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseWordBookAct : BaseActivity() {
    private lateinit var binding: ActChooseWordBookBinding
    private lateinit var oneAdapter: WordBookOneAdapter
    private lateinit var gradeAdapter: ChooseWordBookOneAdapter.GradeAdapter
    private lateinit var bookAdapter: ChooseWordBookOneAdapter.ChooseWordBookAdapter
    /**
     * Catalog categories in display order, and the list behind oneAdapter. The studied-books
     * category is inserted at index 0 when it is non-empty.
     */
    private var oneEntities: ArrayList<OneEntity> = ArrayList()

    /**
     * Currently selected category, assigned only once data loads, so the grade handler and
     * scrollBookList must not run before then.
     */
    private lateinit var oneEntity: OneEntity
    /**
     * Index from the "position" extra (default 0). After loading, a category click is simulated at
     * this index, so it picks the category shown first.
     */
    private var position = 0

    override fun isLightStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActChooseWordBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        position = intent.getIntExtra("position", 0)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivSearch.setOnClickListener {
            WordBookSearchAct.launch(this)
        }

        binding.rcvOne.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rcvGrade.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rcvWordBook.layoutManager = ChooseWordBookOneAdapter.SmoothScrollLinearLayoutManager(this)
        oneAdapter = WordBookOneAdapter()
        gradeAdapter = ChooseWordBookOneAdapter.GradeAdapter()
        bookAdapter = ChooseWordBookOneAdapter.ChooseWordBookAdapter()
        binding.rcvOne.adapter = oneAdapter
        binding.rcvGrade.adapter = gradeAdapter
        binding.rcvWordBook.adapter = bookAdapter
        // The book adapter also supplies the section header data, so the decoration can pin the
        // current grade's header at the top of the book list.
        val decor = SectionStickyHeaderItemDecoration(bookAdapter as SectionStickyHeaderItemDecoration.SectionStickyHeaderListener)
        binding.rcvWordBook.addItemDecoration(decor)
        // Selecting a category marks only that one checked, shows or hides the grade row, checks
        // its first grade, and binds its grades and all of its books.
        oneAdapter.setOnItemClickListener { adapter, holder, view, position ->
            oneEntity = oneAdapter.getItem(position)
            showGrade()
            for (o in oneEntities) {
                o.checked = oneEntity == o
            }
            oneAdapter.notifyDataSetChanged()
            oneEntity.child[0].checked = true
            gradeAdapter.bindData(true, oneEntity.child)
            bookAdapter.bindData(true, bookAdapter.booksInOneEntity(oneEntity, 0))
            // Runs the grade handler directly for index 0. The handler reads only position, which
            // is why nulls are passed.
            gradeAdapter.onItemClickListener.onItemClick(null, null, null, 0)
        }
        // Grades do not filter the books. The whole category is rebound and the list scrolls to
        // the first book whose twoId matches the checked grade.
        gradeAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val twoEntity = gradeAdapter.getItem(position)
            bookAdapter.oneEntity = oneEntity
            for (two in gradeAdapter.dataList) {
                two.checked = twoEntity == two
            }
            gradeAdapter.notifyDataSetChanged()
            bookAdapter.bindData(true, bookAdapter.booksInOneEntity(oneEntity, 0))
            scrollBookList()
        }
        bookAdapter.setOnItemChildClickListener { adapter, holder, view, position ->
            val item = bookAdapter.getItem(position)
            // Delete refuses the book whose cid equals the current book id stored for this user,
            // so the saved selection is not removed here.
            if (view.id == R.id.btnDelete) {
                val cid = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "")
                if (item.cid == cid) {
                    showToast("当前词书无法删除")
                    return@setOnItemChildClickListener
                }
                deleteBook(position)
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.content) {
                // VIP-only books open the upgrade dialog for non-VIP users, and a cid of zero or
                // less is ignored.
                if (item.is_vip == 1 && BaseApplication.getInstance().isVip == 0) {
                    VipTipDialog.showDialog()
                    return@setOnItemChildClickListener
                }
                if (item.cid.toInt() <= 0) {
                    return@setOnItemChildClickListener
                }
                // When opened from the word library, the chosen book is sent on the bus and this
                // screen closes without changing the saved book or opening a study screen.
                if (intent.getBooleanExtra("fromWordLibrary", false)) {
                    val bus = RxStation.bus<WordContent>("recite_word_library_change_book")
                    bus.send(item)
                    AppManager.getAppManager().finishActivity(ChooseWordBookAct::class.java)
                    return@setOnItemChildClickListener
                }
                // Stores the choice under user-scoped keys, and saveBookInfo writes the same
                // values again in each branch below with cid as a string. A type other than 0, 1
                // or 2 is only saved, with nothing launched.
                SPUtil.put("vocab_id_" + JVolleyUtils.getInstance().userId, item.cid)
                SPUtil.put("vocab_type_" + JVolleyUtils.getInstance().userId, item.type)
                StudyLevelConfig.getInstance().setVocabularyBookLevel(item.level)
                when (item.type) {
                    1 -> {
                        // Type 1 passes the book's own level, while type 2 below passes the level
                        // held by StudyLevelConfig, which was just set from item.level.
                        ReciteWordsHomeActivity.launch(view.context, item.cid.toInt(), item.level, 0)
                        AppManager.getAppManager().finishActivity(ReciteWordsHomeActivity::class.java)
                        AppManager.getAppManager().finishActivity(ChooseWordBookAct::class.java)
                        saveBookInfo(item)
                    }

                    2 -> {
                        // Type 2 opens the memorizing screen only when context is a
                        // MemorizingWordHomeActivity, and otherwise goes to the recite home like
                        // type 1.
                        if (context is MemorizingWordHomeActivity) {
                            MemorizingWordHomeActivity.launchOldVersion(view.context)
                            AppManager.getAppManager().finishActivity(MemorizingWordHomeActivity::class.java)
                        } else {
                            ReciteWordsHomeActivity.launch(view.context, item.cid.toInt(), StudyLevelConfig.getInstance().level, 0)
                            AppManager.getAppManager().finishActivity(ReciteWordsHomeActivity::class.java)
                        }
                        AppManager.getAppManager().finishActivity(ChooseWordBookAct::class.java)
                        saveBookInfo(item)
                    }

                    0 -> {
                        MemorizingWordHomeActivity.launchOldVersion(view.context)
                        AppManager.getAppManager().finishActivity(MemorizingWordHomeActivity::class.java)
                        AppManager.getAppManager().finishActivity(ChooseWordBookAct::class.java)
                        saveBookInfo(item)
                    }
                }
            }
        }
        getBookList()
    }

    /**
     * The row is removed only after the server reports success, using the index captured at click
     * time.
     */
    private fun deleteBook(position: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("cid", bookAdapter.getItem(position).cid)
        JVolleyUtils.getInstance().send("word_deleteuserstudywordbook", jsonObject, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                bookAdapter.removeItem(position)
            }
        })
    }

    /**
     * Requests the catalog. onFinish chains to getUsedWordBooks whether or not this succeeded, so
     * the studied-books category can still appear when the catalog fails.
     */
    private fun getBookList() {
        JVolleyUtils.getInstance().send("word_getwordbooklist", object : RequestCallBack<List<OneEntity>>() {

            override fun onSuccess(info: ResponseInfo<List<OneEntity>>?) {
                info?.result?.let {
                    oneEntities.addAll(it as List<OneEntity>)
                }
                // Passes the same list on for background storage, and a null result means nothing
                // is saved.
                saveOldWordBooks(info?.result as List<OneEntity>?)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                getUsedWordBooks()
            }
        })
    }

    /**
     * Wraps the flat list of studied books in one category holding one grade and one group, all
     * labelled 我的 with id -1. Its grade is pre-checked.
     */
    private fun getUsedWordBooks() {
        JVolleyUtils.getInstance().send("word_getuserstudywordbooklist", object : RequestCallBack<List<WordContent>>() {
            override fun onSuccess(info: ResponseInfo<List<WordContent>>?) {
                val result = info?.result as List<WordContent>?
                if (result != null) {
                    if (!result.isNullOrEmpty()) {
                        val oneEntity =
                            OneEntity(arrayListOf(TwoEntity(arrayListOf(ThreeEntity(result, "我的", -1)), "我的", -1, true)), "我的", -1)
                        oneEntities.add(0, oneEntity)
                    }
                }
                // With no categories at all, the lists stay empty and oneEntity stays unassigned.
                if (oneEntities.isEmpty()) return
                oneEntity = oneEntities[0]
                oneEntity.checked = true
                oneAdapter.bindData(true, oneEntities)
                // Simulates a click on the category at the intent's position, which runs the full
                // category selection. The lines after it then bind grades and books again.
                oneAdapter.onItemClickListener.onItemClick(oneAdapter, null, null, position)
                oneEntities[0].child[0].checked = true
                gradeAdapter.bindData(true, oneEntities[0].child)
                bookAdapter.oneEntity = oneEntities[0]
                bookAdapter.bindData(true, bookAdapter.booksInOneEntity(oneEntity, 0))
                showGrade()
            }
        })
    }

    private fun saveBookInfo(item: WordContent) {
        SPUtil.put("vocab_id_" + JVolleyUtils.getInstance().userId, item.cid.toString())
        SPUtil.put("vocab_type_" + JVolleyUtils.getInstance().userId, item.type)
        StudyLevelConfig.getInstance().setVocabularyBookLevel(item.level)
    }

    /**
     * Finds the checked grade of the current category and scrolls to the first book in its
     * section. With no checked grade or no matching book, the list stays put. For example, if the
     * first book whose twoId equals the grade's two_id is at index 7, the list smooth-scrolls to
     * 7.
     */
    private fun scrollBookList() {
        val dataList = bookAdapter.dataList
        val twoEntitry = oneEntity.child.find {
            it.checked
        }
        if (twoEntitry != null) {
            val pos = dataList.indexOfFirst { item ->
                twoEntitry.two_id == item.twoId
            }
            if (pos >= 0 && pos < dataList.size) {
                binding.rcvWordBook.smoothScrollToPosition(pos)
            }
        }
    }

    /**
     * The parameter shadows the field of the same name, so this works on the catalog just received
     * and not on the combined list. The body runs on Dispatchers.IO.
     */
    private fun saveOldWordBooks(oneEntities: List<OneEntity>?) {
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.IO) {
            // studyProgress is passcount/count rounded to the nearest int. For example, 3 of 4
            // gives 0.75, which rounds to 1, and 1 of 4 gives 0.25, which rounds to 0. A zero
            // count gives 0.
            oneEntities?.forEach { one ->
                one.child.forEach { two ->
                    two.child.forEach { three ->
                        three.child.forEach { word ->
                            word.studyProgress = if (word.count > 0) (word.passcount.toFloat() / word.count).roundToInt() else 0
                            // Only books with a non-empty dburl are written to VocabDbAdapter, but
                            // studyProgress is set on every book.
                            if (!TextUtils.isEmpty(word.dburl)) {
                                VocabDbAdapter.getInstance().saveItem(word)
                            }
                        }
                    }
                }
            }
        }.start()
    }

    /**
     * Real categories have a one_id of 0 or more; they show the grade row and turn swipe off. The
     * studied-books category (-1) hides grades and turns swipe on for its rows.
     */
    private fun showGrade() {
        if (oneEntity.one_id > -1) {
            bookAdapter.swipeEnable = false
            binding.rcvGrade.visibility = View.VISIBLE
        } else {
            bookAdapter.swipeEnable = true
            binding.rcvGrade.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Starts the screen with the two extras it reads. fromWordLibrary sends the chosen book
         * back instead of saving it, and position picks the category opened first.
         */
        fun launch(context: Context, fromWordLibrary: Boolean = false, position: Int = 0) {
            val intent = Intent(context, ChooseWordBookAct::class.java).putExtra("fromWordLibrary", fromWordLibrary).putExtra("position", position)
            context.startActivity(intent)
        }
    }
}
