/*
 * Wraps the live-stream endpoints as one-shot requests through JVolleyUtils, each sending a
 * JsonObject body and handing results to a caller lambda. The two list loaders set the caller's
 * isOnStart LiveData to true in onStart and back to false in onFinish, so one flag can drive a
 * loading indicator. Both preview getters share getWillStartLiveList and differ only in num. The
 * hit and appointment calls take no flag, ignore the response body and call success with no data.
 * Nothing is stored in the object between calls.
 */
package com.quaviza.livestream.data

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo

object LiveRepository {
    /**
     * 加载直播列表数据
     */
    fun loadBeforeLiveList(
        isOnStart: MutableLiveData<Boolean>,
        page: Int,
        success: (MutableList<BeforeLiveCategory>) -> Unit,
    ) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("PageIndex", page)
        // Page size is fixed at 20, and page is sent as given with no offset applied.
        jsonObject.addProperty("PageSize", 20)

        JVolleyUtils.getInstance().send("text_read_onlinelivebeforelist",
            jsonObject,
            object : RequestCallBack<MutableList<BeforeLiveCategory>>() {

                override fun onStart() {
                    super.onStart()
                    // LiveData.setValue is only allowed on the main thread, so this flag update
                    // relies on the callbacks arriving there.
                    isOnStart.value = true
                }

                override fun onSuccess(info: ResponseInfo<MutableList<BeforeLiveCategory>>) {
                    // Items are passed on for every page. A null result delivers an empty list.
                    if (null != info.result) {
                        success(info.result)
                    } else {
                        success(ArrayList())
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // The flag is cleared in onFinish rather than onSuccess, so it resets whatever
                    // fromSuccess is.
                    isOnStart.value = false
                }
            })
    }


    /**
     * 获取首页直播预告数据
     */
    fun getHomeBannerWillStartLive(
        isOnStart: MutableLiveData<Boolean>,
        success: (MutableList<WillStartLiveCategory>) -> Unit,
    ) {
        // Six items for the home banner, while num 0 asks the same endpoint for all previews.
        getWillStartLiveList(isOnStart, 6, success)
    }

    /**
     * 获取全部预告数据
     */
    fun getAllWillStartLive(
        isOnStart: MutableLiveData<Boolean>,
        success: (MutableList<WillStartLiveCategory>) -> Unit,
    ) {
        getWillStartLiveList(isOnStart, 0, success)
    }

    /**
     * 获取课程直播预告
     * @param num 所需条数，0 为全部
     */
    private fun getWillStartLiveList(
        isOnStart: MutableLiveData<Boolean>,
        num: Int,
        success: (MutableList<WillStartLiveCategory>) -> Unit,
    ) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("num", num)
        JVolleyUtils.getInstance().send("text_read_onlinelivefuturelist",
            jsonObject,
            object : RequestCallBack<MutableList<WillStartLiveCategory>>() {
                override fun onStart() {
                    super.onStart()
                    isOnStart.value = true
                }

                override fun onSuccess(info: ResponseInfo<MutableList<WillStartLiveCategory>>) {
                    // Null handling matches the page list, so callers get a list and never null.
                    if (null != info.result) {
                        success(info.result)
                    } else {
                        success(ArrayList())
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    isOnStart.value = false
                }
            })
    }


    /**
     * 增加回放次数
     * @param id int 直播ID
     */
    fun addLiveHits(id: Int, success: () -> Unit) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)

        JVolleyUtils.getInstance().send("text_read_onlineliveaddhits",
            jsonObject,
            object : RequestCallBack<Any>() {
                override fun onSuccess(info: ResponseInfo<Any>) {
                    // The response body is ignored, and success only signals that onSuccess ran.
                    success()
                }
            })
    }

    /**
     * 预约直播
     * @param id int 直播ID
     */
    fun addLiveAppoint(id: Int, success: () -> Unit) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)

        JVolleyUtils.getInstance().send("text_read_onlineliveaddappoint",
            jsonObject,
            object : RequestCallBack<Any>() {
                override fun onSuccess(info: ResponseInfo<Any>) {
                    // Appoint and cancel differ only in endpoint name, and neither updates
                    // subscribe_type or subscribe_num on any WillStartLiveCategory, which is left
                    // to the caller.
                    success()
                }
            })
    }

    /**
     * 取消预约
     * @param id int 直播ID
     */
    fun cancelLiveAppoint(id: Int, success: () -> Unit) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)

        JVolleyUtils.getInstance().send("text_read_onlinelivecancelappoint",
            jsonObject,
            object : RequestCallBack<Any>() {
                override fun onSuccess(info: ResponseInfo<Any>) {
                    success()
                }
            })
    }
}
