/*
 * Keeps review-log uploads that failed in MMKV as one JSON list under a single key, then resends
 * them later. Entries are keyed by id and capped at twenty. Each operation reads the whole list
 * and writes the whole list back. resendAll posts each stored payload as log_list and removes an
 * entry only on success, or when its payload cannot be parsed.
 */
package com.quaviza.beidanci

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.utils.MMKVUtil

/**
 * 复习学习记录临时存储：上传失败的记录持久化，之后重新发送
 */
object WordReviewPendingLogStore {

    private const val KEY_PENDING_LOGS = "word_review_pending_logs"
    private const val MAX_PENDING = 20
    private val gson = Gson()

    data class PendingLog(
        val id: String = "",
        val payload: String = "",
        val createTime: Long = 0L
    )

    private fun readAll(): MutableList<PendingLog> {
        val json = MMKVUtil.getString(KEY_PENDING_LOGS, "")
        // A missing or empty stored string yields an empty list, and so does JSON that fails to
        // parse, so callers never see null.
        if (json.isEmpty()) return ArrayList()
        return try {
            val list: MutableList<PendingLog>? = gson.fromJson(json, object : TypeToken<List<PendingLog>>() {}.type)
            list ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    private fun writeAll(logs: List<PendingLog>) {
        MMKVUtil.putString(KEY_PENDING_LOGS, gson.toJson(logs))
    }

    /**
     * 保存一条待发送日志，按 id 去重（若已存在则覆盖）
     */
    fun save(id: String, payloadJson: String) {
        if (id.isEmpty() || payloadJson.isEmpty()) return
        val logs = readAll()
        // Saving an id that is already stored drops the old entry and appends the new one at the
        // end, which refreshes its position.
        logs.removeAll { it.id == id }
        logs.add(PendingLog(id, payloadJson, System.currentTimeMillis()))
        // New entries are appended, so index 0 is the oldest. With twenty stored, a new id makes
        // twenty-one and the first entry is dropped.
        while (logs.size > MAX_PENDING) logs.removeAt(0)
        writeAll(logs)
    }

    fun remove(id: String) {
        val logs = readAll()
        // Storage is rewritten only when at least one entry matched the id.
        if (logs.removeAll { it.id == id }) writeAll(logs)
    }

    fun pendingCount(): Int = readAll().size

    /**
     * 逐条发送待发送日志，成功后从存储中移除；无法解析的直接移除
     */
    fun resendAll() {
        // Iterates a snapshot of the list. remove re-reads storage on each call rather than
        // editing this snapshot.
        val logs = readAll()
        if (logs.isEmpty()) return
        logs.forEach { item ->
            val logArray = try {
                // A payload that is not valid JSON is removed at once; any parsed value, array or
                // not, is sent whole under log_list.
                JsonParser.parseString(item.payload)
            } catch (e: Exception) {
                null
            }
            if (logArray == null) {
                remove(item.id)
                return@forEach
            }
            val body = JsonObject().apply { add("log_list", logArray) }
            JVolleyUtils.getInstance().send(
                "word_setwordsreviewlog",
                body,
                object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>?) {

                        // Success removes the entry whatever the response contains.
                        remove(item.id)
                    }

                    override fun onFailure(uError: UltimateError?) {
                        // 保留待下次重试，不在此处移除
                    }
                }
            )
        }
    }
}
