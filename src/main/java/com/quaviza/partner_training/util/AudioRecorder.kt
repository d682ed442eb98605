/*
 * Records mono AAC audio from the microphone into a file and reports each outcome through a
 * RecordCallback. startRecording first makes sure the target file and its parent directories
 * exist, storing it in file, then configures and starts a MediaRecorder kept in mediaRecorder.
 * stopRecording stops and releases that recorder, reads the file back, and passes its Base64 text
 * and byte count to the callback. cancelRecording stops the recorder and deletes the file. Both
 * depend on state set by an earlier startRecording call.
 */
package com.quaviza.partner_training.util

import android.media.MediaRecorder
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 录音器
 */
internal class AudioRecorder(private val callback: RecordCallback) {

    private var mediaRecorder: MediaRecorder? = null

    var file: File? = null

    fun startRecording(outputFile: String) {
        if (!ensureFileExists(outputFile)) return
        // Frees any recorder left from a previous session before a new one replaces it.
        release()
        MediaRecorder().apply {
            try {
                // MediaRecorder needs the source, format and encoder settings before
                // setOutputFile, and prepare before start.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioChannels(1)
                // At 128000 bits per second, one minute of audio is about 960000 bytes, before
                // Base64 adds a third.
                setAudioEncodingBitRate(128000) // 设置编码比特率
                setAudioSamplingRate(16000) // 设置采样率
                setOutputFile(outputFile)
                prepare()
                start()
                callback.onStartRecording()
            } catch (e: IOException) {
                callback.onError(e.message ?: "An error occurred while preparing the recorder")
            } catch (e: IllegalStateException) {
                callback.onError(e.message ?: "Illegal state occurred while starting the recorder")
            }
        }.also {
            mediaRecorder = it
        }
    }

    fun stopRecording() {
        // file is only set by ensureFileExists, so null means startRecording has not run.
        if (file == null) {
            callback.onError("audio file is not exist")
            return
        }
        try {
            mediaRecorder?.apply {
                stop()
                release()
            }
            mediaRecorder = null
            // runBlocking plus join makes onStopRecording run before stopRecording returns, while
            // the file read happens on Dispatchers.IO.
            runBlocking {
                launch {
                    file!!.absolutePath.apply {
                        val encodeFileToBase64Binary = encodeFileToBase64Binary(this)
                        println(encodeFileToBase64Binary.first)
                        callback.onStopRecording(encodeFileToBase64Binary.first,encodeFileToBase64Binary.second)
                    }
                }.join()
            }
        } catch (e: RuntimeException) {
            // MediaRecorder.stop throws a RuntimeException when it is called right after start
            // with no valid data, so that case is reported here.
            callback.onError(e.message ?: "An error occurred while stopping the recorder")
        }
    }

    fun cancelRecording() {
        try {
            mediaRecorder?.apply {
                stop()
                release()
            }
            mediaRecorder = null
            // Removes the partly written recording so a cancelled take leaves no file behind.
            file?.delete()
        } catch (e: RuntimeException) {
            callback.onError(e.message ?: "An error occurred while stopping the recorder")
        }
    }

    fun release() {
        mediaRecorder?.release()
        mediaRecorder = null
    }

    /**
     * Returns true if the file exists or was created, and creates missing parent directories
     * first.
     */
    private fun ensureFileExists(filePath: String): Boolean {
        file = File(filePath)
        if (!file!!.exists()) {
            val parentFile = file!!.parentFile
            if (parentFile != null && !parentFile.exists()) {
                if (!parentFile.mkdirs()) {
                    callback.onError("Create new file failed")
                    return false
                }
            }
            return try {
                // createNewFile returns false if the file appeared after the exists check, which
                // aborts startRecording.
                file!!.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                callback.onError(e.message ?: "Create new file failed")
                false
            }
        }
        return true
    }

    /**
     * Loads the whole file into memory, so a 3000-byte file yields a 4000-character string and
     * 3000.
     */
    private suspend fun encodeFileToBase64Binary(filePath: String): Pair<String, Int> {
        return withContext(Dispatchers.IO) {
            val file = File(filePath)
            FileInputStream(file).use { fis ->
                val baos = ByteArrayOutputStream()
                val buffer = ByteArray(8192)
                var bytesRead: Int
                // read returns -1 at end of stream, and only bytesRead bytes are copied, so a
                // final 100-byte chunk writes just 100.
                while (fis.read(buffer).also { bytesRead = it } != -1) {
                    baos.write(buffer, 0, bytesRead)
                }
                val byteArray = baos.toByteArray()
                return@withContext Pair(
                    Base64.encodeToString(byteArray, Base64.NO_WRAP),
                    byteArray.size
                )
            }
        }
    }
}
