/*
 * Holds the state of the system-learning screen as a single StateFlow and fills it from several
 * independent server requests. loadData starts all requests at once; each success callback merges
 * only its own fields into the current Content state through updateState, so responses may arrive
 * in any order and later ones overwrite fields that earlier ones also set. Check-in calls update
 * the local sign record and then reload the check-in and index data. The guide unit and course the
 * user picks are saved in MMKV and restored when that same guide's news list loads again.
 */
package com.quaviza.activity.course.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.course.entity.CefrInfoEntity
import com.quaviza.activity.course.entity.GuideNewsListEntity
import com.quaviza.activity.course.entity.HearSignEntity
import com.quaviza.activity.course.entity.ListeningRecommendEntity
import com.quaviza.activity.course.entity.ReadingRecommendEntity
import com.quaviza.activity.course.entity.SpeakingRecommendEntity
import com.quaviza.activity.course.entity.StudyGuideItem
import com.quaviza.activity.course.entity.SystemLearnIndexEntity
import com.quaviza.activity.course.entity.SystemLearnUiState
import com.quaviza.activity.video.SyncExamResult
import com.quaviza.activity.video.sign.SignConfig
import com.quaviza.activity.video.sign.StudySignEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.KVolley
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.utils.MMKVUtil
import com.quaviza.utils.ToastUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 系统学习页面 ViewModel
 * 管理系统学习各区域的数据状态
 */
class SystemLearnViewModel : ViewModel() {

    /**
     * MMKV keys for the single remembered guide selection; only one guide's unit and course
     * indices are kept at a time.
     */
    companion object {
        private const val KEY_SELECTED_GUIDE_ID = "selected_guide_id"
        private const val KEY_SELECTED_UNIT_INDEX = "selected_unit_index"
        private const val KEY_SELECTED_COURSE_INDEX = "selected_course_index"
    }

    /**
     * Starts as Loading; the first updateState call replaces it with a default Content merged with
     * that response's fields.
     */
    private val _uiState = MutableStateFlow<SystemLearnUiState>(SystemLearnUiState.Loading)
    val uiState: StateFlow<SystemLearnUiState> = _uiState.asStateFlow()

    /**
     * Loading starts on construction, so screens get data without an explicit call; refresh
     * repeats the same work.
     */
    init {
        loadData()
    }

    /** 加载数据 */
    fun loadData() {
        // Index and check-in data are requested only for a logged-in user; a guest gets an empty
        // Content with isLoggedIn false right away.
        if (BaseApplication.getInstance().isLogin()) {
            loadSystemLearnIndex()
            loadHearSign()
        } else {
            _uiState.value = SystemLearnUiState.Content(isLoggedIn = false)
        }
        // Recommendations, CEFR info and the study guide list are requested whether or not the
        // user is logged in.
        loadListeningRecommend()
        loadSpeakingRecommend()
        loadReadingRecommend()
        loadCefrInfo()
        loadStudyGuideList()
    }

    /** 刷新数据 */
    fun refresh() {
        loadData()
    }

    /** 签到 */
    fun signIn(
        signSucceed: (StudySignEntity) -> Unit,
        signFailed: () -> Unit
    ) {
        // Called with 0 before every check-in request, ahead of the server call.
        SyncExamResult.startSync(0)
        KVolley.studySign(object : RequestCallBack<StudySignEntity>() {
            override fun onSuccess(info: ResponseInfo<StudySignEntity>) {
                // The sign time and total stored here come from the server result and local clock,
                // and are what later todayIsSign checks read.
                SignConfig.getInstance().putLastSignTime(JVolleyUtils.getInstance().currentTimeMillis())
                val totalDay = info.result.totalDay
                SignConfig.getInstance().putTotalSign(totalDay)
                // Both reloads are started before signSucceed runs, so the callback sees the old
                // state and the updated fields arrive later.
                loadHearSign()
                loadSystemLearnIndex()
                signSucceed(info.result)
            }

            override fun onFailure(uError: UltimateError?) {
                // The toast shows the server's message when the error carries one; signFailed runs
                // either way.
                val msg = uError?.responseEntity?.msg
                ToastUtils.showLongToast(msg)
                signFailed()
            }
        })
    }

    fun selectCategory(index: Int) {
        updateState { it.copy(selectedCategory = index) }
    }

    fun selectTab(index: Int) {
        updateState { it.copy(selectedTab = index) }
    }

    /**
     * Each transform receives a Content: the current one, or a fresh default if the state is still
     * Loading, so any early response or tab change ends the loading state.
     */
    private fun updateState(transform: (SystemLearnUiState.Content) -> SystemLearnUiState.Content) {
        val current = _uiState.value
        if (current is SystemLearnUiState.Content) {
            _uiState.value = transform(current)
        } else {
            _uiState.value = transform(SystemLearnUiState.Content())
        }
    }

    /**
     * Fetches the user's index data; a positive guide_id chains into loadGuideNewsList, otherwise
     * all guide fields are cleared.
     */
    private fun loadSystemLearnIndex() {
        viewModelScope.launch {
            JVolleyUtils.getInstance().send(
                "listen_video_getsystemlearnindex",
                JsonObject(),
                object : RequestCallBack<SystemLearnIndexEntity>() {
                    override fun onSuccess(info: ResponseInfo<SystemLearnIndexEntity>) {
                        val result = info.result
                        if (result != null) {
                            updateState {
                                // Writing the sign time inside the transform keeps the local
                                // record in step with the server whenever the server reports the
                                // user as already signed.
                                if (result.isSign == 1) {
                                    SignConfig.getInstance()
                                        .putLastSignTime(JVolleyUtils.getInstance().currentTimeMillis())
                                }
                                it.copy(
                                    isFirst = result.isFirst,
                                    isLoggedIn = BaseApplication.getInstance().isLogin,
                                    systemGuideId = result.guide_id,
                                    userLevel = result.cefrLevel,
                                    checkinDays = result.signTotalDay,
                                    todayMinutes = (result.todayStudyTime + 59) / 60,
                                    isSigned = result.isSign == 1
                                )
                            }
                            // A guide_id of zero or below means no guide is assigned, so the stale
                            // guide title, units and list are removed instead of kept.
                            if (result.guide_id > 0) {
                                loadGuideNewsList(result.guide_id)
                            } else {
                                updateState {
                                    it.copy(
                                        guideId = 0,
                                        guideTitle = "",
                                        guideUnits = emptyList(),
                                        guideNewsList = emptyList(),
                                        guideListLoading = false
                                    )
                                }
                            }
                        }
                    }

                    override fun onFailure(uError: UltimateError?) {
                        // Any index failure marks the user as logged out in the state, after the
                        // base callback's own handling.
                        super.onFailure(uError)
                        updateState { it.copy(isLoggedIn = false) }
                    }
                }
            )
        }
    }

    private fun loadHearSign() {
        viewModelScope.launch {
            val pm = JsonObject()
            // The request always sends ver 1.
            pm.addProperty("ver", 1)
            JVolleyUtils.getInstance().send(
                "listen_video_hearsign",
                pm,
                object : RequestCallBack<HearSignEntity>() {
                    override fun onSuccess(info: ResponseInfo<HearSignEntity>) {
                        val result = info.result
                        if (result != null) {
                            updateState {
                                // checkinDays and todayMinutes are also set by
                                // loadSystemLearnIndex; whichever response arrives last decides
                                // the shown values.
                                it.copy(
                                    checkinDays = result.totalSign,
                                    todayMinutes = (result.todayTime + 59) / 60,
                                    weekMinutes = (result.weekTime + 59) / 60,
                                    monthMinutes = (result.monthTime + 59) / 60,
                                    isSigned = SignConfig.getInstance().todayIsSign()
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    private fun loadListeningRecommend() {
        viewModelScope.launch {
            JVolleyUtils.getInstance().send(
                "v9_news_getsystemlearntingli",
                JsonObject(),
                object : RequestCallBack<ListeningRecommendEntity>() {
                    override fun onSuccess(info: ResponseInfo<ListeningRecommendEntity>) {
                        val result = info.result
                        if (result != null) {
                            updateState {
                                // Each list falls back to its current value when the server omits
                                // it, so a partial response never empties a section already shown.
                                it.copy(
                                    videoCourses = result.topiclist ?: it.videoCourses,
                                    listeningPrograms = result.reclist ?: it.listeningPrograms,
                                    listeningCourses = result.jingpin ?: it.listeningCourses
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    private fun loadSpeakingRecommend() {
        viewModelScope.launch {
            JVolleyUtils.getInstance().send(
                "v9_news_getsystemlearnkouyu",
                JsonObject(),
                object : RequestCallBack<SpeakingRecommendEntity>() {
                    override fun onSuccess(info: ResponseInfo<SpeakingRecommendEntity>) {
                        val result = info.result
                        if (result != null) {
                            updateState {
                                // Same keep-if-null merge as the listening section, covering five
                                // speaking lists.
                                it.copy(
                                    trainingItems = result.specials ?: it.trainingItems,
                                    speakingPrograms = result.reclist ?: it.speakingPrograms,
                                    dramaDubbings = result.mjkouyu ?: it.dramaDubbings,
                                    hotDubbings = result.albumlist ?: it.hotDubbings,
                                    speakingCourses = result.jingpin ?: it.speakingCourses
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    fun loadCefrInfo() {
        viewModelScope.launch {
            JVolleyUtils.getInstance().send(
                "customer_getusercefrandfaninfo",
                JsonObject(),
                object : RequestCallBack<CefrInfoEntity>() {
                    override fun onSuccess(info: ResponseInfo<CefrInfoEntity>) {
                        val result = info.result
                        if (result != null) {
                            // The selected level is the first entry with checked == 1 and the B1
                            // id is the first entry whose level is exactly "B1"; a missing list or
                            // entry yields 0 or an empty string.
                            val cefrList = result.cefr
                            val selectedCefr = cefrList?.firstOrNull { it.checked == 1 }
                            val b1Cefr = cefrList?.firstOrNull { it.level == "B1" }
                            updateState {
                                it.copy(
                                    cefrCheckedId = selectedCefr?.id ?: 0,
                                    cefrB1Id = b1Cefr?.id ?: 0,
                                    evalNumRemain = result.evalNumRemain,
                                    cefrLevelName = selectedCefr?.level ?: "",
                                    tag = selectedCefr?.tag ?: ""
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    private fun loadReadingRecommend() {
        viewModelScope.launch {
            JVolleyUtils.getInstance().send(
                "v9_news_getsystemlearnyuedu",
                JsonObject(),
                object : RequestCallBack<ReadingRecommendEntity>() {
                    override fun onSuccess(info: ResponseInfo<ReadingRecommendEntity>) {
                        val result = info.result
                        if (result != null) {
                            updateState {
                                it.copy(
                                    readingRecommendations = result.reclist ?: it.readingRecommendations,
                                    classicBooks = result.mzlist ?: it.classicBooks,
                                    magazineArticles = result.waikan?.let { item -> listOf(item) }
                                        ?: it.magazineArticles,
                                    readingCourses = result.jingpin ?: it.readingCourses
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * 加载攻略新闻列表
     * @param guideId 攻略ID
     */
    fun loadGuideNewsList(guideId: Int) {
        viewModelScope.launch {
            val pm = JsonObject()
            pm.addProperty("guide_id", guideId)
            JVolleyUtils.getInstance().send(
                "v9_news_getguidenewslist",
                pm,
                object : RequestCallBack<GuideNewsListEntity>() {
                    override fun onSuccess(info: ResponseInfo<GuideNewsListEntity>) {
                        val result = info.result
                        if (result != null) {
                            val units = result.list
                            // allItems flattens every unit's courses into one list in unit order,
                            // treating a null unit list as empty; e.g. units with 2 and 3 courses
                            // give 5 items.
                            val allItems = units?.flatMap { it.list ?: emptyList() } ?: emptyList()
                            val unitsList = units ?: emptyList()

                            // 恢复上次选择
                            val (restoredUnitIndex, restoredCourseIndex) = restoreSelectionFromPrefs(result.guideId)
                            // Restored indices are range-checked against the fresh data: with 3
                            // units a saved unit 5 becomes 0, and the course index is checked
                            // against the chosen unit's course list, so a shrunken list cannot
                            // leave an index out of bounds.
                            val safeUnitIndex = if (restoredUnitIndex in unitsList.indices) restoredUnitIndex else 0
                            val safeCourseIndex = if (restoredCourseIndex in (unitsList.getOrNull(safeUnitIndex)?.list.orEmpty()).indices) {
                                restoredCourseIndex
                            } else {
                                0
                            }

                            updateState {
                                it.copy(
                                    guideId = result.guideId,
                                    guideTitle = result.guideTitle,
                                    examTotal = result.examTotal,
                                    examCompleted = result.examCompleted,
                                    guideUnits = unitsList,
                                    guideNewsList = allItems,
                                    guideListLoading = false,
                                    selectedUnitIndex = safeUnitIndex,
                                    selectedCourseIndex = safeCourseIndex
                                )
                            }
                        }
                    }

                    override fun onFailure(uError: UltimateError?) {
                        super.onFailure(uError)
                        // On failure only the loading flag is cleared; the previous guide units
                        // and list stay in the state.
                        updateState { it.copy(guideListLoading = false) }
                    }
                }
            )
        }
    }

    /** 加载学习攻略列表 */
    fun loadStudyGuideList() {
        viewModelScope.launch {
            val pm = JsonObject()
            // Requests only the first page of 20 guides; no further pages are loaded here.
            pm.addProperty("PageSize", 20)
            pm.addProperty("PageIndex", 1)
            JVolleyUtils.getInstance().send(
                "v9_news_getstudyguidelist",
                pm,
                object : RequestCallBack<List<StudyGuideItem>>() {
                    override fun onSuccess(info: ResponseInfo<List<StudyGuideItem>>) {
                        val result = info.result
                        if (result != null) {
                            updateState {
                                it.copy(studyGuideList = result)
                            }
                        }
                    }
                }
            )
        }
    }

    /** 选择 Unit */
    fun selectUnit(index: Int) {
        // Does nothing until the state is Content; the guide id saved with the selection is read
        // from the state before the update, which leaves guideId unchanged.
        val content = _uiState.value as? SystemLearnUiState.Content ?: return
        // Choosing a unit always resets the course to its first entry.
        updateState { it.copy(selectedUnitIndex = index, selectedCourseIndex = 0) }
        saveSelectionToPrefs(content.guideId, index, 0)
    }

    /** 选择 Course */
    fun selectCourse(unitIndex: Int, courseIndex: Int) {
        val content = _uiState.value as? SystemLearnUiState.Content ?: return
        updateState { it.copy(selectedUnitIndex = unitIndex, selectedCourseIndex = courseIndex) }
        saveSelectionToPrefs(content.guideId, unitIndex, courseIndex)
    }

    /**
     * 切换攻略（更换攻略按钮）
     */
    fun switchGuide(guideId: Int) {
        // The unit index is left as it is here; loadGuideNewsList sets both indices once the new
        // guide's data arrives.
        updateState { it.copy(selectedCourseIndex = 0) }
        // Saving 0, 0 under the new guide id before loading makes restoreSelectionFromPrefs return
        // the first unit and course for it, overwriting the old guide's saved selection.
        saveSelectionToPrefs(guideId, 0, 0)
        loadGuideNewsList(guideId)
    }

    private fun saveSelectionToPrefs(guideId: Int, unitIndex: Int, courseIndex: Int) {
        MMKVUtil.putInt(KEY_SELECTED_GUIDE_ID, guideId)
        MMKVUtil.putInt(KEY_SELECTED_UNIT_INDEX, unitIndex)
        MMKVUtil.putInt(KEY_SELECTED_COURSE_INDEX, courseIndex)
    }

    /**
     * Returns the saved unit and course indices only when the stored guide id equals
     * currentGuideId, else (0, 0); the caller still range-checks the result.
     */
    private fun restoreSelectionFromPrefs(currentGuideId: Int): Pair<Int, Int> {
        val savedGuideId = MMKVUtil.getInt(KEY_SELECTED_GUIDE_ID, 0)
        if (savedGuideId == currentGuideId) {
            val unitIndex = MMKVUtil.getInt(KEY_SELECTED_UNIT_INDEX, 0)
            val courseIndex = MMKVUtil.getInt(KEY_SELECTED_COURSE_INDEX, 0)
            return Pair(unitIndex, courseIndex)
        }
        return Pair(0, 0)
    }
}
