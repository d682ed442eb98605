/*
 * Runs keyword searches against one remote endpoint and keeps a search history. It publishes every
 * result through LiveData for the screen to observe. The four search methods differ only in the
 * type value they send (1, 0, 2 or 3) and in the result type. Each one stores a successful result
 * in a private field and posts that field from onFinish. The history list is loaded from a stored
 * string by getSearchHistory_2, then changed in memory by addSearchHistory, deleteSearchHistory
 * and deleteAll, each of which reposts the same list object.
 */
package com.quaviza.activity.home_search

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quaviza.BaseApplication
import com.quaviza.activity.home_search.entity.SearchAllEntity
import com.quaviza.activity.video.entity.Keyword
import com.quaviza.db.SearchHotDbAdapter
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.entity.ProgramMenu
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo

class HomeSearchViewModel : ViewModel() {
    /**
     * Each field holds the last successful result of its search and is never cleared. onFinish
     * posts whatever the field holds then, so a request that does not succeed reposts the earlier
     * result, or null if none has succeeded yet.
     */
    private var vipCourseList: ArrayList<ProgramMenu>? = null
    private var freeCourseList: ArrayList<ProgramMenu>? = null
    private var articleList: ArrayList<ProgramDetailItem>? = null
    private var allResult: SearchAllEntity? = null

    val searchVipCourseResult = MutableLiveData<ArrayList<ProgramMenu>?>()

    val searchFreeCourseResult = MutableLiveData<ArrayList<ProgramMenu>?>()

    val searchArticleResult = MutableLiveData<ArrayList<ProgramDetailItem>?>()

    val searchAllResult = MutableLiveData<SearchAllEntity?>()

    val hotKeywords = MutableLiveData<List<Keyword>?>()

    val searchHistory = MutableLiveData<List<String>?>()

    /**
     * This is the backing list for searchHistory. The LiveData is always given this same instance,
     * so observers see the list change in place rather than receive a new list.
     */
    private val searchHistoryList = ArrayList<String>()


    /**
     * Requests page pageIndex, 20 items per page, with type 1. The result goes to
     * searchVipCourseResult.
     */
    fun searchCourse(keyword: String, pageIndex: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("PageIndex", pageIndex)
        jsonObject.addProperty("PageSize", 20)
        jsonObject.addProperty("type", 1)
        jsonObject.addProperty("KeyWord", keyword)

        JVolleyUtils.getInstance().send("v9_news_searchnew", jsonObject,
            object : RequestCallBack<ArrayList<ProgramMenu>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<ProgramMenu>>) {
                    vipCourseList = info.result
                }

                // The value is posted here whatever fromSuccess is, so observers get a value each
                // time onFinish runs, even when onSuccess was skipped.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // setValue is used, so this callback must run on the main thread.
                    this@HomeSearchViewModel.searchVipCourseResult.value = vipCourseList
                }
            })
    }

    fun searchFreeCourse(keyword: String, pageIndex: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("PageIndex", pageIndex)
        jsonObject.addProperty("PageSize", 20)
        jsonObject.addProperty("type", 0)
        jsonObject.addProperty("KeyWord", keyword)

        JVolleyUtils.getInstance().send("v9_news_searchnew", jsonObject,
            object : RequestCallBack<ArrayList<ProgramMenu>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<ProgramMenu>>) {
                    freeCourseList = info.result
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    this@HomeSearchViewModel.searchFreeCourseResult.value = freeCourseList
                }
            })
    }

    fun searchArticle(keyword: String, pageIndex: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("PageIndex", pageIndex)
        jsonObject.addProperty("PageSize", 20)
        jsonObject.addProperty("type", 2)
        jsonObject.addProperty("KeyWord", keyword)

        JVolleyUtils.getInstance().send("v9_news_searchnew", jsonObject,
            object : RequestCallBack<ArrayList<ProgramDetailItem>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<ProgramDetailItem>>) {
                    articleList = info.result
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    this@HomeSearchViewModel.searchArticleResult.value = articleList
                }
            })
    }

    /**
     * Unlike the paged searches, this one sends no PageIndex or PageSize, only type 3 and the
     * keyword.
     */
    fun searchAll(keyword: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", 3)
        jsonObject.addProperty("KeyWord", keyword)

        JVolleyUtils.getInstance().send("v9_news_searchnew", jsonObject, object : RequestCallBack<SearchAllEntity>() {
            override fun onSuccess(info: ResponseInfo<SearchAllEntity>) {
                allResult = info.result
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                this@HomeSearchViewModel.searchAllResult.value = allResult
            }
        })
    }

    fun getHotKeywords_2() {
        // If the adapter returns null, nothing is posted. Otherwise each stored string is wrapped
        // in a Keyword, and an empty list is still posted.
        SearchHotDbAdapter.getInstance(BaseApplication.getInstance()).getAllSearchHistory()?.let {
            hotKeywords.value = it.map { search -> Keyword(search) }
        }
    }

    fun getSearchHistory_2() {
        val searchHistory = HomeSearchHistoryConfig.instance.searchHistory
        // The stored string is parsed by hand. "[cat, dog]" becomes "cat" and "dog", with each
        // entry trimmed. "[]" gives one empty string, which the filter drops. A null
        // setting gives a null list, and nothing is posted.
        val tmpList = Gson().fromJson<List<String>>(
            Gson().toJsonTree(
                searchHistory?.trim()?.replace("[", "")?.replace("]", "")?.split(",")?.map { it.trim() }
                    ?.filter { !TextUtils.isEmpty(it) }), object : TypeToken<List<String>>() {}.type
        )
        tmpList?.let {
            // The list is replaced by the stored entries on each call.
            searchHistoryList.clear()
            searchHistoryList.addAll(it)
            this.searchHistory.value = searchHistoryList
        }
    }

    fun addSearchHistory(history: String) {
        // The new entry goes first, so the list stays newest-first. The duplicate check uses the
        // trimmed text.
        val trimmed = history.trim()
        // The `or` here does not short-circuit, so contains also runs for blank input, with the
        // same outcome. Blank entries and repeats return without posting.
        if (TextUtils.isEmpty(trimmed) or searchHistoryList.contains(trimmed)) {
            return
        }
        searchHistoryList.add(0, trimmed)
        searchHistory.value = searchHistoryList
    }

    fun deleteSearchHistory(history: String) {
        // Removes the first entry equal to history as given, without trimming. The list is
        // reposted even if nothing matched.
        searchHistoryList.remove(history)
        searchHistory.value = searchHistoryList
    }

    fun deleteAll() {
        // Only the in-memory list is cleared. Nothing in this class writes the change back to
        // HomeSearchHistoryConfig.
        searchHistoryList.clear()
        searchHistory.value = searchHistoryList
    }
}
