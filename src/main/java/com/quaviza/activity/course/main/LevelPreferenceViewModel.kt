/*
 * Keeps a level-preference screen's state in a StateFlow. Creating the view model loads the CEFR
 * levels plus the listening and speaking tags, and marks as selected each item the server flags
 * with checked == 1. The select and toggle methods only change the in-memory state. save checks
 * the selections, sends them, and reports back through its callbacks and the saving and
 * saveSuccess flags. markEvalUsed sends one request and ignores its result.
 */
package com.quaviza.activity.course.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.quaviza.activity.course.entity.CefrInfoEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LevelPreferenceViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(LevelPreferenceUiState())
    val uiState: StateFlow<LevelPreferenceUiState> = _uiState.asStateFlow()

    init {
        loadPreferences()
    }

    fun loadPreferences() {
        // Sets loading and clears any earlier error before the request, so calling this again
        // works as a retry.
        _uiState.value = _uiState.value.copy(loading = true, error = null)
        viewModelScope.launch {
            JVolleyUtils.getInstance().send(
                "customer_getusercefrandfaninfo",
                JsonObject(),
                object : RequestCallBack<CefrInfoEntity>() {
                    override fun onSuccess(info: ResponseInfo<CefrInfoEntity>) {
                        // A response with no result counts as a load failure, and the lists
                        // already in the state stay as they were.
                        val result = info.result ?: run {
                            _uiState.value = _uiState.value.copy(loading = false, error = "加载失败")
                            return
                        }
                        // Null lists become empty, so their selected-id sets also come out empty
                        // and save will reject them.
                        val cefrLevels = result.cefr ?: emptyList()
                        val listening = result.tingli ?: emptyList()
                        val speaking = result.kouyu ?: emptyList()

                        // If the server flags several levels, the first one wins. If it flags
                        // none, the id is 0, which save treats as no level chosen.
                        val checkedCefr = cefrLevels.firstOrNull { it.checked == 1 }
                        // Builds a new state instead of copying the old one, so fields not passed
                        // here, such as error and saving, take the constructor defaults.
                        _uiState.value = LevelPreferenceUiState(
                            loading = false,
                            cefrLevels = cefrLevels,
                            listeningTags = listening,
                            speakingTags = speaking,
                            selectedCefrId = checkedCefr?.id ?: 0,
                            selectedCefrLevelName = checkedCefr?.level ?: "",
                            selectedListeningIds = listening.filter { it.checked == 1 }.map { it.id }.toSet(),
                            selectedSpeakingIds = speaking.filter { it.checked == 1 }.map { it.id }.toSet(),
                            evalUrl = result.evalUrl,
                            evalNumRemain = result.evalNumRemain,
                            cefrLevelDes = result.cefrLevelDes,
                        )
                    }

                    override fun onFailure(uError: UltimateError?) {
                        _uiState.value = _uiState.value.copy(
                            loading = false,
                            error = uError?.message ?: "加载失败",
                        )
                    }
                },
            )
        }
    }

    fun selectLevel(levelId: Int) {
        // An id that is not in cefrLevels is still stored, with an empty level name.
        val level = _uiState.value.cefrLevels.firstOrNull { it.id == levelId }
        _uiState.value = _uiState.value.copy(
            selectedCefrId = levelId,
            selectedCefrLevelName = level?.level ?: "",
        )
    }

    fun toggleListeningTag(tagId: Int) {
        val current = _uiState.value.selectedListeningIds
        // Adds the id or removes it, so {2, 5} toggled with 5 becomes {2}, and toggled with 7
        // becomes {2, 5, 7}.
        _uiState.value = _uiState.value.copy(
            selectedListeningIds = if (tagId in current) current - tagId else current + tagId,
        )
    }

    fun toggleSpeakingTag(tagId: Int) {
        val current = _uiState.value.selectedSpeakingIds
        _uiState.value = _uiState.value.copy(
            selectedSpeakingIds = if (tagId in current) current - tagId else current + tagId,
        )
    }

    fun save(onSuccess: () -> Unit, onError: (String) -> Unit) {
        val state = _uiState.value
        // Only the first rule that fails is reported, and no request is sent.
        if (state.selectedCefrId == 0) {
            onError("请选择难度等级")
            return
        }
        if (state.selectedListeningIds.size < 3) {
            onError("最少选择3个听力类别")
            return
        }
        if (state.selectedSpeakingIds.size < 2) {
            onError("最少选择2个口语类别")
            return
        }

        // The params are built from this snapshot, so selection changes made while saving are not
        // sent.
        _uiState.value = state.copy(saving = true, saveSuccess = false)
        viewModelScope.launch {
            // Each id set is sent as a JSON array in the set's iteration order.
            val params = JsonObject().apply {
                addProperty("cefr", state.selectedCefrId)
                add("tingli", com.google.gson.JsonArray().also { arr ->
                    state.selectedListeningIds.forEach { arr.add(it) }
                })
                add("kouyu", com.google.gson.JsonArray().also { arr ->
                    state.selectedSpeakingIds.forEach { arr.add(it) }
                })
            }
            JVolleyUtils.getInstance().send(
                "customer_setusercefrandfaninfo",
                params,
                object : RequestCallBack<JsonObject>() {
                    override fun onSuccess(info: ResponseInfo<JsonObject>) {
                        _uiState.value = _uiState.value.copy(saving = false, saveSuccess = true)
                        onSuccess()
                    }

                    override fun onFailure(uError: UltimateError?) {
                        // Only saving is cleared, and saveSuccess stays false from the earlier
                        // reset.
                        _uiState.value = _uiState.value.copy(saving = false)
                        onError(uError?.message ?: "保存失败")
                    }
                },
            )
        }
    }

    /**
     * The request is fire-and-forget: neither outcome touches uiState or tells the caller.
     */
    fun markEvalUsed() {
        viewModelScope.launch {
            JVolleyUtils.getInstance().send(
                "customer_setusercefrevalflag",
                JsonObject(),
                object : RequestCallBack<JsonObject>() {
                    override fun onSuccess(info: ResponseInfo<JsonObject>) {}
                    override fun onFailure(uError: UltimateError?) {}
                },
            )
        }
    }
}
