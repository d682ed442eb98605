/*
 * Drives a RecyclerView word table in which plain words and group header rows share one list, told
 * apart by whether an entry's title is empty. sort() rebuilds the displayed list from originalData
 * for the chosen mode, inserts letter or date header rows where that mode groups, and tells
 * ReciteWordTableActivity whether to show the list or the empty state. onBindHolder renders each
 * word from its own flags (checked, level, error_num, playing) together with the adapter-wide
 * showMode and isEditMode. The mark, voice-animation and show-mode methods change those flags,
 * then trigger a rebind.
 */
package com.quaviza.beidanci.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.ReciteWordTableActivity
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.beidanci.dialog.WordTableFilterPopupWindow
import com.quaviza.beidanci.entity.ReciteWord
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.Utils
import com.quaviza.utils.asInt
import com.velviria.R
import com.evbedor.lib.widget.AnimationImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 单词表列表适配器
 */
class ReciteWordTableAdapter : BaseArrayRecyclerAdapter<ReciteWord>() {
    /**
     * When true, rows show a checkbox and a tap toggles that word's checked flag; callers must
     * refresh the list after changing it.
     */
    var isEditMode = false
    /**
     * Read once when the adapter is created, so changing the accent setting later does not affect
     * an existing adapter.
     */
    private val accent: Int = ReciteWordSettingManager.Instance.accent
    private var showMode = 0//0:全显示，1：显示英文，2：显示中文

    /**
     * Called with every currently checked word after each toggle in edit mode; the default does
     * nothing.
     */
    var onCheckedListener: (List<ReciteWord>) -> Unit = {}
    /**
     * Holds the mode from the last sort() call; sort() itself never reads it back.
     */
    var sortMode: WordTableFilterPopupWindow.SortMode = WordTableFilterPopupWindow.SortMode.CHAPTER

    // 原始数据副本，用于排序
    val originalData: ArrayList<ReciteWord> = ArrayList()

    /**
     * The title length doubles as the view type: header rows built by addDateItems/addLetterItems
     * have a non-empty title (type > 0), and real words are expected to have an empty one (type
     * 0).
     */
    override fun getItemViewType(position: Int): Int {
        return getData(position).title.length
    }

    override fun bindView(viewType: Int): Int {
        if (viewType > 0) {
            return R.layout.item_recite_words_chapter_list_title
        }
        return R.layout.item_recite_word_table
    }

    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder,
        t: ReciteWord,
        position: Int
    ) {
        val viewType = getItemViewType(position)
        // Header rows only set padding, colour and their title text, then return before any
        // word-row view lookups.
        if (viewType > 0) {
            (holder.itemView as TextView).run {
                setPadding(Utils.dp2px(20), Utils.dp2px(8), Utils.dp2px(20), Utils.dp2px(8))
                setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                text = t.title
            }
            return
        }
        val checkBox: CheckBox = holder.obtainView(R.id.checkBox)
        val tvWord: TextView = holder.obtainView(R.id.tvWord)
        val tvSoundMark: TextView = holder.obtainView(R.id.tvSoundMark)
        val tvMeaning: TextView = holder.obtainView(R.id.tvMeaning)
        val tvTag1: TextView = holder.obtainView(R.id.tvTag1)
        val tvTag2: TextView = holder.obtainView(R.id.tvTag2)
        val tvMark: TextView = holder.obtainView(R.id.tvMark)
        val tvStatus: TextView = holder.obtainView(R.id.tvStatus)
        val ivVoice: AnimationImageView = holder.obtainView(R.id.ivVoice)

        // Copied once so the visibility, the checked state and the chosen click handler all come
        // from the same value during this bind.
        val isEditMode = isEditMode
        checkBox.visibility = if (isEditMode) View.VISIBLE else View.GONE
        checkBox.isChecked = t.checked
        if (isEditMode) {
            // Checking a word is refused once 20 words are already checked; unchecking is always
            // allowed. For example, with 20 checked a tap on an unchecked row does nothing, while
            // a tap on a checked row drops the count to 19.
            holder.itemView.setOnClickListener {
                if (!t.checked) {
                    //只对选中进行限制
                    if (this.dataList.filter { it.checked }.size >= 20) return@setOnClickListener
                }
                t.checked = !t.checked
                // Uses the position captured at bind time, so the refresh targets the row as it
                // was when it was last bound.
                notifyItemChanged(position)
                onCheckedListener.invoke(this@ReciteWordTableAdapter.dataList.filter { it.checked })
            }
        } else {
            // Cleared so a recycled holder keeps no toggle handler from an earlier edit-mode bind.
            holder.itemView.setOnClickListener(null)
        }

        when (showMode) {
            0 -> {
                tvWord.visibility = View.VISIBLE
                tvSoundMark.visibility = View.VISIBLE
                tvMeaning.visibility = View.VISIBLE
            }
            1 -> {
                tvWord.visibility = View.VISIBLE
                tvSoundMark.visibility = View.VISIBLE
                tvMeaning.visibility = View.GONE
            }
            2 -> {
                tvWord.visibility = View.GONE
                tvSoundMark.visibility = View.GONE
                tvMeaning.visibility = View.VISIBLE
            }
        }
        tvWord.text = t.word
        // The EN accent shows the uk transcription; every other accent value shows us.
        tvSoundMark.text = if (accent == ReciteWordSettingManager.Accent.EN.accent) t.uk else t.us
        tvMeaning.text = t.meaning.replace("<br>", "\n")

        if (TextUtils.isEmpty(t.biaozhu_title)) {
            tvTag1.visibility = View.GONE
        } else {
            tvTag1.visibility = View.VISIBLE
            tvTag1.text = t.biaozhu_title
        }
        // A frequency of 0 hides the tag. Non-VIP users see the tag with "*次" in place of the
        // actual count.
        val asInt = t.number.asInt()
        if (asInt == 0) {
            tvTag2.visibility = View.GONE
        } else {
            tvTag2.visibility = View.VISIBLE
            tvTag2.text = "真题频次：" + if (BaseApplication.getInstance().isVip == 1) "${asInt}次" else "*次"
        }

        // Levels 0–2 show the mark button. Level 3 shows green "已掌握" and level 4 shows orange
        // "已标熟", and both of these hide the mark button with INVISIBLE, which keeps its space.
        when (t.level) {
            0, 1, 2 -> {
                tvStatus.visibility = View.GONE
                tvMark.visibility = View.VISIBLE
            }
            3 -> {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "已掌握"
                tvStatus.setTextColor(BaseApplication.getThemeColor(R.color.green_neutral))
                tvMark.visibility = View.INVISIBLE
            }
            4 -> {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "已标熟"
                tvStatus.setTextColor(BaseApplication.getThemeColor(R.color.orange_neutral))
                tvMark.visibility = View.INVISIBLE
            }
        }

        // Runs after the level switch, so a non-zero error count replaces any mastered or marked
        // label with red "答错N次", e.g. "答错2次".
        if (t.error_num > 0) {
            tvStatus.visibility = View.VISIBLE
            tvStatus.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
            tvStatus.text = "答错" + t.error_num + "次"
        }

        if (t.playing) {
            ivVoice.start()
        } else {
            ivVoice.stop()
        }

        // These child views forward their clicks through the holder, so any handling happens
        // outside this method.
        holder.bindChildClick(tvMark)
        holder.bindChildClick(ivVoice)
        holder.bindChildClick(R.id.layout1)
    }

    fun sort(
        c: Context,
        mode: WordTableFilterPopupWindow.SortMode,
        ivSort: ImageView?,
        tvChapterName: TextView?
    ) {
        // The smart cast needs the context to be a ReciteWordTableActivity; any other Context
        // throws ClassCastException.
        c as ReciteWordTableActivity
        sortMode = mode
        when (mode) {
            WordTableFilterPopupWindow.SortMode.CHAPTER -> {
                //按章节原有顺序
                tvChapterName?.visibility = View.VISIBLE
                ivSort?.setImageResource(R.drawable.svg_order_chapter)

                // 从原始数据中排序
                val sorted = originalData.sortedBy {
                    it.partid
                }.toMutableList()

                if (sorted.isNotEmpty()) {
                    c.showDataList()
                    bindData(true, sorted)
                } else {
                    c.showNoData()
                }
            }

            WordTableFilterPopupWindow.SortMode.WORD_FREQUENCY -> {
                //按真题频次排序
                tvChapterName?.visibility = View.GONE
                ivSort?.setImageResource(R.drawable.svg_order_word_frequency)
                c.showProgressDialog("排序中...", true)
                // Filtering and sorting run on the IO dispatcher. The nested launch then switches
                // to Main to close the dialog and touch views.
                GlobalScope.launch(Dispatchers.IO) {
                    // Only words with a frequency above 0 are kept, sorted ascending. For
                    // frequencies [3, 0, 1] the list becomes [1, 3], and the 0 word is dropped
                    // until another mode reads originalData again.
                    val sorted = originalData.filter {
                        it.number.asInt() > 0
                    }.sortedBy {
                        it.number.asInt()
                    }.toMutableList()
                    launch(Dispatchers.Main) {
                        c.closeProgressDialog()
                        if (sorted.isNotEmpty()) {
                            c.showDataList()
                            bindData(true, sorted)
                        } else {
                            c.showNoData()
                        }
                    }
                }
            }

            WordTableFilterPopupWindow.SortMode.FIRST_LETTER -> {
                //按首字母排序
                tvChapterName?.visibility = View.GONE
                ivSort?.setImageResource(R.drawable.svg_order_letter)
                // Sorts only by the upper-cased first character, so ties keep their original
                // order. first() throws NoSuchElementException if any word is empty.
                val sorted = originalData.sortedBy {
                    it.word.first().toString().uppercase()[0]
                }.toMutableList().run {
                    addLetterItems(this)
                }
                if (sorted.isNotEmpty()) {
                    c.showDataList()
                    bindData(true, sorted)
                } else {
                    c.showNoData()
                }
            }

            WordTableFilterPopupWindow.SortMode.DATE_ASC -> {
                //按加入时间升序
                tvChapterName?.visibility = View.GONE
                ivSort?.setImageResource(R.drawable.svg_order_asc)
                // 显示加载提示
                c.showProgressDialog("排序中...", true)
                GlobalScope.launch(Dispatchers.IO) {
                    // Words with dateline 0 or below are left out. The non-empty check below runs
                    // before addDateItems, which depends on that because it reads the first
                    // element without a guard.
                    val sorted = originalData.filter { it.dateline > 0 }.sortedBy { it.dateline }.toMutableList()
                    launch(Dispatchers.Main) {
                        c.closeProgressDialog()
                        if (sorted.isNotEmpty()) {
                            c.showDataList()
                            bindData(true, addDateItems(sorted))
                        } else {
                            c.showNoData()
                        }
                    }
                }
            }

            WordTableFilterPopupWindow.SortMode.DATE_DESC -> {
                //按加入时间降序
                tvChapterName?.visibility = View.GONE
                ivSort?.setImageResource(R.drawable.svg_order_desc)
                c.showProgressDialog("排序中...", true)

                GlobalScope.launch(Dispatchers.IO) {
                    val sorted = originalData.filter {
                        it.dateline > 0
                    }.sortedByDescending {
                        it.dateline
                    }.toMutableList()
                    launch(Dispatchers.Main) {
                        c.closeProgressDialog()
                        if (sorted.isNotEmpty()) {
                            c.showDataList()
                            bindData(true, addDateItems(sorted))
                        } else {
                            c.showNoData()
                        }
                    }
                }
            }

        }
    }

    /**
     * Expects a non-empty list sorted by dateline; an empty list makes sortedList[0] throw. A
     * header goes first, then a new header is inserted after each item whose formatted date
     * differs from the next item's. For example, dates formatted A, A, B produce [A header, w1,
     * w2, B header, w3]. Because it only compares neighbours, an unsorted list could repeat a date
     * header.
     */
    internal fun addDateItems(sortedList: List<ReciteWord>): List<ReciteWord> {
        val newList = mutableListOf<ReciteWord>()
        newList.add(
            ReciteWord(
                title = TimeUtils.getFormatTime(sortedList[0].dateline)
            )
        )
        for ((index, item) in sortedList.withIndex()) {
            newList.add(item)
            val currentDate = TimeUtils.getFormatTime(item.dateline)
            // 检查是否需要添加新分组标题
            if (index < sortedList.size - 1) {
                val nextDate = TimeUtils.getFormatTime(sortedList[index + 1].dateline)
                if (nextDate != currentDate) {
                    newList.add(
                        ReciteWord(
                            title = nextDate
                        )
                    )
                }
            }
        }
        return newList
    }

    /**
     * Same grouping as addDateItems, keyed by the upper-cased first letter, e.g. apple, Ant, bee
     * gives [A, apple, Ant, B, bee]. Unlike addDateItems, an empty input returns an empty list.
     */
    private fun addLetterItems(sortedList: List<ReciteWord>): List<ReciteWord> {
        val newList = mutableListOf<ReciteWord>()
        if (sortedList.isEmpty()) return newList
        newList.add(
            ReciteWord(
                title = sortedList[0].word.first().toString().uppercase()
            )
        )
        for ((index, item) in sortedList.withIndex()) {
            newList.add(item)
            // Despite its name, this holds the current item's letter key, not a date.
            val currentDate = item.word.first().toString().uppercase()
            // 检查是否需要添加新分组标题
            if (index < sortedList.size - 1) {
                val nextDate = sortedList[index + 1].word.first().toString().uppercase()
                if (nextDate != currentDate) {
                    newList.add(
                        ReciteWord(
                            title = nextDate
                        )
                    )
                }
            }
        }
        return newList
    }

    /**
     * Steps through 0 (all) → 1 (English and phonetic only) → 2 (meaning only) → 0, updates the
     * toggle icon, then rebinds every row.
     */
    fun switchShowMode(ivSwitch: AppCompatImageView) {
        //0:全显示，1：显示英文，2：显示中文
        when (showMode) {
            0 -> {
                showMode = 1
                ivSwitch.setImageResource(R.drawable.svg_switch_en)
            }
            1 -> {
                showMode = 2
                ivSwitch.setImageResource(R.drawable.svg_switch_cn)
            }
            else -> {
                showMode = 0
                ivSwitch.setImageResource(R.drawable.svg_switch_all)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Level 4 is rendered by onBindHolder as orange "已标熟" with the mark button hidden.
     */
    fun markAsKnown(position: Int) {
        // Indexes the displayed list, which also contains header rows, so the position must be an
        // adapter position.
        this.getData()[position].level = 4
        notifyItemChanged(position)
    }

    /**
     * Level 0 brings the mark button back and hides the status label, unless error_num is above 0.
     */
    fun unMarkAsKnown(position: Int) {
        this.getData()[position].level = 0
        notifyItemChanged(position)
    }

    /**
     * Starts at -1, so calling startVoiceAnim or stopVoiceAnim with the default does nothing until
     * this is set.
     */
    var playingPosition: Int = -1
    fun startVoiceAnim(position: Int = playingPosition) {
        // Out-of-range positions, including -1, are ignored rather than throwing.
        if (position >= 0 && position <= getData().size - 1) {
            getData()[position].playing = true
            notifyItemChanged(position)
        }
    }

    /**
     * Clears the playing flag so the rebind calls stop() on the animation view; uses the same
     * bounds check as startVoiceAnim.
     */
    fun stopVoiceAnim(position: Int = playingPosition) {
        if (position >= 0 && position <= getData().size - 1) {
            getData()[position].playing = false
            notifyItemChanged(position)
        }
    }
}
