/*
 * Shows a preview of words to recite. Row 0 uses a top layout and is never bound. Every other row
 * is a word card whose status label, background and dimming depend on level, and whose word and
 * meaning visibility follow the language mode set by setLanguage. It also returns filtered lists
 * of words marked as known and words with neither mark.
 */
package com.quaviza.beidanci.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.ReciteWord
import com.quaviza.widget.DrawableBackgroundConstraintLayout
import com.velviria.R

import java.util.ArrayList

class ReciteWordPreviewAdapter : BaseArrayRecyclerAdapter<ReciteWord>() {

    //0中英对照 1仅英文 2仅中文
    private var language = 0

    override fun bindView(viewType: Int) = when (viewType) {
        0 -> R.layout.item_word_preview_top
        else -> R.layout.item_recite_words_preview
    }

    /**
     * Using the position as the view type sends only row 0 to the top layout. It also gives every
     * row its own type, so views are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, item: ReciteWord, position: Int) {
        // The header row still holds a ReciteWord in the data list, but nothing from it is bound.
        if (getItemViewType(position) == 0) return
        val tvStatues = viewHolder.obtainView<TextView>(R.id.tvStatues)
        val tvWord = viewHolder.obtainView<TextView>(R.id.tvWord)
        val tvMeaning = viewHolder.obtainView<TextView>(R.id.tvMeaning)
        val bg = viewHolder.obtainView<DrawableBackgroundConstraintLayout>(R.id.bg)
        val bgContent = viewHolder.obtainView<LinearLayout>(R.id.bgContent)
        viewHolder.bindChildClick(R.id.ivVoiceUs)

        tvWord.text = item.word
        // Meanings arrive with <br> separators, which are turned into line breaks for the
        // TextView.
        tvMeaning.text = item.meaning.replace("<br>", "\n")

        // Alpha is reset before the level check so that only levels 3 and 4 leave the row dimmed.
        bgContent.alpha = 1f
        // Levels 3 and 4 both dim the row to half opacity on the outer background, with different
        // labels and colors. Any other level clears the label and uses the blue tint.
        when (item.level) {
            3 -> {
                bgContent.alpha = 0.5f
                tvStatues.text = "已掌握"
                tvStatues.setTextColor(BaseApplication.getThemeColor(R.color.green_neutral))
                bg.bgColor = BaseApplication.getThemeColor(R.color.skin_background_outer)
            }
            4 -> {
                bgContent.alpha = 0.5f
                tvStatues.text = "已标熟"
                tvStatues.setTextColor(BaseApplication.getThemeColor(R.color.orange_neutral))
                bg.bgColor = BaseApplication.getThemeColor(R.color.skin_background_outer)
            }
            else -> {
                tvStatues.text = ""
                bg.bgColor = BaseApplication.getThemeColor(R.color.blue_percent_12)
            }
        }

        // is_black 1 uses the primary text color; any other value uses the secondary color.
        val res = if (item.is_black == 1) {
            R.color.skin_text_color_1
        } else {
            R.color.skin_text_color_2
        }
        tvWord.setTextColor(BaseApplication.getThemeColor(res))

        // A language value other than 0, 1 or 2 leaves both views as they were last set.
        when (language) {
            0 -> {
                tvWord.visibility = View.VISIBLE
                tvMeaning.visibility = View.VISIBLE
            }
            1 -> {
                tvWord.visibility = View.VISIBLE
                tvMeaning.visibility = View.GONE
            }
            2 -> {
                tvWord.visibility = View.GONE
                tvMeaning.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every word row depends on the mode, so the whole list is rebound.
     */
    fun setLanguage(language: Int) {
        this.language = language
        notifyDataSetChanged()
    }

    /**
     * Returns only words at level 4.
     */
    fun getKnownMarkedWords(): List<ReciteWord> {
        return getData().filter { it.level == 4 }
    }

    /**
     * Keeps words at neither level 3 nor level 4 whose word text is not empty, and copies the
     * result into a new ArrayList.
     */
    fun getUnKnownMarkedWords(): ArrayList<ReciteWord> {
        return getData().filter { it.level != 3 }
                .filter { it.level != 4 }
                .filter { !TextUtils.isEmpty(it.word) }.let { ArrayList(it) }
    }
}
