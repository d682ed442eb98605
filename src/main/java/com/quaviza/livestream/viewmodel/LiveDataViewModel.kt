/*
 * Keeps live-stream list state for the screens that share it and forwards each request to
 * LiveRepository, whose callbacks write the results into LiveData. Each lazy list starts its first
 * fetch the first time it is accessed, so observing a list loads it. Past lives are paged with
 * beforeLivePage, which counts the next page to ask for, and refreshBeforeLiveList resets it to
 * one.
 */
package com.quaviza.livestream.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaviza.livestream.data.BeforeLiveCategory
import com.quaviza.livestream.data.LiveRepository
import com.quaviza.livestream.data.WillStartLiveCategory

/**
 * 数据中转站
 */
class LiveDataViewModel(var liveRepo: LiveRepository = LiveRepository) : ViewModel() {
    /**
     * Set by the fragment before each past-live load: true means a pull refresh and false means a
     * load-more.
     */
    var isRefresh: Boolean = true

    val beforeLiveListRefreshOnStart = MutableLiveData<Boolean>() //往期直播刷新
    val willStartListRefreshOnStart = MutableLiveData<Boolean>()
    val willStartLiveBannerList: MutableLiveData<List<WillStartLiveCategory>> by lazy {
        MutableLiveData<List<WillStartLiveCategory>>().also {
            getHomeBannerWillStartLive()
        }
    }
    val allWillStartLiveList: MutableLiveData<List<WillStartLiveCategory>> by lazy {
        MutableLiveData<List<WillStartLiveCategory>>().also {
            refreshAllWillStartLive()
        }
    }

    val beforeLiveList: MutableLiveData<List<BeforeLiveCategory>> by lazy {
        MutableLiveData<List<BeforeLiveCategory>>().also {
            loadBeforeLiveList()
        }
    }

    /**
     * 当前页数
     */
    private var beforeLivePage = 1

    /*
        标题
     */
    var title = MutableLiveData<String>()

    val hitLiveData = MutableLiveData<Int>()//传入点赞的index哪个adapter的index

    /*
        预约成功的位置列表
     */
    val appointLiveDataBanner: MutableLiveData<List<Int>> by lazy {
        // Starts as an empty ArrayList so addLiveAppoint can cast it to MutableList and append to
        // it without a null case.
        MutableLiveData<List<Int>>().also {
            it.value = arrayListOf()
        }
    }
    val appointLiveDataList: MutableLiveData<List<Int>> by lazy {
        MutableLiveData<List<Int>>().also {
            it.value = arrayListOf()
        }
    }

    fun getHomeBannerWillStartLive() = liveRepo.getHomeBannerWillStartLive(willStartListRefreshOnStart) {
        willStartLiveBannerList.value = it
    }

    fun refreshAllWillStartLive() = liveRepo.getAllWillStartLive(willStartListRefreshOnStart) {
        allWillStartLiveList.value = it
    }

    /**
     * Page one replaces the list, and later pages are appended to the current list, which is then
     * set again so observers fire. For example, after a refresh page 1 replaces the list and the
     * counter becomes 2, so the next load-more appends page 2.
     */
    fun loadBeforeLiveList() = liveRepo.loadBeforeLiveList(beforeLiveListRefreshOnStart, beforeLivePage) {
        if (beforeLivePage == 1) {
            beforeLiveList.value = it
        } else {
            (beforeLiveList.value!! as MutableList<BeforeLiveCategory>).also { list ->
                list.addAll(it)
            }.also { list ->
                beforeLiveList.value = list
            }
        }
        beforeLivePage++
    }


    fun refreshBeforeLiveList() {
        beforeLivePage = 1
        loadBeforeLiveList()
    }


    fun addLivehits(id: Int, position: Int) = liveRepo.addLiveHits(id) {
        hitLiveData.value = position
    }

    fun addLiveAppoint(id: Int, position: Int, fromBanner: Boolean) = liveRepo.addLiveAppoint(id) {
        // Position 3 from the list is added to both lists, position 8 from the list goes only to
        // the list one, and any banner position goes only to the banner one.
        if (fromBanner || position < 6) {
            (appointLiveDataBanner.value!! as MutableList<Int>).also { list ->
                list.add(position)
            }.also { list ->
                appointLiveDataBanner.value = list
            }
        }
        if (!fromBanner) {
            (appointLiveDataList.value!! as MutableList<Int>).also { list ->
                list.add(position)
            }.also { list ->
                appointLiveDataList.value = list
            }
        }
    }

    /**
     * The callback is empty, so cancelling changes no state here.
     */
    fun cancelLiveAppoint(id: Int) = liveRepo.cancelLiveAppoint(id) {
    }

}
