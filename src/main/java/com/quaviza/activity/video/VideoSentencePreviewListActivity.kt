/*
 * Shows a video's sentences as a preview list, with a progress bar and a percentage for the
 * current position. launch packs the entity as a JSON string inside a params object, together with
 * a position. onCreate unpacks both, fills the header and the adapter, then measures each
 * sentence's English text width on a computation thread. When measuring completes, the widths are
 * copied into the sentence entries on the UI thread and the adapter is told to rebind.
 */
package com.quaviza.activity.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.video.adapter.ArticleSentencePreviewItemAdapter
import com.quaviza.activity.video.entity.VideoDetailEntity
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityArticlePreviewListBinding
import com.evbedor.lib.utils.DensityUtil
import com.news.utils.JsonFactory
import rx.Observable
import rx.schedulers.Schedulers

class VideoSentencePreviewListActivity : BaseActivity(), View.OnClickListener {

    companion object {

        @JvmStatic
        fun launch(context: Context, params: JsonObject, position: Int) {
            val intent = Intent(context, VideoSentencePreviewListActivity::class.java)
            intent.putExtra("params", params.toString())
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    lateinit var videoDetailEntity: VideoDetailEntity
    var position = 0
    private lateinit var binding: ActivityArticlePreviewListBinding;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.StatusBarLightMode(this)
        // Two-step decode: the extra is parsed as a JSON object, its videoDetailEntity member is
        // read as a string, and that string is deserialized into VideoDetailEntity.
        videoDetailEntity = JsonFactory.fromJson(
            JsonParser.parseString(intent.getStringExtra("params")!!).asJsonObject
                .get("videoDetailEntity").asString, VideoDetailEntity::class.java
        )
        position = intent.getIntExtra("position", 0)
        binding = ActivityArticlePreviewListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener(this)
        binding.bottomBtn.setOnClickListener(this)
        // The bar's maximum is the sentence count, so the progress value is simply the position
        // index.
        binding.progressBar.max = videoDetailEntity.sentenceInfo.size
        binding.progressBar.progress = position
        // Integer percentage that rounds down: position 3 of 12 sentences gives 300 / 12 = 25,
        // shown as "25%".
        val spannableString = SpannableString("${position * 100 / videoDetailEntity.sentenceInfo.size}%")
        // The span ends at length - 1, so the digits take the theme colour and the trailing % sign
        // keeps the default colour.
        spannableString.setSpan(ForegroundColorSpan(BaseApplication.getThemeColor(R.color.orange_neutral)), 0, spannableString.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.progressText.text = spannableString
        val width = resources.displayMetrics.widthPixels - DensityUtil.dip2px(getThis() as Context, 40f)
        val adapter = ArticleSentencePreviewItemAdapter(position, width)
        adapter.bindData(true, videoDetailEntity.sentenceInfo)
        binding.recyclerView.adapter = adapter
        // Filled by the background task and read on the UI thread after completion; index i
        // matches sentenceInfo index i.
        val widths = FloatArray(videoDetailEntity.sentenceInfo.size)
        Observable.create<Void> { subscriber ->
            val textPaint = TextPaint()
            // Text size is 16dp converted to pixels; widths are measured with this paint's default
            // typeface.
            textPaint.textSize = DensityUtil.dip2px(getThis() as Context, 16f).toFloat()
            for ((i, en) in videoDetailEntity.sentenceInfo.withIndex()) {
                widths[i] = textPaint.measureText(en.en)
            }
            subscriber.onCompleted()
        }.subscribeOn(Schedulers.computation()).subscribe(object : SimpleSubscriber<Void>() {
            override fun onCompleted() {
                // With no observeOn, onCompleted runs on the computation thread, so the entries
                // and the adapter are updated on the UI thread.
                runOnUiThread {
                    for ((i, en) in videoDetailEntity.sentenceInfo.withIndex()) {
                        en.measureTextWidth = widths[i]
                    }
                    // Rebinds every row so that the newly set measureTextWidth values take effect.
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Shared by backBtn and bottomBtn; either one simply closes the screen.
     */
    override fun onClick(v: View?) {
        finish()
    }

}
