/*
 * Overall scores, the Sentence list and warnings, which reuse the WarningBean type nested in
 * SOralResult.ResultBean.
 */
package com.quaviza.oral.entity

data class Result(
    val duration: String,
    val fluency: Int,
    val integrity: Int,
    val kernel_version: String,
    val overall: Int,
    val pronunciation: Int,
    val resource_version: String,
    val rhythm: Int,
    val sentences: List<Sentence>,
    val speed: Int,
    val warning: List<SOralResult.ResultBean.WarningBean>
)
