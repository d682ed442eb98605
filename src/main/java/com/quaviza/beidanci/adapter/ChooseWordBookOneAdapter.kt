/*
 * Turns one top-level category (OneEntity) into a flat list of section-title rows and word-book
 * rows, and shows that list with sticky section headers. booksInOneEntity builds the list.
 * getItemViewType separates title rows (empty cid, type 0) from book rows, and the sticky-header
 * callbacks find and bind the title above each book. For a few categories, the bound header also
 * shows a publisher switch. Tapping it opens PressWordBookPickerDialog, whose pick is stored in
 * checkedPressIndex and used to rebuild the list. bindHeaderData has to run before onHeadClick can
 * act, because it is what sets layoutSwitchShow. The file also holds a grade adapter and a layout
 * manager whose smooth scroll stops with the target row at the top.
 */
package com.quaviza.beidanci.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.dialog.PressWordBookPickerDialog
import com.quaviza.beidanci.entity.OneEntity
import com.quaviza.beidanci.entity.ThreeEntity
import com.quaviza.beidanci.entity.TwoEntity
import com.quaviza.entity.WordContent
import com.quaviza.http.JVolleyUtils
import com.quaviza.utils.SPUtil
import com.quaviza.widget.SectionStickyHeaderItemDecoration
import com.quaviza.widget.SwipeMenuLayout
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

import java.util.ArrayList

/**
 * Holds only nested classes and has no state of its own.
 */
class ChooseWordBookOneAdapter {

    /**
     * Each TwoEntity is shown as a RadioButton whose checked state copies entity.checked, so the
     * item layout's root has to be a RadioButton or the cast below throws ClassCastException.
     */
    class GradeAdapter : BaseArrayRecyclerAdapter<TwoEntity>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_word_book_cate_title
        }

        override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, entity: TwoEntity, position: Int) {
            viewHolder.itemView.apply {
                this as RadioButton
                isChecked = entity.checked
                text = entity.name
                background = BaseApplication.getThemeDrawable(R.drawable.check_skin_rect_white_blue_r8)
            }
        }
    }

    class ChooseWordBookAdapter : BaseArrayRecyclerAdapter<WordContent>(),
            SectionStickyHeaderItemDecoration.SectionStickyHeaderListener {
        /**
         * bindHeaderData sets this each time it binds a header, so it reflects whichever header
         * was bound last.
         */
        private var layoutSwitchShow: Boolean = false//用来在onHeadClick里面判断是否可以显示弹出框
        /**
         * Must be set before any header is bound or clicked, because bindHeaderData and
         * onHeadClick dereference it with !! and throw NullPointerException on null.
         */
        var oneEntity: OneEntity? = null
        /**
         * Indexes both the publisher list of the "同步教材" child and the threeList shown in the
         * header, so it must stay inside both ranges.
         */
        private var checkedPressIndex: Int = 0//当前选中的出版社下标

        /**
         * Read once when the adapter is created, from a preference keyed by the current user id.
         * If nothing is stored, the default hides every study-location label.
         */
        val cid = SPUtil.get("vocab_id_${JVolleyUtils.getInstance().userId}", "")

        /**
         * Applied to each book row only when that row is bound, so changing it affects rows
         * already on screen only after they are rebound.
         */
        var swipeEnable = false

        /**
         * viewType 0 is a title row. Any other value is a book's numeric cid and gets the book
         * layout.
         */
        override fun bindView(viewType: Int): Int {
            if (viewType == 0) return R.layout.item_word_album
            return R.layout.item_word_book
        }

        override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, t: WordContent, position: Int) {
            val type = getItemViewType(position)
            if (type == 0) {
                val tvName = viewHolder.obtainView<TextView>(R.id.tvName)
                // Title rows inside the list always hide the switch; only the sticky header can
                // show it.
                viewHolder.obtainView<LinearLayout>(R.id.layoutSwitch).visibility = View.GONE
                tvName.text = t.title
                return
            }

            val ivThumb = viewHolder.obtainView<RoundedImageView>(R.id.ivThumb)
            val ivVIP = viewHolder.obtainView<ImageView>(R.id.ivVip)
            val tvName = viewHolder.obtainView<TextView>(R.id.tvName)
            val tvIntro = viewHolder.obtainView<TextView>(R.id.tvIntro)
            //当前在学的词书显示学习位置
            val tvStudyLocation = viewHolder.obtainView<TextView>(R.id.tvStudyLocation)
            val tvWordCount = viewHolder.obtainView<TextView>(R.id.tvWordCount)

            // The root of the book layout must be a SwipeMenuLayout, since swiping to reveal the
            // delete button depends on it.
            val swipeMenuLayout = viewHolder.itemView as SwipeMenuLayout
            swipeMenuLayout.setSwipeEnable(swipeEnable)
            // Taps on the row content and on the delete button go to the base adapter's
            // child-click handling, so listeners can tell the two apart by view id.
            viewHolder.bindChildClick(R.id.content)
            viewHolder.bindChildClick(R.id.btnDelete)
            // Only the book whose cid equals the saved vocab id shows its study location.
            tvStudyLocation.visibility = if (!TextUtils.isEmpty(cid) && cid == t.cid) View.VISIBLE else View.GONE


            Images.getInstance()
                .display(t.img, ivThumb)
            tvName.text = t.title
            // When the intro is blank, the hit count is shown instead. For example, hits_num 1200
            // gives "1200人已背诵".
            if (!t.intro.isBlank()) {
                tvIntro.text = t.intro
            } else {
                tvIntro.text = "${t.hits_num}人已背诵"
            }
            tvWordCount.text = "共 ${t.count} 词"
            ivVIP.visibility = if (t.is_vip == 1) View.VISIBLE else View.GONE
        }

        /**
         * The view type is the book's cid parsed as an Int, so cid "15" gives type 15, which gets
         * the book layout. Title rows have an empty cid and get 0. A cid that is not numeric
         * throws NumberFormatException.
         */
        override fun getItemViewType(position: Int): Int {
            val cid = getData(position).cid
            if (TextUtils.isEmpty(cid)) {
                return 0
            }
            return cid.toInt()
        }

        /**
         * Walks back to the nearest title row. For rows [title, book, book, title, book],
         * itemPosition 4 gives 3, and itemPosition 2 gives 0. Position 0 is returned without being
         * checked, so the first row is assumed to be a title.
         */
        override fun getHeaderPositionForItem(itemPosition: Int): Int {
            var position = itemPosition
            while (position > 0) {
                if (isHeader(position)) return position
                position--
            }
            return 0
        }

        override fun isHeader(itemPosition: Int): Boolean {
            // Positions past the end count as non-headers, so the sticky decoration can ask about
            // positions beyond the list without an index error.
            if (itemPosition >= dataList.size) return false
            return getItemViewType(itemPosition) == 0
        }

        override fun onHeadClick(view: View, headerPosition: Int) {
            //使用弹出框选择版本
            if (layoutSwitchShow) {
                // Only the title row built for "同步教材" carries threeList. Without such a row the
                // click does nothing.
                val wordContent = dataList.firstOrNull { it.threeList != null }
                        ?: return
                if (showPress(oneEntity!!.one_id) && wordContent.threeList.isNotEmpty()) {
                    // The publishers listed in the dialog come from the checked grade's children.
                    val data = oneEntity!!.child.firstOrNull { it.checked }
                    if (data?.child?.isNotEmpty() == true) {
                        val dialog = PressWordBookPickerDialog(view.context, data.child, object : PressWordBookPickerDialog.OnPressPickerListener {
                            override fun onPickPress(threeEntity: ThreeEntity) {
                                // The index of the picked entry within data.child becomes the new
                                // publisher index. The whole list is then rebuilt from oneEntity
                                // and passed to bindData.
                                checkedPressIndex = data.child.indexOf(threeEntity)
                                bindData(true, booksInOneEntity(oneEntity!!, checkedPressIndex))
                            }
                        })
                        dialog.show()
                    }
                }
            }
        }

        override fun getHeaderLayout(headerPosition: Int): Int {
            return R.layout.item_word_album
        }

        /**
         * Called by the sticky decoration to fill the header view. As a side effect it records
         * whether the switch is visible, and onHeadClick relies on that.
         */
        override fun bindHeaderData(header: View, headerPosition: Int) {
            val data = dataList[headerPosition]
            val tvName = header.findViewById<TextView>(R.id.tvName)
            val layoutSwitch = header.findViewById<LinearLayout>(R.id.layoutSwitch)//点击弹出版本选择
            val tvSwitch = header.findViewById<TextView>(R.id.tvSwitch)
            //标题下面显示版本切换
            if (showPress(oneEntity!!.one_id) && data.threeList != null && data.threeList.isNotEmpty()) {
                layoutSwitch.visibility = View.VISIBLE
                // Shows the name of the publisher currently chosen for this section.
                tvSwitch.text = data.threeList[checkedPressIndex].name
                layoutSwitchShow = true
            } else {
                layoutSwitchShow = false
                layoutSwitch.visibility = View.GONE
            }
            tvName.text = data.title
        }

        /**
         * 把一级分类整理成列表数据：二级分类作为标题，后面跟着其下的单词书
         * @param pressIndex "同步教材"下选中的出版社下标
         */
        fun booksInOneEntity(oneEntity: OneEntity, pressIndex: Int = 0): ArrayList<WordContent> {
            val books = ArrayList<WordContent>()
            //显示版本选择
            if (showPress(oneEntity.one_id)) {
                oneEntity.child.forEach {
                    if (it.name == "同步教材") {
                        // A pressIndex outside the child list throws IndexOutOfBoundsException.
                        val two = it.child[pressIndex]
                        val content = WordContent().apply {
                            title = it.name
                            twoId = it.two_id
                            threeList = it.child
                        }
                        books.add(content)
                        books.addAll(two.child)
                    } else {
                        val content = WordContent().apply {
                            title = it.name
                            twoId = it.two_id
                        }
                        books.add(content)
                        it.child.forEach {
                            books.addAll(it.child)
                        }
                    }
                }
            } else {//直接显示
                // Each child adds a title row and then the books of all its children, with no
                // publisher filtering.
                oneEntity.child.forEach {
                    var content = WordContent().apply {
                        title = it.name
                        twoId = it.two_id
                    }
                    books.add(content)
                    it.child.forEach {
                        //三级下才是单词书的内容
                        books.addAll(it.child)
                    }
                }
            }
            return books
        }

        /**
         * Only these four one_id values turn on the publisher switch and the single-publisher list
         * layout.
         */
        private fun showPress(one_id: Int) = one_id == 197 || one_id == 208 || one_id == 209 || one_id == 32

    }

    /**
     * Snapping to the start makes a smooth scroll finish with the target row aligned to the top or
     * left edge, instead of scrolling only until the row is just visible.
     */
    class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference() = SNAP_TO_START
        override fun getVerticalSnapPreference() = SNAP_TO_START
    }

    /**
     * Every smoothScrollToPosition call goes through TopSmoothScroller, so the scrolled-to row
     * always lands at the top of the list.
     */
    class SmoothScrollLinearLayoutManager(val c: Context) : LinearLayoutManager(c) {
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            val scroller = TopSmoothScroller(c)
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }
    }
}
