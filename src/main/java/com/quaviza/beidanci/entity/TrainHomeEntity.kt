/*
 * Groups an id and names with a list of ExamCase and one TrainCase.
 */
package com.quaviza.beidanci.entity

data class TrainHomeEntity(
        val cid: Int,
        val exam_case: List<ExamCase>,
        val name: String,
        val sub_name: String,
        val train_case: TrainCase,
        val train_name: String
)
