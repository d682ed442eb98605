/*
 * Shows the score of one spoken sentence and lets the user replay their own recording or the AI
 * reference voice. newInstance packs the inputs into arguments, and onViewCreated unpacks them. It
 * then colours the sentence by per-word results, builds four score tiles and wires the click
 * handlers. Both play buttons share one LocalPlayer. Each handler sets aiVoicePlaying or
 * myVoicePlaying before calling play, and localListener reads those flags to animate or reset the
 * matching speaker icon. onDestroy removes the listener and releases the player.
 */
package com.quaviza.partner_training.fragments

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.entity.WordEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.oral.utils.OralScore
import com.quaviza.partner_training.manager.Storage
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.SpannableUtils
import com.velviria.R
import com.velviria.databinding.FragAiTrainingPointBinding

class AITrainingPointFragment : BaseFragment() {
    private lateinit var binding: FragAiTrainingPointBinding
    /**
     * Per-word evaluation used to colour tvEn; when null the sentence is shown as plain text.
     */
    private var result: ArrayList<WordEntity>? = null
    private var extractWordDialog: ExtractWordDialog? = null
    private lateinit var oralScore: OralScore
    private lateinit var localPlayer: LocalPlayer
    /**
     * Uri string of the user's own recording, parsed only when its play handler runs.
     */
    private var voice: String = ""
    private var en: String = ""
    private var tid: Int = 0
    /**
     * At most one of these two flags is true: each play handler sets one and clears the other, and
     * onCompletion clears whichever was set.
     */
    private var myVoicePlaying: Boolean = false
    private var aiVoicePlaying: Boolean = false

    /**
     * Read once when the fragment object is constructed, so a theme change afterwards does not
     * recolour this instance's backgrounds.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragAiTrainingPointBinding.inflate(inflater)
        return binding.root;
    }

    companion object {
        /**
         * Everything goes into arguments so the values survive fragment re-creation; oralScore
         * defaults to null here, but onViewCreated unwraps it with !!, so callers must pass one.
         */
        fun newInstance(tid: Int, voice: String, en: String, resultEntities: ArrayList<WordEntity>? = null, oralScore: OralScore? = null): AITrainingPointFragment {
            val oralVoiceFragment = AITrainingPointFragment()
            val bundle = Bundle()
            bundle.putInt("tid", tid)
            bundle.putString("voice", voice)
            bundle.putString("en", en)
            bundle.putParcelableArrayList("result", resultEntities)
            bundle.putParcelable("oralScore", oralScore)
            oralVoiceFragment.arguments = bundle
            return oralVoiceFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val text_green = BaseApplication.getThemeColor(R.color.green_neutral)
        val text_red = BaseApplication.getThemeColor(R.color.red_neutral)
        binding.root.setBackground(
            GradientDrawable().apply {
                setColor(if (night) 0xff111111.toInt() else 0xffffffff.toInt())
            }
        );

        // voice, en and oralScore are unwrapped with !!, so a missing key throws here rather than
        // later.
        tid = requireArguments().getInt("tid")
        voice = requireArguments().getString("voice")!!
        en = requireArguments().getString("en")!!
        result = requireArguments().getParcelableArrayList("result")
        oralScore = requireArguments().getParcelable("oralScore")!!
        binding.tvEn.text = if (result != null) {
            SpannableUtils.setTextForeground(en, result!!)
        } else {
            en
        }

        // Integer mean of the three sub-scores, truncated: fluency 80, pronunciation 70 and
        // integrity 91 give 241 / 3 = 80.
        val totalScore = (oralScore.fluency + oralScore.pronunciation + oralScore.integrity) / 3
        // Each tile puts the number on the first line and a label on the second. Both spans cover
        // only the digits, so "80" gets chars 0 to 2 at 26dp and is green because 80 >= 60, while
        // the label keeps the view's default style.
        binding.tvPronounce.text = SpannableStringBuilder("${totalScore}\n整句评分").apply {
            setSpan(
                AbsoluteSizeSpan(26, true), 0, "$totalScore".length, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(if (totalScore >= 60) text_green else text_red), 0, "$totalScore".length,
                Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Fluency is written into tvGrammar, pronunciation into tvUsedTime and integrity into
        // tvCount.
        binding.tvGrammar.text = SpannableStringBuilder("${oralScore.fluency}\n流畅度").apply {
            setSpan(
                AbsoluteSizeSpan(26, true), 0, "${oralScore.fluency}".length, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(if (oralScore.fluency >= 60) text_green else text_red), 0, "${oralScore.fluency}".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvUsedTime.text = SpannableStringBuilder("${oralScore.pronunciation}\n准确度").apply {
            setSpan(
                AbsoluteSizeSpan(26, true), 0, "${oralScore.pronunciation}".length, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(if (oralScore.pronunciation >= 60) text_green else text_red), 0, "${oralScore.pronunciation}".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvCount.text = SpannableStringBuilder("${oralScore.integrity}\n完整度").apply {
            setSpan(
                AbsoluteSizeSpan(26, true), 0, "${oralScore.integrity}".length, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Written as < 60 for red, which is the same rule as the other tiles: 60 and above is
            // green.
            setSpan(
                ForegroundColorSpan(if (oralScore.integrity < 60) text_red else text_green), 0, "${oralScore.integrity}".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The text and the icon of each voice row share one handler, so tapping either one starts
        // the same clip.
        val player_ai: (View) -> Unit = {
            getAndPlayAIVoice()
        }
        // The flags are set before play because localListener.onPrepared reads them to choose
        // which icon to animate.
        val player_my: (View) -> Unit = {
            myVoicePlaying = true
            aiVoicePlaying = false
            localPlayer.play(Uri.parse(voice))
        }
        binding.tvAiVoice.setOnClickListener(player_ai)
        binding.ivAiVoice.setOnClickListener(player_ai)
        binding.tvMyVoice.setOnClickListener(player_my)
        binding.ivMyVoice.setOnClickListener(player_my)
        binding.tvEn.setOnClickWordListener { word, view ->
            if (TextUtils.isEmpty(word)) return@setOnClickWordListener
            // The dialog is built once and reused, so its dismiss listener is attached only once
            // rather than on every tap.
            if (extractWordDialog == null) {
                extractWordDialog = ExtractWordDialog(view.context).builder()
                extractWordDialog!!.setOnDismissListener {
                    // On dismiss the tapped view takes focus, is made unfocusable and has its word
                    // selection cleared.
                    view.requestFocus()
                    view.setFocusable(false)
                    view.dismissSelected()
                }
            }
            extractWordDialog!!.show(word)
        }
        binding.points.setBackground(GradientDrawable().apply {
            setColor(if (night) 0xff222222.toInt() else 0xfff7f8fb.toInt())
        })
        // Creates the player that both play handlers and onDestroy rely on.
        initPlayer()
    }

    private fun initPlayer() {
        //初始化本地播放器
        if (::localPlayer.isInitialized) {
            localPlayer.removeListener(localListener)
            localPlayer.release()
        }
        localPlayer = LocalPlayer(
            BaseApplication.getInstance(),
            ILocalPlayer.FRAME_TYPE.SINGLE, 1
        )
        localPlayer.addListener(localListener)
    }

    private fun getAndPlayAIVoice() {
        val media = Storage.getAIVoiceMediaPath(tid, en)
        // Playback only happens when Storage returns a stored path; otherwise the flags stay as
        // they were and nothing plays.
        if (media != null) {
            aiVoicePlaying = true
            myVoicePlaying = false
            localPlayer.play(Uri.parse(media))
        } else {
            val params = JsonObject()
            params.addProperty("tid", tid)
            params.addProperty("info", en)
        }
    }

    private val localListener: PlayerListener = object : PlayerListener() {

        // Runs when a clip is ready. The icon of the playing source switches to the animation list
        // and starts, while the other icon is stopped and reset to the static vector. The first
        // if/else settles the AI icon and the second settles the my-voice icon, which works
        // because the flags are never both true.
        override fun onPrepared() {
            super.onPrepared()
            if (aiVoicePlaying) {
                // The cast is guarded because the icon may still hold the static vector rather
                // than an AnimationDrawable.
                if (binding.ivMyVoice.drawable is AnimationDrawable) {
                    (binding.ivMyVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivMyVoice.setImageResource(R.drawable.svg_ai_voice1)
                binding.ivAiVoice.setImageResource(R.drawable.anim_list_voice_ai)
                (binding.ivAiVoice.drawable as AnimationDrawable).start()
            } else {
                if (binding.ivAiVoice.drawable is AnimationDrawable) {
                    (binding.ivAiVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivAiVoice.setImageResource(R.drawable.svg_ai_voice1)
            }
            if (myVoicePlaying) {
                binding.ivMyVoice.setImageResource(R.drawable.anim_list_voice_ai)
                (binding.ivMyVoice.drawable as AnimationDrawable).start()
                if (binding.ivAiVoice.drawable is AnimationDrawable) {
                    (binding.ivAiVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivAiVoice.setImageResource(R.drawable.svg_ai_voice1)
            } else {
                if (binding.ivMyVoice.drawable is AnimationDrawable) {
                    (binding.ivMyVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivMyVoice.setImageResource(R.drawable.svg_ai_voice1)
            }
        }

        // Stops and resets only the icon whose flag is set, then clears that flag so a later
        // onPrepared does not animate the wrong icon.
        override fun onCompletion(): Int {
            if (aiVoicePlaying) {
                if (binding.ivAiVoice.drawable is AnimationDrawable) {
                    (binding.ivAiVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivAiVoice.setImageResource(R.drawable.svg_ai_voice1)
                aiVoicePlaying = false
            }
            if (myVoicePlaying) {
                if (binding.ivMyVoice.drawable is AnimationDrawable) {
                    (binding.ivMyVoice.drawable as AnimationDrawable).stop()
                }
                binding.ivMyVoice.setImageResource(R.drawable.svg_ai_voice1)
                myVoicePlaying = false
            }
            return super.onCompletion()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //播放相关
        localPlayer.removeListener(localListener)
        localPlayer.release()
    }
}
