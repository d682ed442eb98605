/*
 * Renders a PK match result as a list whose position 0 is a summary header and whose later
 * positions are one row per answered question. The header reads the adapter's own fields (both
 * users, the result data, the points and the used seconds), so callers set those before the list
 * is bound or refreshed. Question rows read only their PkScoreData. markAsAdded flags rows and
 * rebinds them so their checkboxes disappear.
 */
package com.quaviza.activity.reciteWords.wordpk.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.activity.reciteWords.wordpk.entity.PkResultData
import com.quaviza.activity.reciteWords.wordpk.entity.PkScoreData
import com.quaviza.activity.reciteWords.wordpk.entity.PkUser
import com.quaviza.activity.reciteWords.wordpk.entity.User
import com.quaviza.activity.reciteWords.wordpk.isWin
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class WordPkResultAdapter : BaseArrayRecyclerAdapter<PkScoreData>() {
    var pkUser1: User? = null
    var pkUser2: PkUser? = null
    var pkResultData: PkResultData? = null
    var user1Point = 0
    var user2Point = 0
    var user1UsedTime = 0
    var user2UsedTime = 0
    /**
     * Each position is its own view type, so bindView can pick the header layout for 0 and the
     * question layout for all others, at the cost of no holder reuse between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: PkScoreData, position: Int) {
        if (getItemViewType(position) == 0) {
            val ivResult = holder.obtainView(R.id.ivResult) as ImageView
            val ivAvatar1 = holder.obtainView(R.id.ivAvatar1) as RoundedImageView
            val ivAvatar2 = holder.obtainView(R.id.ivAvatar2) as RoundedImageView
            val tvCoins = holder.obtainView(R.id.tvCoins) as TextView
            val tvName1 = holder.obtainView(R.id.tvName1) as TextView
            val tvName2 = holder.obtainView(R.id.tvName2) as TextView
            val tvUsedTime1 = holder.obtainView(R.id.tvUsedTime1) as TextView
            val tvUsedTime2 = holder.obtainView(R.id.tvUsedTime2) as TextView
            val tvUser1Point = holder.obtainView(R.id.tvUser1Point) as TextView
            val tvUser2Point = holder.obtainView(R.id.tvUser2Point) as TextView
            // The code returned by isWin picks the badge: 1 shows win, 0 shows loss, and 3 or any
            // other value shows the draw image.
            val isWin = isWin(user1Point, user2Point, user1UsedTime, user2UsedTime)
            when (isWin) {
                1 -> ivResult.setBackgroundResource(R.drawable.ic_results_win)
                0 -> ivResult.setBackgroundResource(R.drawable.ic_results_loss)
                3 -> ivResult.setBackgroundResource(R.drawable.ic_results_pingju)
                else -> ivResult.setBackgroundResource(R.drawable.ic_results_pingju)
            }
            // pkResultData must be set before the header binds; the coin label appears only for a
            // positive gold amount, e.g. 20 shows +20.
            if (pkResultData?.get_gold!! > 0) {
                tvCoins.visibility = View.VISIBLE
                tvCoins.text = "+" + pkResultData?.get_gold
            } else {
                tvCoins.visibility = View.INVISIBLE
            }
            Images.getInstance().displayHeader(pkUser1?.icon, ivAvatar1)
            Images.getInstance().displayHeader(pkUser2?.icon, ivAvatar2)
            tvName1.text = pkUser1?.username
            tvName2.text = pkUser2?.username
            // Used times are seconds split into minutes and seconds, e.g. 125 becomes 2分5秒.
            tvUsedTime1.text = (user1UsedTime / 60).toString() + "分" + user1UsedTime % 60 + "秒"
            tvUsedTime2.text = (user2UsedTime / 60).toString() + "分" + user2UsedTime % 60 + "秒"
            tvUser1Point.text = user1Point.toString()
            tvUser2Point.text = user2Point.toString()
        } else {
            val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
            val tvWord = holder.obtainView(R.id.tvWord) as TextView
            val tvSpell = holder.obtainView(R.id.tv_spell) as TextView
            val tvMean = holder.obtainView(R.id.tvMean) as TextView
            val ivCheck = holder.obtainView(R.id.ivCheck) as ImageView
            val checkBox = holder.obtainView(R.id.checkBox) as CheckBox
            ivCheck.setImageResource(if (t.isWin) R.drawable.svg_word_pk_round_right else R.drawable.svg_word_pk_round_error)
            // The header occupies position 0, so the first question row reads 第1题 without any
            // offset.
            tvTitle.text = "第" + position + "题"
            tvWord.text = t.question.word
            tvMean.text = t.question.abstract.replace("<br>", "\n")
            checkBox.isChecked = t.checked
            // Rows already added hide their checkbox; clicks on it are routed through
            // holder.bindChildClick.
            checkBox.visibility = if (t.added) View.INVISIBLE else View.VISIBLE
            holder.bindChildClick(checkBox)
        }
    }

    override fun bindView(viewType: Int): Int {
        return if (viewType == 0) R.layout.head_word_pk_result else R.layout.item_word_pk_result
    }

    /**
     * Matches items with contains, so by equals on PkScoreData, sets added on each match and
     * rebinds every row; checked items not in the list are ignored.
     */
    fun markAsAdded(checkedItems: List<PkScoreData>) {
        for (p in dataList) {
            if (checkedItems.contains(p)) {
                p.added = true
            }
        }
        notifyDataSetChanged()
    }
}
