/*
 * Loads a guided listening exam from the server, tracks the learner's position, answers and
 * seconds spent per question, and publishes immutable snapshots through uiState. loadData must
 * succeed before answerQuestion, nextQuestion or goToQuestion are called, because they dereference
 * examData with !!. Every answer or navigation writes a progress JSON to MMKVUtil under a key
 * built from the news, guide and sub ids. loadProgress reads that JSON back so the caller can pass
 * it to loadData as existingProgress. calculateResult scores the answers and deletes that
 * progress, and saveResultToLocal stores the finished result separately.
 */
package com.quaviza.activity.course.main

import androidx.lifecycle.ViewModel

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.utils.MMKVUtil

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 听力理解 ViewModel
 */
class ListeningComprehensionViewModel : ViewModel() {

    /**
     * Ids are appended to these prefixes joined by underscores, e.g. newsId 5, guideId 2, subId 7
     * gives "listening_comprehension_progress_5_2_7".
     */
    companion object {
        private const val SAVED_RESULT_KEY_PREFIX = "listening_comprehension_result_"
        private const val SAVED_PROGRESS_KEY_PREFIX = "listening_comprehension_progress_"
    }

    /**
     * Starts as Loading and only changes to Content or Error inside the request callbacks of
     * loadData.
     */
    private val _uiState = MutableStateFlow<ListeningComprehensionUiState>(ListeningComprehensionUiState.Loading)
    val uiState: StateFlow<ListeningComprehensionUiState> = _uiState.asStateFlow()

    private var questions: List<ExamQuestion> = emptyList()
    private var currentIndex = 0
    /**
     * Keys are zero-based positions in questions, not question ids; values are raw answer strings.
     */
    private val userAnswers = mutableMapOf<Int, String>()
    /**
     * Epoch milliseconds treated as the exam start; on resume it is moved back by the saved
     * elapsed time so totals span sessions.
     */
    private var startTime = 0L
    private var examData: ListeningComprehensionData? = null
    private var catid = 0

    /**
     * Holds the millisecond start of the question being timed, normally only the current index,
     * while questionUsedTimes accumulates whole seconds per index.
     */
    private val questionStartTimes = mutableMapOf<Int, Long>()
    private val questionUsedTimes = mutableMapOf<Int, Long>()

    /**
     * Timers are reset synchronously, but questions, answers and state are only replaced when the
     * callback runs.
     */
    fun loadData(
        newsId: Int,
        catid: Int,
        guideId: Int,
        subId: Int,
        startQuestionIndex: Int = 0,
        existingResult: ListeningComprehensionResultData? = null,
        existingProgress: JsonObject? = null
    ) {
        this.catid = catid
        startTime = System.currentTimeMillis()
        questionStartTimes.clear()
        questionUsedTimes.clear()

        val json = JsonObject().apply {
            addProperty("guide_id", guideId)
            addProperty("sub_id", subId)
            addProperty("news_id", newsId)
        }
        JVolleyUtils.getInstance().send(
            "v9_news_getguideexamlist",
            json,
            object : RequestCallBack<ListeningComprehensionData>() {
                override fun onSuccess(responseInfo: ResponseInfo<ListeningComprehensionData>?) {
                    // A null response or result ends here with the server message or the default
                    // text, leaving questions and answers from any earlier load untouched.
                    val result = responseInfo?.result ?: run {
                        _uiState.value = ListeningComprehensionUiState.Error(
                            responseInfo?.responseEntity?.msg ?: "加载失败"
                        )
                        return
                    }
                    examData = result
                    questions = result.list ?: emptyList()
                    userAnswers.clear()

                    // Result indices are one-based, so questionIndex 3 restores key 2; answers in
                    // existingProgress are applied afterwards and override the same keys.
                    existingResult?.questionResults?.forEach { qr ->
                        userAnswers[qr.questionIndex - 1] = qr.userAnswer
                    }
                    val progress = existingProgress
                    if (progress != null) {
                        val savedIndex = progress.get("current_index").asInt
                        // The upper bound is kept at least 0 so an empty list yields range 0..0
                        // instead of an invalid range; e.g. saved index 12 with 10 questions
                        // becomes 9.
                        currentIndex = savedIndex.coerceIn(0, (questions.size - 1).coerceAtLeast(0))
                        // elapsed_time is stored in seconds, so 90 becomes 90000 ms and startTime
                        // becomes now minus 90000.
                        val elapsedTimeMs = (progress.get("elapsed_time").asLong) * 1000
                        startTime = System.currentTimeMillis() - elapsedTimeMs
                        val answers = progress.getAsJsonArray("user_answers")
                        for (element in answers) {
                            val obj = element.asJsonObject
                            val key = obj.get("k").asInt
                            val value = obj.get("v").asString
                            userAnswers[key] = value
                        }
                        val times = progress.getAsJsonArray("question_times")
                        for (element in times) {
                            val obj = element.asJsonObject
                            val key = obj.get("k").asInt
                            val value = obj.get("v").asLong
                            questionUsedTimes[key] = value
                        }
                    }
                    if (progress == null) {
                        // Guarded by isNotEmpty because coerceIn(0, -1) would throw on an empty
                        // list.
                        currentIndex = if (questions.isNotEmpty()) startQuestionIndex.coerceIn(0, questions.size - 1) else 0
                    }

                    if (questions.isNotEmpty()) {
                        // Only the shown question starts timing; other indices keep their restored
                        // totals.
                        questionStartTimes[currentIndex] = System.currentTimeMillis()
                    }

                    // toMap copies the answers so later mutation of userAnswers does not change an
                    // emitted state.
                    _uiState.value = ListeningComprehensionUiState.Content(
                        data = result,
                        questions = questions,
                        currentIndex = currentIndex,
                        userAnswers = userAnswers.toMap()
                    )
                }

                override fun onFailure(uError: UltimateError?) {
                    _uiState.value = ListeningComprehensionUiState.Error(uError?.message ?: "加载失败")
                }
            }
        )
    }

    /**
     * Time is only added if questionIndex has a running start, so answering a non-current index
     * only stores the answer; currentIndex stays the same.
     */
    fun answerQuestion(questionIndex: Int, answer: String) {
        userAnswers[questionIndex] = answer
        recordQuestionTime(questionIndex)
        saveProgress()
        _uiState.value = ListeningComprehensionUiState.Content(
            data = examData!!,
            questions = questions,
            currentIndex = currentIndex,
            userAnswers = userAnswers.toMap()
        )
    }

    /**
     * Does nothing on the last question.
     */
    fun nextQuestion() {
        if (currentIndex < questions.size - 1) {
            // Recording must come before removing the start entry, otherwise the last stretch on
            // this question is lost.
            recordQuestionTime(currentIndex)
            questionStartTimes.remove(currentIndex)
            currentIndex++
            questionStartTimes[currentIndex] = System.currentTimeMillis()
            saveProgress()
            _uiState.value = ListeningComprehensionUiState.Content(
                data = examData!!,
                questions = questions,
                currentIndex = currentIndex,
                userAnswers = userAnswers.toMap()
            )
        }
    }

    /**
     * Counts whole seconds and advances the start by exactly those seconds, so the fraction
     * carries over: start 0, now 2500 adds 2 and moves start to 2000; at 3600 it adds 1 more.
     */
    private fun recordQuestionTime(questionIndex: Int) {
        val startTime = questionStartTimes[questionIndex] ?: return
        val elapsed = (System.currentTimeMillis() - startTime) / 1000
        val prev = questionUsedTimes[questionIndex] ?: 0L
        questionUsedTimes[questionIndex] = prev + elapsed
        questionStartTimes[questionIndex] = startTime + elapsed * 1000
    }

    /**
     * Throws if loadData has not succeeded. Progress is deleted first so a finished exam is not
     * offered for resuming.
     */
    fun calculateResult(): ListeningComprehensionResultData {
        val exam = examData ?: throw IllegalStateException("Exam data not loaded")

        deleteProgress(exam.newsId, exam.guideId, exam.subId)

        // Total seconds since startTime, including time restored from saved progress.
        val usedTime = (System.currentTimeMillis() - startTime) / 1000

        var correctCount = 0
        val questionResults = mutableListOf<QuestionResult>()

        questions.forEachIndexed { index, question ->
            val userAnswer = userAnswers[index] ?: ""
            val isCorrect = userAnswer.equals(question.answer, ignoreCase = true)
            if (isCorrect) correctCount++

            recordQuestionTime(index)

            questionResults.add(
                QuestionResult(
                    questionIndex = index + 1,
                    isCorrect = isCorrect,
                    questionId = question.id.toString(),
                    userAnswer = userAnswer,
                    correctAnswer = question.answer,
                    usedTime = questionUsedTimes[index] ?: 0L
                )
            )
        }

        // Integer division floors, e.g. 7 correct of 9 gives 700 / 9 = 77.
        val score = if (questions.isNotEmpty()) (correctCount * 100 / questions.size) else 0
        // 10 beans are granted at 60 or above, otherwise none.
        val coins = if (score >= 60) 10 else 0

        // rank and beanRes are fixed values here, not computed.
        return ListeningComprehensionResultData(
            score = score,
            usedTime = usedTime,
            rank = "99+",
            totalQuestions = questions.size,
            correctCount = correctCount,
            questionResults = questionResults,
            beanNum = coins,
            beanRes = 0,
            catid = exam.catid,
            guideId = exam.guideId,
            subId = exam.subId,
            newsId = exam.newsId,
            categoryTitle = exam.title,
            materialTitle = exam.material,
        )
    }

    /**
     * Out-of-range indices are ignored; selecting the current index records its time and restarts
     * its timer.
     */
    fun goToQuestion(index: Int) {
        if (index in 0 until questions.size) {
            recordQuestionTime(currentIndex)
            questionStartTimes.remove(currentIndex)
            currentIndex = index
            questionStartTimes[currentIndex] = System.currentTimeMillis()
            saveProgress()
            _uiState.value = ListeningComprehensionUiState.Content(
                data = examData!!,
                questions = questions,
                currentIndex = currentIndex,
                userAnswers = userAnswers.toMap()
            )
        }
    }

    /**
     * Overwrites any result already stored for the same three ids.
     */
    fun saveResultToLocal(resultData: ListeningComprehensionResultData) {
        MMKVUtil.putParcelable(buildResultKey(resultData.newsId, resultData.guideId, resultData.subId), resultData)
    }

    fun loadSavedResult(newsId: Int, guideId: Int, subId: Int): ListeningComprehensionResultData? {
        return MMKVUtil.getParcelable(buildResultKey(newsId, guideId, subId), ListeningComprehensionResultData::class.java)
    }

    /**
     * Also clears progress, so the next loadData call without arguments starts fresh.
     */
    fun deleteSavedResult(newsId: Int, guideId: Int, subId: Int) {
        MMKVUtil.removeKey(buildResultKey(newsId, guideId, subId))
        deleteProgress(newsId, guideId, subId)
    }

    private fun buildResultKey(newsId: Int, guideId: Int, subId: Int): String = "$SAVED_RESULT_KEY_PREFIX${newsId}_${guideId}_${subId}"
    private fun buildProgressKey(newsId: Int, guideId: Int, subId: Int): String = "$SAVED_PROGRESS_KEY_PREFIX${newsId}_${guideId}_${subId}"

    /**
     * Does nothing before exam data is loaded. The array format with k and v fields matches what
     * loadData reads; seconds on the current question not yet recorded are not included.
     */
    fun saveProgress() {
        val exam = examData ?: return
        val key = buildProgressKey(exam.newsId, exam.guideId, exam.subId)
        val progress = JsonObject().apply {
            addProperty("current_index", currentIndex)
            addProperty("elapsed_time", (System.currentTimeMillis() - startTime) / 1000)
            val answersArray = JsonArray()
            userAnswers.forEach { (k, v) ->
                answersArray.add(JsonObject().apply {
                    addProperty("k", k)
                    addProperty("v", v)
                })
            }
            add("user_answers", answersArray)
            val timesArray = JsonArray()
            questionUsedTimes.forEach { (k, v) ->
                timesArray.add(JsonObject().apply {
                    addProperty("k", k)
                    addProperty("v", v)
                })
            }
            add("question_times", timesArray)
        }
        val gson = com.google.gson.Gson()
        MMKVUtil.putString(key, gson.toJson(progress))
    }

    /**
     * Returns null when nothing is stored or the stored text cannot be parsed as a JSON object.
     */
    fun loadProgress(newsId: Int, guideId: Int, subId: Int): JsonObject? {
        val key = buildProgressKey(newsId, guideId, subId)
        val json = MMKVUtil.getString(key, "")
        if (json.isEmpty()) return null
        return try {
            com.google.gson.Gson().fromJson(json, JsonObject::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Called by calculateResult and deleteSavedResult with the ids of the exam being cleared.
     */
    private fun deleteProgress(newsId: Int, guideId: Int, subId: Int) {
        MMKVUtil.removeKey(buildProgressKey(newsId, guideId, subId))
    }
}
