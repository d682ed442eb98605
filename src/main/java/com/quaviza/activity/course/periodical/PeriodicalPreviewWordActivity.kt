/*
 * Shows the word list for one periodical item and lets the user play each word's pronunciation,
 * cycle which text columns are visible and open a word's detail page. onCreate reads the extras,
 * builds the views and calls requestData, which fills PreviewWordAdapter from the
 * "word_getnewswordlist" response. Tapping a row's play icon records currentPlayPosition and marks
 * that entity as playing. The receiver registered in onResume and unregistered in onPause clears
 * that mark when a playback-end state arrives. If PeriodicalHomeActivity is found through
 * AppManager, the bottom button asks it for the next step, and onDestroy reports the elapsed
 * seconds to it.
 */
package com.quaviza.activity.course.periodical

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.WordDetailActivity
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.entity.Channel
import com.quaviza.entity.NewWordEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.manager.PlayWordManager
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.ActivityPeriodicalPreviewWordBinding
import com.velviria.databinding.ItemPeriodicalPreviewWordBinding
import com.evbedor.lib.widget.AnimationImageView

class PeriodicalPreviewWordActivity : BaseActivity() {
    private lateinit var adapter: PreviewWordAdapter
    private var news_id = ""
    /**
     * Column mode for every row: 0 shows word, spell and meaning; 1 hides the meaning; 2 shows
     * only the meaning.
     */
    private var showType = 0

    private lateinit var binding: ActivityPeriodicalPreviewWordBinding
    private var playType = 0
    /**
     * Adapter index of the row whose audio was last started, or -1 when nothing is being tracked.
     */
    private var currentPlayPosition = -1
    private var musicPlayBroadcast: MusicPlayBroadcast? = null
    /**
     * Passed back unchanged with the usage time in onDestroy; -1 when the extra is missing.
     */
    private var type = -1
    private var startTime: Long = 0
    /**
     * This screen's step index in PeriodicalHomeActivity; the bottom button asks for curPosition +
     * 1.
     */
    private var curPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getInstance().player.reset()
        // A missing extra falls back to an empty id, so the request is still sent.
        news_id = if (intent.getStringExtra("news_id") != null) intent.getStringExtra("news_id")!! else ""
        curPosition = intent.getIntExtra("curPosition", -1)
        type = intent.getIntExtra("type", -1)
        binding = DataBindingUtil.setContentView<ActivityPeriodicalPreviewWordBinding>(
            this,
            R.layout.activity_periodical_preview_word
        )
        binding.backBtn.setOnClickListener { view: View? -> finish() }
        // The stored accent setting is passed to PlayWordManager.play as playType + 1.
        playType = ReciteWordSettingManager.Instance.accent
        startTime = System.currentTimeMillis()
        // Posted so it runs after layout, when the container's height is known. A 120 px container
        // gives a shadow 120 px plus 20 dp tall.
        binding.bottomContainer.post {
            val params = binding.bottomShadow.layoutParams as ViewGroup.MarginLayoutParams
            params.height = binding.bottomContainer.height + Utils.dp2px(20)
            binding.bottomShadow.layoutParams = params
        }
        binding.bottomContainer.setOnClickListener {
            // If the home activity is not registered, the screen simply finishes without
            // advancing.
            val activity: PeriodicalHomeActivity? = AppManager.getActivity(
                PeriodicalHomeActivity::class.java)
            if (activity != null) {
                activity.getNextStep(curPosition + 1)
            }
            finish()
        }
        binding.englishChineseCover.setOnClickListener(
            clickListener@{ view: View? ->
                showType++
                if (showType > 2) showType = 0
                // The counter wraps 0 → 1 → 2 → 0, and the icon shows the mode just entered.
                when (showType) {
                    0 -> binding.englishChineseCover.setImageResource(R.drawable.hide_word_list)
                    1 -> binding.englishChineseCover.setImageResource(R.drawable.only_show_en)
                    else -> binding.englishChineseCover.setImageResource(R.drawable.only_show_cn)
                }
                // Every row is rebound so bindData applies the new showType.
                adapter.notifyDataSetChanged()
            })
        adapter = PreviewWordAdapter()
        binding.rv.adapter = adapter
        requestData()
    }

    private fun requestData() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", news_id)
        jsonObject.addProperty("searchtype", "")
        JVolleyUtils.getInstance().send("word_getnewswordlist", jsonObject, object : RequestCallBack<List<NewWordEntity?>?>() {
                override fun onSuccess(info: ResponseInfo<List<NewWordEntity?>?>?) {
                    val tempDatas: List<NewWordEntity?>? = info?.result
                    // A null or empty result only shows the no-data view and leaves the adapter as
                    // it was.
                    if (tempDatas != null && tempDatas.size > 0) {
                        adapter.refreshData(tempDatas)
                        binding.noDataDesc.setVisibility(View.GONE)
                    } else {
                        //显示无数据
                        binding.noDataDesc.setVisibility(View.VISIBLE)
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Whole seconds, truncated: 95,400 ms gives 95.
        val time = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        val activity: PeriodicalHomeActivity? = AppManager.getActivity(PeriodicalHomeActivity::class.java)
        if (activity != null) {
            // Reports both the usage time and the step end for curPosition.
            activity.commitUseTime(type, time)
            activity.refreshStepEnd(curPosition, time)
        }
    }

    override fun onResume() {
        super.onResume()
        // A new receiver is made on each resume because onPause unregisters the previous one.
        musicPlayBroadcast = MusicPlayBroadcast()
        val filter = IntentFilter("com.quaviza.media.voice.broadcast")
        registerReceiver(musicPlayBroadcast, filter)
    }

    override fun onPause() {
        super.onPause()
        if (musicPlayBroadcast != null) {
            unregisterReceiver(musicPlayBroadcast)
        }
    }

    inner class PreviewWordAdapter : RecyclerView.Adapter<PreviewWordAdapter.PreviewVH>() {
        val datas: MutableList<NewWordEntity?> = ArrayList()
        /**
         * Replaces the whole list; the !! makes a null argument throw, so callers pass only a
         * checked list.
         */
        fun refreshData(tempDatas: List<NewWordEntity?>?) {
            datas.clear()
            datas.addAll(tempDatas!!)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewVH {
            val binding = DataBindingUtil.inflate<ItemPeriodicalPreviewWordBinding>(
                LayoutInflater.from(context),
                R.layout.item_periodical_preview_word,
                parent,
                false
            )
            return PreviewVH(binding)
        }

        override fun onBindViewHolder(holder: PreviewVH, position: Int) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        inner class PreviewVH(var binding: ItemPeriodicalPreviewWordBinding) : RecyclerView.ViewHolder(
            binding.root
        ) {
            fun bindData(position: Int) {
                val entity = datas[position]
                binding.word.setText(entity!!.word)
                binding.spell.setText(entity.spell)
                binding.desc.setText(entity.meaning)
                // Visibility follows showType; any value other than 0 or 1 is handled like 2.
                if (showType == 0) {
                    binding.desc.setVisibility(View.VISIBLE)
                    binding.word.setVisibility(View.VISIBLE)
                    binding.spell.setVisibility(View.VISIBLE)
                } else if (showType == 1) {
                    binding.desc.setVisibility(View.GONE)
                    binding.word.setVisibility(View.VISIBLE)
                    binding.spell.setVisibility(View.VISIBLE)
                } else {
                    binding.desc.setVisibility(View.VISIBLE)
                    binding.word.setVisibility(View.GONE)
                    binding.spell.setVisibility(View.GONE)
                }
                // The animation is set from the entity's flag on each bind, so recycled rows do
                // not keep another word's animation.
                if (entity.isPlaying) binding.icPlay.start() else binding.icPlay.stop()
                binding.icPlay.setOnClickListener {
                    // All flags are cleared before this one is set, so at most one row animates.
                    // Rebinding everything then starts and stops the icons.
                    currentPlayPosition = position
                    PlayWordManager.play(entity.word, playType + 1)
                    for (datum in datas) {
                        datum!!.isPlaying = false
                    }
                    entity.isPlaying = true
                    notifyDataSetChanged()
                }
                // A row tap plays the word and also opens its detail page.
                binding.root.setOnClickListener {
                    PlayWordManager.play(entity.word, playType + 1)
                    WordDetailActivity.launch(context, entity.word)
                }
            }
        }
    }

    inner class MusicPlayBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.quaviza.media.voice.broadcast" == intent.action) {
                val playstate = intent.getIntExtra("PLAY_STATE_NAME", -1)
                val channelBundle = intent.getBundleExtra("channel")
                // Continues when the broadcast has no channel bundle or carries a Channel, and
                // only while a row is tracked.
                if ((channelBundle == null || channelBundle.getParcelable<Channel>("channel") != null) && currentPlayPosition != -1) {
                    val layoutManager = binding.rv.layoutManager as LinearLayoutManager
                    val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // The child index is relative to the first visible row: position 7 with row 5
                    // first gives child 2. If the row is off screen only its flag is cleared and
                    // it is rebound when scrolled back.
                    val targetView: View? = binding.rv.getChildAt(currentPlayPosition - firstItemPosition)
                    run {
                        val playImageView: AnimationImageView? = targetView?.findViewById(R.id.ic_play)
                        // states 3 and 6 mark the end of playback
                        when (playstate) {
                            3, 6 -> {
                                // The flag is cleared when the row is visible with its icon, or
                                // when the row is off screen. The tracked position is reset on any
                                // end state.
                                if (playImageView != null || targetView == null) {
                                    adapter.datas[currentPlayPosition]!!.isPlaying = false
                                    adapter.notifyDataSetChanged()
                                }
                                currentPlayPosition = -1
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context?, news_id: String?, curPosition: Int, type: Int) {
            val starter = Intent(context, PeriodicalPreviewWordActivity::class.java)
            starter.putExtra("type", type)
            starter.putExtra("news_id", news_id)
            starter.putExtra("curPosition", curPosition)
            context!!.startActivity(starter)
        }
    }
}
