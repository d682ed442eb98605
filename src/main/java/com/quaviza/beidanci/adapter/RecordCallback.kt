package com.quaviza.beidanci.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.ReciteWordSpecialTestActivity
import com.quaviza.beidanci.entity.QuestionEntity
import com.quaviza.beidanci.entity.UserAnswer
import com.quaviza.entity.WordEntity
import com.quaviza.oral.utils.OralCallback
import com.quaviza.oral.utils.OralScore
import com.evbedor.lib.widget.SineWave

/**
 * Scoring of a speak-to-fill-blanks question of the special test: while recording the wave shows
 * the volume; the result gives every blank ("_" in the question) the letter of the word at that
 * place with the score of the phoneme spoken there (the word's score where no phoneme covers it),
 * then the page is redrawn as checked and the activity is told the question was answered.
 */
class RecordCallback(
    private val sineWave: SineWave,
    private val btnRecord: ImageView,
    private val tvTips: TextView,
    private val question: QuestionEntity,
    private val adapter: ReciteWordSpecialTestAdapter,
    private val position: Int,
    private val holder: BaseRecyclerAdapter.ViewHolder
) : OralCallback {

    override fun onStart() {
        sineWave.visibility = View.VISIBLE
        sineWave.startAni()
        btnRecord.visibility = View.GONE
        tvTips.text = "点击结束录音"
    }

    override fun onVolume(volume: Int) {
        sineWave.setValue(volume)
    }

    override fun onError(text: String) {
        reset()
        tvTips.text = text
    }

    override fun onCancel() {
        reset()
    }

    override fun onResult(wordEntityArray: ArrayList<WordEntity>, oralScore: OralScore, duration: Double) {
        reset()
        val spoken = wordEntityArray.firstOrNull()
        val answers = ArrayList<UserAnswer>()
        question.question.forEachIndexed { index, c ->
            if (c == '_') {
                val letter = question.word.getOrNull(index)?.toString() ?: ""
                val phoneme = spoken?.wordPhonemes?.firstOrNull { index >= it.start && index < it.end }
                answers.add(UserAnswer(letter, phoneme?.pronunciation ?: (spoken?.score ?: 0)))
            }
        }
        question.userAnswerList = answers
        // Right when every blank letter scored above 80, as the page's colouring shows.
        question.correct = answers.all { it.point > 80 }
        question.checked = true
        adapter.notifyItemChanged(position)
        (holder.itemView.context as? ReciteWordSpecialTestActivity)?.questionAnswered(question)
    }

    private fun reset() {
        sineWave.stopAni()
        sineWave.visibility = View.GONE
        btnRecord.visibility = View.VISIBLE
    }
}
