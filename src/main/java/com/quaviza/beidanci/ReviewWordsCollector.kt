/*
 * Flattens the batches from activity.simple into the caller's list, then hands that same list to
 * the activity on the main thread.
 */
package com.quaviza.beidanci

import com.quaviza.beidanci.entity.QuestionCategory
import com.quaviza.beidanci.entity.ReciteWord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewWordsCollector(private val activity: WordReviewTestActivity, private val wordLists: ArrayList<List<ReciteWord>>, private val list: java.util.ArrayList<QuestionCategory>) {
    suspend fun CoroutineScope.collect() {
        activity.simple(wordLists).forEach {
            list.addAll(it)
        }
        // Hand the collected questions back to the UI thread
        launch(Dispatchers.Main) {
            activity.collectQuestions(list)
            activity.closeProgressDialog()
        }
    }

}
