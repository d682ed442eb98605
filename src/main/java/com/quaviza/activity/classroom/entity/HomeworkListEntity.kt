/*
 * Models a Gson-parsed response with two lists, classes and homework entries, where each entry
 * carries the same class_num key as the class it belongs to.
 */
package com.quaviza.activity.classroom.entity

import com.google.gson.annotations.SerializedName

/**
 * Both lists are nullable, so a missing or null JSON array yields null rather than an empty list,
 * and readers must check before iterating.
 */
data class HomeworkListEntity(
    @SerializedName("class_list") val classList: List<ClassInfoItem>?,
    @SerializedName("homework_list")val homeworkList: List<HomeworkListItem>?
    ) {
    data class ClassInfoItem(
        @SerializedName("class_num") val classNum: String,
        @SerializedName("class_name") val className: String,
    )
    /**
     * Each item repeats class_num and class_name, so it can be labelled without a lookup in
     * classList.
     */
    data class HomeworkListItem(
        @SerializedName("hid") val hid: String,
        @SerializedName("class_num") val classNum: String,
        @SerializedName("class_name") val className: String,
        @SerializedName("work_title") val workTitle: String,
        @SerializedName("work_type") val workType: Int,
        @SerializedName("subject_type") val subjectType: Int,
        @SerializedName("dateline") val dateline: Long,
        @SerializedName("work_start") val workStart: Long,
        @SerializedName("work_end") val workEnd: Long,
        @SerializedName("work_past") val workPast: Int,
        @SerializedName("work_repast") val workRepast: Int,
        @SerializedName("work_flag") val workFlag: Int,
        @SerializedName("avg_score") val avgScore: Double,
    ) {

    }
}
