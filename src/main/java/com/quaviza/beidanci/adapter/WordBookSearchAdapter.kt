/*
 * Lists word books in search results and highlights keyWord in each title. The row for the book
 * whose cid matches the stored vocab id for the current user gets a study-location label. That id
 * is read once when the adapter is built, so a change of user or book needs a new adapter. Swiping
 * is switched off on every row, and taps on the content view go through the base adapter's
 * child-click callback.
 */
package com.quaviza.beidanci.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.WordContent
import com.quaviza.http.JVolleyUtils
import com.quaviza.utils.SPUtil
import com.quaviza.utils.SpannableUtils
import com.quaviza.widget.SwipeMenuLayout
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class WordBookSearchAdapter : BaseArrayRecyclerAdapter<WordContent>() {
    var keyWord = ""
    /**
     * The preferences key includes the user id, and it falls back to "" when nothing is stored.
     */
    val cid: String = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "")
    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_book
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: WordContent, position: Int) {
        val ivThumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
        val ivVip = holder.obtainView<ImageView>(R.id.ivVip)
        val tvName = holder.obtainView<TextView>(R.id.tvName)
        val tvIntro = holder.obtainView<TextView>(R.id.tvIntro)
        val tvWordCount = holder.obtainView<TextView>(R.id.tvWordCount)
        val tvStudyLocation = holder.obtainView<TextView>(R.id.tvStudyLocation)
        val isCurrentVocab = cid == t.cid
        tvStudyLocation.visibility = if (isCurrentVocab) View.VISIBLE else View.GONE
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(false) //库不允许左滑
        Images.getInstance().display(t.img, ivThumb)
        holder.bindChildClick(R.id.content)
        // A blank intro falls back to the number of users who recited the book, so hits_num 1200
        // shows "1200人已背诵".
        if (!t.intro.isBlank()) tvIntro.text = t.intro else tvIntro.text = t.hits_num.toString() + "人已背诵"
        tvWordCount!!.text = String.format("共 %s 词", t.count)
        ivVip.setVisibility(if (t.is_vip == 1) View.VISIBLE else View.GONE)
        // The caller sets keyWord before refreshing the list; a blank keyword shows the plain
        // title.
        if (!keyWord.isBlank())
            tvName.text = SpannableUtils.keywordsHighlight(t.title, keyWord)
        else tvName.text = t.title
    }
}
