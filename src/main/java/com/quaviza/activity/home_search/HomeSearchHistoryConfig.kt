/*
 * Keeps one HomeSearchHistoryConfig, created on first access and built on the application
 * instance. Its t property is exposed as a SearchHistoryManagerService with a nullable
 * searchHistory string. getUserId supplies the current user id from JVolleyUtils.
 */
package com.quaviza.activity.home_search

import com.quaviza.BaseApplication
import com.quaviza.http.JVolleyUtils
import com.evbedor.lib.config.BaseConfig

class HomeSearchHistoryConfig private constructor() : BaseConfig<HomeSearchHistoryConfig.SearchHistoryManagerService>(BaseApplication.getInstance()) {

    //单例
    companion object {
        val instance: SearchHistoryManagerService
            get() = SingletonHolder.INSTANCE.t

    }

    /**
     * 定义一个单例类
     */
    private object SingletonHolder {
        val INSTANCE = HomeSearchHistoryConfig()
    }

    interface SearchHistoryManagerService{
        var searchHistory: String?
    }

    override fun getUserId(): String {
        return JVolleyUtils.getInstance().userId
    }
}
