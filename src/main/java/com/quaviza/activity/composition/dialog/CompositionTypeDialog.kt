/*
 * Shows a full-width dialog at the bottom of the screen, listing composition type entries loaded
 * from the "text_read_getwritelevellist" request. Tapping an entry hands it to the caller's
 * callback, saves its title and grade to per-user preferences, and closes the dialog. The adapter
 * highlights the entry whose title matches the saved name. The companion functions read and write
 * those preferences, so the choice is still there in later dialogs.
 */
package com.quaviza.activity.composition.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SPUtils
import com.quaviza.BaseApplication
import com.quaviza.activity.composition.entity.CompositionTypeEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R
import com.velviria.databinding.DialogCompositionTypeBinding

/**
 * The value returned by onGradeSelect is ignored.
 */
class CompositionTypeDialog(private val c: Context, private val onGradeSelect: ((CompositionTypeEntity) -> Any)) : Dialog(c) {
    private lateinit var binding: DialogCompositionTypeBinding
    private lateinit var typeAdapter: CompositionTypeAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCompositionTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The window attributes are changed in place after setContentView, and the transparent
        // background leaves only the inflated layout visible.
        window?.apply {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        // The adapter must exist before getGradeData runs, because onSuccess uses the lateinit
        // typeAdapter.
        typeAdapter = CompositionTypeAdapter()
        binding.recyclerView.adapter = typeAdapter
        // The order is: callback, then save the name and grade, then dismiss. The adapter reads
        // the saved name only once, so a new choice shows as highlighted only in a dialog created
        // later.
        typeAdapter.setOnItemClickListener { _, _, _, i ->
            val item = typeAdapter.getItem(i)
            onGradeSelect.invoke(item)
            savedGradeName(item.title)
            savedGrade(item.grade)
            dismiss()
        }
        // Only onSuccess is overridden, so the list stays empty until a successful response binds
        // data.
        getGradeData()
    }

    private fun getGradeData() {
        JVolleyUtils.getInstance().send("text_read_getwritelevellist", object : RequestCallBack<MutableList<CompositionTypeEntity>>() {
            override fun onSuccess(info: ResponseInfo<MutableList<CompositionTypeEntity>>) {
                typeAdapter.bindData(true, info.result as MutableList<CompositionTypeEntity>)
            }
        })
    }

    private inner class CompositionTypeAdapter : BaseArrayRecyclerAdapter<CompositionTypeEntity>() {
        /**
         * This value is read once, when the adapter is built. Titles are compared with string
         * equality: if the saved name is "Grade 3", only the entry titled "Grade 3" is drawn in
         * colorBlue.
         */
        val gradeName = getSavedGradeName()
        val colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral)
        val colorText1 = BaseApplication.getThemeColor(R.color.skin_text_color_1)
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: CompositionTypeEntity, position: Int) {
            val view = holder.obtainView(R.id.tvType) as TextView
            view.text = t.title
            view.setTextColor(if (gradeName == t.title) colorBlue else colorText1)
        }

        /**
         * Every view type uses this one item layout.
         */
        override fun bindView(viewType: Int): Int {
            return R.layout.item_composition_dialog_type
        }
    }

    /**
     * Each function builds the preferences name from "en_composition_type_" plus the current
     * userID, so every user's choice is stored separately.
     */
    companion object {
        fun getSavedGradeName(): String {
            return SPUtils.getInstance("en_composition_type_" + BaseApplication.getInstance().userID)
                .getString("grade_name", "")
        }

        fun savedGradeName(grade: String) {
            SPUtils.getInstance("en_composition_type_" + BaseApplication.getInstance().userID).put("grade_name", grade)
        }

        /**
         * Returns 1001 when no grade has been saved for this user.
         */
        fun getSavedGrade(): Int {
            return SPUtils.getInstance("en_composition_type_" + BaseApplication.getInstance().userID)
                .getInt("grade_title", 1001)
        }

        fun savedGrade(grade: Int) {
            SPUtils.getInstance("en_composition_type_" + BaseApplication.getInstance().userID).put("grade_title", grade)
        }
    }
}
