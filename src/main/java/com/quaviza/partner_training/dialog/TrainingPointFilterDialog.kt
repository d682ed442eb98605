/*
 * Shows a bottom sheet with two grids of options: a top-level list fetched from the server and,
 * below it, the child entries of whichever top-level item is selected. Each grid's click listener
 * unchecks every item in that grid, checks the tapped one, redraws the grid and passes a value of
 * that item to AITrainingPointFilterManager.setLearnStatus, so the manager holds the latest
 * choice. Picking a top-level item rebuilds the second grid from its children and pre-checks the
 * first child, or hides the second grid when there are none. Confirm runs the caller's callback
 * and then dismisses, while back only dismisses.
 */
package com.quaviza.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.partner_training.entity.Child
import com.quaviza.partner_training.entity.PointFilter
import com.quaviza.partner_training.manager.AITrainingPointFilterManager
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.toPx
import com.quaviza.utils.toFloatPx
import com.velviria.R
import com.velviria.databinding.DialogTrainingPointFilterBinding

/**
 * funcConfirm takes no arguments and is called only by the confirm button, so the caller must read
 * the choice from AITrainingPointFilterManager.
 */
class TrainingPointFilterDialog(
    val c: Context,
    val funcConfirm: () -> Unit
) : Dialog(c) {

    /**
     * These three are assigned in onCreate, and the click listeners and getFilterData all depend
     * on them.
     */
    private lateinit var binding: DialogTrainingPointFilterBinding
    private lateinit var adapter: PointFilterAdapter
    private lateinit var adapter2: PointFilterAdapter2

    /**
     * Theme colors are resolved once per dialog instance and used for checked and unchecked text
     * in both adapters.
     */
    private val colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral)
    private val textBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1)
    /**
     * The dark-mode flag is read once at construction, so a mode switch while the dialog exists
     * does not change its colors.
     */
    private val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogTrainingPointFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //设置弹出窗置于底部
        window?.apply {
            // Full width and wrapped height with bottom gravity make the window sit along the
            // bottom edge like a sheet.
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            setGravity(Gravity.BOTTOM)

            val drawable = GradientDrawable()
            // The array holds x and y radii for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the two top corners are rounded by 12 dp converted to
            // pixels.
            drawable.cornerRadii = floatArrayOf(
                12.toFloatPx(), 12.toFloatPx(),
                12.toFloatPx(), 12.toFloatPx(),
                0f, 0f, 0f, 0f
            )
            drawable.setColor(if (night) 0xFF111111.toInt() else Color.WHITE)
            setBackgroundDrawable(drawable)
        }

        binding.ivBack.setOnClickListener {
            this@TrainingPointFilterDialog.dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            funcConfirm.invoke()
            this@TrainingPointFilterDialog.dismiss()
        }

        // The top grid uses three columns and the child grid uses four.
        binding.recyclerView1.layoutManager = GridLayoutManager(c, 3)
        binding.recyclerView2.layoutManager = GridLayoutManager(c, 4)

        adapter = PointFilterAdapter()
        adapter2 = PointFilterAdapter2()

        binding.recyclerView1.adapter = adapter
        binding.recyclerView2.adapter = adapter2

        // This handler also runs from getFilterData with null views, so it uses only the position.
        adapter.setOnItemClickListener { _, _, _, position ->
            adapter.dataList.forEach {
                it.checked = false
            }
            adapter.getItem(position).run {
                this.checked = true
                adapter.notifyDataSetChanged()
                // Flags are cleared on the children currently shown before the grid is emptied.
                adapter2.dataList.forEach {
                    it.checked = false
                }
                adapter2.clearData()
                if (this.child.isNotEmpty()) {
                    // The first child is checked before binding so it appears selected, but the
                    // manager receives the parent's learn value, not that child's point, until a
                    // child is tapped.
                    this.child[0].checked = true
                    binding.tvTitle5.visibility = View.VISIBLE
                    binding.recyclerView2.visibility = View.VISIBLE
                    adapter2.bindData(true, this.child)
                } else {
                    binding.tvTitle5.visibility = View.GONE
                    binding.recyclerView2.visibility = View.GONE
                }
                // For example, tapping parent B with children [x, y] checks B and x, shows x and
                // y, and sends B.learn to the manager.
                AITrainingPointFilterManager.setLearnStatus(this.learn)

            }
        }

        // A child tap overwrites whatever the last parent tap sent to the manager with this
        // child's point.
        adapter2.setOnItemClickListener { _, _, _, position ->
            adapter2.dataList.forEach {
                it.checked = false
            }
            adapter2.getItem(position).run {
                this.checked = true
                adapter2.notifyDataSetChanged()
                AITrainingPointFilterManager.setLearnStatus(this.point)
            }
        }

        getFilterData()

    }

    /**
     * Only onSuccess is overridden, so the grids stay empty unless the request succeeds.
     */
    private fun getFilterData() {
        JVolleyUtils.getInstance().
        send("keke_ai_gettrainselectlist", object : RequestCallBack<List<PointFilter>>() {
            override fun onSuccess(responseInfo: ResponseInfo<List<PointFilter>>) {
                adapter.bindData(true, responseInfo.result)
                // This binds index 0's children, and the simulated tap on the next line clears and
                // rebinds them through the same path a user tap takes, also sending index 0's
                // learn value.
                adapter2.bindData(true, responseInfo.result[0].child)
                adapter.onItemClickListener.onItemClick(adapter, null, null, 0)
            }
        })
    }


    /**
     * This adapter binds the top-level PointFilter names into the three-column grid.
     */
    inner class PointFilterAdapter : BaseArrayRecyclerAdapter<PointFilter>() {
        override fun bindView(viewType: Int) = R.layout.item_point_filter

        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            t: PointFilter,
            position: Int
        ) {
            val view = holder.obtainView<TextView>(R.id.tvOption)
            view.text = t.name
            // Both branches set a new background and text color on every bind, so a recycled view
            // never keeps the previous item's style.
            if (t.checked) {
                //选中样式
                val drawable = GradientDrawable()
                drawable.cornerRadii = floatArrayOf(
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx()
                )
                drawable.setColor(if (night) 0x1F0080FF else 0xFFC7E4FA.toInt())
                view.background = (drawable)
                view.setTextColor(colorBlue)
            } else {
                //非选中样式
                val drawable = GradientDrawable()
                drawable.cornerRadii = floatArrayOf(
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx()
                )
                drawable.setColor(if (night) 0xFF222222.toInt() else 0xFFF7F8FB.toInt())
                view.background = (drawable)
                view.setTextColor(textBlack)
            }
        }

    }

    /**
     * This adapter shows Child titles with the same item layout and the same selected or
     * unselected styling, apart from the dark-mode fill of a selected item.
     */
    inner class PointFilterAdapter2 : BaseArrayRecyclerAdapter<Child>() {
        override fun bindView(viewType: Int) = R.layout.item_point_filter

        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            t: Child,
            position: Int
        ) {
            val view = holder.obtainView<TextView>(R.id.tvOption)
            view.text = t.title
            if (t.checked) {
                //选中样式
                val drawable = GradientDrawable()
                drawable.cornerRadii = floatArrayOf(
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx()
                )
                drawable.setColor(if (night) 0xFF111111.toInt() else 0xFFC7E4FA.toInt())
                view.background = (drawable)
                view.setTextColor(colorBlue)
            } else {
                //非选中样式
                val drawable = GradientDrawable()
                drawable.cornerRadii = floatArrayOf(
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx()
                )
                drawable.setColor(if (night) 0xFF222222.toInt() else 0xFFF7F8FB.toInt())
                view.background = (drawable)
                view.setTextColor(textBlack)
            }
        }
    }

}
