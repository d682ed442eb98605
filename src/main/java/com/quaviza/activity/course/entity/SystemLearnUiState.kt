/*
 * Describes the state of a learning screen as exactly one of three cases: loading, a content
 * snapshot, or an error with a message. Content bundles user status, study statistics,
 * per-category lists and study guide data into one immutable value, and every field has a default,
 * so any subset can be supplied and the rest filled in.
 */
package com.quaviza.activity.course.entity

import com.quaviza.activity.articles.entity.VideoTopEntity
import com.quaviza.dubbing.entity.DubbingAlbumEntity
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.entity.ProgramMenu

/**
 * Sealed, so a when over this state can be exhaustive without an else branch.
 */
sealed class SystemLearnUiState {

    /**
     * A singleton that carries no data.
     */
    data object Loading : SystemLearnUiState()

    /**
     * Defaults give an empty but renderable state, with level "A1", empty lists and index 0
     * selections. guideListLoading starts true, so the guide list stays loading until a caller
     * sets it false. No field ranges are checked here.
     */
    data class Content(
        // 用户状态
        val isFirst: Int = 0,
        val isLoggedIn: Boolean = false,
        val systemGuideId: Int = 0,
        val cefrCheckedId: Int = 0,
        val cefrB1Id: Int = 0,
        val evalNumRemain: Int = 0,
        val userLevel: String = "A1",

        // CEFR 等级描述
        val cefrLevelName: String = "",
        val tag: String = "",

        // 学习统计
        val checkinDays: Int = 0,
        val todayMinutes: Int = 0,
        val weekMinutes: Int = 0,
        val monthMinutes: Int = 0,
        val isSigned: Boolean = false,

        // 选中状态
        val selectedCategory: Int = 0,
        val selectedTab: Int = 0,

        // === 分类列表数据 ===

        // 听力 tab
        val videoCourses: List<VideoTopEntity> = emptyList(),
        val listeningPrograms: List<ProgramMenu> = emptyList(),
        val listeningCourses: List<ProgramMenu> = emptyList(),
        val trainingItems: List<SpecialItem> = emptyList(),

        // 口语 tab
        val speakingPrograms: List<ProgramMenu> = emptyList(),
        val dramaDubbings: List<ProgramMenu> = emptyList(),
        val hotDubbings: List<DubbingAlbumEntity> = emptyList(),
        val speakingCourses: List<ProgramMenu> = emptyList(),

        // 阅读 tab
        val readingRecommendations: List<ProgramMenu> = emptyList(),
        val classicBooks: List<ProgramMenu> = emptyList(),
        val magazineArticles: List<ProgramDetailItem> = emptyList(),
        val readingCourses: List<ProgramMenu> = emptyList(),

        // === 学习指南 Tab 数据 ===

        // 指南数据
        val guideId: Int = 0,
        val guideTitle: String = "",

        // 等级测试统计
        val examTotal: Int = 0,
        val examCompleted: Int = 0,

        // 课程列表数据
        val guideUnits: List<GuideUnitItem> = emptyList(),
        val guideNewsList: List<GuideNewsItem> = emptyList(),
        val guideListLoading: Boolean = true,

        // 选中的模块和课程
        val selectedUnitIndex: Int = 0,
        val selectedCourseIndex: Int = 0,

        // 学习指南项列表
        val studyGuideList: List<StudyGuideItem> = emptyList()
    ) : SystemLearnUiState()

    /**
     * The message defaults to empty.
     */
    data class Error(
        val message: String = ""
    ) : SystemLearnUiState()
}
