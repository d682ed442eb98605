/*
 * Top-level record with IDs, audio URL, reference text, a nested Result, and error ID and message.
 */
package com.quaviza.oral.entity

data class ParaOralResult(
    val applicationId: String,
    val audioUrl: String,
    val dtLastResponse: String,
    val eof: Int,
    val recordId: String,
    val refText: String,
    val result: Result,
    val tokenId: String,
    val errId: Int,
    val error: String
)
