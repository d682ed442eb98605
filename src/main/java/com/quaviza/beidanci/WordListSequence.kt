/*
 * Requests exam questions under activity.cid for each word batch and yields the result lists
 * lazily, in batch order.
 */
package com.quaviza.beidanci

import com.quaviza.beidanci.entity.QuestionCategory
import com.quaviza.beidanci.entity.ReciteWord
import com.quaviza.http.restapi.RetrofitService
import com.news.utils.JsonFactory
import kotlin.sequences.SequenceScope

class WordListSequence(private val wordListList: ArrayList<List<ReciteWord>>, private val activity: WordReviewTestActivity) {
    // Requests the exam questions batch by batch and yields each non-null result
    suspend fun SequenceScope<List<QuestionCategory>>.generate() {
        for (list in wordListList) {
            // execute() blocks the consuming thread until the response arrives; body() may be
            // null.
            val execute = RetrofitService.getInstance().getWordsReviewExamList(activity.cid, JsonFactory.toJsonTree(list)).execute().body()
            // A batch with no body or no data is skipped, so fewer lists than batches may be
            // yielded.
            if (execute?.data != null) {
                yield(execute.data as List<QuestionCategory>)
            }
        }
    }

}
