/*
 * Hosts one listening-comprehension exercise: it reads the launch extras and decides whether to
 * skip to the result page, resume saved progress or replay a saved result in review mode, then
 * hands everything to the view model's loadData. The Compose screen draws the view model's uiState
 * and sends each user action back to the view model. Short right/wrong sound effects play through
 * their own MediaPlayer, and both players are freed in onDestroy.
 */
package com.quaviza.activity.course.main

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.quaviza.activity.BaseActivity
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer

/**
 * 听力理解练习页面
 */
class ListeningComprehensionActivity : BaseActivity() {

    /**
     * Obtained through ViewModelProvider, so it survives configuration changes while the players
     * below are rebuilt with the activity.
     */
    private lateinit var viewModel: ListeningComprehensionViewModel
    private lateinit var audioPlayer: LocalPlayer
    /**
     * Created once and reused for every answer sound, which is reset before each new clip.
     */
    private var answerSoundPlayer: MediaPlayer? = null

    companion object {
        /**
         * 启动听力理解页面
         * @param context Context
         * @param newsId 新闻ID
         * @param catid 分类ID
         * @param guideId 课程ID
         * @param subId 子课程ID
         * @param startQuestionIndex 开始题目索引（0-based）
         * @param isReviewMode 是否为回顾模式
         * @param isRetry 是否为重新练习（会清除之前的答题记录）
         */
        fun launch(
            context: Context,
            newsId: Int,
            catid: Int = 0,
            guideId: Int = 0,
            subId: Int = 0,
            startQuestionIndex: Int = 0,
            isReviewMode: Boolean = false,
            isRetry: Boolean = false
        ) {
            // These extra keys must match the ones onCreate reads, or the values silently fall
            // back to their defaults.
            val intent = Intent(context, ListeningComprehensionActivity::class.java).apply {
                putExtra("news_id", newsId)
                putExtra("catid", catid)
                putExtra("guide_id", guideId)
                putExtra("sub_id", subId)
                putExtra("start_question_index", startQuestionIndex)
                putExtra("is_review_mode", isReviewMode)
                putExtra("is_retry", isRetry)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从Intent获取参数
        val newsId = intent.getIntExtra("news_id", 0)
        // Any missing extra reads as 0 or false, the same defaults launch uses.
        val catid = intent.getIntExtra("catid", 0)
        val guideId = intent.getIntExtra("guide_id", 0)
        val subId = intent.getIntExtra("sub_id", 0)
        val startQuestionIndex = intent.getIntExtra("start_question_index", 0)
        val isReviewMode = intent.getBooleanExtra("is_review_mode", false)
        val isRetry = intent.getBooleanExtra("is_retry", false)

        // 初始化音频播放器
        audioPlayer = LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1)

        // 初始化ViewModel
        viewModel = ViewModelProvider(this)[ListeningComprehensionViewModel::class.java]

        // 初始化答题音效播放器
        answerSoundPlayer = MediaPlayer()

        // 如果不是回顾模式，检查本地是否有保存的结果或进度
        if (!isReviewMode) {
            // 如果是重新练习，先删除之前的记录
            if (isRetry) {
                // Only the saved result is deleted here; saved progress is still loaded further
                // down.
                viewModel.deleteSavedResult(newsId, guideId, subId)
            } else {
                // 检查是否有保存的结果，如果有则直接打开结果页
                val savedResult = viewModel.loadSavedResult(newsId, guideId, subId)
                // Both players already exist before this early exit, so onDestroy can release
                // them; moving their creation below this point would make the lateinit audioPlayer
                // throw there.
                if (savedResult != null) {
                    ListeningComprehensionResultActivity.launch(this, savedResult, fromCache = true)
                    finish()
                    return
                }
            }
        }

        // 尝试加载保存的结果（回顾模式）
        val savedResultData = if (isReviewMode) {
            // A saved result is passed only in review mode and saved progress only outside it, so
            // loadData never gets both.
            viewModel.loadSavedResult(newsId, guideId, subId)
        } else {
            null
        }

        // 尝试加载保存的进度（未完成状态）
        val savedProgressJson = if (!isReviewMode) {
            viewModel.loadProgress(newsId, guideId, subId)
        } else {
            null
        }

        // 加载数据
        viewModel.loadData(
            newsId = newsId,
            catid = catid,
            guideId = guideId,
            subId = subId,
            startQuestionIndex = startQuestionIndex,
            existingResult = savedResultData,
            existingProgress = savedProgressJson
        )

        // The composition is disposed when the view tree's lifecycle is destroyed, so it cannot
        // outlive the activity.
        setContentView(ComposeView(this).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Each new uiState value recomposes the screen.
                val uiState by viewModel.uiState.collectAsState()

                // On finish, the result is computed and saved locally before the result page
                // opens. That saved copy is what the early-exit check finds on the next normal
                // launch.
                ListeningComprehensionScreen(
                    uiState = uiState,
                    audioPlayer = audioPlayer,
                    isReviewMode = isReviewMode,
                    onBack = { finish() },
                    onNextQuestion = { viewModel.nextQuestion() },
                    onQuestionTabClick = { viewModel.goToQuestion(it) },
                    onAnswerQuestion = { index, answer -> viewModel.answerQuestion(index, answer) },
                    onPlayAnswerSound = { isCorrect -> playAnswerSound(isCorrect) },
                    onFinishExam = {
                        val result = viewModel.calculateResult()
                        viewModel.saveResultToLocal(result)
                        ListeningComprehensionResultActivity.launch(this@ListeningComprehensionActivity, result)
                        finish()
                    }
                )
            }
        })
    }

    /**
     * 播放答题音效
     */
    private fun playAnswerSound(isCorrect: Boolean) {
        try {
            val soundFile = if (isCorrect) "exam_right.mp3" else "exam_error.mp3"
            assets.openFd("score/$soundFile").use { afd ->
                answerSoundPlayer?.apply {
                    // MediaPlayer accepts setDataSource only in its idle state, so any playing
                    // clip is stopped and the player reset first.
                    if (isPlaying) stop()
                    reset()
                    // An asset file descriptor points inside the APK, so the offset and length are
                    // needed to read just this clip.
                    setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    // Prepares synchronously, which is workable for a short bundled clip.
                    prepare()
                    start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Resetting after a failure leaves the player idle, so the next call can set a new
            // source.
            answerSoundPlayer?.reset()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sound player is nullable and released with a safe call; audioPlayer is always set by
        // this point because it is created at the start of onCreate.
        answerSoundPlayer?.release()
        audioPlayer.release()
    }
}
