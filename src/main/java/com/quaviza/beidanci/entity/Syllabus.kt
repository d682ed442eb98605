/*
 * Exam metadata with child entries and sentence audio lists; every field is required.
 */
package com.quaviza.beidanci.entity

data class Syllabus(
    val child: List<ChildEntity>,
    val exam_name: String,
    val exam_type: Int,
    val number: Int,
    val sentence_paper: List<SentenceMp3>,
    val star: Int,
    val year: Int
)
