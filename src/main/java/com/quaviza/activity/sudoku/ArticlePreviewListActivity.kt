/*
 * Shows a list of Content items as previews, with a progress bar and a percentage for the starting
 * position. launch packs the list and position into an Intent, and onCreate reads them back and
 * builds the adapter. It then measures each item's en text on a computation thread and copies the
 * widths into the items on the UI thread before refreshing the list. Both buttons just finish the
 * activity.
 */
package com.quaviza.activity.sudoku

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.View
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.sudoku.adapter.ArticlePreviewAdapter
import com.quaviza.entity.Content
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityArticlePreviewListBinding
import com.evbedor.lib.utils.DensityUtil
import java.io.Serializable
import rx.Observable
import rx.schedulers.Schedulers

class ArticlePreviewListActivity : BaseActivity(), View.OnClickListener {

    companion object {
        private const val KEY_contents = "contents"
        private const val KEY_position = "position"
        @JvmStatic
        fun launch(context: Context, contents: ArrayList<Content>, position: Int) {
            val intent = Intent(context, ArticlePreviewListActivity::class.java)
            intent.putExtra(KEY_contents, contents as Serializable)
            intent.putExtra(KEY_position, position)
            context.startActivity(intent)
        }
    }

    lateinit var contents :ArrayList<Content>
    var position = 0
    private lateinit var binding: ActivityArticlePreviewListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        // The !! makes onCreate throw if the contents extra is absent.
        contents = intent.getParcelableArrayListExtra(KEY_contents)!!
        position = intent.getIntExtra(KEY_position, 0)
        binding = ActivityArticlePreviewListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener(this)
        binding.bottomBtn.setOnClickListener(this)
        binding.progressBar.max = contents.size;
        binding.progressBar.progress = position;

        // Counts the current item as done, using integer division: position 2 of 8 gives 3*100/8 =
        // 37%. An empty list throws ArithmeticException here.
        val style  = SpannableString("${(position + 1) * 100 / contents.size}%")
        // The span colors every character except the trailing percent sign.
        style.setSpan(ForegroundColorSpan(BaseApplication.getThemeColor(R.color.orange_neutral)), 0, style.length - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.progressText.text = style

        val dm = resources.displayMetrics
        // The item width handed to the adapter is the screen width minus 40dp converted to pixels.
        val bannerWidth = dm.widthPixels - DensityUtil.dip2px(getThis(), 40f)

        binding.recyclerView.adapter = ArticlePreviewAdapter(position,bannerWidth).apply {
            bindData(true, contents)
        }

        // Each slot is filled by index off the main thread and only read after onCompleted, so
        // widths[i] always belongs to contents[i].
        val widths = FloatArray(contents.size)
        Observable.create<Void> {
            val paint = TextPaint()
            //设置字体大小
            paint.textSize = DensityUtil.dip2px(getThis(), 16f).toFloat()
            contents.forEachIndexed { i, content ->
                widths[i] = paint.measureText(content.en)
            }
            it.onCompleted()
        }.subscribeOn(Schedulers.computation()).subscribe(object :SimpleSubscriber<Void>(){
            override fun onCompleted() {
                // onCompleted is delivered on the computation thread, so the item updates and
                // notifyDataSetChanged are posted to the UI thread.
                runOnUiThread {
                    contents.forEachIndexed { i, content ->
                        content.measureTextWidth = widths[i]
                    }
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        })

    }

    /**
     * Back and bottom buttons both register this listener, so either one closes the screen.
     */
    override fun onClick(v: View?) {
        finish()
    }

}
