/*
 * Holds the state of a video search screen: results for two search kinds, cached hot keywords and
 * an in-memory search history, each published through its own LiveData. searchAlbum and
 * searchVideo send the same request name with a type flag of 1 or 0, and hand the result to
 * observers from the request's finish callback. The history methods all edit one list and set that
 * same instance again.
 */
package com.quaviza.activity.video

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quaviza.activity.articles.entity.VideoTopEntity
import com.quaviza.activity.video.entity.Keyword
import com.quaviza.activity.video.entity.VideoEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.SPUtil

class SearchViewModel : ViewModel() {
    val searchAlbumResult: MutableLiveData<ArrayList<VideoTopEntity>> = MutableLiveData()
    val searchVideoResult: MutableLiveData<ArrayList<VideoEntity>> = MutableLiveData()
    val hotKeywords: MutableLiveData<List<Keyword>> = MutableLiveData()
    val searchHistory: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * These keep the last list received by each search. onFinish publishes whatever they hold at
     * that moment, so a call whose onSuccess did not run republishes the previous result, or null
     * if none has arrived yet.
     */
    private var albumList: ArrayList<VideoTopEntity>? = null
    private var videoList: ArrayList<VideoEntity>? = null
    /**
     * This is the backing list for searchHistory. Every history method changes it in place and
     * sets it again, so observers always receive this same instance.
     */
    private val searchHistoryList: MutableList<String> = ArrayList()

    fun searchAlbum(keyword: String, pageIndex: Int) {
        val json = JsonObject().apply {
            addProperty("PageIndex", pageIndex)
            addProperty("PageSize", 20)
            // The type flag selects albums here and videos (0) in searchVideo; both send the same
            // request name and a page size of 20.
            addProperty("type", 1)
            addProperty("KeyWord", keyword)
        }
        JVolleyUtils.getInstance().send("listen_video_search", json, object : RequestCallBack<ArrayList<VideoTopEntity>>() {
            override fun onSuccess(info: ResponseInfo<ArrayList<VideoTopEntity>>) {
                albumList = info.result
            }

            public override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                searchAlbumResult.value = albumList
            }
        })
    }

    fun searchVideo(keyword: String, pageIndex: Int) {
        val json = JsonObject().apply {
            addProperty("PageIndex", pageIndex)
            addProperty("PageSize", 20)
            addProperty("type", 0)
            addProperty("KeyWord", keyword)
        }
        JVolleyUtils.getInstance().send("listen_video_search", json, object : RequestCallBack<ArrayList<VideoEntity>>() {
            override fun onSuccess(info: ResponseInfo<ArrayList<VideoEntity>>) {
                videoList = info.result
            }

            public override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                searchVideoResult.value = videoList
            }
        })
    }

    fun loadHotKeywords() {
        val sp = SPUtil.get("video_hot_search", "")
        // When nothing is cached under video_hot_search, hotKeywords keeps its current value and
        // is not set.
        if (!TextUtils.isEmpty(sp)) {
            val list = Gson().fromJson<List<Keyword>>(sp, object : TypeToken<List<Keyword>>() {}.type)
            hotKeywords.value = list
        }
    }

    fun loadSearchHistory() {
        val history = SearchHistoryConfig.Companion.getInstance().getSearchHistory()
        if (!TextUtils.isEmpty(history)) {
            // History is stored as a bracketed, comma-separated string. Each entry is trimmed, so
            // "[cat, dog]" becomes "cat" and "dog".
            val list = Gson().fromJson<List<String>>(Gson().toJsonTree(history?.trim()?.replace("[", "")?.replace("]", "")?.split(",")?.map { it.trim() }), object : TypeToken<List<String>>() {}.type)
            if (null != list) {
                // Entries are appended to what the list already holds, so loading twice adds them
                // again.
                searchHistoryList.addAll(list)
                searchHistory.value = searchHistoryList
            }
        }
    }

    fun addSearchHistory(history: String?) {
        // Duplicates are checked against the trimmed text, and the trimmed text is stored. The
        // newest entry goes to index 0.
        if (!TextUtils.isEmpty(history) && !searchHistoryList.contains(history?.trim())) {
            searchHistoryList.add(0, history!!.trim())
            searchHistory.setValue(searchHistoryList)
        }
    }

    fun deleteSearchHistory(history: String) {
        // This removes the first entry equal to the given text, without trimming. When nothing
        // matches, the list is unchanged but is still set again.
        searchHistoryList.remove(history)
        searchHistory.value = searchHistoryList
    }

    fun deleteAll() {
        searchHistoryList.clear()
        searchHistory.value = searchHistoryList
    }
}
