/*
 * Holds a correcting report: overall comments as title/info pairs and per-section scores.
 * total_actual is a Float, while total_full and the section scores are strings.
 */
package com.quaviza.activity.composition.entity

data class CompositionCorrectingReport(
    var overall_comment: List<OverallComment> = listOf(),
    var section_scores: List<SectionScore> = listOf(),
    var total_actual: Float = 0f,
    var total_full: String = "",
    var source: String = "",
) {
    data class OverallComment(
        var info: String = "",
        var title: String = "",
    )

    data class SectionScore(
        var actual: String = "",
        var full: String = "",
        var reason: String = "",
        var title: String = "",
    )
}
