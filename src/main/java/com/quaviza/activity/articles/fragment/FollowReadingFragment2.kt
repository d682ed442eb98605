/*
 * Shows a paged list of follow-reading recordings for one news item, inflating one row view per
 * entry straight into a linear container instead of using an adapter. onViewCreated reads newsId,
 * registers for EventBus and both player listeners, and calls getDataList. getDataList sends the
 * page request and appends the results to dataList and to the container, while EventBus refresh
 * and update events reset or advance pageIndex before reloading. Two players are coordinated: row
 * taps play through a fragment-local player and pause the app-wide player, and progress on the
 * app-wide player stops local playback. dataList and the container's children are kept in the same
 * order, so an index in one is the same index in the other, which delete relies on.
 */
package com.quaviza.activity.articles.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.UserHomeActivity
import com.quaviza.activity.morningreading.VoicePlayerView
import com.quaviza.activity.morningreading.entity.MorningReadingEntity
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.dialog.AlertDialog
import com.quaviza.entity.BaseEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.FragmentArticleReadingList2Binding
import com.evbedor.lib.utils.Images
import com.news.utils.JsonFactory
import com.makeramen.roundedimageview.RoundedImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FollowReadingFragment2 : BaseFragment() {
    
    private var _binding: FragmentArticleReadingList2Binding? = null
    private lateinit var binding: FragmentArticleReadingList2Binding
    private lateinit var newsId : String
    private lateinit var t12Fragment: T12Fragment

    /**
     * 1-based page number sent as PageIndex; page 1 replaces the list and any later page appends
     * to it.
     */
    private var pageIndex = 1
    /**
     * True only when the last page returned exactly the page size of 20 entries; ACTION_UPDATE
     * loads the next page only while this holds.
     */
    private var hasMore = true

    companion object{
        /**
         * The id is stored under the key "newsId", which onViewCreated reads back with a non-null
         * assertion, so a fragment built without this factory throws there.
         */
        fun newInstance(newsId: String) : FollowReadingFragment2{
            val bundle = Bundle()
            bundle.putString("newsId", newsId)
            val fragment = FollowReadingFragment2()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = FragmentArticleReadingList2Binding.inflate(inflater)
        return binding.root
    }

    private lateinit var localPlayer: LocalPlayer

    /**
     * Holds every loaded entry in display order, matching the child order of binding.linList
     * one-to-one.
     */
    private val dataList = ArrayList<MorningReadingEntity>()
    /**
     * curPlayView is the row most recently tapped, while lastPlayView is set only once the local
     * player has prepared, so it names the row actually sounding; playVoice resets lastPlayView
     * because curPlayView has already moved to the newly tapped row.
     */
    private var curPlayView : VoicePlayerView?= null
    private var lastPlayView : VoicePlayerView ?= null

    override fun onViewCreated(view: View,
        savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        newsId = requireArguments().getString("newsId")!!
        EventBus.getDefault().register(this)
        // A player owned by this fragment for row audio, released in onDestroyView.
        localPlayer = LocalPlayer(activity, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(localListener)
        // Requires a T12Fragment already added under its class name as tag; if none is found the
        // non-null cast throws.
        t12Fragment = fragmentManager?.findFragmentByTag(T12Fragment::class.java.getName()) as T12Fragment
        BaseApplication.getInstance().player.addListener(globalListener)
        getDataList()
    }

    override fun onDestroy(){
        super.onDestroy()
        _binding = null
    }

    override fun onDestroyView(){
        super.onDestroyView()
        // Undoes every registration made in onViewCreated so that neither player nor the EventBus
        // keeps a reference to this fragment after its view is gone.
        localPlayer.removeListener(localListener)
        BaseApplication.getInstance().player.removeListener(globalListener)
        localPlayer.release()
        EventBus.getDefault().unregister(this)
    }

    private val globalListener = object :PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
        }

        override fun onCompletion(): Int {
            return super.onCompletion()
        }

        // Any progress from the app-wide player while a row is playing stops the row, resets its
        // view and clears currentVoiceUrl, so only one source plays at a time.
        override fun onPlayProgress(
            position: Long,
            duration: Long
        ): Boolean {
            if (localPlayer.isPlaying) {
                localPlayer.stop()
                curPlayView?.resetState()
                currentVoiceUrl = null
            }
            return super.onPlayProgress(position, duration)
        }
    }


    private val localListener = object : PlayerListener() {
        public override fun onPrepared() {
            super.onPrepared()
            lastPlayView = curPlayView
            curPlayView?.startAnim()
        }

        public override fun onCompletion(): Int {
            lastPlayView = null
            curPlayView?.resetState()
            return super.onCompletion()
        }

        override fun onPlayProgress(position: Long, duration: Long): Boolean {
            // Shows remaining time; for example, a duration of 30000 at position 12000 displays
            // 18000.
            curPlayView?.setDuration(duration - position)
            return super.onPlayProgress(position, duration)
        }
    }

    private fun getDataList(){
        // Skips the request while the fragment is not marked visible to the user.
        if (!userVisibleHint) {
            return
        }

        val jsonParams = JsonObject()
        jsonParams.addProperty("news_id", newsId)
        jsonParams.addProperty("PageIndex", pageIndex)
        jsonParams.addProperty("PageSize", 20)
        JVolleyUtils.getInstance().send("text_read_morningreadingloglist", jsonParams,
            object : RequestCallBack<List<MorningReadingEntity>>() {
                override fun onSuccess(responseInfo: ResponseInfo<List<MorningReadingEntity>>?) {
                    val result = responseInfo?.result

                    result?.let {
                        // Clearing only on page 1 makes a refresh replace the list, while later
                        // pages are appended after the existing rows.
                        if (1 == pageIndex) {
                            dataList.clear()
                        }
                        dataList.addAll(it)
                        addItemViews(it, pageIndex == 1)
                    }

                    // Visibility is judged on the whole dataList, so a null result leaves the rows
                    // unchanged but still updates the empty-state view.
                    binding.layoutNoData.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
                    binding.linList.visibility = if (dataList.isNotEmpty()) View.VISIBLE else View.GONE

                    // For example, 20 results gives true, 7 gives false, and a null result gives
                    // false because null never equals 20.
                    hasMore = result?.size == 20
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                }
            })
    }

    private fun addItemViews(
        dataList: List<MorningReadingEntity>,
        clear: Boolean ) {

        if (clear) {
            binding.linList.removeAllViews()
        }
        for ((i, data) in dataList.withIndex()) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_follow_reading, binding.linList, false)
            // The id is the index within this batch only, so ids restart at 0 on every page.
            view.id = i
            setItemData(view, data)
            binding.linList.addView(view, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun setItemData(itemView: View, t: MorningReadingEntity) {

        val ivAvatar: RoundedImageView = itemView.findViewById(R.id.iv_avatar)
        val tvName = itemView.findViewById<TextView>(R.id.tv_name)
        val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
        val voicePlayerView = itemView.findViewById<VoicePlayerView>(R.id.voice_player)
        val tvPraise = itemView.findViewById<TextView>(R.id.tv_praise)
        val ivDelete = itemView.findViewById<ImageView>(R.id.iv_delete)
        val tvPoint = itemView.findViewById<TextView>(R.id.tv_point)
        val ivReport = itemView.findViewById<ImageView>(R.id.ivReport)

        // Delete is offered only on the user's own entries and report only on others; INVISIBLE
        // keeps the delete icon's space, while GONE collapses the report icon.
        ivDelete.visibility = if (t.uid == JVolleyUtils.getInstance().userId) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        ivReport.visibility =
            if (t.uid == JVolleyUtils.getInstance().userId) View.GONE else View.VISIBLE
        ivReport.setOnClickListener { v: View? ->
        }
        ivDelete.setOnClickListener {
            AlertDialog(activity).builder()
                .setMsg("确定要删除?").setNegativeButton("", null)
                .setPositiveButton("") {
                    delete(arrayListOf(t.id))
                }.show()
        }
        tvPraise.setOnClickListener {
            // The local praise record allows one praise per entry: the count is raised and the
            // view redrawn at once, and then the request is sent.
            if (PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_FOLLOW_READ, t.id) == 0) {
                PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_FOLLOW_READ, t.id, 1)
                t.praise_num++

                setPraiseState(t, tvPraise!!)
                praise(t.id)
            }
        }
        ivAvatar.setOnClickListener { v: View? ->
            UserHomeActivity.launch(
                context,
                t.uid.toLong()
            )
        }
        voicePlayerView.setOnClickListener {
            // Set before playVoice so that the local listener's onPrepared animates this row.
            curPlayView = voicePlayerView
            playVoice(t.audio_url)
        }
        Images.getInstance().displayHeader(t.user_ico, ivAvatar)
        tvName.text = t.username
        // dateline is multiplied by 1000 to turn seconds into milliseconds.
        tvTime.text = TimeUtils.getDisplayTime(t.dateline * 1000L)
        tvPoint.text = "${t.point}分"
        // Scores below 60 are red and the rest green; for example, 59 is red and 60 is green.
        tvPoint.setTextColor(if (t.point < 60) ContextCompat.getColor(BaseApplication.getInstance(), R.color.red_neutral) else ContextCompat.getColor(BaseApplication.getInstance(), R.color.green_neutral))
        setPraiseState(t, tvPraise)
        // used_time is converted from seconds to milliseconds for the player view.
        voicePlayerView.setVoiceLength(1000L * t.used_time)
    }

    private fun setPraiseState(t : MorningReadingEntity,tvPraise: TextView) {
        var isPraise = 0
        if (PraiseDbManager.getInstance()
                .isPraise(PraiseDbManager.TYPE_FOLLOW_READ, t.id) == 1
        ) {
            isPraise = 1
        }
        // Highlighted only when the count is positive and the local record marks the entry as
        // praised.
        if (t.praise_num > 0 && isPraise != 0) {
            tvPraise.setTextColor(BaseApplication.getThemeColorStateList(R.color.red_neutral))
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.svg_list_yizan,
                0,
                0,
                0
            )
        } else {
            tvPraise.setTextColor(BaseApplication.getThemeColorStateList(R.color.skin_text_color_1))
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.svg_list_weizan,
                0,
                0,
                0
            )
        }
        // Shows the count, or "0" when it is zero or negative.
        tvPraise.text = if (t.praise_num > 0) "" + t.praise_num else "0"
    }

    private fun praise(id: String) {
        val jsonParams = JsonObject()
        jsonParams.addProperty("id", id)
        JVolleyUtils.getInstance().send("text_read_setmorningreadingpraise", jsonParams,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonElement>?) {

                }
            })
    }

    private var currentVoiceUrl: String? = null
    /**
     * Acts as a toggle: tapping the playing URL again stops it and returns, while tapping another
     * row stops the current one and starts the new URL; when nothing is playing, the URL always
     * starts.
     */
    private fun playVoice(audioUrl: String) {
        //点击点评音频，暂停跟读
        BaseApplication.getInstance().player.pause()

        //再次点击取消
        if (localPlayer.isPlaying) {
            localPlayer.stop()
            lastPlayView?.resetState()
            if (currentVoiceUrl == audioUrl) {
                currentVoiceUrl = null
                return
            }
        }
        localPlayer.play(Uri.parse(audioUrl))
        currentVoiceUrl = audioUrl
    }

    private fun delete(ids: List<String>) {
        val jsonParams = JsonObject()
        jsonParams.add("log_ids", JsonFactory.toJsonTree(ids))
        showProgressDialog()
        JVolleyUtils.getInstance().send("text_read_delmorningreadinglog", jsonParams,
            object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonElement?>?) {
                    showToast("删除成功")

                    // Takes the first loaded entry whose id is in ids; its index in dataList is
                    // also its child index in linList, so the view and the entry are removed
                    // together.
                    val list = dataList.filter { ids.contains(it.id) }
                    val data = list[0]
                    binding.linList.removeViewAt(dataList.indexOf(data))
                    dataList.remove(data)
                    binding.layoutNoData.visibility =
                        if (dataList.isEmpty()) View.VISIBLE else View.GONE
                    binding.linList.visibility =
                        if (dataList.isEmpty()) View.GONE else View.VISIBLE
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Runs after success or failure, so the progress dialog opened before the
                    // request is always closed.
                    closeProgressDialog()
                }
            })
    }


    @Subscribe
    fun onEventMainThread(entity: BaseEntity?) {
        if (entity == null) return
        if (entity.eventAction === BaseEntity.EventAction.ACTION_REFRESH) {
            pageIndex = 1
            getDataList()
        } else if (entity.eventAction === BaseEntity.EventAction.ACTION_UPDATE) {
            if (hasMore) {
                pageIndex++
                getDataList()
            }
        }
    }
}
