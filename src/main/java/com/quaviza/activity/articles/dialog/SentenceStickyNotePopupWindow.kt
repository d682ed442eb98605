/*
 * Shows a popup of sticky notes beside a sentence's TextView and adds or removes a note for that
 * sentence on the server. The notes come from a cached JSON config and are shown in a horizontal
 * list. Tapping a note sends an add request, and the cancel view sends a delete request. On
 * success, each path reports through funcStickyNote and then dismisses the popup. show() pauses
 * the app's player and dismiss() resumes it, sharing the playing flag, so the resume depends on
 * show() having run first.
 */
package com.quaviza.activity.articles.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.constant.BigJsonConfig
import com.quaviza.http.InitConfig
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.PopSentenceStickyNoteBinding
import com.evbedor.lib.utils.Images
import com.news.utils.JsonFactory

/**
 * The context c must be a BaseActivity, because both network paths cast it to one to show a
 * progress dialog; any other Context throws ClassCastException on the first request.
 */
class SentenceStickyNotePopupWindow(
    val c: Context,
    private val textView: TextView,
    private val catId: String,
    private val newsId: String,
    private val sid: Int,
    private val funcStickyNote: (InitConfig.NoteSticky?, Int) -> Unit,
) : PopupWindow(c) {
    private val binding = PopSentenceStickyNoteBinding.inflate(LayoutInflater.from(c))
    /**
     * Set by show() and read by dismiss(), so playback resumes only if the player was playing when
     * the popup opened.
     */
    private var playing = false

    init {
        contentView = binding.root

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // Outside touches and focus let the popup close by tapping elsewhere, and that route also
        // goes through dismiss() and resumes playback.
        isFocusable = true

        val drawable = GradientDrawable().apply {
            // 设置圆角，支持四个角单独设置
            cornerRadii = floatArrayOf(
                12.toPx().toFloat(), 12.toPx().toFloat(),
                12.toPx().toFloat(), 12.toPx().toFloat(),
                12.toPx().toFloat(), 12.toPx().toFloat(),
                12.toPx().toFloat(), 12.toPx().toFloat()
            )
            setColor(0xFF5E676E.toInt()) // 不透明填充色
            gradientType = GradientDrawable.RECTANGLE
        }

        setBackgroundDrawable(drawable)
        binding.recyclerView.layoutManager = LinearLayoutManager(c, RecyclerView.HORIZONTAL, false)
        val stickyAdapter = StickyAdapter()
        binding.recyclerView.adapter = stickyAdapter
        // The note list is the JSON array stored under TIPS_LIST, parsed with a TypeToken so Gson
        // builds NoteSticky objects rather than generic maps.
        val json = BigJsonConfig.getInstance().getString(InitConfig.TIPS_LIST)
        stickyAdapter.bindData(true, Gson().fromJson<List<InitConfig.NoteSticky>>(json,object :
            TypeToken<List<InitConfig.NoteSticky>>(){}.type))
        stickyAdapter.setOnItemClickListener { _, _, _, position ->
            addSticky(stickyAdapter.getItem(position))
        }
        binding.tvCancel.setOnClickListener {
            removeSticky()
        }
    }

    /**
     * Posts the sid, newsid, catid and tips_id fields. The callback runs only on success, and the
     * progress dialog is closed in onFinish for success and failure alike.
     */
    private fun addSticky(noteSticky: InitConfig.NoteSticky) {
        val activity = (c as BaseActivity)
        activity.showProgressDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("sid", sid)
        jsonObject.addProperty("newsid", newsId)
        jsonObject.addProperty("catid", catId)
        jsonObject.addProperty("tips_id", noteSticky.tips_id)
        JVolleyUtils.getInstance().send("sentence_addsentencetips",
            jsonObject, object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    // The anchor is 0 when the last line of text leaves more than 30.toPx() pixels
                    // free on the right, and 1 otherwise; the callback receives it together with
                    // the chosen note.
                    val anchor =
                        if(measureTextRightMargin(textView) > 30.toPx()) 0
                        else 1
                    funcStickyNote.invoke(noteSticky, anchor)
                    dismiss()
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    activity.closeProgressDialog()
                }
            })
    }

    /**
     * Deletes the note by sending a list that holds a single sid/newsid object. On success it
     * reports a null note and anchor -1, so the caller can tell removal apart from adding.
     */
    private fun removeSticky() {
        val activity = (c as BaseActivity)
        activity.showProgressDialog()
        val jsonObject = JsonObject()
        val objSentence = JsonObject()
        objSentence.addProperty("sid", sid)
        objSentence.addProperty("newsid", newsId)
        val listSentences = arrayListOf(objSentence)
        jsonObject.add("list", JsonFactory.toJsonTree(listSentences))
        JVolleyUtils.getInstance().send("sentence_deletesentencetips",
            jsonObject, object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    funcStickyNote.invoke(null, -1)
                    dismiss()
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    activity.closeProgressDialog()
                }
            })
    }

    /**
     * An inner class, so each item reuses the popup's adapter setup; every item is a fixed
     * 45.toPx() square image loaded from big_img.
     */
    inner class StickyAdapter : BaseArrayRecyclerAdapter<InitConfig.NoteSticky>() {
        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            t: InitConfig.NoteSticky,
            position: Int,
        ) {
            val itemView = holder.obtainView<ImageView>(R.id.ivSticky)
            val layoutParams = itemView.layoutParams
            layoutParams.height = 45.toPx()
            layoutParams.width = 45.toPx()
            Images.getInstance().display(t.big_img, itemView)
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_sticky_note
        }
    }

    fun show() {
        playing = BaseApplication.getInstance().player.isPlaying
        if (playing) {
            BaseApplication.getInstance().player.pause()
        }
        // The last line's free right-hand width is used as the horizontal offset below textView.
        // For example, a 1000 px view whose last line measures 640 px gives an offset of 360.
        showAsDropDown(textView, measureTextRightMargin(textView), 0)
    }

    override fun dismiss() {
        super.dismiss()
        if (playing) {
            BaseApplication.getInstance().player.play()
        }
    }

    companion object {
        // 计算文本在TextView中最后一行的右边距大小
        fun measureTextRightMargin(textView: TextView): Int {
            val text = textView.text.toString()

            // 创建一个TextPaint对象，设置文本的字体大小等属性
            val textPaint = TextPaint(textView.paint)

            // 创建一个StaticLayout对象，用于测量文本布局
            val staticLayout = StaticLayout(
                text, textPaint, textView.width,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
            )

            // 获取最后一个非空行的文本
            val stringBuilder = java.lang.StringBuilder()
            // Walks backward because trailing lines can be empty, with start equal to end; the
            // first non-empty line found is the last visible one.
            for (i in staticLayout.lineCount - 1 downTo 0) {
                if (staticLayout.getLineStart(i) != staticLayout.getLineEnd(i)) {
                    stringBuilder.append(
                        text, staticLayout.getLineStart(i),
                        staticLayout.getLineEnd(i)
                    )
                    break
                }
            }

            Log.d("lastLine", stringBuilder.toString())

            // 计算最后一行的右边距大小
            return (textView.width - textPaint.measureText(
                stringBuilder,
                0,
                stringBuilder.length
            )).toInt()
        }
    }
}
