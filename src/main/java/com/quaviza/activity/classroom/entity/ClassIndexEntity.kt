/*
 * Holds the JSON response for a class home page, read by Gson through the @SerializedName keys
 * into one nested data class tree. ClassIndexEntity is the root: it always carries ClassInfo and
 * may carry a playlist, a homework list and a member ranking, each of which is nullable. Callers
 * should null-check those three before use, as well as the inner PlayListData.list. The classes
 * only hold data: there is no logic, shared state or required call order.
 */
package com.quaviza.activity.classroom.entity

import com.google.gson.annotations.SerializedName

/**
 * 班级首页数据实体
 */
data class ClassIndexEntity(
    /**
     * 班级信息
     */
    @SerializedName("class_info")
    val classInfo: ClassInfo,
    /**
     * 播讲计划
     */
    @SerializedName("playlist")
    val playlist: PlayListData?,
    /**
     * 作业信息
     */
    @SerializedName("homework")
    val homework: List<HomeworkItem>?,
    @SerializedName("sort_list")
    val sortList: SortList?
) {
    data class SortList(
        var num: Int,
        var list: ArrayList<MemberItem>
    )

    /**
     * Only classLogo and announcement are nullable. The class number is kept as a String, while
     * teacherUid and studentCount are Ints.
     */
    data class ClassInfo(
        @SerializedName("class_logo")
        val classLogo: String?,
        @SerializedName("class_name")
        val className: String,
        @SerializedName("class_num")
        val classNum: String,
        @SerializedName("teacher_uid")
        val teacherUid: Int,
        @SerializedName("share_url")
        val shareUrl: String,
        @SerializedName("announcement")
        val announcement: String?,
        @SerializedName("student_count")
        val studentCount: Int
    )

    /**
     * num and list are read separately, and list may be null, so code that shows the items must
     * not rely on num alone.
     */
    data class PlayListData(
        /**
         * 播讲计划条数
         */
        @SerializedName("num")
        val num: Int,
        @SerializedName("list")
        val list: List<PlayListItem>?
    )

    /**
     * start, end and dateline are Longs read as given, with no unit conversion here, and status is
     * a raw Int code.
     */
    data class PlayListItem(
        @SerializedName("id")
        val id: String,
        @SerializedName("uid")
        val uid: Int,
        @SerializedName("class_num")
        val classNum: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("start")
        val start: Long,
        @SerializedName("end")
        val end: Long,
        @SerializedName("dateline")
        val dateline: Long,
        @SerializedName("article_num")
        val articleNum: Int,
        /**
         * 状态
         */
        @SerializedName("status")
        val status: Int
    )

    /**
     * 作业信息
     */
    data class HomeworkItem(
        @SerializedName("hid")
        val hid: String,
        @SerializedName("class_num")
        val classNum: String,
        @SerializedName("class_name")
        val className: String,
        @SerializedName("work_title")
        val workTitle: String,
        /**
         * 作业类型
         */
        @SerializedName("work_type")
        val workType: Int,
        /**
         * 科目类型
         */
        @SerializedName("subject_type")
        val subjectType: Int,
        @SerializedName("dateline")
        val dateline: Long,
        @SerializedName("work_start")
        val workStart: Long,
        @SerializedName("work_end")
        val workEnd: Long,
        /**
         * 是否已过期
         */
        @SerializedName("work_past")
        val workPast: Int,
        /**
         * 是否重新发布
         */
        @SerializedName("work_repast")
        val workRepast: Int,
        /**
         * 是否已完成
         */
        @SerializedName("work_flag")
        val workFlag: Int,
        @SerializedName("avg_score")
        val avgScore: Double
    )

    /**
     * 成员信息
     */
    data class MemberItem(
        @SerializedName("uid")
        val uid: Int,
        @SerializedName("real_name")
        val realName: String,
        @SerializedName("join_time")
        val joinTime: Long,
        @SerializedName("ting_len")
        val tingLen: Int,
        @SerializedName("ting_sign")
        val tingSign: Int,
        @SerializedName("word_sign")
        val wordSign: Int
    )
}
