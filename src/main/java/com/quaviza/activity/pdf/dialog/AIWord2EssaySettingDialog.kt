/*
 * Shows a centered settings dialog where the user picks one essay style and one word count from
 * two three-column grids, both filled by a single server request. Tapping a grid cell does three
 * things: it saves the chosen id to per-user shared preferences through the companion properties,
 * copies the id into that grid's adapter, and redraws the grid so only the matching cell is
 * highlighted. The Create button runs the caller's callback and closes the dialog. The callback
 * gets no arguments, so the choice has to be read back from the companion properties.
 */
package com.quaviza.activity.pdf.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SPUtils
import com.quaviza.BaseApplication
import com.quaviza.activity.pdf.entity.AIWord2EssaySetting
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R
import com.velviria.databinding.DialogAiWord2EssaySettingBinding

/**
 * The onCreate constructor property is a plain callback, separate from the overridden
 * onCreate(Bundle) lifecycle method, and runs only when Create is tapped.
 */
class AIWord2EssaySettingDialog(private val c: Context, val onCreate: () -> Unit) : Dialog(c) {
    /**
     * Assigned in onCreate, so touching these lateinit fields before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAiWord2EssaySettingBinding
    private lateinit var styleAdapter: StyleAdapter
    private lateinit var wordCountAdapter: WordCountAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiWord2EssaySettingBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        val window = window
        if (window != null) {
            // A transparent window background lets the layout's own drawable define the visible
            // shape.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 80% of the system display width, so a 1080 px wide screen gives 864 px.
            window.attributes.width = (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8).toInt()
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
        }
        // Each adapter copies the stored id when it is constructed here, so the first bind already
        // highlights the saved choice.
        styleAdapter = StyleAdapter()
        wordCountAdapter = WordCountAdapter()
        // Close and Cancel dismiss without calling the callback, but any cell tapped before that
        // stays saved, because clicks persist immediately.
        binding.close.setOnClickListener { v: View? -> dismiss() }
        binding.tvCancel.setOnClickListener { v: View? -> dismiss() }
        // The callback runs before dismiss, while the dialog is still showing.
        binding.tvCreate.setOnClickListener { v: View? ->
            onCreate.invoke()
            dismiss()
        }
        binding.recyclerView1.setLayoutManager(GridLayoutManager(c, 3))
        binding.recyclerView2.setLayoutManager(GridLayoutManager(c, 3))
        binding.recyclerView1.setAdapter(styleAdapter)
        binding.recyclerView2.setAdapter(wordCountAdapter)
        // The id is written twice: to the companion, which persists it, and to the adapter's own
        // copy, which onBindHolder compares against. notifyDataSetChanged rebinds every cell so
        // the previously highlighted one turns gray.
        styleAdapter.setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener { adapter: BaseRecyclerAdapter<*>?, holder: BaseRecyclerAdapter.ViewHolder?, view: View?, position: Int ->
            val item: AIWord2EssaySetting.Theme = styleAdapter.getItem(position)
            currentStyleId = item.id
            styleAdapter.currentStyleId = item.id
            styleAdapter.notifyDataSetChanged()
        })
        wordCountAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseRecyclerAdapter<*>?, holder: BaseRecyclerAdapter.ViewHolder?, view: View?, position: Int) {
                val item: AIWord2EssaySetting.WordCount = wordCountAdapter.getItem(position)
                currentWordCountId = item.id
                wordCountAdapter.currentWordCountId = item.id
                wordCountAdapter.notifyDataSetChanged()
            }
        })
        // The request starts after both adapters are attached, so the response binds into grids
        // that are already live.
        getData()
    }

    /**
     * These drawables and colors are initialized when the dialog object is constructed, before
     * onCreate runs, so they are ready when the adapters first bind.
     */
    private val bgBlue = BaseApplication.getThemeDrawable(R.drawable.round_light_blue_8)
    private val bgGray = BaseApplication.getThemeDrawable(R.drawable.skin_rect_outer_8)

    private val colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral)
    private val colorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1)
    private fun getData() {
        // Only onSuccess is overridden. theme_list fills the style grid and word_count fills the
        // word-count grid, and both grids stay empty until the response arrives.
        JVolleyUtils.getInstance().send("keke_ai_getwordessaysettinglist", object : RequestCallBack<AIWord2EssaySetting>() {
            override fun onSuccess(info: ResponseInfo<AIWord2EssaySetting>) {
                styleAdapter.bindData(true, info.result.theme_list)
                wordCountAdapter.bindData(true, info.result.word_count)
            }
        }
        )
    }

    /**
     * Inside this class the name currentStyleId resolves to the adapter's own property, not the
     * companion one, so the highlight follows the copy the click listener updates.
     */
    private inner class StyleAdapter : BaseArrayRecyclerAdapter<AIWord2EssaySetting.Theme>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, data: AIWord2EssaySetting.Theme, position: Int) {
            val textView = holder.obtainView<TextView>(R.id.tvName)
            textView.setText(data.title)
            textView.setBackground(if (currentStyleId == data.id) bgBlue else bgGray)
            textView.setTextColor(if (currentStyleId == data.id) colorBlue else colorBlack)
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_dialog_ai_word2essay_setting_style
        }

        /**
         * Read from preferences once, when the adapter is built. With nothing saved this is 1, so
         * the theme with id 1 is highlighted; if no theme has that id, no cell is.
         */
        var currentStyleId: Int = AIWord2EssaySettingDialog.currentStyleId
    }

    /**
     * Same item layout and highlight rule as the style grid, applied to word-count options.
     */
    private inner class WordCountAdapter : BaseArrayRecyclerAdapter<AIWord2EssaySetting.WordCount>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, data: AIWord2EssaySetting.WordCount, position: Int) {
            val textView = holder.obtainView<TextView>(R.id.tvName)
            textView.setText(data.title)
            textView.setBackground(if (currentWordCountId == data.id) bgBlue else bgGray)
            textView.setTextColor(if (currentWordCountId == data.id) colorBlue else colorBlack)
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_dialog_ai_word2essay_setting_style
        }

        /**
         * Starts from the stored word-count id, which is 50 when nothing was saved for this user.
         */
        var currentWordCountId: Int = AIWord2EssaySettingDialog.currentWordCountId
    }


    /**
     * Each access rebuilds the preferences file name from the current user id, so every user keeps
     * separate choices: user id 42 reads and writes ai_word2essay_setting_42. Nothing is cached
     * here, and every get calls SPUtils again.
     */
    companion object {
        var currentStyleId: Int
            get() = SPUtils.getInstance("ai_word2essay_setting_" + BaseApplication.getInstance().userID).getInt("styleId", 1)
            set(styleId) {
                SPUtils.getInstance("ai_word2essay_setting_" + BaseApplication.getInstance().userID).put("styleId", styleId)
            }
        var currentWordCountId: Int
            get() = SPUtils.getInstance("ai_word2essay_setting_" + BaseApplication.getInstance().userID).getInt("wordCountId", 50)
            set(wordCountId) {
                SPUtils.getInstance("ai_word2essay_setting_" + BaseApplication.getInstance().userID).put("wordCountId", wordCountId)
            }
    }
}
