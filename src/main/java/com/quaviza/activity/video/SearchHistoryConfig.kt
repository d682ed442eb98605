/*
 * Per-user search-history settings: one lazily created instance held in SingletonHolder returns
 * the base class's t as a SearchHistoryManagerService, whose methods get and set the history
 * string, while getUserId supplies JVolleyUtils' current user id.
 */
package com.quaviza.activity.video

import com.quaviza.BaseApplication
import com.quaviza.http.JVolleyUtils
import com.evbedor.lib.config.BaseConfig

class SearchHistoryConfig private constructor() : BaseConfig<SearchHistoryConfig.SearchHistoryManagerService>(BaseApplication.getInstance())
{

    override fun getUserId(): String
    {
        return JVolleyUtils.getInstance().userId
    }

    interface SearchHistoryManagerService
    {
        fun setSearchHistory(searchHistory: String)

        fun getSearchHistory(): String?
    }

    private object SingletonHolder
    {
        val INSTANCE = SearchHistoryConfig()
    }

    companion object
    {
        fun getInstance(): SearchHistoryManagerService
        {
            return SingletonHolder.INSTANCE.t
        }
    }
}
