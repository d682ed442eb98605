/*
 * Mutable data holder whose defaults allow no-argument construction, including a fresh nested
 * Result instance.
 */
package com.quaviza.partner_training.entity

data class AITrainingOralResult(
    var applicationId: String = "",
    var audioUrl: String = "",
    var dtLastResponse: String = "",
    var eof: Int = 0,
    var recordId: String = "",
    var result: Result = Result(),
    var tokenId: String = ""
)
