/*
 * Displays example sentences received through the intent and plays a sentence's audio when its
 * voice icon is tapped, animating that icon while the audio plays. onCreate reads the list, builds
 * the adapter and registers a listener on a LocalPlayer. The click handler stops every bound icon,
 * remembers the tapped one in currentVoiceImageView and starts playback. The listener starts that
 * remembered icon once playback is prepared, then stops it and clears it on completion. onDestroy
 * shuts the player down through AppManager.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaroria.kmedia.PlayerListener
import com.quaviza.beidanci.adapter.SearchWordPaperSentenceAdapter
import com.quaviza.beidanci.entity.SentenceMp3
import com.quaviza.manager.AppManager
import com.quaviza.media.LocalPlayer
import com.velviria.R
import com.velviria.databinding.ActPaperSentenceListBinding
import com.evbedor.lib.widget.AnimationImageView

class PaperSentenceListAct : BaseActivity() {
    private var currentVoiceImageView: AnimationImageView? = null
    private lateinit var sentenceListAdapter: SearchWordPaperSentenceAdapter
    private lateinit var paperSentenceList: ArrayList<SentenceMp3>
    private lateinit var localPlayer: LocalPlayer
    private lateinit var binding: ActPaperSentenceListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActPaperSentenceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        localPlayer = LocalPlayer(this)
        paperSentenceList =
            intent.getParcelableArrayListExtra("paperSentenceList")!!
        binding.ivBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        sentenceListAdapter =
            SearchWordPaperSentenceAdapter(paperSentenceList[0].word!!)
        binding.recyclerView.adapter = sentenceListAdapter
        // Only sentences with a non-empty meaning are shown, so adapter positions can differ from
        // indexes in paperSentenceList.
        sentenceListAdapter.bindData(true, paperSentenceList.filter { !TextUtils.isEmpty(it.meaning) })
        localPlayer.addListener(LocalPlayerListener())
        sentenceListAdapter.setOnItemChildClickListener { _, _, view, position ->
            val sentenceMp3 = sentenceListAdapter.getItem(position)
            if (view.id == R.id.ivVoice) {
                // Stops the animation on every bound row so that only one icon runs at a time.
                // Off-screen positions have no holder and are skipped.
                repeat(sentenceListAdapter.itemCount) {
                    binding.recyclerView.findViewHolderForAdapterPosition(it)?.let { holder ->
                        holder.itemView.findViewById<AnimationImageView>(R.id.ivVoice)!!.stop()
                    }
                }
                // Kept so that the player listener, which has no view of its own, can animate the
                // icon that was tapped.
                currentVoiceImageView = view as AnimationImageView
                localPlayer.play(Uri.parse(sentenceMp3.voice))
            }
        }
    }

    /**
     * Stopping also clears the reference, so a later onPrepared cannot restart an icon from an
     * earlier tap.
     */
    private fun startOrStopAnim(start: Boolean) {
        if (start) {
            currentVoiceImageView?.start()
        } else {
            currentVoiceImageView?.stop()
            currentVoiceImageView = null
        }
    }

    inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            startOrStopAnim(true)
        }

        override fun onCompletion(): Int {
            startOrStopAnim(false)
            return super.onCompletion()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getAppManager().shutdownPlayer(localPlayer)
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        fun launch(context: Context, paperSentenceList: ArrayList<SentenceMp3>) {
            context.startActivity(
                Intent(context, PaperSentenceListAct::class.java)
                    .putParcelableArrayListExtra("paperSentenceList", paperSentenceList)
            )
        }
    }
}
