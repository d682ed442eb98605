/*
 * onCreate reads the book, unit and part ids from the launch intent and builds the whole screen in
 * code: a title bar, a weighted word list and two equal bottom buttons. It then loads the words.
 * The ids stay in internal fields so that the study launch and ChapterAllMasterListener can pass
 * them on. Known-mark requests go out through SetKnownCallBack or CancelKnownCallBack, chosen by
 * the word's level. The coroutine scope and the sound player live from creation to onDestroy.
 */
package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.beidanci.adapter.ReciteWordPreviewAdapter
import com.quaviza.beidanci.entity.ReciteWord
import com.quaviza.beidanci.entity.WordTableEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.toPx
import com.quaviza.widget.DrawableBackgroundText
import com.velviria.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * Word preview of one part (chapter) of a word book before its test: the part's words with their
 * meanings, a tap marks a word known (word_setwordknowwell) or takes the mark back
 * (word_cancelwordknowwell); "学习" opens the study cards of the unmarked words, "开始闯关" the test
 * (or the all-mastered tip when no word is left to test).
 */
class ReciteWordPreviewActivity : BaseActivity() {
    /**
     * These five ids come from the launch intent and are internal so ChapterAllMasterListener can
     * hand them to the test screen and the home screen.
     */
    internal var cid = 0
    internal var unitId = 0
    internal var partId = 0
    internal var type = 0
    internal var redo_num = 0
    internal lateinit var reciteWordPreviewAdapter: ReciteWordPreviewAdapter
    /**
     * Created in onCreate on the Default dispatcher and cancelled in onDestroy, so coroutines
     * started in it end with the screen.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Built with the application instance rather than the activity, and released in onDestroy.
     */
    private val localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        cid = intent.getIntExtra("cid", 0)
        unitId = intent.getIntExtra("unitId", 0)
        partId = intent.getIntExtra("partId", 0)
        type = intent.getIntExtra("type", 0)
        redo_num = intent.getIntExtra("redo_num", 0)
        scope = CoroutineScope(Dispatchers.Default)
        StatusBarUtil.StatusBarLightMode(this)

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_background_inner))
        val titleBar = LinearLayout(this)
        titleBar.gravity = Gravity.CENTER_VERTICAL
        val ivBack = ImageView(this)
        ivBack.setImageResource(R.drawable.back)
        ivBack.setPadding(16.toPx(), 12.toPx(), 16.toPx(), 12.toPx())
        ivBack.setOnClickListener { finish() }
        titleBar.addView(ivBack)
        val tvTitle = TextView(this)
        tvTitle.text = "第 $partId 关"
        tvTitle.textSize = 17f
        tvTitle.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
        titleBar.addView(tvTitle)
        root.addView(titleBar)

        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        reciteWordPreviewAdapter = ReciteWordPreviewAdapter()
        recyclerView.adapter = reciteWordPreviewAdapter
        // Height 0 with weight 1 lets the list take all the height left between the title bar and
        // the buttons.
        root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        val bottom = LinearLayout(this)
        bottom.setPadding(16.toPx(), 8.toPx(), 16.toPx(), 16.toPx())
        val tvStudy = bottomButton("学习", R.color.skin_background_outer, R.color.skin_text_color_1)
        val tvStart = bottomButton("开始闯关", R.color.blue_neutral, R.color.white)
        // Both buttons have width 0 and weight 1, so they split the row evenly, with their two 8
        // margins forming the gap between them.
        bottom.addView(tvStudy, LinearLayout.LayoutParams(0, 44.toPx(), 1f).apply { rightMargin = 8.toPx() })
        bottom.addView(tvStart, LinearLayout.LayoutParams(0, 44.toPx(), 1f).apply { leftMargin = 8.toPx() })
        root.addView(bottom)
        setContentView(root)

        // A tap on a child view of a row plays that word's US pronunciation URL.
        reciteWordPreviewAdapter.setOnItemChildClickListener { _, _, _, position ->
            localPlayer.play(Uri.parse(reciteWordPreviewAdapter.getItem(position).voice_us))
        }
        reciteWordPreviewAdapter.setOnItemClickListener { _, _, _, position ->
            // Row 0 is the header; mastered words (level 3) keep their state.
            val word = reciteWordPreviewAdapter.getItem(position)
            if (position > 0 && word.level != 3) setOrCancelKnown(word)
        }
        tvStudy.setOnClickListener {
            // Only words without the known mark are studied; an empty result stops here without
            // leaving the screen.
            val words = reciteWordPreviewAdapter.getUnKnownMarkedWords()
            if (words.isEmpty()) {
                showToast("本关没有需要学习的单词")
                return@setOnClickListener
            }
            // ReciteWordStudyActivity reads its words from the memory cache.
            CacheMemoryStaticUtils.put("wordList", words)
            ReciteWordStudyActivity.launch(this, cid, partId, unitId, type, redo_num)
            // The preview closes once the study screen starts, so going back does not return here.
            finish()
        }
        // Passes the activity's scope, which onDestroy cancels.
        tvStart.setOnClickListener { checkAndShowTip(scope) }
        getWords()
    }

    private fun bottomButton(text: String, bgColorRes: Int, textColorRes: Int): DrawableBackgroundText {
        val button = DrawableBackgroundText(this, null)
        button.text = text
        button.gravity = Gravity.CENTER
        button.textSize = 16f
        button.radius = 22f
        button.bgColor = BaseApplication.getThemeColor(bgColorRes)
        button.setTextColor(BaseApplication.getThemeColor(textColorRes))
        return button
    }

    /** The book's words (word_getbookallwordslist) of this part, after the header row. */
    private fun getWords() {
        showProgressDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("cid", cid)
        JVolleyUtils.getInstance()
            .send("word_getbookallwordslist", jsonObject, object : RequestCallBack<WordTableEntity>() {
                override fun onSuccess(info: ResponseInfo<WordTableEntity>?) {
                    // A missing result or word list leaves the adapter as it was.
                    val words = info?.result?.words_list ?: return
                    // The blank ReciteWord is the header at position 0, so words start at 1: with
                    // words of parts 1, 2, 1 in the book and partId 1, the list holds the header
                    // and the two part-1 words at positions 1 and 2.
                    val list = arrayListOf(ReciteWord())
                    list.addAll(words.filter { it.partid == partId })
                    reciteWordPreviewAdapter.bindData(true, list)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Closes the dialog opened by getWords; onSuccess returns early without
                    // touching it.
                    closeProgressDialog()
                }
            })
    }

    private fun setOrCancelKnown(word: ReciteWord) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("word", word.word)
        // Level 4 sends the cancel request and every other level sends the set request; level 3
        // never gets here because the click handler skips it.
        if (word.level == 4) {
            JVolleyUtils.getInstance()
                .send<JsonElement>("word_cancelwordknowwell", jsonObject, CancelKnownCallBack(word, this))
        } else {
            JVolleyUtils.getInstance()
                .send<JsonElement>("word_setwordknowwell", jsonObject, SetKnownCallBack(word, this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels coroutines started in scope and frees the player; neither is used after destroy.
        scope.cancel()
        localPlayer.release()
    }

    companion object {
        /**
         * Each argument goes into an intent extra under the key onCreate reads; an extra that is
         * missing reads as 0 there.
         */
        fun launch(context: Context, cid: Int, unitId: Int, partId: Int, type: Int, redo_num: Int) {
            context.startActivity(
                Intent(context, ReciteWordPreviewActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("unitId", unitId)
                    .putExtra("partId", partId)
                    .putExtra("type", type)
                    .putExtra("redo_num", redo_num)
            )
        }
    }
}
