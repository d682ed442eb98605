/*
 * Lists words that share one root, with the root word as a header row, and lets the user play each
 * word's audio or open its detail page. launch passes the SameRoot through the "same_root" extra;
 * onCreate reads it, inserts a placeholder at index 0 for the header and binds the list to
 * WordAdapter. Tapping play calls PlayWordManager and marks that row checked, which makes its
 * AnimationImageView animate. stopAnim clears every mark when the page pauses or when the receiver
 * reports play state 6. The receiver is registered in onCreate and unregistered in onDestroy, so
 * those two calls must stay paired.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.entity.WordSearchEntity
import com.quaviza.manager.PlayWordManager
import com.quaviza.receiver.SimplePlayStateReceiver
import com.velviria.R
import com.velviria.databinding.ActSameRootWordsBinding
import com.evbedor.lib.widget.AnimationImageView

class SameRootWordsAct : BaseActivity() {
    companion object {
        fun launch(context: Context, sameRoot: WordSearchEntity.SameRoot) {
            context.startActivity(
                Intent(context, SameRootWordsAct::class.java)
                    .putExtra("same_root", sameRoot)
            )
        }
    }

    private lateinit var binding: ActSameRootWordsBinding
    private lateinit var sameRoot: WordSearchEntity.SameRoot
    /**
     * Read once when the activity is constructed, so a change to the accent setting while this
     * page is open is not seen here; play receives it plus one.
     */
    private val wordPlayType = ReciteWordSettingManager.Instance.accent
    private lateinit var adapter: WordAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSameRootWordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sameRoot = intent.getParcelableExtra("same_root")!!
        adapter = WordAdapter()
        binding.rcvSameRoot.adapter = (adapter)
        // Empty placeholder item: position 0 is rendered as the root word header
        sameRoot.wordList.add(0, WordSearchEntity.SameRoot.WordListBean())
        adapter.bindData(true, sameRoot.wordList)
        binding.ivBack.setOnClickListener { finish() }
        binding.rcvSameRoot.layoutManager = LinearLayoutManager(this)
        // A tap on play starts audio for that row; taps on any other bound child (word, desc or
        // show_all) open that word's detail page. The header row sets its own listener in
        // onBindHolder and never binds child clicks, so its taps do not reach this listener.
        adapter.setOnItemChildClickListener { _, _, view, position ->
            val bean = adapter.getItem(position)
            if (view.id == R.id.ic_play) {
                PlayWordManager.play(
                    bean.word,
                    wordPlayType + 1
                )
                playAnim(position)
            } else {
                WordDetailActivity.launch(context, bean.word)
            }
        }
        registerReceiver(playStatusReceiver, SimplePlayStateReceiver.getDefaultFilter())

    }

    /**
     * Initialized when the activity is constructed, before onCreate runs, so it is ready for
     * registerReceiver even though it is declared below onCreate.
     */
    private val playStatusReceiver: SimplePlayStateReceiver = object : SimplePlayStateReceiver() {
        override fun onPlayStateChange(
            playState: Int,
            mUrl: String,
            context: Context,
            intent: Intent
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

    /**
     * Checks only the tapped index and clears all others, so at most one row animates; the header
     * placeholder at index 0 is cleared as well. notifyDataSetChanged rebinds every row so
     * onBindHolder can start or stop each AnimationImageView.
     */
    private fun playAnim(position: Int) {
        adapter.data.forEachIndexed { index, bean -> bean.checked = index == position }
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears every mark so the next rebind stops all play animations.
     */
    private fun stopAnim() {
        for (bean in adapter.data) {
            bean.checked = false
        }
        adapter.notifyDataSetChanged()
    }

    inner class WordAdapter : BaseArrayRecyclerAdapter<WordSearchEntity.SameRoot.WordListBean>() {
        override fun bindView(viewType: Int): Int {
            return if (viewType == 0) R.layout.item_word_same_root2_top else R.layout.item_word_same_root2
        }

        // Each position is its own view type so that only position 0 uses the header layout
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            t: WordSearchEntity.SameRoot.WordListBean,
            position: Int
        ) {
            // The header row shows sameRoot.rootWord instead of the empty placeholder bean and
            // returns before any child-click binding.
            if (position == 0) {
                val wordView = holder.obtainView(R.id.word) as TextView
                wordView.text = (sameRoot.rootWord)
                wordView.setOnClickListener {
                    WordDetailActivity.launch(
                        context, sameRoot.rootWord
                    )
                }
                return
            }
            val wordView = holder.obtainView(R.id.word) as TextView
            val descView = holder.obtainView(R.id.desc) as TextView
            val playView = holder.obtainView(R.id.ic_play) as AnimationImageView
            wordView.text = (t.word)
            // Builds one line per meaning, part of speech then meaning, each ending in a newline:
            // entries ("n.", "root") and ("v.", "grow") give "n.root\nv.grow\n".
            val builder = StringBuilder()

            for (bean in t.list) {
                builder.append(bean.pos).append(bean.mean).append("\n")
            }
            descView.text = (builder.toString())
            // Rows are rebound after every change to checked, so this is where a row's animation
            // actually starts or stops.
            if (t.checked) {
                playView.start()
            } else {
                playView.stop()
            }
            // These child views report taps to the listener set in onCreate, which tells play
            // apart from the others by view id.
            holder.bindChildClick(playView)
            holder.bindChildClick(wordView)
            holder.bindChildClick(R.id.show_all)
            holder.bindChildClick(R.id.desc)
        }
    }

}
