/*
 * Shows the outcome of an AI partner training session as a list: a header row built from an
 * AITrainingResult, followed by one row per History entry. The result either arrives as a
 * parcelable extra or is fetched by log id in getResult. Both paths end in initData, which fills
 * the adapter. Row clicks open a point detail dialog, toggle a translation that is fetched lazily,
 * or play the AI voice or the learner's own recording through one shared LocalPlayer.
 * resultAdapter.playingPosition is the shared state marking which row shows as playing: every play
 * path unmarks the old row before marking the new one, and the player's completion listener
 * unmarks it again.
 */
package com.quaviza.partner_training

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.oral.utils.OralScore
import com.quaviza.partner_training.adapter.AIPartnerTrainingResultAdapter
import com.quaviza.partner_training.dialog.AIPartnerTrainingPointDetailDialog
import com.quaviza.partner_training.entity.AITrainingResult
import com.quaviza.partner_training.entity.History
import com.quaviza.partner_training.manager.Storage
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.ActAiPartnerTrainingResultBinding

class AIPartnerTrainingResultAct : BaseActivity() {

    lateinit var binding: ActAiPartnerTrainingResultBinding
    private lateinit var resultAdapter: AIPartnerTrainingResultAdapter
    private lateinit var localPlayer: LocalPlayer
    /**
     * Read once when the activity is constructed, so a dark mode change takes effect only after
     * the activity is recreated.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
    companion object {
        /**
         * Either argument may be null. onCreate prefers logId when both are given and stops right
         * after the title color when both are null.
         */
        fun launch(context: Context, logId: String? = null, result: AITrainingResult? = null) {
            context.startActivity(Intent(context, AIPartnerTrainingResultAct::class.java)
                .putExtra("log_id", logId)
                .putExtra("result", result)
            )
        }
    }

    private var logId: String? = null
    private var result: AITrainingResult? = null
    /**
     * The result actually shown, whichever source it came from. Its tid feeds the detail dialog,
     * the voice cache key and the voice request.
     */
    private var aiTrainingResult: AITrainingResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingResultBinding.inflate(layoutInflater)
        val drawable = GradientDrawable()
        // Two-stop linear gradient for the page background. In dark mode both stops are the same
        // color, so the background is flat.
        drawable.setColors(intArrayOf(
            if (night) -0xeeeeef else -0xf040a,
            if (night) -0xeeeeef else -0x190d01))
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        binding.root.background = drawable

        setContentView(binding.root)
        binding.tvTitle.setTextColor(if (night) 0xffffffff.toInt() else 0xff26292c.toInt())
        logId = intent.getStringExtra("log_id")
        result = intent.getParcelableExtra("result")
        // This early return leaves localPlayer and resultAdapter uninitialized and wires no click
        // or scroll listeners.
        if (logId == null && result == null) return

        binding.ivBack.setOnClickListener {
            finish()
        }
        initPlayer()
        resultAdapter = AIPartnerTrainingResultAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = resultAdapter
        resultAdapter.setOnItemChildClickListener { _, _, view, position ->
            if (position == 0) return@setOnItemChildClickListener
            val item = resultAdapter.getItem(position) as History
            when (view.id) {
                R.id.tvDetail -> {
                    //显示每行语句得分及积累
                    AIPartnerTrainingPointDetailDialog(this, aiTrainingResult?.tid?:0, item.en, item.voice,null,
                        OralScore().apply {
                            integrity = item.integrity
                            fluency = item.fluency
                            pronunciation = item.pronounce
                        }, item.grammar_info, item.usage_info).show()
                }
                R.id.ivTranslate -> {
                    //得到并显示翻译
                    item.showTranslation = !item.showTranslation
                    resultAdapter.notifyItemChanged(position)
                    if (TextUtils.isEmpty(item.cn) && item.showTranslation) {
                        item.translateLoading = true
                        translate(position)
                    }
                }
                R.id.ivVoice -> {
                    //得到并播放ai语音
                    getAndPlayAIVoice(position)
                }
                R.id.ivMyVoice -> {
                    // A playingPosition of -1 means no row is marked. Here the row is marked
                    // before playback starts, whereas getAndPlayAIVoice calls play first.
                    if (resultAdapter.playingPosition != -1) {
                        (resultAdapter.getItem(resultAdapter.playingPosition) as History).playing = false
                        resultAdapter.notifyItemChanged(resultAdapter.playingPosition)
                    }
                    item.playing = true
                    resultAdapter.notifyItemChanged(position)
                    resultAdapter.playingPosition = position
                    localPlayer.play(Uri.parse(item.voice))
                }
            }
        }
        // Accumulates dy across all scroll events, so it tracks the offset from the initial
        // position. For example, if 80.toPx() were 240, scrolling down 300 and back up 100 leaves
        // 200 and the title goes transparent again.
        var distance = 0
        val barColor: Int = BaseApplication.getThemeColor(R.color.skin_background_inner)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                distance += dy
                if (distance > 80.toPx()) {
                    binding.rlTitle.setBackgroundColor(barColor)
                } else {
                    binding.rlTitle.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        })
        // logId wins when both extras are present. In the else branch result is non-null, because
        // the early return already handled the case where both are null.
        if (logId != null) {
            getResult()
        } else {
            aiTrainingResult = result
            initData(aiTrainingResult!!)
        }
    }

    private fun initData(t: AITrainingResult) {
        val models: MutableList<Any> = ArrayList()
        // Only a score of 60 or more reports step 5 to PeriodicalHomeActivity. The safe call skips
        // this when AppManager no longer holds that activity.
        if (t.point >= 60) {
            val activity = AppManager.getActivity(PeriodicalHomeActivity::class.java)
            activity?.refreshStepEnd(5, t.point)
        }
        // The header goes first and the history follows, so History entry i sits at adapter
        // position i + 1, which the click handler's position 0 check depends on.
        models.add(t)
        models.addAll(t.history)
        resultAdapter.bindData(true, models)
    }

    private fun getResult() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("log_id", logId)
        // Only onSuccess is overridden; it stores the result for later tid lookups and fills the
        // list.
        JVolleyUtils.getInstance().send("keke_ai_gettraintestlogdetail", jsonObject, object :
            RequestCallBack<AITrainingResult>() {
            override fun onSuccess(info: ResponseInfo<AITrainingResult>) {
                val result = info.result
                aiTrainingResult = result
                initData(result)
            }
        })
    }

    private fun translate(position: Int) {
        val jsonObject = JsonObject()
        val item = resultAdapter.getItem(position) as History
        jsonObject.addProperty("text", item.en)
        jsonObject.addProperty("type", 7)
        JVolleyUtils.getInstance().send("word_gettexttmt", jsonObject, object :
            RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                // Expects an object whose "result" field is a string. Storing it in cn lets later
                // toggles skip the request.
                val translation = info.result.asJsonObject["result"].asString
                (resultAdapter.getItem(position) as History).cn = translation
            }

            // Runs after success or failure, so the spinner always clears. A failed request leaves
            // cn empty, and the next show toggle retries.
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                (resultAdapter.getItem(position) as History).translateLoading = false
                resultAdapter.notifyItemChanged(position)
            }
        })
    }

    private fun getAndPlayAIVoice(position: Int) {
        val item = resultAdapter.getItem(position) as History
        // The cache is keyed by tid and the English sentence, so the same sentence under another
        // tid is fetched separately.
        val cachedFilePath: String? =
            Storage.getAIVoiceMediaPath(aiTrainingResult?.tid ?: 1, item.en)
        // A cache hit plays straight from disk with no network request.
        if (cachedFilePath != null) {
            localPlayer.play(Uri.parse(cachedFilePath))
            if (resultAdapter.playingPosition != -1) {
                (resultAdapter.getItem(resultAdapter.playingPosition) as History).playing = false
                resultAdapter.notifyItemChanged(resultAdapter.playingPosition)
            }
            item.playing = true
            resultAdapter.notifyItemChanged(position)
            resultAdapter.playingPosition = position
            return
        }
        val params = JsonObject()
        params.addProperty("tid", aiTrainingResult?.tid ?: 1)
        params.addProperty("info", item.en)
        JVolleyUtils.getInstance().send(
            "keke_ai_gettraintextaudio",
            params,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonElement>) {
                    val base64Data: String = responseInfo.result.asJsonObject["info"].asString
                    // Storage decodes and writes the Base64 audio off the calling flow. Playback
                    // and row marking happen only when the callback returns a non-null path, and
                    // that path also serves as the cache for the next tap.
                    Storage.saveBinaryDataAsync(
                        base64Data,
                        aiTrainingResult?.tid ?: 1,
                        item.en
                    ) { path, _ ->
                        if (path != null) {
                            localPlayer.play(Uri.parse(path))
                            if (resultAdapter.playingPosition != -1) {
                                (resultAdapter.getItem(resultAdapter.playingPosition) as History).playing =
                                    false
                                resultAdapter.notifyItemChanged(resultAdapter.playingPosition)
                            }
                            item.playing = true
                            resultAdapter.notifyItemChanged(position)
                            resultAdapter.playingPosition = position
                        }
                    }
                }
            })
    }


    private fun initPlayer() {
        // Built on the application instance rather than the activity, which is why onDestroy must
        // release it explicitly.
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(localPlayerListener)
    }

    private val localPlayerListener: PlayerListener = object : PlayerListener() {
        // Clears the marked row's playing flag but leaves playingPosition unchanged. The next play
        // unmarks that same row again, which has no further effect.
        override fun onCompletion(): Int {
            if (resultAdapter.playingPosition != -1) {
                (resultAdapter.getItem(resultAdapter.playingPosition) as History).playing = false
                resultAdapter.notifyItemChanged(resultAdapter.playingPosition)
            }
            return super.onCompletion()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // the player is not created when the activity was opened without a log id or result
        if (!::localPlayer.isInitialized) return
        // The listener is detached before release, so completion callbacks stop touching the
        // adapter once the activity is gone.
        localPlayer.removeListener(localPlayerListener)
        localPlayer.release()
    }
}
