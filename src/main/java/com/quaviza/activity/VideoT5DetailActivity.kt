/*
 * Runs a video detail page: a Compose index screen hosts a classic player view tree through
 * AndroidView, and a shared player service (msm) does the playback. onCreate inflates the player
 * views, resolves the channel and sets the Compose content. It then requests the stage index and
 * the program list; the list response (or its failure) drives initData, initView and
 * initView_Video, which build the current item, the poster and the player setup. fullscreenState
 * follows the screen orientation, and while it is true back presses, back keys and finish() all
 * rotate to portrait instead of leaving. T5PlayListener is added in onResume and removed in
 * onPause; it restores the saved position, records completion, loops, or advances through
 * childLists, while downloads report back through a DownLoadManager listener and a Handler.
 */
package com.quaviza.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaroria.kmedia.assist.AudioMgrHelper
import com.quaroria.kmedia.assist.BrightnessHelper
import com.quaroria.kmedia.assist.GestureDetectorHelper
import com.quaroria.kmedia.definition.IMediaItem
import com.quaroria.kmedia.video.AControlGroupView
import com.quaroria.kmedia.video.APlayerView
import com.quaroria.kmedia.video.ControlGroupView
import com.quaroria.kmedia.video.PlayerView
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.quaviza.BaseApplication
import com.quaviza.activity.articles.exam.SyncTestDetailActivity
import com.quaviza.activity.articles.oral.ProgramOralActivity
import com.quaviza.activity.articles.utils.PlayerConfig
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.activity.boutique.entity.DoubleListParent
import com.quaviza.activity.t5index.T5ExamIndex
import com.quaviza.activity.t5index.T5HandoutActivity
import com.quaviza.activity.t5index.T5IndexScreen
import com.quaviza.activity.t5index.T5IndexViewModel
import com.quaviza.activity.video.config.VideoCompletionManager
import com.quaviza.constant.ServerUrl
import com.quaviza.db.ProgramCollectDbAdapter
import com.quaviza.dialog.AlertDialog
import com.quaviza.dialog.KekedouDialog
import com.quaviza.dialog.RateDialog
import com.quaviza.dialog.ShareDialog
import com.quaviza.dialog.VipTipDialog
import com.quaviza.entity.AbsChannel
import com.quaviza.entity.AppShareEntity
import com.quaviza.entity.BaseEntity
import com.quaviza.entity.Channel
import com.quaviza.entity.ProgramCollect
import com.quaviza.entity.ProgramDetailCategory
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.manager.T5DownloadVideoManage
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.video.LandT5ControlLayer
import com.quaviza.media.video.PortT5ControlLayer
import com.quaviza.observa.RxStation
import com.quaviza.pay.entity.BuyResultMsg
import com.quaviza.time.UseTimeUtils
import com.quaviza.utils.LogUtil
import com.quaviza.utils.NetUtils
import com.quaviza.utils.RU
import com.quaviza.utils.SPUtil
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.evbedor.lib.utils.ScreenLongUtils
import com.media.splash.lockScreen.LockScreenActivity
import com.news.utils.manager.DownLoadManager
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * T5 video detail page with a Compose index screen.
 */
class VideoT5DetailActivity : ArticleBaseActivity() {
    /**
     * All of these view fields are bound in initPlayerViews, which onCreate calls first; the
     * layout is inflated without a parent so the Compose AndroidView factory can attach it later.
     */
    lateinit var localPlaySeekBar: SeekBar
    lateinit var playerView: PlayerView
    lateinit var controlGroupView: ControlGroupView
    lateinit var portControlLayer: PortT5ControlLayer
    lateinit var portDownload: ImageView
    lateinit var landControlLayer: LandT5ControlLayer
    lateinit var landTitle: TextView
    lateinit var landDownload: ImageView
    lateinit var loopArticle: ImageView
    lateinit var landSpeed: TextView
    lateinit var portSpeed: TextView
    lateinit var shutter: View
    lateinit var ivSplsh: ImageView
    /**
     * Set from outside the class; onResume resumes playback once when it is true and then clears
     * it.
     */
    @JvmField
    var isFinishOpenVideo = false

    /** When true, leaving landscape finishes the page */
    private var fullscreenOnly = false
    /**
     * Container for the AgentWeb player, used when the channel type is 6.
     */
    private var webLayout: FrameLayout? = null

    /**
     * Created lazily on the first switchWebView call and reused for later URLs.
     */
    private var mAgentWeb: AgentWeb? = null

    /**
     * Rebuilt on every initData call from the category image and name, so it follows the current
     * item.
     */
    private var downloadVideoManage: T5DownloadVideoManage? = null
    /**
     * Every URL passed to registerReceivedNotifyListener is recorded here so onDestroy can
     * unregister each one.
     */
    private val registeredDownloadUrls: MutableList<String> = ArrayList()
    /**
     * Drawable shown on both download buttons; chosen in initPlayer and replaced with the finished
     * icon by the download success callback.
     */
    private var image: Drawable? = null

    /**
     * Taken from the category response when present, otherwise from the current item's own catname
     * and lmpic.
     */
    private var catImage: String? = null
    private var catName: String? = null
    private var category: ProgramDetailCategory? = null

    /**
     * Raw lists from the response; initRecyclerData reads mDoubleListParents for dir_type 2 and
     * mSingleLists for dir_type 1.
     */
    private var mDoubleListParents: List<DoubleListParent>? = null
    private var mSingleLists: List<ProgramDetailItem>? = null

    /** 完整列表，连播时按 childLists 顺序取下一条 */
    private val childLists: MutableList<ProgramDetailItem> = ArrayList()
    /**
     * childLists mapped to Channel objects and published to LockScreenActivity.t56Resource;
     * onBuyEvent clears playcost on these copies too.
     */
    private val queueData: MutableList<Channel> = ArrayList()
    /**
     * Set true by T5PlayListener when it advances to the next item, so initData keeps that item
     * instead of rebuilding it from mChannel, and the lists are not rebuilt.
     */
    private var isCurrentPageClick = false
    /**
     * Item currently shown and played; most actions return early while it is null, for example
     * before the list request finishes.
     */
    private var mDetailItem: ProgramDetailItem? = null

    /**
     * Loaded from SPUtil in onCreate under a per-news key; onPrepared consumes it once by seeking
     * there and resetting it to 0.
     */
    private var lastPlayPosition = 0L
    /**
     * Set by applyPlayFullscreen; it makes initMiddleData start playback once and keeps
     * enterFullscreenIfNoTest from starting it a second time.
     */
    private var playFullscreen = false
    /**
     * Player position captured when the page opens while the same news is already playing; if
     * positive it replaces lastPlayPosition.
     */
    private var resumePlayPosition = 0L
    /**
     * initMiddleData runs again on every auto-advance, so this guard keeps the resume path to a
     * single run.
     */
    private var resumePlayStarted = false
    /**
     * Compose state read by T5IndexScreen as showSplash; it also gates back handling,
     * dispatchKeyEvent and finish().
     */
    private val fullscreenState = mutableStateOf(false)
    /**
     * Cover URL for the index screen, written by initView.
     */
    private val posterState = mutableStateOf<String?>(null)
    /**
     * Becomes true once a decision is made (test or oral stage found, resume pending, or playback
     * started); while it stays false, later calls retry.
     */
    private var autoFullscreenChecked = false
    private lateinit var t5IndexViewModel: T5IndexViewModel
    /**
     * Last ids passed to loadIndex, so requestIndex skips a repeated request for the same pair.
     */
    private var indexCatId: String? = null
    private var indexNewsId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenLongUtils.setLongLight(this)
        // Lets the content extend under the system bars; setFullscreen then hides or shows the
        // bars as the orientation changes.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        StatusBarUtil.setWindowStatusBarColor(this, R.color.t5_index_bg_top)

        // Must run before setContent, because the AndroidView factory below reads playerRoot and
        // the later setup reads the bound view fields.
        initPlayerViews()

        // The shared companion field takes precedence: the intent extra is read only when the
        // field is null, and without any channel the page closes at once.
        if (mChannel == null) {
            mChannel = intent.getParcelableExtra(CHANNEL)
        }
        if (mChannel == null) {
            finish()
            return
        }

        t5IndexViewModel = ViewModelProvider(this)[T5IndexViewModel::class.java]
        val composeView = ComposeView(this)
        setContentView(composeView)
        // title, index and indexResolved are collected from the view model, while fullscreenState
        // and posterState are read directly, so changing either of them recomposes the screen.
        composeView.setContent {
            val title by t5IndexViewModel.titleState.collectAsState()
            val index by t5IndexViewModel.indexState.collectAsState()
            val indexResolved by t5IndexViewModel.indexResolvedState.collectAsState()
            T5IndexScreen(
                title = title,
                index = index,
                isLoaded = indexResolved,
                coverUrl = posterState.value,
                showSplash = fullscreenState.value,
                content = {
                    AndroidView(
                        factory = { context ->
                            FrameLayout(context).apply {
                                (playerRoot.parent as? ViewGroup)?.removeView(playerRoot)
                                addView(playerRoot, FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT)
                                )
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        onRelease = { layout -> layout.removeAllViews() }
                    )
                },
                onBack = { finish() },
                onGiftClick = { onClaimClick() },
                onVideoClick = { onVideoClick() },
                onStageClick = { item -> onIndexItemClick(item.mode) },
            )
        }

        // The key is the prefix plus the news id, e.g. news_id "123" gives
        // "last_play_position_123"; the value goes through Number so a stored Int or Long both
        // convert.
        lastPlayPosition = (SPUtil.get("${KEY_LAST_PLAY_POSITION}${mChannel!!.news_id}", 0L) as Number).toLong()
        loopArticle.setSelected(PlayerConfig.getInstance().isLoopSingleVideo())

        // While fullscreen, back only rotates to portrait. Otherwise the callback disables itself,
        // re-dispatches so the next handler (by default finishing the activity) runs, then
        // re-enables; without disabling, the dispatcher would call this same callback again.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                LogUtil.e("T5Back", "onBackPressed fullscreen=${fullscreenState.value}")
                if (fullscreenState.value) {
                    goPortraitOrientation()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })

        // Runs before getData, so playFullscreen and resumePlayPosition are already set when the
        // asynchronous response reaches initMiddleData.
        applyPlayFullscreen(intent)
        // Uses the channel ids; initMiddleData later calls requestIndex with the item ids, and an
        // identical pair is skipped.
        requestIndex(mChannel?.catid, mChannel?.news_id)
        getData()
    }

    private lateinit var playerRoot: View

    /**
     * Views are looked up on the detached playerRoot, not on the activity, because setContentView
     * only installs the ComposeView.
     */
    private fun initPlayerViews() {
        playerRoot = layoutInflater.inflate(R.layout.view_t5_video_player, null)
        val root = playerRoot
        localPlaySeekBar = root.findViewById(R.id.local_progress_bar)
        playerView = root.findViewById(R.id.player_view)
        controlGroupView = root.findViewById(R.id.k_ctrl_group)
        portControlLayer = root.findViewById(R.id.k_ctrl_layer_port)
        portDownload = root.findViewById(R.id.i_layer_port_t5_download)
        landControlLayer = root.findViewById(R.id.k_ctrl_layer_land)
        landTitle = root.findViewById(R.id.i_layer_land_t5_title)
        landDownload = root.findViewById(R.id.i_layer_land_t5_download)
        landSpeed = root.findViewById(R.id.i_layer_land_t5_speed)
        loopArticle = root.findViewById(R.id.loop_article)
        portSpeed = root.findViewById(R.id.i_layer_port_t5_speed)
        shutter = root.findViewById(R.id.k_shutter_t5)

        ivSplsh = root.findViewById(R.id.splash_iv)
        webLayout = root.findViewById(R.id.web_layout)

        // A 0 x 0 size with all four edges tied to the parent is ConstraintLayout's
        // match-constraints sizing, so the player stretches to its parent; these params only take
        // effect inside a ConstraintLayout parent.
        val params = ConstraintLayout.LayoutParams(0, 0).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        playerView.layoutParams = params

        // Every listed id routes to OnClickView; an id missing from the layout is skipped by the
        // nullable lookup.
        val ids = intArrayOf(
            R.id.i_layer_port_t5_back,
            R.id.i_layer_port_t5_share,
            R.id.i_layer_port_t5_download,
            R.id.i_layer_land_t5_back,
            R.id.i_layer_land_t5_share,
            R.id.i_layer_land_t5_download,
            R.id.i_layer_land_t5_fast_forward,
            R.id.i_layer_land_t5_rewind,
            R.id.i_layer_land_t5_speed,
            R.id.i_layer_port_t5_speed,
            R.id.k_shutter_t5,
            R.id.loop_article,
        )
        for (id in ids) {
            root.findViewById<View?>(id)?.setOnClickListener { v -> OnClickView(v) }
        }
    }

    /**
     * Tapping the video on the index screen enters fullscreen and rotates first, then lets
     * prePlayState run its download and network checks before playing.
     */
    private fun onVideoClick() {
        setFullscreen(true)
        goLandscapeOrientation()
        prePlayState()
    }

    /**
     * Prefers the orientation helper that initPlayer installs on the player view; before that it
     * falls back to a fixed requested orientation.
     */
    private fun goLandscapeOrientation() {
        val orientationHelper = playerView.orientationHelper
        if (orientationHelper != null) {
            orientationHelper.goLandscape()
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Mirror of goLandscapeOrientation; most exits from fullscreen in this page go through here
     * rather than calling setFullscreen(false) directly.
     */
    private fun goPortraitOrientation() {
        val orientationHelper = playerView.orientationHelper
        if (orientationHelper != null) {
            orientationHelper.goPortrait()
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Returns early when the state is unchanged, so repeated calls do not touch the insets.
     * Entering hides the system bars and lets a swipe show them briefly; leaving shows them again.
     */
    private fun setFullscreen(fullscreen: Boolean) {
        if (fullscreenState.value == fullscreen) return
        fullscreenState.value = fullscreen
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        if (fullscreen) {
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            insetsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * The activity is reused, so the fullscreen request is re-evaluated and the queue republished.
     * If the globally playing news differs from mDetailItem, the matching entry of childLists
     * becomes current; this relies on ProgramDetailItem equality with an item built from the news
     * id alone. With no match, indexOf gives -1 and the access throws, which the catch absorbs.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        applyPlayFullscreen(intent)
        LockScreenActivity.t56Resource = queueData
        try {
            val curMusic = msm.getCurMusic()
            curMusic ?: return
            val test = ProgramDetailItem(curMusic.news_id)
            if (mDetailItem != null && mDetailItem != test) {
                mDetailItem = childLists[childLists.indexOf(test)]
                initMiddleData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Success and failure both run initData, initView and initView_Video, so the page still builds
     * from the channel alone when the request fails and category stays null.
     */
    fun getData() {
        loadData(object : RequestCallBack<ProgramDetailCategory>() {
            override fun onStart() {
                super.onStart()
                showProgressDialog()
            }

            override fun onSuccess(info: ResponseInfo<ProgramDetailCategory>) {
                category = info.result
                initData()
                initView()
                initView_Video()
            }

            override fun onFailure(uError: UltimateError) {
                closeProgressDialog()
                initData()
                initView()
                initView_Video()
            }

            override fun onFinish(fromSuccess: Boolean) {
                closeProgressDialog()
            }
        })
    }

    /**
     * Asks for page 1 with up to 1000 entries sorted by input time ascending. The endpoint depends
     * on dir_type: 1 uses the single-list call, 2 the two-level call, and any other value the
     * general news list.
     */
    fun loadData(callBack: RequestCallBack<ProgramDetailCategory>) {
        showProgressDialog()
        val jsonObject = JsonObject()
        val channel = mChannel!!
        jsonObject.addProperty("catid", channel.catid)
        jsonObject.addProperty("PageIndex", 1)
        jsonObject.addProperty("PageSize", 1000)
        jsonObject.addProperty("flag", 1)
        jsonObject.addProperty("Sort", "inputtime asc")
        when (channel.dir_type) {
            SINGLE_TYPE -> JVolleyUtils.getInstance().send("v9_news_getexcellentnewslist", jsonObject, callBack, 0x1f)
            DOUBLE_TYPE -> JVolleyUtils.getInstance().send("v9_news_getexcellentnewslisttwo", jsonObject, callBack, 0x1f)
            else -> JVolleyUtils.getInstance().send("v9_news_getnewslist", jsonObject, callBack, 0x1f)
        }
    }

    /**
     * The poster prefers the category's videothumb; a null or empty value falls back to the item's
     * thumb.
     */
    private fun initView() {
        mDetailItem ?: return
        val videothumb = category?.videothumb
        posterState.value = videothumb.takeIf { !it.isNullOrEmpty() } ?: mDetailItem?.thumb
    }

    private fun initData() {
        // Rebuild the item from the channel unless switching within this page
        if (!isCurrentPageClick) {
            mDetailItem = ProgramDetailItem.rhcTransform(mChannel)
        }
        mDetailItem ?: return
        // When category is present its price is copied onto the item, and preDownload later reads
        // that price.
        category?.let {
            catImage = it.lmpic
            catName = it.channel
            mDoubleListParents = it.doubleList
            mSingleLists = it.list
            mDetailItem!!.price = it.price
        }
        // With no category (failed request), the item's own catname and lmpic are the only source
        // for these values.
        if (catName.isNullOrEmpty()) catName = mDetailItem?.catname
        if (catImage.isNullOrEmpty()) catImage = mDetailItem?.lmpic
        downloadVideoManage = T5DownloadVideoManage(catImage, catName)
        initMiddleData()
    }

    /**
     * Called both from the index-load callback and from initMiddleData, whichever has the index
     * first. Stage modes 0 and 1 keep the portrait index; otherwise the page becomes
     * fullscreen-only. E.g. modes [2] lead to fullscreen, while [0, 2] leave it in portrait.
     */
    private fun enterFullscreenIfNoTest(index: T5ExamIndex?) {
        if (autoFullscreenChecked || index == null) return
        val items = index.list ?: emptyList()
        val hasTestOrOral = items.any { it.mode == 0 || it.mode == 1 }
        if (hasTestOrOral) {
            autoFullscreenChecked = true
            return
        }
        fullscreenOnly = true
        setFullscreen(true)
        goLandscapeOrientation()
        // When resuming an already playing video, initMiddleData's resume path starts playback, so
        // it is not started here too.
        if (playFullscreen) {
            autoFullscreenChecked = true
            return
        }
        // If the item is not built yet because getData is pending, the flag stays false and
        // initMiddleData retries once the data arrives.
        if (mDetailItem != null) {
            autoFullscreenChecked = true
            prePlayState()
        }
    }

    /**
     * Triggered either by the extra or by the global player already on this news id with playState
     * 2 or 3. The current player position is captured so playback can resume from it.
     */
    private fun applyPlayFullscreen(from: Intent?) {
        val forceFullscreen = from?.getBooleanExtra(EXTRA_PLAY_FULLSCREEN, false) == true
        val player = BaseApplication.getInstance().player
        val curMusic = player.curMusic
        val playState = player.playState
        val isPlayingCurrent = (playState == 2 || playState == 3) &&
            curMusic != null && mChannel != null && curMusic.news_id == mChannel!!.news_id
        if (!forceFullscreen && !isPlayingCurrent) return
        playFullscreen = true
        resumePlayPosition = player.position().toLong()
        setFullscreen(true)
        goLandscapeOrientation()
    }

    /** Loads the index once per catId/newsId pair; skips null or empty ids */
    private fun requestIndex(catId: String?, newsId: String?) {
        if (catId.isNullOrEmpty() || newsId.isNullOrEmpty()) return
        if (catId == indexCatId && newsId == indexNewsId) return
        indexCatId = catId
        indexNewsId = newsId
        // The callback receives the loaded index, possibly null, and hands it to the fullscreen
        // decision.
        t5IndexViewModel.loadIndex(catId, newsId) {
            enterFullscreenIfNoTest(it)
        }
    }

    /**
     * Runs on the first load and again on each auto-advance: it updates the title, requests the
     * index for the item's ids, re-checks fullscreen and performs the one-time resume.
     */
    private fun initMiddleData() {
        t5IndexViewModel.updateTitle(mDetailItem!!.title)
        requestIndex(mDetailItem!!.catid.toString(), mDetailItem!!.id)
        enterFullscreenIfNoTest(t5IndexViewModel.indexState.value)
        if (playFullscreen && !resumePlayStarted) {
            resumePlayStarted = true
            // E.g. a captured position of 42000 replaces the saved value; onPrepared then seeks
            // there if it is below the duration.
            if (resumePlayPosition > 0L) lastPlayPosition = resumePlayPosition
            prePlayState()
        }
        // 填充 childLists，供连播和下载状态（如 AppStatus）使用
        if (category != null && !isCurrentPageClick) {
            // Skipped during auto-advance so childLists keeps the order being walked, and also
            // when category is null, which leaves both lists empty.
            val channel = mChannel!!
            initRecyclerData(channel.dir_type)
        }
    }

    /**
     * Type 2 flattens each parent's child_arr in order, type 1 copies the list, and any other type
     * leaves childLists empty; queueData is then rebuilt from the result.
     */
    private fun initRecyclerData(direType: Int) {
        childLists.clear()
        when (direType) {
            DOUBLE_TYPE -> dealDoubleData(mDoubleListParents)
            SINGLE_TYPE -> dealSingleData(mSingleLists)
        }
        if (!isCurrentPageClick) {
            queueData.clear()
            queueData.addAll(childLists.map { it.toChannel() })
            LockScreenActivity.t56Resource = queueData
        }
    }

    private fun dealSingleData(singleLists: List<ProgramDetailItem>?) {
        if (!singleLists.isNullOrEmpty()) childLists.addAll(singleLists)
    }

    private fun dealDoubleData(doubleListParents: List<DoubleListParent>?) {
        if (!doubleListParents.isNullOrEmpty()) {
            for (parent in doubleListParents) childLists.addAll(parent.child_arr)
        }
    }

    fun initView_Video() {
        initPlayer()
    }

    /**
     * Downloaded items play at once without network checks. Otherwise, with no network (type -1)
     * the user only gets a toast, and with the non-Wi-Fi reminder enabled a confirm dialog plays
     * on accept. Both checks are skipped when category is null.
     */
    private fun prePlayState() {
        val item = mDetailItem ?: return
        if (item.appStatus == ProgramDetailItem.SUCCESS) {
            play()
            return
        }
        val context: Context = this
        if (NetUtils.getNetworkType(context) == -1 && category != null) {
            ToastUtils.showShortToast("当前没有网络,请检查您的网络设置")
            return
        }
        if (ArticleManager.isShowNotWifiReminder() && category != null) {
            AlertDialog(context).builder().setTitle("提示")
                .setMsg("现在是非WIFI网络,确定要播放吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { play() }
                .show()
            return
        }
        play()
    }

    /**
     * Runs from initView_Video on the first load and on each auto-advance, so every listener below
     * is set again each time.
     */
    private fun initPlayer() {
        RateDialog(this, object : RateDialog.PlaybackSpeedCallBack {
            override fun setPlaybackSpeed(speed: Float) {
                msm.setPlaybackSpeed(speed)
                landSpeed.text = "$speed X"
                portSpeed.text = "$speed X"
            }

            override fun getPlaybackSpeed(): Float {
                return msm.getPlaybackSpeed()
            }
        }).setOnSeekListener(PlayerSeekListener())

        // Fullscreen is refused, and pausing shows the VIP tip, whenever noVipAndSkipTypeIs5 is
        // true for the channel's skip_type.
        playerView.controlGroup.setkCtrlLayerFullScreenController(
            object : AControlGroupView.kCtrlLayerFullScreenController {
                override fun canFullScreen(): Boolean {
                    return !noVipAndSkipTypeIs5(mChannel!!.skip_type)
                }

                override fun onPause() {
                    if (noVipAndSkipTypeIs5(mChannel!!.skip_type)) VipTipDialog.showDialog()
                }
            }
        )
        controlGroupView.setListener { _, _ -> }
        // Seeks the player directly and returns true, so the control group treats the seek as
        // handled.
        controlGroupView.setSeekDispatcher { player, l ->
            player.seekTo(l)
            true
        }
        // A tap on the portrait control layer unlocks the control group.
        controlGroupView.setListener { id, _ ->
            if (id == R.id.k_ctrl_layer_port) {
                controlGroupView.setLocked(false)
            }
        }
        // onScrollLongitudinalLeft adjusts window brightness and onScrollLongitudinalRight steps
        // the volume; each shows a tip view that onTouchEvent hides on ACTION_UP, and onTouchEvent
        // returns false so touches are not consumed.
        controlGroupView.setGestureProxy(object :
            GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            // Last computed step count, so the volume changes only when a drag crosses into a new
            // step; vMax caches the maximum volume and stays -1 until the first right-side scroll.
            private var lastValidIncrementalPartTag: Int = 0
            private var vMax: Int = -1
            private var isAdjustsShowTipsView: Boolean = false

            override fun onTouchEvent(e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_UP && isAdjustsShowTipsView) {
                    isAdjustsShowTipsView = false
                    controlGroupView.showTipsView(false, null, -1)
                }
                return false
            }

            override fun onScrollLongitudinalLeft(e1_fd: MotionEvent, e2_lu: MotionEvent, e3_ld: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                isAdjustsShowTipsView = true
                // The vertical distance as a fraction of the control height, e.g. 150 px on a 600
                // px view gives 0.25. Its sign picks the icon, ret * 100 is rounded to a percent,
                // and a zero change updates no tip.
                val diffi = (e3_ld.y - e2_lu.y) / controlGroupView.height
                val ret = BrightnessHelper.setBrightness(this@VideoT5DetailActivity.window, diffi, true)
                if (diffi < 0) {
                    controlGroupView.showTipsView(true, Math.round(ret * 100).toString() + "%", R.drawable.ic_brightness_down)
                } else if (diffi > 0) {
                    controlGroupView.showTipsView(true, Math.round(ret * 100).toString() + "%", R.drawable.ic_brightness_up)
                }
                return true
            }

            override fun onScrollLongitudinalRight(e1_fd: MotionEvent, e2_lu: MotionEvent, e3_ld: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                isAdjustsShowTipsView = true
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().maxVolume
                }
                // Drag distance scaled to volume steps, e.g. 120 px on a 600 px view with vMax 15
                // gives 3; the body runs only when this integer changes.
                val incrementalPart = ((e1_fd.y - e2_lu.y) / controlGroupView.height * vMax).toInt()
                if (incrementalPart != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = incrementalPart
                    val diffi = e3_ld.y - e2_lu.y
                    // The sign is flipped when the current drag direction disagrees with the
                    // step's sign; only the sign is used, so each new step moves the volume by
                    // exactly one unit.
                    val adjusted = if ((diffi < 0 && incrementalPart > 0) || (diffi > 0 && incrementalPart < 0)) -incrementalPart else incrementalPart
                    // Step the volume by one unit in the swipe direction
                    val volume = if (adjusted > 0) 1 else -1
                    // ret is the resulting volume: 0 shows the mute icon, otherwise a percent of
                    // vMax, e.g. ret 6 of 15 shows 40%.
                    val ret = AudioMgrHelper.i().setVolume(volume, 0, true)
                    if (ret == 0) {
                        controlGroupView.showTipsView(true, "0%", R.drawable.k_ic_volume_mute)
                    } else if (volume < 0) {
                        controlGroupView.showTipsView(true, (ret * 100 / vMax).toDouble().roundToInt().toString() + "%", R.drawable.k_ic_volume_down)
                    } else {
                        controlGroupView.showTipsView(true, (ret * 100 / vMax).toDouble().roundToInt().toString() + "%", R.drawable.k_ic_volume_up)
                    }
                }
                return true
            }
        })

        // When the portrait layer asks for k_progress_bar it gets the page's own local seek bar;
        // any other id is looked up inside the layer.
        portControlLayer.setFindSmartViewListener { smartId ->
            when (smartId) {
                R.id.k_progress_bar -> localPlaySeekBar
                else -> (portControlLayer.findViewById<View>(smartId))
            }
        }
        // The media is initialised before binding the player, and setOrientationHelper installs
        // the helper that goLandscape and goPortrait prefer.
        msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_SINGLE, 1)
        playerView.setPlayer(msm.player())
        playerView.setResizeMode(APlayerView.RESIZE_MODE_FILL)
        playerView.setOrientationHelper(this, 2)
        // The download icon follows appStatus; a downloaded item also gets both buttons disabled.
        image = if (mDetailItem!!.appStatus == ProgramDetailItem.SUCCESS)
            ContextCompat.getDrawable(this, R.drawable.svg_player_nav_downlodend)
        else ContextCompat.getDrawable(this, R.drawable.i_layer_port_t5_download)
        checkDownLoadState(mDetailItem!!.appStatus == ProgramDetailItem.SUCCESS)
        msm.mediaQueue.update(null)
    }

    /**
     * Applies the current image to both buttons; a successful download disables them so the item
     * cannot be queued again.
     */
    private fun checkDownLoadState(success: Boolean) {
        portDownload.setImageDrawable(image)
        landDownload.setImageDrawable(image)
        portDownload.isEnabled = !success
        landDownload.isEnabled = !success
    }

    /**
     * Paid items (playcost > 0) send the user to ProgramHomeActivity for the channel and close
     * this page.
     */
    fun play() {
        val detail = mDetailItem ?: return
        val channel = mChannel ?: return
        if (detail.playcost > 0) {
            ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续观看")
            AppManager.getAppManager().finishActivityFilter(ProgramHomeActivity::class.java, null)
            ProgramHomeActivity.launch(context, channel.catid, channel.type, false, channel, false, null, channel.skip_type)
            finish()
            return
        }
        try {
            // Keeps the text after the first ASCII or full-width colon, e.g. "Unit 1：Greetings"
            // gives "Greetings"; with no colon, index 1 is out of bounds and the whole title is
            // used.
            val title = try {
                channel.title.split(Regex("[:：]"))[1]
            } catch (e: Exception) {
                channel.title
            }
            landTitle.text = title
            // type, skip_type and title come from mChannel, not from the current item. Type 5
            // plays the item through msm, type 6 loads the web player, and the shutter is hidden
            // unless the VIP gate applies.
            if (!noVipAndSkipTypeIs5(channel.skip_type)) {
                if (channel.type == 5) {
                    msm.play(detail.toChannel() as IMediaItem)
                } else if (channel.type == 6) {
                    switchWebView()
                }
                shutter.visibility = View.GONE
            }
        } catch (e: Exception) { }
    }

    /**
     * Clicks are throttled by RU.isClickAllowed; while no item is loaded, only the two back
     * buttons respond.
     */
    fun OnClickView(view: View) {
        if (!RU.isClickAllowed(RU.BEAR)) return
        if (mDetailItem == null && view.id != R.id.i_layer_port_t5_back && view.id != R.id.i_layer_land_t5_back) return
        when (view.id) {
            R.id.k_shutter_t5 -> prePlayState()
            R.id.i_layer_land_t5_download, R.id.i_layer_port_t5_download -> {
                if (BaseApplication.getInstance().isLoginAndGoLogin) judgeDownLoadEnvironment()
            }
            R.id.i_layer_land_t5_fast_forward -> msm.fastForwardRewind(5000L)
            R.id.i_layer_land_t5_rewind -> msm.fastForwardRewind(-5000L)
            R.id.i_layer_land_t5_share, R.id.i_layer_port_t5_share -> {
                ShareDialog(this).setAppShareEntity(AppShareEntity.getJingPinShare(category)).show()
            }
            R.id.i_layer_land_t5_back -> {
                if (fullscreenState.value) { goPortraitOrientation(); return }
                if (ScreenUtils.isPad(this)) { finish(); return }
                // Outside fullscreen on a phone, a synthetic back key goes through
                // dispatchKeyEvent, which offers it to the player before the default handling.
                this.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            }
            R.id.i_layer_port_t5_back -> {
                if (fullscreenState.value) { goPortraitOrientation(); return }
                finish()
            }
            // Speed cycles 0.6, 0.8, 1.0, 1.4, 2.0 and back to 0.6 by exact float match; any other
            // value, e.g. one set through RateDialog, resets to 0.6.
            R.id.i_layer_land_t5_speed, R.id.i_layer_port_t5_speed -> {
                val playbackSpeed = msm.getPlaybackSpeed()
                val speedStr: String
                when (playbackSpeed) {
                    0.6f -> { msm.setPlaybackSpeed(0.8f); speedStr = "0.8X" }
                    0.8f -> { msm.setPlaybackSpeed(1.0f); speedStr = "1.0X" }
                    1.0f -> { msm.setPlaybackSpeed(1.4f); speedStr = "1.4X" }
                    1.4f -> { msm.setPlaybackSpeed(2.0f); speedStr = "2.0X" }
                    else -> { msm.setPlaybackSpeed(0.6f); speedStr = "0.6X" }
                }
                landSpeed.text = speedStr
                portSpeed.text = speedStr
            }
            // The selection is persisted in PlayerConfig, read by onCompletion to decide on
            // looping, and copied to LockScreenActivity.t56Loop in onPause.
            R.id.loop_article -> {
                loopArticle.isSelected = !loopArticle.isSelected
                PlayerConfig.getInstance().setLoopSingleVideo(loopArticle.isSelected)
            }
        }
    }

    /**
     * A network type of -1 stops with a toast; any type other than 1 asks for confirmation first;
     * type 1 downloads directly.
     */
    private fun judgeDownLoadEnvironment() {
        val context: Context = this
        val networkType = NetUtils.getNetworkType(context)
        if (networkType == -1) { ToastUtils.showShortToast("当前没有网络,请检查您的网络设置"); return }
        if (networkType != 1) {
            AlertDialog(context).builder().setTitle("提示")
                .setMsg("现在是非WIFI网络,确定要下载吗?")
                .setNegativeButton("取消下载", null)
                .setPositiveButton("确定下载") { preDownload() }.show()
        } else preDownload()
    }

    /**
     * Price is checked first: a zero price needs VIP (isVip 0 opens the upgrade dialog). Otherwise
     * playcost -1 downloads, other negative values show an error toast, and anything else
     * redirects to the program page.
     */
    private fun preDownload() {
        val detail = mDetailItem ?: return
        if (detail.price == 0F) {
            if (BaseApplication.getInstance().isVip == 0) {
                AlertDialog(this).builder().setTitle("提示")
                    .setMsg(SpannableUtils.setTextForeground("您需要成为VIP会员后才能下载", 5, 10, 0xFFF35F13.toInt()))
                    .setNegativeButton("取消", null)
                    .setPositiveButton("升级VIP") { VipPayActivity.launch(this, (SPUtil.get("user_money_total", 0) as Number).toInt()) }
                    .show()
            } else startDownload(false)
        } else if (detail.playcost < 0) {
            if (detail.playcost == -1) startDownload(false) else ToastUtils.showLongToast("下载出现异常")
        } else {
            ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续下载")
            AppManager.getAppManager().finishActivityFilter(ProgramHomeActivity::class.java, null)
            mChannel?.let { ProgramHomeActivity.launch(context, it.catid, it.type, false, it, false, null, it.skip_type); finish() }
        }
    }

    /**
     * Returns silently when the item has no download URL; the progress dialog is closed by the
     * handler message sent back from the download manager.
     */
    private fun startDownload(isCost: Boolean) {
        if (mDetailItem!!.download.isNullOrEmpty()) return
        showProgressDialog()
        registerUpdateStateBroadcast()
        downloadVideoManage?.addSingleDownload(this, handler, mDetailItem!!)
    }

    /**
     * Registers the listener under the item's URL and records that URL so onDestroy can unregister
     * it.
     */
    private fun registerUpdateStateBroadcast() {
        DownLoadManager.getInstance().registerReceivedNotifyListener(mDetailItem!!.download, mutiDownLoadListener)
        mDetailItem!!.download?.let { registeredDownloadUrls.add(it) }
    }

    /**
     * Results are matched by numeric id against the current item. On success, matching entries in
     * childLists are also marked downloaded, so prePlayState plays them without network checks
     * when auto-advance reaches them.
     */
    private val mutiDownLoadListener = object : DownLoadManager.MutiDownLoadListener {
        override fun success(srcUrl: String, saveLocation: String, id: Int) {
            if (mDetailItem != null && mDetailItem!!.id.toInt() == id) {
                image = ContextCompat.getDrawable(this@VideoT5DetailActivity, R.drawable.svg_player_nav_downlodend)
                checkDownLoadState(true)
                ToastUtils.showShortToast("下载成功")
            }
            if (childLists.isNotEmpty() && mDetailItem != null && childLists.contains(mDetailItem!!) && childLists.indexOf(mDetailItem!!) <= childLists.size) {
                for (channel in childLists) if (channel.id == id.toString()) channel.appStatus = ProgramDetailItem.SUCCESS
            }
        }
        override fun failed(srcUrl: String, e: Exception, id: Int) {
            if (mDetailItem != null && mDetailItem!!.id.toInt() == id) ToastUtils.showShortToast("下载失败")
        }
        override fun setDownloadedSize(downloadedSize: Float, id: Int) {}
        override fun setDownAllSize(downLoadAllSize: Long, id: Int) {}
    }

    /**
     * After a purchase, playcost is set to -1 on both lists so play and preDownload treat the
     * items as bought. Then, when category exists, a collection entry is saved one past the last
     * index and announced through EventBus and RxStation.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyEvent(buyResultMsg: BuyResultMsg) {
        for (channel in childLists) channel.playcost = -1
        for (channel in queueData) channel.playcost = -1
        category ?: return
        val programCollectDbAdapter = ProgramCollectDbAdapter.getInstance()
        val collect = ProgramCollect().apply {
            catid = mDetailItem!!.catid.toString()
            type = mDetailItem!!.type.toInt()
            catname = category!!.channel
            lmpic = if (!category!!.lmpic.isNullOrEmpty()) category!!.lmpic else category!!.videothumb
            is_book = category!!.book
            dir_type = mChannel!!.dir_type
            index = programCollectDbAdapter.getLastIndex() + 1
        }
        programCollectDbAdapter.saveProgramCollectAndNotify(collect) {
            collect.setEventAction(BaseEntity.EventAction.ACTION_ADD)
            EventBus.getDefault().post(collect)
            RxStation.bus<String>("detail_collect_success").send(collect.catid)
        }
    }

    /**
     * Returns an empty Channel instead of null when none is set.
     */
    override fun getChannel(): AbsChannel = mChannel ?: Channel()

    /**
     * In fullscreen, back key events are consumed on both down and up but rotate only on up, so
     * one press rotates once. Otherwise the player sees the key before the default handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && fullscreenState.value) {
            if (event.action == KeyEvent.ACTION_UP) goPortraitOrientation()
            return true
        }
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    /**
     * Fullscreen follows the orientation. A fullscreen-only page finishes on return to portrait;
     * setFullscreen(false) has already run, so finish() is not turned back into a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        setFullscreen(isLand)
        if (!isLand && fullscreenOnly) finish()
    }

    /**
     * If playback is buffering when the page pauses, the helper is flagged so onResume can restart
     * it.
     */
    override fun onPause() {
        super.onPause()
        try {
            msm.removeListener(mT5PlayListener)
            val autoPlayHelper = playerView.getAutoPlayPauseHelper()
            if (!autoPlayHelper.isAutoPlayFromOnResume && msm.getPlaybackState() == IPlayer.STATE_BUFFERING) {
                autoPlayHelper.isAutoPlayFromOnResume = true
            }
        } catch (e: Exception) { }
        LockScreenActivity.t56Loop = loopArticle.isSelected
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer()
    }

    /**
     * When flagged and the internal player is gone, the media is re-initialised, the view is
     * detached and rebound to the new player, the pending position is restored and play runs. The
     * index refreshes only once it has loaded.
     */
    override fun onResume() {
        super.onResume()
        try {
            msm.addListener(mT5PlayListener)
            val autoPlayHelper = playerView.getAutoPlayPauseHelper()
            if (autoPlayHelper.isAutoPlayFromOnResume && msm.internalPlayer() == null) {
                msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_SINGLE, 1)
                playerView.setPlayer(null)
                playerView.setPlayer(msm.player())
                if (autoPlayHelper.haveResumePosition()) msm.seekToPending(autoPlayHelper.getResumePosition())
                play()
            } else {
                playerView.onResume()
            }
        } catch (e: Exception) { }
        if (t5IndexViewModel.indexState.value != null) t5IndexViewModel.refresh()
        if (isFinishOpenVideo) { msm.play(); isFinishOpenVideo = false }
    }

    /**
     * Unregisters every recorded download URL.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerView.onDestroy()
        for (url in registeredDownloadUrls) DownLoadManager.getInstance().unregisterReceivedNotifyListener(url)
        mDetailItem ?: return
        if (mDetailItem!!.download == null) return
        DownLoadManager.getInstance().unregisterReceivedNotifyListener(mDetailItem!!.download)
    }

    /**
     * While fullscreen, finish() only rotates to portrait, so back buttons and the toolbar back
     * cannot leave from landscape. Otherwise the position is saved under the per-news key read by
     * onCreate on the next open.
     */
    override fun finish() {
        if (fullscreenState.value) {
            LogUtil.e("T5Back", "finish() intercepted, go portrait instead")
            goPortraitOrientation()
            return
        }
        super.finish()
        playerView.finish()
        SPUtil.put("$KEY_LAST_PLAY_POSITION${mChannel?.news_id}", msm.getCurrentPosition())
        destroyWebView()
        msm.removeListener(null)
    }

    /**
     * Builds the web player URL from a path extracted from the channel's playurl. The AgentWeb
     * instance is created once inside webLayout and reloads afterwards; the web layout is shown
     * and the local seek bar hidden.
     */
    fun switchWebView(): AgentWeb? {
        val channel = mChannel ?: return mAgentWeb
        val url = "${ServerUrl.DEFAULT_URL}/web/mobile/youku_player.php?client_id=YOUR_CLIENT_ID&vid=${ArticleManager.extractPath(channel.playurl, 0)}"
        if (mAgentWeb == null) {
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            mAgentWeb = AgentWeb.with(this).setAgentWebParent(webLayout!!, layoutParams)
                .useDefaultIndicator().setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK).interceptUnkownUrl()
                .createAgentWeb().ready().go(url)
        } else {
            mAgentWeb!!.urlLoader?.loadUrl(url)
        }
        webLayout?.visibility = View.VISIBLE
        localPlaySeekBar.visibility = View.GONE
        return mAgentWeb
    }

    fun switchPlayView() {
        if (destroyWebView()) {
            playerView.visibility = View.VISIBLE
            webLayout?.visibility = View.GONE
            localPlaySeekBar.visibility = View.VISIBLE
        }
    }

    /**
     * Tears down the AgentWeb lifecycle if one was created; finish() calls it.
     */
    fun destroyWebView(): Boolean {
        mAgentWeb?.webLifeCycle?.onDestroy()
        return false
    }

    /**
     * Base-class hooks with no effect on this page; the share, collect and count getters return
     * empty values.
     */
    override fun updateTextSize(textSizeId: Int) { }
    override fun setCollectType(collectType: Int) { }
    override fun setPdfDownFree() { }
    override fun toDownload() { }
    override fun getArticleImage(): String? = null
    override fun getIspdf(): Int = 0
    override fun getShareTitle(): String? = null
    override fun getShareContent(): String? = null
    override fun getShareUrl(): String? = null
    override fun getCollectType(): Int = 0
    override fun getSentenceCount(): Int = 0
    override fun getPdfDown(): Int = 0

    // ==================== Index navigation ====================

    private fun onIndexItemClick(mode: Int) {
        val channel = mChannel ?: return
        BaseApplication.getInstance().player.pause()
        if (mode == 0) {
            SyncTestDetailActivity.launch(this, channel.catid, channel.news_id, hasOral())
        } else if (mode == 1) {
            ProgramOralActivity.launch(this, channel.catid, channel.news_id)
        } else if (mode == 2) {
            openHandout()
        }
    }

    /**
     * True when the loaded index contains a stage with mode 1; false while no index is loaded.
     */
    private fun hasOral(): Boolean =
        (t5IndexViewModel.indexState.value?.list ?: emptyList()).any { it.mode == 1 }

    private fun openHandout() {
        mDetailItem ?: return
        val detail = mDetailItem!!
        T5HandoutActivity.launch(
            this,
            detail.id,
            detail.catid.toString(),
            detail.title,
            detail.catname
        )
    }

    /**
     * Claiming needs total > 0 and finish >= total, e.g. 3 of 3 passes while 2 of 3 or 0 of 0 show
     * the toast. Any gold value above -1 counts as already claimed, and a null amount from
     * claimBox shows the failure toast.
     */
    private fun onClaimClick() {
        val index = t5IndexViewModel.indexState.value ?: return
        val allDone = index.total > 0 && index.finish >= index.total
        if (!allDone) {
            ToastUtils.showShortToast("本章节所有环节都闯关完成后，方可领取宝箱奖励。")
            return
        }
        if (index.gold > -1) {
            ToastUtils.showShortToast("奖励已领取")
            return
        }
        t5IndexViewModel.claimBox { amount ->
            if (amount == null) {
                ToastUtils.showShortToast("领取失败，请稍后重试")
            } else {
                KekedouDialog(
                    this,
                    "恭喜你获得 $amount 个可可豆",
                    R.drawable.kekedou_bg,
                    true,
                    "开心收下",
                    ""
                ) { _, dialog -> dialog.dismiss() }.show()
            }
        }
    }

    /**
     * A single instance, so onResume and onPause add and remove the same listener object.
     */
    private val mT5PlayListener = T5PlayListener()

    /**
     * mChannel is a shared static field, so it outlives any single page; onCreate reads the intent
     * extra only while it is null.
     */
    companion object {
        private const val CHANNEL = "channel"
        private const val DIRETYPE = "dir_type"
        private const val DOUBLE_TYPE = 2
        private const val SINGLE_TYPE = 1
        private const val KEY_LAST_PLAY_POSITION = "last_play_position_"
        const val EXTRA_PLAY_FULLSCREEN = "play_fullscreen"

        @JvmField
        var mChannel: Channel? = null
    }

    private inner class T5PlayListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            // Seeks once to the saved position when it lies inside the duration; a saved value at
            // or past the duration is not used.
            if (lastPlayPosition > 0L && lastPlayPosition < msm.duration()) {
                msm.seekTo(lastPlayPosition)
                lastPlayPosition = 0L
            }
        }

        /**
         * Order matters: with a non-empty index the news is recorded complete and the page returns
         * to portrait; otherwise looping restarts and reports the completion handled; otherwise
         * the shutter shows and the next item in childLists is played.
         */
        override fun onCompletion(): Int {
            // With an index present, record the completion and leave fullscreen
            if (!t5IndexViewModel.indexState.value?.list.isNullOrEmpty()) {
                VideoCompletionManager.getInstance().putId(mChannel!!.news_id)
                goPortraitOrientation()
                return super.onCompletion()
            }
            if (loopArticle.isSelected) {
                localPlaySeekBar.progress = 0
                msm.seekTo(0L)
                msm.play()
                return IPlayer.COMPLETION_HANDLED
            }
            shutter.visibility = View.VISIBLE
            if (!childLists.isNullOrEmpty() && mDetailItem != null) {
                val index = childLists.indexOf(mDetailItem!!)
                // E.g. with 5 items, current index 2 advances to 3, index 4 rewinds, pauses and
                // rotates to portrait, and -1 (not in the list) does nothing.
                if (index in 0 until childLists.size - 1) {
                    showProgressDialog()
                    // Set first so initData keeps the next item and leaves the lists intact;
                    // initData, initView_Video and prePlayState then redo the title, index
                    // request, player setup and checks for that item.
                    this@VideoT5DetailActivity.isCurrentPageClick = true
                    mDetailItem = childLists[index + 1]
                    initData()
                    closeProgressDialog()
                    initView_Video()
                    prePlayState()
                } else if (index == childLists.size - 1) {
                    localPlaySeekBar.progress = 0
                    msm.seekTo(0L)
                    msm.pause()
                    goPortraitOrientation()
                }
            }
            return super.onCompletion()
        }
    }

    /**
     * Receives messages from the download manager through startDownload; what == 6 closes the
     * dialog, disables both download buttons and shows a toast. Returning true consumes every
     * message.
     */
    @SuppressLint("HandlerLeak")
    val handler = Handler {
        if (it.what == 6) {
            closeProgressDialog()
            portDownload.setEnabled(false)
            landDownload.setEnabled(false)
            ToastUtils.showLongToast("已加入到离线下载专区")
        }
        true
    }

    /**
     * Passed to RateDialog.setOnSeekListener; all three callbacks are empty, so seek events from
     * it cause no action here.
     */
    private inner class PlayerSeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }
}
