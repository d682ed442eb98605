/*
 * Runs a follow-reading screen: each sentence from the launching intent gets its own ViewPager2
 * page, where the user can hear the reference voice, record themselves through OralManager and
 * replay their own recording. Scores from oralCallback are stored back on the sentence objects.
 * The page-change callback reads those scores from the progress bar's steps to colour them and to
 * restore a page's result. One LocalPlayer serves both playback buttons, and playingUrl tells its
 * listener which icon to animate. Pulling past the last page opens the done dialog. onCreate must
 * create the player and dialog and read the extras before any click or pull can use them.
 */
package com.quaviza.partner_training

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EdgeEffect

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.dialog.PermissionRequestTipDialog
import com.quaviza.entity.WordEntity
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.oral.utils.OralCallback
import com.quaviza.oral.utils.OralManager
import com.quaviza.oral.utils.OralScore
import com.quaviza.partner_training.dialog.AIFollowReadingDoneDialog
import com.quaviza.partner_training.entity.AITrainingHighFrequencySentence
import com.quaviza.partner_training.entity.AITrainingSceneDetail
import com.quaviza.partner_training.fragments.AIPartnerTrainingFollowReadingFragment
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.MD5Utils
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.ActAiPartnerTrainingFollowReadingBinding
import com.tbruyelle.rxpermissions.RxPermissions

import java.io.File

/**
 * ai跟读
 */
class AIPartnerTrainingFollowReadingAct : BaseActivity() {

    /**
     * Created in initPlayer before any click listener is set, and released in onDestroy.
     */
    lateinit var localPlayer: LocalPlayer

    private lateinit var scene: AITrainingSceneDetail
    /**
     * The progress bar's steps are assigned this list; onResult writes resultEntities and
     * oralScore onto its elements, and onPageSelected reads them to set step status.
     */
    private lateinit var sentences: ArrayList<AITrainingHighFrequencySentence>

    /**
     * Read once when the activity is constructed, so a mode change while the screen is open only
     * shows after it is recreated.
     */
    private val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK

    /**
     * Tells the player listener which button started playback: reference voice URLs start with
     * "http", while the user's own recording is a local wav path.
     */
    private var playingUrl = ""
    private lateinit var binding: ActAiPartnerTrainingFollowReadingBinding
    private lateinit var followReadingFragmentAdapter: FollowReadingFragmentAdapter
    /**
     * Filled once in initData with one fragment per sentence at the same index; the adapter's
     * count and fragmentAt's fallback both depend on that alignment.
     */
    private val fragments = ArrayList<AIPartnerTrainingFollowReadingFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)

        binding = ActAiPartnerTrainingFollowReadingBinding.inflate(layoutInflater)
        // Two-stop linear gradient; in night mode both stops are the same dark colour, so the
        // background is flat.
        binding.root.background = GradientDrawable().apply {
            setColors(
                intArrayOf(
                    if (night) 0xff111111.toInt() else 0xfff0fbf6.toInt(),
                    if (!night) 0xffe6f2ff.toInt() else 0xff111111.toInt()
                )
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        setContentView(binding.root)
        // The engine is initialised before any record click can call startRecord.
        OralManager.getInstance().initKEngine(this)

        binding.tvTitle.setTextColor(if (night) 0xFFffffff.toInt() else 0xFF26292c.toInt())
        binding.ivBack.setOnClickListener { finish() }

        initPlayer()

        // The !! makes a missing extra crash here; launch always supplies both keys.
        scene = intent.getParcelableExtra("scene")!!
        sentences = intent.getParcelableArrayListExtra("sentences")!!

        followReadingFragmentAdapter = FollowReadingFragmentAdapter()
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Example with page 2 selected: step 0 scored 75 becomes 1, step 1 scored 40 becomes
            // -1, step 2 becomes 2 and unread step 3 stays 0. A score of exactly 60 counts as
            // passed.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 2 = current, 1 = passed, -1 = failed, 0 = not read yet
                binding.progressBar.steps.forEachIndexed { index, element ->
                    element.status = if (index == position) 2
                    else if (element.resultEntities != null && element.oralScore != null)
                        if (element.oralScore!!.point >= 60) 1 else -1
                    else 0
                }
                binding.progressBar.invalidate()
                // Shows a 1-based position, so the first page reads "1/n".
                binding.tvProgress.text = "${position + 1}/${fragments.size}"
                // Restores a stored result when a page is revisited; oralScore!! relies on
                // onResult always setting both fields together.
                if (sentences[position].resultEntities != null) fragmentAt(position).readResult(
                    sentences[position].resultEntities!!,
                    sentences[position].oralScore!!
                )
            }
        })
        (binding.viewPager2.getChildAt(0) as RecyclerView).edgeEffectFactory =
            object : RecyclerView.EdgeEffectFactory() {
                // Replaces the edge glow of ViewPager2's internal RecyclerView so that
                // overscrolling at the end can be detected.
                override fun createEdgeEffect(
                    recyclerView: RecyclerView,
                    direction: Int
                ): EdgeEffect {
                    return object : EdgeEffect(recyclerView.context) {
                        override fun onPull(deltaDistance: Float, displacement: Float) {
                            super.onPull(deltaDistance, displacement)
                            Log.d(
                                "EdgeEffect",
                                "onPull: deltaDistance = $deltaDistance, displacement = $displacement"
                            )
                            // The end edge is the bottom for a vertical pager, the left for a
                            // right-to-left horizontal layout, and the right otherwise.
                            val endDirection =
                                if (binding.viewPager2.orientation == ViewPager2.ORIENTATION_VERTICAL) DIRECTION_BOTTOM
                                else if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) DIRECTION_LEFT
                                else DIRECTION_RIGHT
                            // Only a pull toward the end edge, on the last page, with a positive
                            // delta opens the dialog; pulls on other pages or edges just glow.
                            if (direction == endDirection && binding.viewPager2.currentItem == sentences.size - 1 && deltaDistance > 0) {
                                showDoneDialog()
                            }
                        }

                        override fun onRelease() {
                            super.onRelease()
                            Log.d("EdgeEffect", "onRelease")
                        }
                    }
                }
            }
        // The adapter is attached while fragments is still empty; initData fills the list and
        // calls notifyDataSetChanged.
        binding.viewPager2.adapter = followReadingFragmentAdapter
        binding.progressBar.steps = sentences

        binding.record.setOnClickListener {
            requestPermission()
        }
        binding.sineWave.setOnClickListener {
            // Stopping ends capture; the score arrives later through oralCallback.onResult.
            OralManager.getInstance().stopRecord()
        }
        binding.ivPlay.setOnClickListener {
            // Stops whatever is playing first, because the same player also serves the repeat
            // button.
            if (localPlayer.isPlaying) localPlayer.stop()
            playingUrl = sentences[binding.viewPager2.currentItem].voice
            localPlayer.play(Uri.parse(playingUrl))
        }
        binding.repeatPlay.setOnClickListener {
            try {
                if (localPlayer.isPlaying) localPlayer.stop()
                // Rebuilds the recording path as oralPath/MD5(en)_userID.wav, which matches the
                // file id that recordVoice passes to startRecord; any exception while building or
                // playing shows a toast instead.
                playingUrl =
                    oralCallback.oralPath + "/" + MD5Utils.encoder(
                        sentences[binding.viewPager2.currentItem].en
                    ) + "_" + BaseApplication.getInstance().userID + ".wav"
                localPlayer.play(Uri.parse(playingUrl))
            } catch (e: Exception) {
                showToast("暂无跟读")
            }
        }
        binding.ivTip.setOnClickListener {
            fragmentAt(binding.viewPager2.currentItem).showKeyWords()
        }


        // The first callback does nothing; the second opens AIPartnerTrainingDetailAct for the
        // same scene. It must exist before a pull can call showDoneDialog.
        aiFollowReadingDoneDialog = AIFollowReadingDoneDialog(this, {
        }, {
            AIPartnerTrainingDetailAct.launch(this, scene)
        })
        initData()
    }

    /**
     * FragmentStateAdapter tags attached fragments "f" plus the item id, which by default equals
     * the position. This finds the live instance, which can differ from the list entry after state
     * restoration, and falls back to the list otherwise.
     */
    private fun fragmentAt(position: Int): AIPartnerTrainingFollowReadingFragment =
        supportFragmentManager.findFragmentByTag("f$position") as? AIPartnerTrainingFollowReadingFragment
            ?: fragments[position]

    private lateinit var aiFollowReadingDoneDialog: AIFollowReadingDoneDialog
    internal fun showDoneDialog() {
        // onPull fires many times during one drag, so the isShowing check keeps the dialog from
        // being shown again.
        if (!aiFollowReadingDoneDialog.isShowing)
            aiFollowReadingDoneDialog.show()
    }

    private fun initData() {
        sentences.forEach {
            fragments.add(AIPartnerTrainingFollowReadingFragment.newInstance(it))
        }
        followReadingFragmentAdapter.notifyDataSetChanged()
        binding.tvProgress.text = "1/${fragments.size}"
    }

    @SuppressLint("CheckResult")
    private fun requestPermission() {
        val rxPermissions = RxPermissions(this)

        // If the permission is already granted, recording starts at once; otherwise the
        // explanation dialog stays up until the request answers and is dismissed either way.
        if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            val dialog = PermissionRequestTipDialog(
                this,
                "权限使用说明",
                "星辰学堂将申请获取您的录音，以启用AI陪练功能。"
            )
            dialog.show()
            rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(object : SimpleSubscriber<Boolean>() {
                    override fun onNext(granted: Boolean?) {
                        dialog.dismiss()
                        // granted is nullable, and null is treated like a denial.
                        if (granted == true) {
                            recordVoice()
                        } else {
                            ToastUtils.showLongToast("没有录音权限！")
                        }
                    }
                })
        } else {
            recordVoice()
        }
    }

    private val oralCallback = object : OralCallback {
        // A fixed folder under the app's files directory; the repeat button builds its playback
        // path from the same value.
        override fun getOralPath(): String {
            return BaseApplication.getInstance().filesDir.toString() + File.separator + "ai_training_follow_reading"
        }

        override fun onVolume(volume: Int) {
            binding.sineWave.setValue(volume)
        }

        // Hides the controls and shows the animated sine wave; onError and onResult reverse this.
        override fun onStart() {
            binding.controller.visibility = View.GONE
            binding.sineLayout.visibility = View.VISIBLE
            binding.sineWave.startAni()
        }

        override fun onError(errorMsg: String, errorId: Int) {
            binding.controller.visibility = View.VISIBLE
            binding.sineLayout.visibility = View.GONE
            binding.sineWave.stopAni()
            // One specific error id gets its own message; all others show the engine's message.
            if (errorId == 40092) {
                showToast("您录音时长超长，请重新录音")
            } else {
                showToast(errorMsg)
            }
        }

        override fun onResult(
            resultEntities: ArrayList<WordEntity>,
            oralScore: OralScore,
            duration: Double
        ) {
            binding.controller.visibility = View.VISIBLE
            binding.sineLayout.visibility = View.GONE
            binding.sineWave.stopAni()


            // The score is stored on the sentence of the page that is current when the result
            // arrives, so onPageSelected can recolour steps and restore it later.
            sentences[binding.viewPager2.currentItem].resultEntities = resultEntities
            sentences[binding.viewPager2.currentItem].oralScore = oralScore


            fragmentAt(binding.viewPager2.currentItem).readResult(resultEntities, oralScore)

        }
    }

    /**
     * Records against the current page's English text under the id MD5(text)_userID, the same base
     * name the repeat button plays.
     */
    internal fun recordVoice() {
        val text = sentences[binding.viewPager2.currentItem].en
        OralManager.getInstance().startRecord(
            text,
            MD5Utils.encoder(text) + "_" + BaseApplication.getInstance().userID,
            oralCallback
        )
    }

    private fun initPlayer() {
        // Built with the application context rather than the activity.
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(localListener)
    }

    private val localListener = object : PlayerListener() {

        override fun onStateChanged(playbackState: Int) {
            super.onStateChanged(playbackState)
            // Running the icon reset whenever the player reports idle also covers playback that
            // ends without a normal completion callback.
            if (playbackState == IPlayer.STATE_IDLE) onCompletion()
        }

        override fun onPrepared() {
            super.onPrepared()
            // Reference audio starts the play icon's own animation; a local recording first swaps
            // in an animated drawable on the repeat button, then starts it.
            if (playingUrl.startsWith("http")) {
                val drawable = binding.ivPlay.drawable as AnimationDrawable
                drawable.start()
            } else {
                binding.repeatPlay.setImageResource(R.drawable.anim_record_audio_playing)
                val drawable = binding.repeatPlay.drawable as AnimationDrawable
                drawable.start()
            }
        }

        // Mirrors onPrepared: stops the reference icon animation, or puts back the static repeat
        // icon.
        override fun onCompletion(): Int {
            if (playingUrl.startsWith("http")) {
                val drawable = binding.ivPlay.drawable as AnimationDrawable
                drawable.stop()
            } else {
                binding.repeatPlay.setImageResource(R.drawable.svg_record_audio_play)
            }
            return super.onCompletion()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any recording still in progress and releases the player so nothing keeps running
        // after the screen is gone.
        OralManager.getInstance().cancelRecord()
        localPlayer.removeListener(localListener)
        localPlayer.release()
    }

    companion object {
        /**
         * Passes the scene and sentences under the keys that onCreate reads with !!.
         */
        fun launch(
            context: Context,
            scene: AITrainingSceneDetail,
            sentences: ArrayList<AITrainingHighFrequencySentence>,
        ) {
            context.startActivity(
                Intent(context, AIPartnerTrainingFollowReadingAct::class.java)
                    .putExtra("scene", scene)
                    .putParcelableArrayListExtra("sentences", sentences)
            )
        }
    }

    /**
     * Serves the prebuilt fragments in list order.
     */
    inner class FollowReadingFragmentAdapter :
        FragmentStateAdapter(supportFragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
