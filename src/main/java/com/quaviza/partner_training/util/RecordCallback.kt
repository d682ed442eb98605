/*
 * Receives recorder events: start, encoded recording with size, cancel, and errors.
 */
package com.quaviza.partner_training.util

interface RecordCallback {
    fun onStartRecording()
    fun onStopRecording(base64:String,byteArraySize:Int)
    fun onCancelRecording(){}
    fun onError(error: String)
}
