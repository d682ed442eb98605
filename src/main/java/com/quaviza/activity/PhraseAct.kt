/*
 * Lists the related phrases passed in through the intent and speaks a phrase when its row is
 * tapped, animating that row's voice icon. The checked flag on each PhraseEntity is the shared
 * state. playAnim marks only the tapped row and stopAnim clears every row, then the adapter
 * redraws. Each redraw starts or stops the icon's AnimationDrawable from that flag. A play-state
 * receiver, registered in onCreate and unregistered in onDestroy, clears the flags when it reports
 * state 6. onPause also clears them.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.manager.PlayWordManager
import com.quaviza.receiver.SimplePlayStateReceiver
import com.velviria.R
import com.velviria.databinding.ActSameRootWordsBinding
import com.evbedor.lib.entity.PhraseEntity
import java.io.Serializable

class PhraseAct : BaseActivity() {
    private lateinit var phrases: ArrayList<PhraseEntity>
    private lateinit var binding: ActSameRootWordsBinding
    private lateinit var phraseAdapter: WordAdapter
    /**
     * Read once when the activity is constructed, so a later change to the accent setting applies
     * only to new instances.
     */
    private val wordPlayType = ReciteWordSettingManager.Instance.accent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSameRootWordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        phrases = intent.getParcelableArrayListExtra("phrases")!!
        binding.tvTitle.text = "相关短语"
        phraseAdapter = WordAdapter()
        binding.rcvSameRoot.adapter = phraseAdapter
        phraseAdapter.bindData(true, phrases)
        binding.ivBack.setOnClickListener { finish() }
        binding.rcvSameRoot.layoutManager = LinearLayoutManager(this)
        // The whole row responds to a tap, not just the icon. The accent value is passed plus one.
        phraseAdapter.setOnItemClickListener { _, _, _, position ->
            val word = phraseAdapter.getItem(position)
            PlayWordManager.play(word.en, wordPlayType + 1)
            playAnim(position)
        }
        // This registration pairs with the unregisterReceiver in onDestroy.
        registerReceiver(playStatusReceiver, SimplePlayStateReceiver.getDefaultFilter())
    }

    /**
     * Property initializers run at construction, before onCreate, so the receiver already exists
     * when it is registered.
     */
    private val playStatusReceiver = object : SimplePlayStateReceiver() {
        override fun onPlayStateChange(
            playState: Int, mUrl: String?, context: Context?, intent: Intent?
        ) {
            super.onPlayStateChange(playState, mUrl, context, intent)
            if (playState == 6) {
                stopAnim()
            }
        }
    }

    override fun onPause() {
        stopAnim()
        super.onPause()
    }

    override fun onDestroy() {
        unregisterReceiver(playStatusReceiver)
        super.onDestroy()
    }

    private fun playAnim(position: Int) {
        // Afterwards exactly one row is checked. Tapping row 2 after row 0 sets row 0 to false and
        // row 2 to true.
        phraseAdapter.data.forEachIndexed { index, word ->
            word.checked = index == position
        }
        // A full refresh is used because both the previously checked row and the new row change.
        phraseAdapter.notifyDataSetChanged()
    }


    private fun stopAnim() {
        phraseAdapter.data.forEach { word ->
            word.checked = false
        }
        phraseAdapter.notifyDataSetChanged()
    }

    inner class WordAdapter : BaseArrayRecyclerAdapter<PhraseEntity>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: PhraseEntity, position: Int) {
            val tvEn = holder.obtainView(R.id.tvEn) as TextView
            val tvCn = holder.obtainView(R.id.tvCn) as TextView
            val ivVoice = holder.obtainView(R.id.ivVoice) as ImageView
            tvEn.text = t.en
            tvCn.text = t.cn
            // The icon's drawable from item_phrase2 must be an AnimationDrawable, or the cast
            // throws.
            if (t.checked) (ivVoice.drawable as AnimationDrawable).start()
            else (ivVoice.drawable as AnimationDrawable).stop()
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_phrase2
        }
    }

    companion object {
        fun launch(context: Context, phrases: ArrayList<PhraseEntity>) {
            context.startActivity(
                Intent(context, PhraseAct::class.java)
                    .putExtra("phrases", phrases as Serializable)
            )
        }
    }
}
