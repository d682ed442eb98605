/*
 * Shows the word list for one news item, fetched from the server by its id, in a RecyclerView
 * where each row can be played aloud or opened in a detail screen. onCreate reads the intent
 * extras, wires the buttons and calls requestData, whose success callback fills
 * PreviewWordAdapter. The adapter and the inner MusicPlayBroadcast share currentPlayPosition and
 * the isPlaying flag on each entity: tapping a play icon marks one row as playing, and a broadcast
 * with play state 3 or 6 clears it. A three-way showType toggle decides which texts each row
 * shows. When the screen is destroyed, elapsed seconds and the step position are reported to
 * DailySpokenPeriodicalHomeActivity if AppManager returns it.
 */
package com.quaviza.daily_spoken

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

class DailySpokenPeriodicalPreviewWordActivity : BaseActivity() {

    /**
     * Sent as "id" to word_getnewswordlist; it stays empty when the launching intent carries no
     * "news_id" extra.
     */
    private var news_id: String = ""
    /**
     * Step index passed in by launch; onDestroy reports it to refreshStepEnd, and a bottom-bar tap
     * passes curPosition + 1 to getNextStep.
     */
    private var curPosition: Int = -1
    private var type: Int = -1
    /**
     * The cover button cycles this 0 → 1 → 2 → 0, and bindData reads it on every bind.
     */
    private var showType: Int = 0// 0 显示英文和中文  1仅显示英文   2 仅显示中文

    private lateinit var binding: ActivityPeriodicalPreviewWordBinding;
    private lateinit var adapter: PreviewWordAdapter
    /**
     * Accent setting read once in onCreate; every play call passes playType + 1, so a setting of 0
     * is sent as 1.
     */
    private var playType: Int = 0
    /**
     * Adapter index of the row whose play icon was tapped last, or -1 when none; the icon click
     * sets it and the broadcast receiver resets it.
     */
    private var currentPlayPosition = -1
    private var startTime = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resets the application-wide player before this screen starts its own playback.
        BaseApplication.getInstance().player.reset()
        news_id = intent.getStringExtra("news_id") ?: ""
        curPosition = intent.getIntExtra("curPosition", -1)
        type = intent.getIntExtra("type", -1)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_periodical_preview_word
        )
        binding.backBtn.setOnClickListener {
            finish()
        }
        playType = ReciteWordSettingManager.Instance.accent
        startTime = System.currentTimeMillis()

        // Posted so it runs after layout, when bottomContainer has a measured height; a 150 px
        // container gives a shadow of 150 px plus 20 dp.
        binding.bottomContainer.post {
            (binding.bottomShadow.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = binding.bottomContainer.height + Utils.dp2px(20)
                binding.bottomShadow.layoutParams = this
            }
        }
        // If the home activity is not found, the tap only finishes this screen without advancing a
        // step.
        binding.bottomContainer.setOnClickListener {
            var activity = AppManager.getActivity(DailySpokenPeriodicalHomeActivity::class.java)
            activity?.getNextStep(curPosition + 1)
            finish()
        }
        // Each tap moves to the next mode and swaps the icon to match, e.g. mode 2 wraps back to
        // 0.
        binding.englishChineseCover.setOnClickListener {
            showType++
            if (showType > 2) {
                showType = 0
            }
            if (showType == 0) {
                binding.englishChineseCover.setImageResource(R.drawable.hide_word_list)
            } else if (showType == 1) {
                binding.englishChineseCover.setImageResource(R.drawable.only_show_en)
            } else {
                binding.englishChineseCover.setImageResource(R.drawable.only_show_cn)
            }
            // Rebinds every row so the new showType visibility takes effect.
            adapter.notifyDataSetChanged()
        }
        // Created before requestData so the success callback and the cover listener always find an
        // initialized adapter.
        adapter = PreviewWordAdapter()
        binding.rv.setAdapter(adapter)
        requestData()
    }

    private fun requestData() {
        val data = JsonObject()
        data.addProperty("id", news_id)
        data.addProperty("searchtype", "")
        JVolleyUtils.getInstance().send(
            "word_getnewswordlist",
            data,
            object : RequestCallBack<List<NewWordEntity>>() {
                override fun onSuccess(info: ResponseInfo<List<NewWordEntity>>?) {
                    val result = info?.result
                    // A null or empty result only shows the no-data text; the adapter keeps
                    // whatever it already held, which is nothing on the first load.
                    if (result != null && result.size > 0) {
                        adapter.refreshData(result)
                        binding.noDataDesc.visibility = View.GONE
                    } else {
                        binding.noDataDesc.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Integer division truncates to whole seconds, e.g. 125,400 ms gives 125.
     */
    override fun onDestroy() {
        super.onDestroy()
        val useTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        var activity = AppManager.getActivity(DailySpokenPeriodicalHomeActivity::class.java)
        activity?.commitUseTime(type,useTime)
        activity?.refreshStepEnd(curPosition,useTime)
    }

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts are handled only while the
     * screen is in the foreground.
     */
    private var musicPlayBroadcast: MusicPlayBroadcast? = null
    override fun onResume() {
        super.onResume()
        // A new receiver is built on every resume; the field still refers to the old, unregistered
        // one between onPause and the next onResume.
        musicPlayBroadcast = MusicPlayBroadcast()
        val intentFilter = IntentFilter("com.quaviza.media.voice.broadcast")
        registerReceiver(musicPlayBroadcast, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        if (musicPlayBroadcast != null) {
            unregisterReceiver(musicPlayBroadcast)
        }
    }

    internal inner class MusicPlayBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            if ("com.quaviza.media.voice.broadcast" == action) {
                val play_state = intent.getIntExtra("PLAY_STATE_NAME", -1)
                val bundleExtra = intent.getBundleExtra("channel")
                // A broadcast without a channel bundle is still handled; only a bundle lacking its
                // channel is dropped.
                if (bundleExtra != null) {
                    var channel = bundleExtra.getParcelable<Channel>("channel")
                    if (channel == null) {
                        // a channel bundle without a channel is ignored
                        return
                    }
                }
                // States 3 and 6 run the same steps, and every other state is ignored.
                when (play_state) {
                    3 -> {
                        if (currentPlayPosition != -1) {
                            // getChildAt takes an index among attached children, so the adapter
                            // position is shifted by the first visible one: playing row 7 with row
                            // 4 first visible gives child 3, and an index outside the attached
                            // children gives null.
                            var manager = binding.rv.layoutManager as LinearLayoutManager
                            var firstVisibleItemPosition =
                                manager.findFirstVisibleItemPosition()
                            var itemView = binding.rv.getChildAt(
                                currentPlayPosition - firstVisibleItemPosition
                            )
                            // The position is reset whether or not the playing row is on
                            // screen; the flag is cleared unless that row shows no play icon.
                            var icPlay =
                                itemView?.findViewById<AnimationImageView>(R.id.ic_play)
                            if (itemView == null || icPlay != null) {
                                adapter.datas[currentPlayPosition].isPlaying = false
                                adapter.notifyDataSetChanged()
                            }
                            currentPlayPosition = -1
                        }
                    }
                    6 -> {
                        if (currentPlayPosition != -1) {
                            var manager = binding.rv.layoutManager as LinearLayoutManager
                            var firstVisibleItemPosition =
                                manager.findFirstVisibleItemPosition()
                            var itemView = binding.rv.getChildAt(
                                currentPlayPosition - firstVisibleItemPosition
                            )
                            var icPlay =
                                itemView?.findViewById<AnimationImageView>(R.id.ic_play)
                            if (itemView == null || icPlay != null) {
                                adapter.datas[currentPlayPosition].isPlaying = false
                                adapter.notifyDataSetChanged()
                            }
                            currentPlayPosition = -1
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the word list and the per-row playing flags that the receiver also reads and clears.
     */
    inner class PreviewWordAdapter :
        RecyclerView.Adapter<PreviewWordAdapter.PreviewVH>() {
        val datas: MutableList<NewWordEntity> = ArrayList()

        /**
         * Replaces the whole list rather than appending, then rebinds all rows.
         */
        fun refreshData(tempDatas: List<NewWordEntity>) {
            datas.clear()
            datas.addAll(tempDatas)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PreviewWordAdapter.PreviewVH {
            val binding: ItemPeriodicalPreviewWordBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_periodical_preview_word,
                parent,
                false
            )
            return PreviewVH(binding)
        }

        override fun onBindViewHolder(
            holder: PreviewWordAdapter.PreviewVH,
            position: Int
        ) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        inner class PreviewVH(var binding: ItemPeriodicalPreviewWordBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Fills texts from the entity, applies the showType visibility, starts or stops the
             * icon animation from isPlaying and installs click listeners that capture this
             * position.
             */
            fun bindData(position: Int) {
                var entity = datas[position]
                binding.word.text = entity.word
                binding.spell.text = entity.spell
                binding.desc.text = entity.meaning


                if (showType == 0) {
                    binding.desc.visibility = View.VISIBLE
                    binding.word.visibility = View.VISIBLE
                    binding.spell.visibility = View.VISIBLE
                } else if (showType == 1) {
                    binding.desc.visibility = View.GONE
                    binding.word.visibility = View.VISIBLE
                    binding.spell.visibility = View.VISIBLE
                } else {
                    binding.desc.visibility = View.VISIBLE
                    binding.word.visibility = View.GONE
                    binding.spell.visibility = View.GONE
                }

                if (entity.isPlaying) {
                    binding.icPlay.start()
                } else {
                    binding.icPlay.stop()
                }

                // Clears every other row's flag before setting this one, so at most one entity is
                // marked playing; the full refresh then restarts or stops each row's animation.
                binding.icPlay.setOnClickListener {
                    currentPlayPosition = position
                    PlayWordManager.play(entity.word, playType + 1)
                    datas.forEach {
                        it.isPlaying = false
                    }
                    entity.isPlaying = true
                    notifyDataSetChanged()
                }
                // A row tap both plays the word and opens its detail screen, without touching
                // isPlaying or currentPlayPosition.
                binding.root.setOnClickListener {
                    PlayWordManager.play(entity.word, playType + 1)
                    WordDetailActivity.launch(context, entity.word)
                }
            }
        }

    }

    companion object {
        @JvmStatic
        fun launch(context: Context, news_id: String, curPosition: Int, type: Int) {
            val intent = Intent(context, DailySpokenPeriodicalPreviewWordActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("news_id", news_id)
            intent.putExtra("curPosition", curPosition)
            context.startActivity(intent)
        }
    }
}
