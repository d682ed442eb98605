/*
 * Provides a screen for writing or editing a note on one sentence, choosing its highlight colour
 * and posting it. `launch` packs the arguments into extras. `onCreate` pauses the app-wide player,
 * reads the extras, loads the colour list from stored JSON, marks one colour as checked and
 * previews the sentence in that colour. The `checked` flags in `noteColors` hold the current
 * choice, and the adapter, the preview, `postNote` and `onBackPressed` all read or change them. A
 * successful post refreshes two other activities and closes the screen. `onDestroy` resumes
 * playback and stops the keyboard observer.
 */
package com.quaviza.activity.articles

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.articles.utils.KeyboardHeightObserver
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.constant.BigJsonConfig
import com.quaviza.dialog.AlertDialog
import com.quaviza.http.InitConfig
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.utils.toPx
import com.quaviza.utils.toFloatPx
import com.quaviza.widget.RoundedBackgroundColorSpan
import com.velviria.R
import com.velviria.databinding.ActSentenceNoteEditBinding
import com.makeramen.roundedimageview.RoundedImageView

class SentenceNoteEditAct : BaseActivity() {
    private lateinit var binding: ActSentenceNoteEditBinding
    private var newsId = ""
    /**
     * Initial note text, cut to 300 characters; `onBackPressed` compares the editor against it to
     * detect edits.
     */
    private var note = ""
    private var catid = ""
    private var sentence = ""
    private var sid: Int = 0
    /**
     * Row index passed to `refreshItemNote` after posting; it is -1 when the extra is absent.
     */
    private var position: Int = 0
    /**
     * Colour the note had when the screen opened, or null for a new note; `onBackPressed` treats
     * null as `color_id` 3.
     */
    private var oldNoteColor: InitConfig.NoteColor? = null
    private lateinit var noteColors: List<InitConfig.NoteColor>
    private lateinit var noteColorAdapter: ColorsAdapter
    /**
     * Records whether the player was playing on entry, so `onDestroy` resumes it only in that
     * case.
     */
    private var playing: Boolean = false
    private lateinit var keyboardHeightObserver: KeyboardHeightObserver
    /**
     * Draws each colour as a rounded filled swatch, and draws a stroked ring on the second image
     * only for the checked entry.
     */
    inner class ColorsAdapter : BaseArrayRecyclerAdapter<InitConfig.NoteColor>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: InitConfig.NoteColor?, position: Int) {
            val imageView = holder?.obtainView(R.id.imageView) as RoundedImageView
            val imageView2 = holder.obtainView(R.id.imageView2) as RoundedImageView
            val shapeDrawable = GradientDrawable()
            // Eight values because `GradientDrawable` takes an x and y radius for each of the four
            // corners.
            shapeDrawable.cornerRadii = floatArrayOf(toPx(20).toFloat(), toPx(20).toFloat(), toPx(20).toFloat(), toPx(20).toFloat(), toPx(20).toFloat(), toPx(20).toFloat(), toPx(20).toFloat(), toPx(20).toFloat())
            // `Color.parseColor` throws `IllegalArgumentException` if `fill` is not a parseable
            // colour string.
            shapeDrawable.setColor(Color.parseColor(t!!.fill))
            imageView.background = shapeDrawable

            if (t.checked) {
                val shapeDrawable2 = GradientDrawable()
                shapeDrawable2.cornerRadii = floatArrayOf(toPx(20).toFloat(), toPx(20).toFloat(), toPx(20).toFloat(), toPx(20).toFloat(), toPx(20).toFloat(), toPx(20).toFloat(), toPx(20).toFloat(), toPx(20).toFloat())
                // The stroke width is 2 raw pixels and is not passed through `toPx`.
                shapeDrawable2.setStroke(2, Color.parseColor(t.stroke))
                imageView2.background = shapeDrawable2
            } else {
                // Holders are recycled, so the ring must be cleared, or a previously checked row
                // would keep it.
                imageView2.background = null
            }
        }

        override fun bindView(viewType: Int): Int = R.layout.item_sentence_not_color
    }

    override fun onDestroy() {
        super.onDestroy()
        if (playing) {
            BaseApplication.getInstance().player.play()
        }
        keyboardHeightObserver.stop()
    }

    /**
     * Builds a copy of `sentence` with one rounded background span covering its full length, for
     * the preview in `tvSentence`.
     */
    private fun createBackgroundSpan(color: String): CharSequence {
        val spannableString = SpannableStringBuilder(sentence)
        spannableString.setSpan(
            RoundedBackgroundColorSpan(Color.parseColor(color), toFloatPx(16), toFloatPx(5)),
            0,
            sentence.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun postNote() {
        // The empty check uses trimmed text, but the message sent below is the untrimmed editor
        // text.
        if (TextUtils.isEmpty(binding.etNote.text.toString().trim())) {
            showToast("笔记内容不能为空")
            return
        }
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("location", "")
        params.addProperty("type_flag", 5)
        params.addProperty("from_id", newsId)
        params.addProperty("message", binding.etNote.text.toString())
        params.addProperty("username", BaseApplication.getInstance().userName)
        params.addProperty("catid", catid)
        params.addProperty("sid", sid)

        // `first` throws if nothing is checked; `onCreate` checks one entry before the user can
        // post.
        val noteColor = noteColors.first { it.checked }

        params.addProperty("color_id", noteColor.color_id)

        JVolleyUtils.getInstance().send("comment_newscommentadd", params, object : RequestCallBack<JsonElement>() {
            // Runs after both success and failure, so the progress dialog opened above is always
            // closed.
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }

            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                showToast("发布成功")
                // Either activity may not exist; the safe call skips the refresh for any that is
                // not open.
                AppManager.getActivity(T34Activity::class.java)?.refreshItemNote(position)
                AppManager.getActivity(T7Activity::class.java)?.refreshItemNote(position)
                finish()
            }
        })
    }


    override fun onBackPressed() {
        // The screen closes silently only when both the text and the colour are unchanged. For
        // example, with a new note, empty text and a null `oldNoteColor`, it exits quietly only if
        // the selected colour's `color_id` is 3; otherwise the dialog appears.
        if (binding.etNote.text.toString() == note) {
            val noteColor = noteColors.first { it.checked }
            if (noteColor.color_id == (oldNoteColor?.color_id ?: 3)) {
                finish()
                return
            }
        }
        // Choosing save calls `postNote`, which closes the screen only on success or leaves it
        // open on empty text or failure. Choosing not to save closes at once.
        AlertDialog(this)
            .builder()
            .setMsg("是否要保存笔记")
            .setPositiveButton("保存") {
                postNote()
            }
            .setNegativeButton("不保存") {
                finish()
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSentenceNoteEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pauses playback while the note is edited; `onDestroy` restores it.
        playing = BaseApplication.getInstance().player.isPlaying
        if (playing) {
            BaseApplication.getInstance().player.pause()
        }
        // The `!!` throws if a string extra is missing; `launch` always supplies all four.
        newsId = intent.getStringExtra("newsId")!!
        note = intent.getStringExtra("note")!!
        // Keeps the note within the 300 limit shown by the counter; for example, a 350-character
        // note keeps its first 300 characters.
        if (note.length > 300) {
            note = note.substring(0, 300)
        }
        sentence = intent.getStringExtra("sentence")!!
        catid = intent.getStringExtra("catId")!!
        sid = intent.getIntExtra("sid", 0)
        position = intent.getIntExtra("position", -1)
        oldNoteColor = intent.getParcelableExtra("noteColor")
        // The watcher is added after this block, so `setText` here does not update the counter; it
        // is set by hand instead.
        if (!TextUtils.isEmpty(note)) {
            binding.etNote.setText(note)
            binding.etNote.setSelection(note.length)
            binding.tvCount.text = note.length.toString() +"/300"
        }

        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.tvFinish.setOnClickListener { postNote() }
        // Tapping the counter clears the editor, and the watcher then shows 0/300.
        binding.tvCount.setOnClickListener { binding.etNote.setText(null) }
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvCount.text = (s?.length ?: 0).toString() + "/300"
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val notesColorJson = BigJsonConfig.getInstance().getString(InitConfig.NOTE_COLOR)
        noteColors = Gson().fromJson(
            notesColorJson,
            object : TypeToken<List<InitConfig.NoteColor>>() {}.type
        )
        // Restores the previous selection by `color_id`; `first` throws if that id is no longer in
        // the stored list.
        if (oldNoteColor != null) {
            noteColors.first { it.color_id == oldNoteColor!!.color_id }.apply {
                checked = true
                binding.tvSentence.text = createBackgroundSpan(oldNoteColor!!.fill)
            }
        } else {
            // A new note with no previous colour defaults to the first configured colour.
            noteColors.first().apply {
                checked = true
                binding.tvSentence.text = createBackgroundSpan(this.fill)
            }
        }
        noteColorAdapter = ColorsAdapter()
        binding.recyclerView.adapter = noteColorAdapter
        noteColorAdapter.bindData(true, noteColors)
        // Moves the single checked flag to the tapped item, then redraws the list and the preview
        // in the new fill.
        noteColorAdapter.setOnItemClickListener { adapter, holder, view, position ->
            noteColors.first { it.checked }.checked = false
            noteColorAdapter.getItem(position).checked = true
            noteColorAdapter.notifyDataSetChanged()
            binding.tvSentence.text = createBackgroundSpan(noteColorAdapter.getItem(position).fill)
        }
        // The keyboard is shown only if the editor actually took focus.
        if (binding.etNote.requestFocus()) {
            KeyboardUtils.showSoftInput()
        }
        keyboardHeightObserver = KeyboardHeightObserver(this);
        // The height is recomputed each time the observer reports a change in keyboard height.
        keyboardHeightObserver.onKeyboardHeightChanged = {
            adjustUIForKeyboard(it)
        }
        keyboardHeightObserver.start()
    }

    /**
     * Setting the weight to 0 lets the fixed height take effect. The height is the root minus the
     * title, the bottom bar, `toPx(150)` and the keyboard. For example, with root 2000, title 150,
     * bottom 200, `toPx(150)` = 450 and keyboard 800, the editor gets 400.
     */
    private fun adjustUIForKeyboard(keyboardHeight: Int) {
        val layoutParams = binding.etNote.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 0f
        binding.etNote.layoutParams.height =
            binding.root.height - binding.rlTitle.height - binding.bottom.height - toPx(150) - keyboardHeight
        binding.etNote.requestLayout()
    }


    override fun isLightStatusBar(): Boolean = true

    companion object {
        /**
         * The `note` parameter defaults to empty for a new note, and `noteColor` is null when the
         * sentence has no colour yet.
         */
        fun launch(
            context: Context,
            catId: String,
            newsId: String,
            sid: Int,
            sentence: String,
            position: Int,
            noteColor: InitConfig.NoteColor?,
            note: String = ""
        ) {
            context.startActivity(
                Intent(context, SentenceNoteEditAct::class.java)
                    .putExtra("newsId", newsId)
                    .putExtra("sentence", sentence)
                    .putExtra("catId", catId)
                    .putExtra("sid", sid)
                    .putExtra("note", note)
                    .putExtra("position", position)
                    .putExtra("noteColor", noteColor)
            )
        }
    }
}
