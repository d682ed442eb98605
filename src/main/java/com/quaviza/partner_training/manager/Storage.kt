/*
 * Stores base64-encoded audio as .mp3 files, either in the AI voice directory under a name hashed
 * from a tid and string or as temp files in the app cache. getAIVoiceMediaPath and
 * saveBinaryDataAsync build the name the same way through calculateMD5, so a file saved by one is
 * found by the other. Both save methods decode and write on the IO dispatcher, then post the path,
 * or null and the exception, to the callback on the main thread.
 */
package com.quaviza.partner_training.manager

import android.os.Handler
import android.os.Looper
import android.util.Base64

import com.quaviza.BaseApplication
import com.quaviza.manager.FilePathManager

import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Storage {
    // 获取媒体文件存储路径
    fun getAIVoiceMediaPath(tid: Int, en: String?): String? {
        // A null en is hashed as the text "null", so it shares a name with en "null".
        val hash = calculateMD5(tid, en)
        val fileName = "$hash.mp3"
        val filePath = FilePathManager.getInstance().aiVoicePath + "/" + fileName
        val file = File(filePath)
        // Null means nothing has been saved for this pair yet.
        return if (file.exists()) filePath else null
    }

    // 保存二进制数据到文件
    fun saveBinaryDataAsync(
        base64String: String,
        tid: Int,
        en: String?,
        callback: (String?, Exception?) -> Unit
    ) {
        val hash = calculateMD5(tid, en)
        val fileName = "$hash.mp3"
        val filePath = FilePathManager.getInstance().aiVoicePath + "/" + fileName

        // 在 IO 调度器中运行耗时操作
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val directory = File(FilePathManager.getInstance().aiVoicePath)
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                // Malformed base64 throws IllegalArgumentException, which the catch below passes
                // to the callback.
                val decodedData = Base64.decode(base64String, Base64.NO_WRAP)
                val file = File(filePath)
                // An existing file for the same pair is overwritten.
                FileOutputStream(file).use { fos ->
                    fos.write(decodedData)
                }

                // 在主线程中回调结果
                Handler(Looper.getMainLooper()).post {
                    callback(filePath, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post {
                    callback(null, e)
                }
            }
        }
    }

    // 保存二进制数据到临时文件
    fun saveBinaryTempDataAsync(
        base64String: String,
        fileName: String? = null,
        callback: (String?, Exception?) -> Unit
    ) {
        // 在 IO 调度器中运行耗时操作
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val decodedData = Base64.decode(base64String, Base64.NO_WRAP)
                // The prefix must be at least three characters, or this throws into the catch; a
                // random part keeps repeated names from colliding.
                val tempFile = File.createTempFile(
                    fileName ?: calculateMD5(0, base64String),
                    ".mp3",
                    BaseApplication.getInstance().cacheDir
                )
                tempFile.deleteOnExit()

                FileOutputStream(tempFile).use { fos ->
                    fos.write(decodedData)
                }

                // 在主线程中回调结果
                Handler(Looper.getMainLooper()).post {
                    callback(tempFile.absolutePath, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post {
                    callback(null, e)
                }
            }
        }
    }

    // 计算 MD5
    private fun calculateMD5(tid: Int, input: String?): String {
        val messageDigest = MessageDigest.getInstance("MD5")
        // en "hi" with tid 5 hashes the bytes of "hi_5".
        val digested = messageDigest.digest("${input}_$tid".toByteArray())
        return digested.joinToString("") {
            // Masking turns byte -1 into 255, giving "ff"; byte 10 gives "a", padded to "0a", so
            // the result is always 32 hex characters.
            val hex = Integer.toHexString(0xff and it.toInt())
            if (hex.length == 1) "0$hex" else hex
        }
    }
}
