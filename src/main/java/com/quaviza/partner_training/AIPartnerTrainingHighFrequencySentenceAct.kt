/*
 * Shows the sentence list for the training scene passed in the intent, plays each sentence's audio
 * on tap, and leads on to follow-reading practice only when membership flags or the server status
 * allow it. onCreate reads the scene, builds the player and styling, and wires the clicks, then
 * starts two requests. getSentence fills both the adapter and the sentences field, while
 * getUseInfo sets status and the lock overlay. The confirm click later reads status and sentences,
 * so it depends on both replies. The adapter's playingPosition and each item's playing flag are
 * kept in step by the item click and the player's completion listener.
 */
package com.quaviza.partner_training

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.VipHomeAct
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.partner_training.dialog.AIServiceNeedPlatinumVipDialog
import com.quaviza.partner_training.entity.AITrainingHighFrequencySentence
import com.quaviza.partner_training.entity.AITrainingSceneDetail
import com.quaviza.partner_training.manager.AITrainingDetailSettingManager
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.toPx
import com.quaviza.utils.toFloatPx
import com.velviria.R
import com.velviria.databinding.ActAiPartnerTrainingHighFryquenceSentenceBinding

class AIPartnerTrainingHighFrequencySentenceAct : BaseActivity() {

    companion object {
        /**
         * Callers must pass a scene, because onCreate reads the "scene" extra with a non-null
         * assertion and crashes without it.
         */
        fun launch(context: Context, scene: AITrainingSceneDetail) {
            context.startActivity(Intent(context, AIPartnerTrainingHighFrequencySentenceAct::class.java).putExtra("scene", scene))
        }
    }

    private lateinit var localPlayer: LocalPlayer
    /**
     * Set only by getUseInfo and stays 0 until that reply arrives, so an early confirm tap is
     * treated as status 0.
     */
    private var status: Int = 0
    private lateinit var innerSceneAdapter: InnerSceneAdapter
    private var sentences: ArrayList<AITrainingHighFrequencySentence>? = null
    private lateinit var scene: AITrainingSceneDetail
    private lateinit var binding: ActAiPartnerTrainingHighFryquenceSentenceBinding
    /**
     * Clears the animation of the row at playingPosition when audio ends. The item click also
     * calls it directly to reset the previous row before a new one starts. playingPosition itself
     * is never reset to -1, so a later call re-clears the same row, which does no harm.
     */
    private val localListener = object : PlayerListener() {
        override fun onCompletion(): Int {
            if (innerSceneAdapter.playingPosition != -1) {
                innerSceneAdapter.getItem(innerSceneAdapter.playingPosition)!!.playing = false
                innerSceneAdapter.notifyItemChanged(innerSceneAdapter.playingPosition)
            }
            return super.onCompletion()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingHighFryquenceSentenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val isDark = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
        scene = intent.getParcelableExtra<AITrainingSceneDetail>("scene")!!
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(localListener)
        //渐变色背景
        val window = window
        if (window != null) {
            val gradientDrawable = GradientDrawable()
            // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the top two corners are rounded by 12.
            gradientDrawable.cornerRadii = floatArrayOf(
                12.toFloatPx(), 12.toFloatPx(),
                12.toFloatPx(), 12.toFloatPx(),
                0f, 0f, 0f, 0f
            )
            val start = if (isDark) 0xff111111 else 0xfff0fbf6
            val end = if (isDark) 0xff111111 else 0xffe6f2ff
            val colors = intArrayOf(start.toInt(), end.toInt())
            gradientDrawable.colors =colors
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            window.setBackgroundDrawable(gradientDrawable)
        }

        binding.run {
            ivBack.setOnClickListener { finish() }
            tvBuyVip.setOnClickListener {
                VipHomeAct.launch(this@AIPartnerTrainingHighFrequencySentenceAct, 2)
                finish()
            }

            //圆角背景
            val primaryColor = BaseApplication.getThemeColor(R.color.blue_neutral)
            tvConfirm.background = GradientDrawable().apply {
                cornerRadii = floatArrayOf(
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx()
                )
                setColor(primaryColor)
            }
            tvConfirm.text = "跟读练习"
            // finish() runs first, but the launch and use() calls below still execute in the same
            // click. If the scene needs payment while is_platinum and status are both 0, only the
            // dialog is shown and nothing is launched or logged.
            tvConfirm.setOnClickListener {
                finish()
                if (scene.vip == 1) {//需付费
                    if (BaseApplication.getInstance().is_platinum == 0 && status == 0) {
                        AIServiceNeedPlatinumVipDialog(this@AIPartnerTrainingHighFrequencySentenceAct).show()
                        return@setOnClickListener
                    }
                }
                // If the sentence list has not loaded yet, nothing is launched, but use() below is
                // still called.
                sentences?.let {
                    AIPartnerTrainingFollowReadingAct.launch(
                        this@AIPartnerTrainingHighFrequencySentenceAct,
                        scene,
                        it
                    )
                }

                use()
            }
            tvSentence.isGone = true
            tvTitle.text = scene.title_cn
            recyclerView.layoutManager = LinearLayoutManager(this@AIPartnerTrainingHighFrequencySentenceAct)
            innerSceneAdapter = InnerSceneAdapter()
            recyclerView.adapter = innerSceneAdapter
            // For example, if row 2 is playing and row 5 is tapped, onCompletion sets row 2's
            // playing flag to false and refreshes it. Row 5 is then flagged and becomes
            // playingPosition before its audio starts.
            innerSceneAdapter.setOnItemClickListener { adapter, holder, view, position ->
                localListener.onCompletion()
                innerSceneAdapter.getItem(position)!!.let {
                    it.playing = true
                    innerSceneAdapter.notifyItemChanged(position)
                    innerSceneAdapter.playingPosition = position
                    playAiVoice(it, position)
                }
            }
            // btn1 leaves for the VIP page. btn2 only hides the overlay and is made visible in
            // getUseInfo only while trials remain.
            btn1.setOnClickListener {
                VipHomeAct.launch(this@AIPartnerTrainingHighFrequencySentenceAct, 2)
                finish()
            }
            btn2.setOnClickListener {
                lock1.isGone = true
            }
            // 拦截点击，遮罩显示时不让下层响应
            lock1.setOnClickListener {

            }
            // Uses only the local membership flags. The lock1 overlay additionally depends on the
            // server status from getUseInfo.
            if (BaseApplication.getInstance().is_platinum == 0 && BaseApplication.getInstance().is_changxue == 0) {
                binding.tvBuyVip.isVisible = true
                binding.tvBuyVip.text = " 开通白金VIP 畅读高频句型 >"

            } else {
                binding.tvBuyVip.isGone = true
                binding.tvTimeDuration.isGone = true
            }
        }

        getSentence()
        getUseInfo()
    }

    /**
     * Stops any current audio before playing, so at most one sentence sounds at a time.
     */
    private fun playAiVoice(it: AITrainingHighFrequencySentence, position: Int) {
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
        updatePlaySpeed()
        val uri = Uri.parse(it.voice)
        localPlayer.play(uri)
    }

    /**
     * The speed is read from the settings on every play, so a changed setting applies from the
     * next tap.
     */
    private fun updatePlaySpeed() {
        val speed = AITrainingDetailSettingManager.getSpeed()
        localPlayer.setPlaybackSpeed(speed)
    }

    /**
     * Uses the reply to set status, the trial text and btn2, and the lock1 overlay. For example,
     * try_num 3 shows the trial count with btn2 visible, and try_num 0 hides btn2. The overlay
     * appears only when status and both membership flags are 0.
     */
    private fun getUseInfo() {
        val param = JsonObject()
        param.addProperty("topic_id", scene.topic_id)
        JVolleyUtils.getInstance()
            .send("keke_ai_gettrainusersentenceinfo", param, object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                    val tryNum = info.result!!.asJsonObject["try_num"].asInt
                    status = info.result!!.asJsonObject["status"].asInt
                    if (tryNum > 0) {
                        binding.tvTitle1.text = "可试用" + tryNum + "次跟读练习  开通白金VIP无限跟读"
                        binding.btn2.isVisible = true
                    } else {
                        binding.tvTitle1.text = "开通白金VIP无限跟读"
                        binding.btn2.isGone = true
                    }
                    if (status == 0 && BaseApplication
                            .getInstance().is_platinum == 0 && BaseApplication
                            .getInstance().is_changxue == 0) {
                        binding.lock1.isVisible = true
                    } else {
                        binding.lock1.isGone = true
                    }
                }
            })
    }

    /**
     * Posts the follow-reading use for this topic. The reply is ignored.
     */
    private fun use() {
        val param = JsonObject()
        param.addProperty("topic_id", scene.topic_id)
        JVolleyUtils.getInstance().send("keke_ai_settrainusersentencelog", param, object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>) {

            }
        })
    }

    /**
     * The progress dialog is closed in onFinish, which receives a flag telling whether the request
     * succeeded, so the same step runs after either outcome.
     */
    private fun getSentence() {
        showProgressDialog()
        val param = JsonObject()
        param.addProperty("topic_id", scene.topic_id)
        JVolleyUtils.getInstance().send("keke_ai_gettrainsentencelist", param, object : RequestCallBack<List<AITrainingHighFrequencySentence?>?>() {
            override fun onSuccess(info: ResponseInfo<List<AITrainingHighFrequencySentence?>?>) {
                // Stores the same list the adapter receives, so the confirm click passes the rows
                // that are shown.
                sentences = info.result as ArrayList<AITrainingHighFrequencySentence>?
                innerSceneAdapter.bindData(true, info.result)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }


    /**
     * The listener is removed before release so that no completion callback reaches the adapter
     * once the player is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        localPlayer.removeListener(localListener)
        localPlayer.release()
    }


    /**
     * Rows are redrawn through notifyItemChanged, so a row's icon follows the playing flag of its
     * item rather than the player state.
     */
    inner class InnerSceneAdapter : BaseArrayRecyclerAdapter<AITrainingHighFrequencySentence?>() {
        var playingPosition = -1
        /**
         * bean is asserted non-null, so a null entry in the server list would crash here. Keywords
         * from bean.words are highlighted within the English text.
         */
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, bean: AITrainingHighFrequencySentence?, position: Int) {
            val tvEn = holder.obtainView<TextView>(R.id.tvEn)
            val tvCn = holder.obtainView<TextView>(R.id.tvCn)
            val ivVoice = holder.obtainView<ImageView>(R.id.ivVoice)
            tvEn.text = SpannableUtils.keywordsHighlight(bean!!.en, bean.words)
            tvCn.text = bean.cn
            // A playing row gets the animated drawable and starts it. Other rows stop any leftover
            // animation before switching back to the static icon, because recycled views may still
            // hold the animated drawable.
            if (bean.playing) {
                ivVoice.setImageResource(R.drawable.anim_list_voice_ai)
                (ivVoice.drawable as AnimationDrawable).start()
            } else {
                if (ivVoice.drawable is AnimationDrawable) {
                    (ivVoice.drawable as AnimationDrawable).stop()
                }
                ivVoice.setImageResource(R.drawable.svg_ai_voice1)
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_partner_training_high_frequency_sentence
        }
    }
}
