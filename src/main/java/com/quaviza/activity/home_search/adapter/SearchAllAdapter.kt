/*
 * Shows a mixed search result list in one RecyclerView, choosing each row's layout from the
 * runtime type of its item and using that layout id as the view type too. The bind methods fill
 * the views of their rows, and most of them highlight the current keyword in the title through
 * SpannableUtils. Word rows can play pronunciations and add or remove the word from the new-word
 * book, checking the database each time. A word's variants are placed by hand in a FrameLayout,
 * and tapping a word in them opens one shared ExtractWordDialog. The keyword is read at bind time,
 * so it has to be set before rows are bound.
 */
package com.quaviza.activity.home_search.adapter

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.activity.TransceiverHomeActivity
import com.quaviza.activity.course.entity.CatEntity
import com.quaviza.activity.course.entity.FmEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.db.NewWordDbAdapter
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.entity.NewWordEntity
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.entity.ProgramMenu
import com.quaviza.manager.PlayWordManager
import com.quaviza.utils.NewWordSyncUtils
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.Utils
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.ExtractWordTextView
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Locale

/**
 * Implements OnClickWordListener so that the ExtractWordTextViews built in addVariant report word
 * taps back to this adapter.
 */
class SearchAllAdapter(val c: Context) : BaseArrayRecyclerAdapter<Any>(), ExtractWordTextView.OnClickWordListener {
    /**
     * Built on the first word tap in onClickWord and reused for later taps.
     */
    private var extractWordDialog: ExtractWordDialog? = null
    /**
     * Highlighted inside titles; with the empty default there is nothing to highlight.
     */
    var keyword: String = ""
    /**
     * Used to decide whether a word is already saved, both for the add/delete icon and for what a
     * tap on it does.
     */
    val dbAdapter: NewWordDbAdapter = NewWordDbAdapter.getInstance()

    /**
     * Returns a layout resource id as the view type, and an unmatched item type gets the divider
     * layout. A ProgramMenu is split on playcost: 0 gives item_free_course, and any other value,
     * e.g. 5, gives item_wei_hot_type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is NewWordEntity -> {
                R.layout.item_search_word
            }
            is CatEntity.TitleItem -> {
                R.layout.item_column_title
            }
            is ProgramDetailItem -> {
                R.layout.item_free_article
            }
            is ProgramMenu -> {
                if (item.playcost== 0) {
                    R.layout.item_free_course
                } else {
                    R.layout.item_wei_hot_type
                }
            }
            is FmEntity -> {
                R.layout.item_fm
            }
            else -> {
                R.layout.item_home_bottom_divider
            }
        }
    }

    /**
     * View types are already layout ids, so they pass through unchanged as the layout to inflate.
     */
    override fun bindView(viewType: Int): Int {
        return viewType
    }

    /**
     * The casts hold because the view type was derived from the type of this same item. The
     * divider layout has no branch, so divider rows are inflated but nothing is bound to them.
     */
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Any, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_column_title -> {//标题
                bindTitle(holder, t as CatEntity.TitleItem)
            }
            R.layout.item_search_word -> {//生词
                bindWord(holder, t as NewWordEntity)
            }
            R.layout.item_wei_hot_type -> {//精品课程
                bindVipCourse(holder, t as ProgramMenu)
            }
            R.layout.item_free_course -> {//免费课程
                bindFreeCourse(holder, t as ProgramMenu)
            }
            R.layout.item_free_article -> {//免费文章
                bindArticle(holder, t as ProgramDetailItem)
            }
            R.layout.item_fm -> {//电台
                bindFm(holder, t as FmEntity)
            }
        }
    }

    private fun bindArticle(holder: BaseRecyclerAdapter.ViewHolder, programMenu: ProgramDetailItem) {
        val mainImg = holder.obtainView(R.id.menu_image) as ImageView
        val mainTitle = holder.obtainView(R.id.menu_title) as TextView
        val mainSubTitle = holder.obtainView(R.id.tvSubtitle) as TextView
        // Visibility is set in both branches because recycled holders may keep the state of an
        // earlier row.
        if (!TextUtils.isEmpty(programMenu.thumb)) {
            mainImg.visibility = View.VISIBLE
            Images.getInstance().display(programMenu.thumb, mainImg)
        } else {
            mainImg.visibility = View.GONE
        }
        mainTitle.text = SpannableUtils.keywordsHighlight(programMenu.title, keyword)
        mainSubTitle.text = programMenu.catname
    }

    private fun bindFreeCourse(holder: BaseRecyclerAdapter.ViewHolder, programMenu: ProgramMenu) {
        val mMainImg = holder.obtainView(R.id.menu_image) as ImageView
        val ivVipType = holder.obtainView(R.id.ivVipType) as ImageView
        val mainTitle = holder.obtainView(R.id.menu_title) as TextView
        val mainSubTitle = holder.obtainView(R.id.menu_desc) as TextView
        val menu_num = holder.obtainView(R.id.menu_num) as TextView
        val menu_update_time = holder.obtainView(R.id.menu_update_time) as TextView

        menu_num.visibility = View.VISIBLE
        Images.getInstance().display(programMenu.lmpic, mMainImg)
        mainTitle.text = SpannableUtils.keywordsHighlight(programMenu.catname, keyword)

        mainSubTitle.text = String.format("章节：%s", programMenu.num)
        menu_num.text = String.format("订阅：%s", programMenu.guanzhu)
        menu_update_time.text = String.format("更新时间：%s", programMenu.updatetime)

        // vip_type 1 and 3 choose different badge images, and 0 hides the badge.
        when (programMenu.vip_type) {
            1 -> {
                ivVipType.visibility = View.VISIBLE
                ivVipType.setImageResource(R.drawable.ic_badge_vip2)
            }
            3 -> {
                ivVipType.visibility = View.VISIBLE
                ivVipType.setImageResource(R.drawable.ic_badge_baijin2)
            }
            0 -> ivVipType.visibility = View.GONE
        }
    }

    private fun bindVipCourse(holder: BaseRecyclerAdapter.ViewHolder, base: ProgramMenu) {
        val mMainImg = holder.obtainView(R.id.category_pic) as RoundedImageView
        val ivVipType = holder.obtainView(R.id.ivVipType) as ImageView

        Images.getInstance().display(base.videothumb, mMainImg)
        holder.setText(R.id.tv_name, SpannableUtils.keywordsHighlight(base.catname, keyword))
        holder.setText(R.id.tv_kind_name, base.kind_name)
        // is_finish 1 shows the total, e.g. "共12期"; any other value shows progress, e.g. "已更新12期".
        val num = if (base.is_finish == 1) String.format("共%s期", base.num) else String.format("已更新%s期", base.num)
        holder.setText(R.id.tv_update_num, num)
        // Converted with toInt() because %d needs an integer argument; Locale.CHINA fixes the
        // number formatting.
        val price = String.format(Locale.CHINA, "¥ %d", base.price.toInt())
        holder.setText(R.id.tv_price, price)
        when (base.vip_type) {
            1 -> {
                ivVipType.visibility = View.VISIBLE
                ivVipType.setImageResource(R.drawable.ic_badge_vip2)
            }
            3 -> {
                ivVipType.visibility = View.VISIBLE
                ivVipType.setImageResource(R.drawable.ic_badge_baijin2)
            }
            0 -> ivVipType.visibility = View.GONE
        }
    }

    private fun bindFm(holder: BaseRecyclerAdapter.ViewHolder, base: FmEntity) {
        val mMainImg = holder.obtainView(R.id.menu_image) as ImageView
        val mainTitle = holder.obtainView(R.id.menu_title) as TextView
        val mainSubTitle = holder.obtainView(R.id.menu_desc) as TextView
        mMainImg.setImageResource(base.iconResId)
        mainTitle.text = SpannableUtils.keywordsHighlight(base.title, keyword)
        mainSubTitle.text = base.subTitle
        // The listener is set again on each bind, and it uses the view's own context to launch the
        // activity.
        holder.itemView.setOnClickListener { TransceiverHomeActivity.launch(mainSubTitle.context) }
    }

    private fun bindTitle(holder: BaseRecyclerAdapter.ViewHolder, titleItem: CatEntity.TitleItem) {
        val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
        val tvDate = holder.obtainView(R.id.tvDate) as TextView
        val tvAll = holder.obtainView(R.id.tvAll) as TextView
        val titleContent = holder.obtainView<View>(R.id.titleContent)
        (titleContent.layoutParams as LinearLayout.LayoutParams).topMargin = Utils.dp2px(8)
        // INVISIBLE rather than GONE keeps the space of the date view in the layout.
        tvDate.visibility = View.INVISIBLE
        tvTitle.text = titleItem.channel
        holder.bindChildClick(tvAll)
    }

    private fun bindWord(holder: BaseRecyclerAdapter.ViewHolder, newWordEntity: NewWordEntity) {
        val tvWord = holder.obtainView(R.id.tvWord) as TextView
        val tvSpell = holder.obtainView(R.id.tvSpell) as TextView
        val tvSpell1 = holder.obtainView(R.id.tvSpell1) as TextView
        val tvMeaning = holder.obtainView(R.id.tvMeaning) as TextView
        val ivAdd = holder.obtainView(R.id.ivAdd) as ImageView
        holder.obtainView<View>(R.id.wordContent)
        val layoutVariant = holder.obtainView(R.id.layoutVariant) as FrameLayout
        val separator = holder.obtainView<View>(R.id.separator)
        tvWord.text = newWordEntity.word
        // The two spellings get "英" and "美" prefixes, and the click handlers below play the word
        // with 1 and 2 in the same order.
        tvSpell.text = "英" + newWordEntity.spell
        tvSpell1.text = "美" + newWordEntity.americanSpell
        // Removes one trailing newline so the meaning does not end with an empty line.
        tvMeaning.text = newWordEntity.meaning.replace("\n$".toRegex(), "")
        tvSpell.setOnClickListener { PlayWordManager.play(newWordEntity.word, 1) }
        tvSpell1.setOnClickListener { PlayWordManager.play(newWordEntity.word, 2) }
        // The delete icon shows when the word is already in the database, and the add icon shows
        // otherwise.
        ivAdd.setImageResource(if (dbAdapter.wordExist(newWordEntity.word)) R.drawable.svg_ic_delete else R.drawable.svg_ic_add)
        ivAdd.setOnClickListener {
            if (dbAdapter.wordExist(newWordEntity.word)) {
                NewWordSyncUtils.getInstance().deleteWord(newWordEntity.word)
                ToastUtils.showShortToast("删除生词成功")
            } else {
                // Sets the update time and first character on the entity before it is handed to
                // addWord.
                newWordEntity.setUpdateTime()
                newWordEntity.setFirstChar()
                NewWordSyncUtils.getInstance().addWord(newWordEntity)
                ToastUtils.showShortToast("添加生词成功")
            }
            // The icon is read again from the database instead of being flipped locally, so it
            // matches what the sync call actually stored.
            ivAdd.setImageResource(if (dbAdapter.wordExist(newWordEntity.word)) R.drawable.svg_ic_delete else R.drawable.svg_ic_add)
        }
        addVariant(layoutVariant, separator, newWordEntity)
    }

    // Lays out word variants: short ones two per row, long ones on a row of their own
    private fun addVariant(layoutVariant: FrameLayout, separator: View, wordEntity: NewWordEntity) {
        // With no variants, both the container and the separator are hidden and nothing is built.
        val variant = wordEntity.variant
        if (variant.isNullOrEmpty()) {
            layoutVariant.visibility = View.GONE
            separator.visibility = View.GONE
            return
        }
        // Usable width is the screen width minus 32dp, and half of it is the column boundary. For
        // example, 1080px at density 3 gives 1080 − 96 = 984, so a short entry must measure at
        // most 492px.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels - Utils.dp2px(32)
        // Cleared first because a recycled holder still holds the variant views of an earlier
        // word.
        layoutVariant.removeAllViews()
        var top = 0
        // True while the current row has one short entry on its left and its right half is still
        // empty.
        var rightHalfFree = false
        for (index in variant.indices) {
            val variantEntity = variant[index]
            val text = variantEntity.type_name + "：" + variantEntity.word
            val extractWord = ExtractWordTextView(layoutVariant.context)
            extractWord.setOnClickWordListener(this)
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            extractWord.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            extractWord.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            val spannableString = SpannableString(text)
            // Colours the type name and the following "：" separator, hence length + 1.
            spannableString.setSpan(ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_common)), 0, variantEntity.type_name.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            extractWord.text = spannableString
            // Measured with the view's paint before layout, so the row decision needs no layout
            // pass. Trace for short, short, long, short: index 0 goes left at top 0, index 1 goes
            // right at top 0, index 2 moves down one line, and index 3 moves down again and goes
            // left.
            val textWidth = extractWord.paint.measureText(text).toInt()
            if (textWidth > screenWidth / 2) {
                layoutParams.marginStart = 0
                rightHalfFree = false
                if (index > 0) {
                    // One line height is taken from the font metrics as descent − ascent, and it
                    // accumulates into the running top offset.
                    top += (extractWord.paint.descent() - extractWord.paint.ascent()).toInt()
                }
            } else {
                // Short entries go in the right half when the current row holds only one short
                // entry on its left. Otherwise they start a new row, except at index 0, which has
                // nothing above it.
                if (rightHalfFree) {
                    layoutParams.marginStart = screenWidth / 2
                    rightHalfFree = false
                } else {
                    layoutParams.marginStart = 0
                    rightHalfFree = true
                    if (index > 0) {
                        top += (extractWord.paint.descent() - extractWord.paint.ascent()).toInt()
                    }
                }
            }
            layoutParams.topMargin = top
            extractWord.layoutParams = layoutParams
            layoutVariant.addView(extractWord)
        }
        // Shown only after at least one variant view has been added.
        layoutVariant.visibility = View.VISIBLE
        separator.visibility = View.VISIBLE
    }

    override fun onClickWord(word: String?, ewe: ExtractWordTextView?) {
        // An empty or null word is ignored, and no dialog is built or shown.
        if (TextUtils.isEmpty(word)) {
            return
        }
        if (null == extractWordDialog) {
            extractWordDialog = ExtractWordDialog(c).builder()
        }
        // Set again on each tap so that dismissing clears the selection in the view that was
        // tapped, not in an earlier one.
        extractWordDialog!!.setOnDismissListener { ewe!!.dismissSelected() }
        extractWordDialog!!.show(word)
    }
}
