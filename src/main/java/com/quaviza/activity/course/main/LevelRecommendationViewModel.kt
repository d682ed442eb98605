/*
 * Fetches CEFR level recommendations from a network request and exposes them as a read-only state
 * flow. A request starts as soon as the view model is created. On success, categories with no
 * sub-options are given a single synthetic option, and a recommended level label is derived. Later
 * selection calls rebuild that label from the chosen entry. selectSubOption looks up options
 * within the current selectedCatIndex, so it relies on selectCategory having set that index first.
 */
package com.quaviza.activity.course.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.quaviza.activity.course.entity.CefrInfoEntity
import com.quaviza.activity.course.entity.CefrLevelRecItem
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LevelRecommendationViewModel : ViewModel() {

    /**
     * Only this class writes the mutable flow; the UI observes it through uiState.
     */
    private val _uiState = MutableStateFlow(LevelRecUiState())
    val uiState: StateFlow<LevelRecUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        // Sets loading and clears any old error before the request, so a retry does not keep
        // showing a stale error.
        _uiState.value = _uiState.value.copy(loading = true, error = null)
        viewModelScope.launch {
            JVolleyUtils.getInstance().send(
                "customer_getusercefrandfaninfo",
                JsonObject(),
                object : RequestCallBack<CefrInfoEntity>() {
                    override fun onSuccess(info: ResponseInfo<CefrInfoEntity>) {
                        // A success callback with a null result is handled the same way as a
                        // failure.
                        val result = info.result
                        if (result != null) {
                            // A category without sub-options gets its own level as its single option.
                            val categories = result.cefrLevelRec.orEmpty().map { item ->
                                val children = item.list
                                val level = item.level
                                // Items with neither children nor a level are passed through
                                // unchanged, so their list may still be null or empty.
                                if (children.isNullOrEmpty() && level != null) {
                                    item.copy(list = listOf(CefrLevelRecItem(level.tag, level = level)))
                                } else {
                                    item
                                }
                            }
                            // The initial label comes from the first option of the second
                            // category, at index 1. With only one category, getOrNull(1) returns
                            // null and the label is empty.
                            val levelText = categories.getOrNull(1)?.list?.getOrNull(0)?.level?.let {
                                "${it.level}级别"
                            }.orEmpty()
                            // Builds a fresh state rather than copying the old one, so every other
                            // field returns to its LevelRecUiState default.
                            _uiState.value = LevelRecUiState(
                                loading = false,
                                categories = categories,
                                recommendLevel = levelText,
                            )
                        } else {
                            // Keeps the categories already loaded and shows a generic error
                            // message.
                            _uiState.value = _uiState.value.copy(
                                loading = false,
                                error = "加载失败",
                            )
                        }
                    }

                    override fun onFailure(uError: UltimateError?) {
                        _uiState.value = _uiState.value.copy(
                            loading = false,
                            error = uError?.message ?: "加载失败",
                        )
                    }
                }
            )
        }
    }

    fun selectCategory(index: Int) {
        // An out-of-range index produces an empty label, but selectedCatIndex is still set to that
        // index.
        val level = _uiState.value.categories.getOrNull(index)?.list?.getOrNull(0)?.level
        _uiState.value = _uiState.value.copy(
            selectedCatIndex = index,
            selectedSubIndex = 0,
            recommendLevel = level?.let { "${it.level}级别" }.orEmpty(),
        )
    }

    fun selectSubOption(index: Int) {
        // Resolves the option within the currently selected category. For example, with
        // selectedCatIndex 2 and index 1, it reads categories[2].list[1].level.
        val level = _uiState.value.categories
            .getOrNull(_uiState.value.selectedCatIndex)
            ?.list
            ?.getOrNull(index)
            ?.level
        _uiState.value = _uiState.value.copy(
            selectedSubIndex = index,
            recommendLevel = level?.let { "${it.level}级别" }.orEmpty(),
        )
    }
}
