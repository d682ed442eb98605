/*
 * Opens an HTTP GET stream that accepts text/event-stream on an IO coroutine, reads it line by
 * line, and passes each non-empty line to the OnEvent callback on the main thread. connect sets
 * isRunning and starts the job. disconnect clears the flag and cancels the job. Errors go to
 * onError, then onCompleted runs on the main thread and disconnect is called.
 */
package com.quaviza.partner_training.media

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description: sse客户端
 **/
class SseClient {
    private var job: Job? = null

    /**
     * The loop checks this before each readLine, so clearing it stops reading only once the
     * current blocking read returns.
     */
    internal var isRunning = true

    internal fun disconnect() {
        isRunning = false
        job?.cancel()
    }

    /**
     * @param onEvent Callback to handle incoming messages
     */
    fun connect(url: String, onEvent: OnEvent) {
        isRunning = true
        job = CoroutineScope(Dispatchers.IO).launch {
            var connection: HttpURLConnection? = null
            try {
                connection = (URL(url).openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    setRequestProperty("Accept", "text/event-stream")
                    // In milliseconds. If no data arrives for 30 seconds, the read throws and the
                    // exception reaches onError.
                    connectTimeout = 15000
                    readTimeout = 30000
                }

                connection.connect()
                val body = connection.inputStream
                val reader = body.bufferedReader()

                reader.use {
                    while (isRunning) {
                        val line = it.readLine() ?: break
                        Log.e("SseClient", line)
                        // Blank lines separate events and are skipped. Other lines, such as "data:
                        // x", are passed on raw and not parsed.
                        if (line.isEmpty()) continue
                        withContext(Dispatchers.Main) {
                            onEvent.onEvent(line)
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onEvent.onError(e)
                }
            } finally {
                connection?.disconnect()
                // NonCancellable lets this switch to the main thread finish even after the job was
                // cancelled.
                withContext(NonCancellable + Dispatchers.Main) {
                    onEvent.onCompleted()
                    disconnect()
                }
            }
        }
    }

    interface OnEvent {
        fun onEvent(eventData: String?)
        fun onError(e: Exception?)
        fun onCompleted() {}
    }
}
