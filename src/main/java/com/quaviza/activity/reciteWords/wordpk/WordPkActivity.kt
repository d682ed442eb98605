/*
 * Runs a timed word quiz match between the local player (user1) and an opponent (user2), whose
 * answer for each question arrives with that question in pk_res. onCreate reads the launch extras
 * and requests the match data. The success callback fills in both profiles and starts a chain of
 * intro animations, and the last of them shows the quiz panel and calls countDown. countDown takes
 * one question at a time, shows it through showQuestionUi and runs a ten-second coroutine timer.
 * showUser1RoundResult and showUser2RoundResult each mark their side as done, and whichever runs
 * second schedules the next countDown. When no questions are left, a win or lose sound plays, and
 * when it completes submitPkResult is called, while a second player loops the background track.
 */
package com.quaviza.activity.reciteWords.wordpk

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.Player
import com.quaroria.kmedia.PlayerListener
import com.quaroria.kmedia.exo.ExoMediaPlayer
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.reciteWords.wordpk.dialog.WordPkExitDialog
import com.quaviza.activity.reciteWords.wordpk.entity.PkData
import com.quaviza.activity.reciteWords.wordpk.entity.PkResultData
import com.quaviza.activity.reciteWords.wordpk.entity.PkScoreData
import com.quaviza.activity.reciteWords.wordpk.entity.Question
import com.quaviza.activity.reciteWords.wordpk.entity.WordPkHomeData
import com.quaviza.constant.StudyLevelConfig
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.AppManager
import com.quaviza.manager.PlayWordManager
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.ActivityWordPkBinding
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

/**
 * Round state lives in fields: the shrinking questionList, both scores and times, and the two
 * check icons, whose backgrounds being null or set act as the per-round "answered" flags.
 */
class WordPkActivity : BaseActivity() {

    internal lateinit var binding: ActivityWordPkBinding
    internal lateinit var cid: String
    internal lateinit var bookName: String
    internal lateinit var homeData: WordPkHomeData
    /**
     * Stays null until the match request succeeds; initUI returns early while it is null.
     */
    internal var pkData: PkData? = null
    private lateinit var player: Player
    private lateinit var backgroundPlayer: Player
    /**
     * Consumed from the front by countDown; while it is null, countDown does nothing.
     */
    private var questionList: MutableList<Question>? = null
    /**
     * Holds the original question count for the "n/N" label, because questionList shrinks as
     * questions are taken.
     */
    private var questionListSize = 0

    internal var user1Point = 0
    /**
     * Sum of progress-bar steps at which user1 finished each round, in tenths of a second; it is
     * divided by 10 before it goes to isWin or the request.
     */
    internal var user1UsedTime = 0
    internal var user2Point = 0
    /**
     * Sum of the opponent's pk_res.used_time values, which are already in seconds; countDown
     * multiplies them by 10 to compare with progress steps.
     */
    internal var user2UsedTime = 0
    /**
     * One entry per round for user1, holding the question and whether it scored any points.
     */
    internal val pkResultList = ArrayList<PkScoreData>()
    /**
     * The three option lists are indexed 0 to 3 in the same order as the "0" to "3" tags set in
     * onCreate.
     */
    private lateinit var tvOptions: ArrayList<TextView>
    private lateinit var tvIvOptions: ArrayList<ImageView>
    private lateinit var ivOptions: ArrayList<RoundedImageView>

    private var colorGreen = 0
    private var colorRed = 0

    /**
     * Stays "" until the final win or lose sound is chosen. LocalPlayerListener submits only when
     * it is non-empty, so the completions of earlier effect sounds submit nothing.
     */
    private var currentPlaying: String? = ""

    companion object {
        /**
         * The three extras are read back with !! in onCreate, so the activity must be started
         * through this method or with the same keys.
         */
        fun launch(context: Context, homeData: WordPkHomeData, bookName: String, cid: String) {
            context.startActivity(Intent(context, WordPkActivity::class.java).putExtra("cid", cid).putExtra("bookName", bookName).putExtra("homeData", homeData))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordPkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each extra is unwrapped with !!, so a missing one throws here.
        cid = intent.getStringExtra("cid")!!
        bookName = intent.getStringExtra("bookName")!!
        homeData = intent.getParcelableExtra<WordPkHomeData>("homeData")!!
        // Back and the back arrow only open the dialog; only its exit button submits, with exit =
        // true, which sends is_win as 0.
        binding.ivBack.setOnClickListener {
            val exitDialog = WordPkExitDialog(this)
            exitDialog.show()
            exitDialog.onExitClickListener = View.OnClickListener {
                submitPkResult(exit = true)
            }
        }
        // The quiz panel stays hidden until progressAnim finishes the intro.
        binding.layoutPk.visibility = View.GONE
        colorGreen = ContextCompat.getColor(this, R.color.green_neutral)
        colorRed = ContextCompat.getColor(this, R.color.red_neutral)
        // Tints the four index icons with the theme text color so they match the skin.
        val surfaceColor = BaseApplication.getThemeColor(R.color.skin_text_color_1)
        DrawableCompat.setTint(binding.ivOptionIndex1.drawable, surfaceColor)
        DrawableCompat.setTint(binding.ivOptionIndex2.drawable, surfaceColor)
        DrawableCompat.setTint(binding.ivOptionIndex3.drawable, surfaceColor)
        DrawableCompat.setTint(binding.ivOptionIndex4.drawable, surfaceColor)
        binding.apply {
            // The tags "0" to "3" are the same strings as question.answer. The click handler
            // compares a view's tag with the answer, and getOptionStr maps a tag back to option
            // text. The ivOptionIndex tags let the picture branch find the index icon of the
            // tapped picture.
            tvOption1.tag = "0"
            tvOption2.tag = "1"
            tvOption3.tag = "2"
            tvOption4.tag = "3"
            ivOption1.tag = "0"
            ivOption2.tag = "1"
            ivOption3.tag = "2"
            ivOption4.tag = "3"
            ivOptionIndex1.tag = "0"
            ivOptionIndex2.tag = "1"
            ivOptionIndex3.tag = "2"
            ivOptionIndex4.tag = "3"

            tvOptions = arrayListOf(tvOption1, tvOption2, tvOption3, tvOption4)
            ivOptions = arrayListOf(ivOption1, ivOption2, ivOption3, ivOption4)
            tvIvOptions = arrayListOf(ivOptionIndex1, ivOptionIndex2, ivOptionIndex3, ivOptionIndex4)
        }
        // Pauses the app-wide player so the match sounds play alone; onDestroy resumes it when it
        // is playable.
        if (BaseApplication.getInstance().player.isPlaying) {
            BaseApplication.getInstance().player.pause()
        }
        // Both players are created in this same onCreate call. They are first used only at the end
        // of the intro animations, which start from the request's success callback.
        getPkData()
        initPlayer()
    }

    private fun getPkData() {
        // The dialog is closed in onFinish, which covers both success and failure.
        showProgressDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("cid", cid)
        jsonObject.addProperty("level", StudyLevelConfig.getInstance().vocabularyBookLevel)
        // The request carries the book cid and the user's vocabulary book level.
        JVolleyUtils.getInstance().send("word_applywordpk", jsonObject, object : RequestCallBack<PkData>() {
            override fun onSuccess(info: ResponseInfo<PkData>) {
                pkData = info.result
                questionList = info.result.list
                // The response must contain a list; questionListSize is fixed here before any
                // question is removed.
                questionListSize = questionList!!.size
                initUI()

            }

            // On failure the server message is shown (null when there is no response entity) and
            // the activity closes.
            override fun onFailure(uError: UltimateError?) {
                super.onFailure(uError)
                val msg = uError?.responseEntity?.msg
                showToast(msg)
                finish()
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    private fun initUI() {
        // A local copy lets the rest of the method use pkData without null checks.
        val pkData = this.pkData ?: return
        // Each user's avatar goes to two views, one for the intro screen and one for the quiz
        // panel.
        Images.getInstance().displayHeader(pkData.user.icon, binding.ivAvatar1)
        Images.getInstance().displayHeader(pkData.user.icon, binding.ivPkAvatar1)
        binding.tvName1.text = pkData.user.username
        binding.tvLevel1.text = pkData.user.rank_title

        Images.getInstance().displayHeader(pkData.pk_user.icon, binding.ivAvatar2)
        Images.getInstance().displayHeader(pkData.pk_user.icon, binding.ivPkAvatar2)
        binding.tvName2.text = pkData.pk_user.username
        binding.tvLevel2.text = pkData.pk_user.rank_title
        // The profiles are filled before the intro starts, so the animations show real names and
        // avatars.
        initAnimation()
    }

    /**
     * Puts the drawable on the start side (left in left-to-right layouts) and clears the other
     * three sides.
     */
    private fun TextView.setStartDrawable(drawableId: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableId,
            0,
            0,
            0
        )
    }

    /**
     * Maps an option tag "0" to "3" to the matching option text, with line breaks converted; any
     * other tag gives an empty string.
     */
    private fun Question.getOptionStr(type: String): String {
        val option = when (type) {
            "0" -> option1
            "1" -> option2
            "2" -> option3
            "3" -> option4
            else -> ""
        }
        return option.replaceBr()
    }

    /**
     * Sets the level of the option's background drawable. This code uses 0 for the correct option,
     * 1 for a wrong pick and 2 to reset; it only changes the look if the drawable reacts to its
     * level.
     */
    private fun TextView.setOptionStroke(level: Int) {
        val background = this.background
        background.level = level
    }

    /**
     * "<br>" becomes a newline. The Kotlin literal "\\r" is a backslash followed by r, so those
     * two characters are removed, not a carriage return.
     */
    private fun String.replaceBr(): String {
        return this.replace("<br>", "\n").replace("\\r", "")
    }

    /**
     * Resets the eight option views, gives them one shared click listener that captures this
     * question, then lays out the prompt for question.type.
     */
    private fun showQuestionUi(question: Question) {
        // One listener serves all eight option views and branches on the view's class. The whole
        // group is disabled first, so a second tap cannot score the same round twice.
        val onClickListener = View.OnClickListener { v ->
            var trueAnswer = false

            if (v is TextView) {
                tvOptions.forEach {
                    it.isEnabled = false
                }
                // A correct pick gets the right icon and level 0. A wrong pick gets the error icon
                // and level 1, and the correct option is then marked as right too, so the answer
                // is always shown.
                if (question.answer == v.tag) {
                    v.setStartDrawable(R.drawable.ic_hearing_working_right)
                    v.text = question.getOptionStr(v.tag as String)
                    v.setOptionStroke(0)

                    trueAnswer = true
                } else {
                    v.setStartDrawable(R.drawable.ic_hearing_working_error)
                    v.text = question.getOptionStr(v.tag as String)
                    v.setOptionStroke(1)
                    tvOptions.forEach { trueView ->
                        if (question.answer == trueView.tag) {
                            trueView.text = question.getOptionStr(question.answer)
                            trueView.setStartDrawable(R.drawable.ic_hearing_working_right)
                            trueView.setOptionStroke(0)
                        }
                    }
                }
            } else if (v is RoundedImageView) {
                // The picture branch shows the result with border colors on the pictures and icons
                // on the separate index images.
                ivOptions.forEach {
                    it.isEnabled = false
                }
                // index icon belonging to the clicked picture
                var statusView: ImageView? = null
                // Finds the index icon whose tag matches the tapped picture's tag.
                tvIvOptions.forEach { statusIv ->
                    if (v.tag == statusIv.tag) {
                        statusView = statusIv
                    }
                }
                if (v.tag == question.answer) {
                    trueAnswer = true
                    v.setBorderColor(colorGreen)
                } else {
                    v.setBorderColor(colorRed)
                    // On a wrong pick, the correct picture gets a green border and its index icon
                    // the right mark.
                    ivOptions.forEach { trueView ->
                        if (question.answer == trueView.tag) {
                            trueView.setBorderColor(colorGreen)
                        }
                    }
                    tvIvOptions.forEach { trueView ->
                        if (question.answer == trueView.tag) {
                            trueView.setImageResource(R.drawable.ic_hearing_working_right)
                        }
                    }
                }
                // The !! relies on every picture tag having a matching index icon, which the "0"
                // to "3" tags in onCreate provide.
                if (statusView?.tag == question.answer) {
                    statusView!!.setImageResource(R.drawable.ic_hearing_working_right)
                } else {
                    statusView!!.setImageResource(R.drawable.ic_hearing_working_error)
                }
            }
            // A tap counts as user1's answer; the points depend on the progress bar at the moment
            // of the tap.
            showUser1RoundResult(question, trueAnswer)
        }

        // Re-enables all options, because the previous tap or timeout disabled them.
        binding.tvOption1.isEnabled = true
        binding.tvOption2.isEnabled = true
        binding.tvOption3.isEnabled = true
        binding.tvOption4.isEnabled = true

        binding.ivOption1.isEnabled = true
        binding.ivOption2.isEnabled = true
        binding.ivOption3.isEnabled = true
        binding.ivOption4.isEnabled = true

        // Listeners are replaced for every question, so each tap checks against the current
        // question.
        binding.tvOption1.setOnClickListener(onClickListener)
        binding.tvOption2.setOnClickListener(onClickListener)
        binding.tvOption3.setOnClickListener(onClickListener)
        binding.tvOption4.setOnClickListener(onClickListener)

        binding.ivOption1.setOnClickListener(onClickListener)
        binding.ivOption2.setOnClickListener(onClickListener)
        binding.ivOption3.setOnClickListener(onClickListener)
        binding.ivOption4.setOnClickListener(onClickListener)

        // Clearing both backgrounds resets the answered flags that countDown's timer and the two
        // result methods test.
        binding.ivUserCheck1.background = null
        binding.ivUserCheck2.background = null

        binding.tvQuestionDesc.text = question.question_desc
        // Type 8 loads the four option pictures and clears their borders. Every other type writes
        // the four option texts, restores the A to D start icons and resets the stroke to level 2.
        if (question.type == 8) {
            Images.getInstance().display(question.option1, binding.ivOption1)
            Images.getInstance().display(question.option2, binding.ivOption2)
            Images.getInstance().display(question.option3, binding.ivOption3)
            Images.getInstance().display(question.option4, binding.ivOption4)
            binding.ivOptionIndex1.setImageResource(R.drawable.svg_a)
            binding.ivOptionIndex2.setImageResource(R.drawable.svg_b)
            binding.ivOptionIndex3.setImageResource(R.drawable.svg_c)
            binding.ivOptionIndex4.setImageResource(R.drawable.svg_d)

            binding.ivOption1.setBorderColor(Color.TRANSPARENT)
            binding.ivOption2.setBorderColor(Color.TRANSPARENT)
            binding.ivOption3.setBorderColor(Color.TRANSPARENT)
            binding.ivOption4.setBorderColor(Color.TRANSPARENT)
        } else {
            binding.tvOption1.text = question.option1.replaceBr()
            binding.tvOption2.text = question.option2.replaceBr()
            binding.tvOption3.text = question.option3.replaceBr()
            binding.tvOption4.text = question.option4.replaceBr()

            binding.tvOption1.setStartDrawable(R.drawable.svg_a)
            binding.tvOption2.setStartDrawable(R.drawable.svg_b)
            binding.tvOption3.setStartDrawable(R.drawable.svg_c)
            binding.tvOption4.setStartDrawable(R.drawable.svg_d)

            binding.tvOption1.setOptionStroke(2)
            binding.tvOption2.setOptionStroke(2)
            binding.tvOption3.setOptionStroke(2)
            binding.tvOption4.setOptionStroke(2)
        }

        // Reset on every question because type 5 shrinks the word to 20 dp; otherwise that size
        // would carry over.
        binding.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36F)
        // Sets which prompt views show, and where, for each question type. A type with no branch
        // here keeps the visibility and layout left by the previous question.
        when (question.type) {
            // Type 4 shows only the word, centered in its parent, by changing tvWord's current
            // layout params.
            4 -> {
                binding.groupTextOption.visibility = View.VISIBLE
                binding.groupImgOption.visibility = View.GONE
                binding.tvWord.visibility = View.VISIBLE
                binding.tvEn.visibility = View.GONE
                binding.tvCn.visibility = View.GONE
                binding.ivPlay.visibility = View.GONE
                binding.ivQuestion.visibility = View.GONE
                val layoutParams = binding.tvWord.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                binding.tvWord.text = question.word
            }
            // Type 9 is audio only: a centered play button speaks the word through
            // PlayWordManager.
            9 -> {
                binding.groupTextOption.visibility = View.VISIBLE
                binding.groupImgOption.visibility = View.GONE
                binding.tvWord.visibility = View.GONE
                binding.ivPlay.visibility = View.VISIBLE
                binding.tvEn.visibility = View.GONE
                binding.tvCn.visibility = View.GONE
                binding.ivQuestion.visibility = View.GONE
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                binding.ivPlay.layoutParams = layoutParams
                binding.ivPlay.setOnClickListener {
                    PlayWordManager.play(question.word)
                }
            }
            // Type 7 puts the play button 20 dp below tvWord and sets the question and Chinese
            // texts.
            7 -> {
                binding.groupTextOption.visibility = View.VISIBLE
                binding.groupImgOption.visibility = View.GONE
                binding.tvWord.visibility = View.GONE
                binding.ivPlay.visibility = View.VISIBLE
                binding.tvEn.visibility = View.GONE
                binding.tvCn.visibility = View.GONE
                binding.ivQuestion.visibility = View.GONE
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topToBottom = R.id.tvWord
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.topMargin = Utils.dp2px(20)
                binding.ivPlay.layoutParams = layoutParams
                binding.ivPlay.setOnClickListener {
                    PlayWordManager.play(question.word)
                }
                binding.tvEn.text = question.question
                binding.tvCn.text = question.cn
            }
            // Type 5 shows the abstract as smaller centered text; only "<br>" is replaced here,
            // not the "\\r" sequence that replaceBr also removes.
            5 -> {
                binding.groupTextOption.visibility = View.VISIBLE
                binding.groupImgOption.visibility = View.GONE
                binding.tvWord.visibility = View.VISIBLE
                binding.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
                binding.tvEn.visibility = View.GONE
                binding.tvCn.visibility = View.GONE
                binding.ivPlay.visibility = View.GONE
                binding.ivQuestion.visibility = View.GONE
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                binding.tvWord.layoutParams = layoutParams
                binding.tvWord.text = question.abstract.replace("<br>", "\n")
            }
            // Type 6 stacks an optional picture, then the question, then the Chinese text. The
            // picture is shown and loaded only when question.picture is non-empty.
            6 -> {
                binding.groupTextOption.visibility = View.VISIBLE
                binding.groupImgOption.visibility = View.GONE
                binding.tvWord.visibility = View.GONE
                binding.ivPlay.visibility = View.GONE
                binding.tvEn.visibility = View.VISIBLE
                binding.tvCn.visibility = View.VISIBLE
                // With the picture gone, tvEn's top constraint refers to a gone view.
                binding.ivQuestion.visibility =
                    if (question.picture.isNullOrEmpty()) View.GONE else View.VISIBLE

                val layoutParams1 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                binding.ivQuestion.layoutParams = layoutParams1
                val layoutParams2 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams2.topToBottom = R.id.ivQuestion
                layoutParams2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                binding.tvEn.layoutParams = layoutParams2
                val layoutParams3 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams3.topToBottom = R.id.tvEn
                layoutParams3.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                binding.tvCn.layoutParams = layoutParams3
                if(!question.picture.isNullOrEmpty()){
                    Images.getInstance().display(question.picture, binding.ivQuestion)
                }
                binding.tvEn.text = question.question
                binding.tvCn.text = question.cn
            }
            // Type 8 switches to the picture options and places the question at the top start with
            // the Chinese text below it.
            8 -> {
                binding.groupImgOption.visibility = View.VISIBLE
                binding.groupTextOption.visibility = View.GONE
                binding.tvWord.visibility = View.GONE
                binding.ivPlay.visibility = View.GONE
                binding.tvEn.visibility = View.VISIBLE
                binding.tvCn.visibility = View.VISIBLE
                binding.ivQuestion.visibility = View.GONE

                val layoutParams2 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                binding.tvEn.layoutParams = layoutParams2
                val layoutParams3 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams3.topToBottom = R.id.tvEn
                layoutParams3.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                binding.tvCn.layoutParams = layoutParams3
                binding.tvEn.text = question.question
                binding.tvCn.text = question.cn
            }
        }
    }

    /**
     * Holds the current round's timer, so the next countDown and onDestroy can cancel it.
     */
    private var job: Job? = null
    internal fun countDown() {
        // Does nothing until the match data has loaded.
        val questionList = this.questionList ?: return
        // Stops the previous round's timer in case it is still running.
        job?.apply {
            if (isActive) {
                cancel()
            }
        }

        // When no questions remain, the sign of isWin picks the sound, with user1's time converted
        // from tenths to seconds. Setting currentPlaying makes that sound's completion call
        // submitPkResult.
        if (questionList.isEmpty()) {
            currentPlaying = if (isWin(user1Point, user2Point, user1UsedTime / 10, user2UsedTime) > 0) {
                PkStaticConfig.pk_win
            } else {
                PkStaticConfig.pk_lose
            }
            player.play(Uri.parse(currentPlaying))
            return
        }
        val question = questionList.removeAt(0)
        // For example, with 10 questions, after the first removeAt the list holds 9, so the label
        // reads "第1/10题".
        binding.tvPkProgress.text = "第${questionListSize - questionList.size}/${questionListSize}题"
        showQuestionUi(question)

        binding.progressPk.progress = 0
        // 100 steps of 100 ms, so one progress step is a tenth of a second
        job = lifecycleScope.launch(Dispatchers.IO) {
            for (i in 1..100) {
                delay(100)
                launch(Dispatchers.Main) {
                    // Step 100 is the timeout. If user1 has not answered, the options are locked
                    // and the round scores 0. The bar was last set to 99 at step 99, so 99 tenths
                    // are added to user1's time.
                    if (i == 100) {
                        if (binding.ivUserCheck1.background == null) {
                            tvOptions.forEach { it.isEnabled = false }
                            ivOptions.forEach { it.isEnabled = false }
                            showUser1RoundResult(question, false)
                            playTimeUp()
                        }
                        // The opponent's result is shown at the timeout if it was not shown
                        // earlier.
                        if (binding.ivUserCheck2.background == null) {
                            showUser2RoundResult(question)
                        }
                        return@launch
                    }
                    // The opponent is revealed once the bar reaches their used_time in tenths; for
                    // example used_time 4 reveals at step 40, about 4 s. A used_time of 10 or more
                    // is only revealed at the timeout step.
                    if (binding.ivUserCheck2.background == null && i >= question.pk_res.used_time * 10) {
                        showUser2RoundResult(question)
                    }
                    // showUser1RoundResult reads this value to score a tap, so it tracks elapsed
                    // time in tenths of a second.
                    binding.progressPk.progress = i
                }
            }
        }
    }

    /**
     * Sends the match log. On exit the result is forced to 0; otherwise it comes from isWin with
     * user1's time in seconds.
     */
    private fun submitPkResult(exit: Boolean = false) {
        val win = if (exit) {
            0
        } else {
            isWin(user1Point, user2Point, user1UsedTime / 10, user2UsedTime)
        }
        showProgressDialog()
        val jsonObject = JsonObject()
        // The nested object is attached under "log" before it is filled. Gson's add keeps the same
        // object, so the properties added afterwards are still sent.
        JsonObject().apply {
            jsonObject.add("log", this)

            addProperty("cid", cid)
            // pkData is unwrapped with !!, so this needs the match data to have loaded.
            addProperty("pk_uid", pkData!!.pk_user.uid)
            addProperty("point", user1Point)
            addProperty("pk_point", user2Point)
            // user1's tenths are converted to seconds; the opponent's time is already in seconds.
            addProperty("used_time", user1UsedTime / 10)
            addProperty("pk_used_time", user2UsedTime)
            addProperty("is_win", win)
        }


        // The result screen opens (or, on exit, only the rank is updated) in SubmitPkResultCallback.
        JVolleyUtils.getInstance().send("word_setwordpklog", jsonObject, SubmitPkResultCallback(exit, this))
    }

    /**
     * Scores user1's round from the bar: up to 30 (the first 3 s) gives 160, up to 60 gives 130,
     * later gives 100, and a wrong answer or timeout gives 0. For example, a correct tap at
     * progress 45 scores 130 and adds 45 to user1UsedTime.
     */
    internal fun showUser1RoundResult(question: Question, trueAnswer: Boolean) {
        val point = if (!trueAnswer) {
            0
        } else {
            if (binding.progressPk.progress <= 30) {
                160
            } else if (binding.progressPk.progress <= 60) {
                130
            } else {
                100
            }
        }
        pkResultList.add(PkScoreData(question, point > 0))
        playPoint(point)
        // Time is added for wrong answers and timeouts as well, not only for correct ones.
        user1UsedTime += binding.progressPk.progress
        user1Point += point
        binding.tvScore.text = "$user1Point : $user2Point"
        // Setting this background marks user1 as done for the round, which the timer and
        // showUser2RoundResult check.
        binding.ivUserCheck1.setBackgroundResource(if (point > 0) R.drawable.svg_word_pk_yes else R.drawable.svg_word_pk_error)
        if (point > 0) {
            binding.tvPoint1.text = "+$point"
            pointIncreaseAnim(binding.tvPoint1, point)
        }
        // If the opponent is already shown, the next question starts after 1 s; otherwise the
        // opponent's reveal will schedule it.
        if (binding.ivUserCheck2.background != null) {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(1000)
                launch(Dispatchers.Main) {
                    countDown()
                }
            }
        }
    }

    /**
     * Applies the opponent's recorded result. Time is always added, but points only when is_right
     * is positive.
     */
    internal fun showUser2RoundResult(question: Question) {
        user2UsedTime += question.pk_res.used_time
        if (question.pk_res.is_right > 0) {
            user2Point += question.pk_res.point
        }
        binding.tvScore.text = "$user1Point : $user2Point"
        binding.ivUserCheck2.setBackgroundResource(if (question.pk_res.is_right > 0) R.drawable.svg_word_pk_yes else R.drawable.svg_word_pk_error)
        if (question.pk_res.is_right > 0) {
            binding.tvPoint2.text = "+${question.pk_res.point}"
            pointIncreaseAnim(binding.tvPoint2, question.pk_res.point)
        }
        // Mirrors showUser1RoundResult: the side that finishes second schedules the next question.
        if (binding.ivUserCheck1.background != null) {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(1000)
                launch(Dispatchers.Main) {
                    countDown()
                }
            }
        }
    }

    //-----------------------------动画--------------------------------
    private fun pointIncreaseAnim(pointView: TextView, point: Int) {
        // Floats the "+points" label from 50 to -100 px of vertical offset while it grows to 1.5
        // times and fades out over one second; zero points shows nothing.
        if (point == 0) return
        pointView.text = "+$point"
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(pointView, "translationY", 50f, -100f),
            ObjectAnimator.ofFloat(pointView, "scaleX", 1f, 1.5f),
            ObjectAnimator.ofFloat(pointView, "scaleY", 1f, 1.5f),
            ObjectAnimator.ofFloat(pointView, "alpha", 1f, 0f)
        )
        set.duration = 1000
        set.start()
    }

    /**
     * Shows a right or error icon that grows to 1.5 times and then shrinks to 0 within one second,
     * so it ends up hidden.
     */
    private fun roundResultAnim(point: Int) {
        if (point > 0) {
            binding.ivRoundResult.setBackgroundResource(R.drawable.icon_right)
        } else {
            binding.ivRoundResult.setBackgroundResource(R.drawable.icon_error)
        }
        val set = AnimatorSet()
        val animatorX = ObjectAnimator.ofFloat(binding.ivRoundResult, "scaleX", 1f, 1.5f, 0f)
        val animatorY = ObjectAnimator.ofFloat(binding.ivRoundResult, "scaleY", 1f, 1.5f, 0f)
        set.playTogether(
            animatorX,
            animatorY
        )
        set.duration = 1000
        set.start()
    }

    /**
     * Called from onDestroy so the round timer stops posting view updates.
     */
    private fun cancelJob() {
        job?.apply {
            if (!isCancelled) {
                cancel()
            }
        }
    }

    /**
     * Back goes through the same exit dialog as the back arrow instead of closing the screen
     * directly.
     */
    override fun onBackPressed() {
        binding.ivBack.performClick()

    }

    /**
     * Stops the timer and releases both players, then resumes the app-wide player that onCreate
     * paused.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelJob()
        player.release()
        backgroundPlayer.release()
        if (BaseApplication.getInstance().player.isPlayable) {
            BaseApplication.getInstance().player.play()
        }
    }

    /**
     * A no-op listener, so the anonymous subclasses below only override onAnimationEnd.
     */
    private open class AnimEndListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }

    /**
     * First intro step: user1's panel pops in while the V and S images slide in from opposite
     * sides; the radar step follows when the slide ends.
     */
    private fun initAnimation() {
        user1Animation(binding.layoutUser)
        val set = AnimatorSet()

        // measure(0, 0) measures with an unspecified spec, giving each image's natural width
        // before layout, so each starts off by exactly its own width.
        binding.ivV.measure(0, 0)
        binding.ivS.measure(0, 0)
        set.playTogether(
            ObjectAnimator.ofFloat(
                binding.ivV, "translationX", -binding.ivV.measuredWidth.toFloat(), 0f
            ).setDuration(1000),
            ObjectAnimator.ofFloat(
                binding.ivS, "translationX", binding.ivS.measuredWidth.toFloat(), 0f
            ).setDuration(1000),
        )
        // elastic overshoot
        set.interpolator = TimeInterpolator {
            // At t = 0 this gives 2^0 * sin(-π/2) + 1 = 0, and at t = 1 it gives 2^-10 * sin(3.5π)
            // + 1 ≈ 0.999. In between the value swings around 1 with a shrinking amplitude, which
            // produces the bounce.
            2.0.pow(-10 * it.toDouble()).times(sin((it - 0.5 / 4) * 2 * PI / 0.5)).plus(1).toFloat()
        }
        set.addListener(object : AnimEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                radarAnimation()
            }
        })
        set.start()
    }

    /**
     * The radar scales 0 to 2.2 to 1 in 600 ms while the scan rotates 800 ms four times (the first
     * run plus 3 repeats), so the set ends after about 3.2 s. Then the radar hides and the
     * opponent panel pops in.
     */
    private fun radarAnimation() {
        val set = AnimatorSet()
        val animator0 = ObjectAnimator.ofFloat(binding.layoutRadar, "scaleX", 0f, 2.2f, 1f).setDuration(600)
        val animator1 = ObjectAnimator.ofFloat(binding.layoutRadar, "scaleY", 0f, 2.2f, 1f).setDuration(600)
        val animator2 = ObjectAnimator.ofFloat(binding.layoutRadar, "alpha", 0.5f, 1f).setDuration(300)
        val animator = ObjectAnimator.ofFloat(binding.ivScan, "rotation", 0f, 360f)
        animator.setDuration(800)
        animator.setRepeatMode(ValueAnimator.RESTART)
        animator.setRepeatCount(3)
        val list: MutableList<Animator> = mutableListOf()
        list.add(animator0)
        list.add(animator1)
        list.add(animator2)
        list.add(animator)
        set.playTogether(list)
        set.interpolator = LinearInterpolator()
        set.addListener(object : AnimEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                binding.layoutRadar.visibility = View.INVISIBLE

                userAnimation(binding.layoutPkUser)
            }
        })
        set.start()
    }

    /**
     * Has no end listener; it only runs alongside the slide in initAnimation.
     */
    private fun user1Animation(view: View) {
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f).setDuration(400),
            ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f).setDuration(400)
        )
        set.interpolator = AccelerateInterpolator(2f)
        set.start()
    }

    /**
     * The view is made visible before it scales in from 0. When the pop ends, the start sound
     * plays and the loading bar runs.
     */
    private fun userAnimation(view: View) {
        view.visibility = View.VISIBLE
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f).setDuration(400),
            ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f).setDuration(400)
        )
        set.interpolator = AccelerateInterpolator(2f)
        set.addListener(object : AnimEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                player.play(Uri.parse(PkStaticConfig.pk_start))
                progressAnim()
            }
        })
        set.start()
    }

    /**
     * ofInt spreads the four values evenly over 1000 ms, so the bar rises to 80, holds there for
     * about a third of a second, then reaches 100.
     */
    private fun progressAnim() {
        binding.progressBar.visibility = View.VISIBLE
        binding.tvProgress.visibility = View.VISIBLE
        val set = AnimatorSet()
        set.playTogether(ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 80, 80, 100).setDuration(1000))
        set.interpolator = LinearInterpolator()
        set.addListener(object : AnimEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                // Swaps the intro views for the quiz panel and its background.
                binding.layoutRoot.setBackgroundResource(R.drawable.bg_word_pk)
                binding.layoutRadar.visibility = View.GONE
                binding.layoutPkUser.visibility = View.GONE
                binding.layoutUser.visibility = View.GONE
                binding.ivV.visibility = View.GONE
                binding.ivS.visibility = View.GONE
                binding.tvProgress.visibility = View.GONE
                binding.progressBar.visibility = View.GONE

                binding.layoutPk.visibility = View.VISIBLE

                // Plays the question sound, starts the background track and begins the first
                // round.
                player.play(Uri.parse(PkStaticConfig.pk_question))
                backgroundPlayer.play(Uri.parse(PkStaticConfig.pk_background))
                countDown()
            }
        })
        set.start()
    }

    /**
     * Two independent players: one for short effect sounds, whose completions LocalPlayerListener
     * watches, and one for the looping background track. Both report progress every 100 ms, have
     * audio focus handling turned off and are registered with AppManager.
     */
    private fun initPlayer() {
        player = Player().init(ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100)
        player.setVolume(1f)
        player.setEnabledAudioFocusManage(false)
        player.addListener(LocalPlayerListener())

        backgroundPlayer = Player().init(ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100)
        backgroundPlayer.setVolume(1f)
        backgroundPlayer.setEnabledAudioFocusManage(false)
        backgroundPlayer.addListener(BackPlayerListener())

        AppManager.getAppManager().addPlayer(player)
        AppManager.getAppManager().addPlayer(backgroundPlayer)
    }

    private inner class LocalPlayerListener : PlayerListener() {
        override fun onCompletion(): Int {
            // The completion of an effect sound calls submitPkResult only after countDown has set
            // the final win or lose sound; earlier sounds leave currentPlaying empty.
            if (!currentPlaying.isNullOrEmpty()) {
                submitPkResult()
            }
            return super.onCompletion()
        }

    }

    private inner class BackPlayerListener : PlayerListener() {
        override fun onCompletion(): Int {
            // Replaying on completion loops the background track until the activity releases the
            // player.
            backgroundPlayer.play()
            return super.onCompletion()
        }
    }

    internal fun playTimeUp() {
        // Played only when user1 ran out of time in a round.
        player.play(Uri.parse(PkStaticConfig.pk_time_up))
    }

    /**
     * Starts the round icon animation, then the right or error sound; an exception from play is
     * printed and ignored, so scoring goes on.
     */
    private fun playPoint(score: Int) {
        roundResultAnim(score)
        try {
            if (score > 0) {
                player.play(Uri.parse(PkStaticConfig.pk_right))
            } else {
                player.play(Uri.parse(PkStaticConfig.pk_error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
