/*
 * Activity that lets the user search the word books fetched from the server and pick one to study.
 * onCreate wires the adapter, the search box and the item click, then calls getBookList once. The
 * response tree is flattened into books, and every text change re-filters books by title through
 * filterWordBook. That method also toggles between the list and the no-data view. Tapping an
 * item's content view saves that book per user, sets the study level, opens
 * ReciteWordsHomeActivity, then asks AppManager to finish ReciteWordsHomeActivity by class and
 * closes this screen.
 */
package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.activity.BaseActivity
import com.quaviza.beidanci.adapter.WordBookSearchAdapter
import com.quaviza.beidanci.entity.OneEntity
import com.quaviza.constant.StudyLevelConfig
import com.quaviza.entity.WordContent
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.utils.SPUtil
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActWordBookSearchBinding

/**
 * 搜索词书
 */
class WordBookSearchAct : BaseActivity() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, WordBookSearchAct::class.java))
        }
    }
    private lateinit var binding: ActWordBookSearchBinding
    private lateinit var wordBookAdapter: WordBookSearchAdapter
    /**
     * Full unfiltered book list, used as the source for every filter; only getBookList appends to
     * it, and nothing in this class clears it.
     */
    val books = ArrayList<WordContent>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActWordBookSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)

        wordBookAdapter = WordBookSearchAdapter()
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = wordBookAdapter

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable rebinds the whole list with no keyword, but unlike
                // filterWordBook it leaves the list and no-data visibility as they were.
                if (s != null)
                    filterWordBook(s.toString())
                else {
                    wordBookAdapter.keyWord = ""
                    wordBookAdapter.bindData(true, books)
                }
            }
        })

        wordBookAdapter.setOnItemChildClickListener { _, _, view, position ->
            if (view.id == R.id.content) {
                val wordContent = wordBookAdapter.getItem(position)
                // Keys carry the user id, so with userId 42 the selection is stored under
                // "vocab_id_42" and "vocab_type_42". The cid is stored as a string here but passed
                // to launch through toInt().
                SPUtil.put(
                    "vocab_id_" + JVolleyUtils.getInstance().userId,
                    wordContent.cid.toString()
                )
                SPUtil.put(
                    "vocab_type_" + JVolleyUtils.getInstance().userId,
                    wordContent.type
                )
                StudyLevelConfig.getInstance().vocabularyBookLevel = wordContent.level
                ReciteWordsHomeActivity.launch(
                    this@WordBookSearchAct,
                    wordContent.cid.toInt(),
                    wordContent.level,
                    0
                )
                AppManager.getAppManager().finishActivity(ReciteWordsHomeActivity::class.java)
                finish()
            }
        }
        getBookList()
    }

    /**
     * 根据搜索框搜索词书
     */
    private fun filterWordBook(name: String) {
        // This local list shadows the field; only matching books go into it, so the field keeps
        // the full set.
        val books = ArrayList<WordContent>()
        for (book in this.books) {
            // The match is a case-sensitive substring test, so an empty name matches every title
            // and shows the full list.
            if (book.title.contains(name)) {
                books.add(book)
            }
        }
        wordBookAdapter.keyWord = name
        wordBookAdapter.bindData(true, books)
        // Checks the adapter's data after binding rather than the local list, so the empty view
        // follows what the adapter actually holds.
        if (wordBookAdapter.data.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        }
    }

    private fun getBookList() {
        JVolleyUtils.getInstance().send(
            "word_getwordbooklist",
            object : RequestCallBack<List<OneEntity>>() {
                override fun onSuccess(info: ResponseInfo<List<OneEntity>>?) {

                    if (info != null) {
                        // The result is a three-level tree: each top entity's children, then their
                        // children, whose child lists of WordContent are appended to books.
                        val list = info.result as List<OneEntity>?
                        if (list != null) {
                            for (entity in list) {
                                for (twoEntity in entity.child) {
                                    for (threeEntity in twoEntity.child) {
                                        books.addAll(threeEntity.child)
                                    }
                                }
                            }
                        }

                    }
                    // Runs even when info is null, so the list binds with whatever books already
                    // holds, filtered by the keyword currently in the search box.
                    filterWordBook(binding.etSearch.text?.toString() ?: "")
                }
            })
    }
}
