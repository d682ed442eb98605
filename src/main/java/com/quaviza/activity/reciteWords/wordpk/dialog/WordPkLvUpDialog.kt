/*
 * Shows a centered dialog with a star row, a level label, a level icon and a button that dismisses
 * before calling onShareClickListener. setLevel fills these views through binding, which is
 * assigned only in onCreate. So setLevel must run after show() or create(); calling it earlier
 * throws because the lateinit binding is still unset. setLevel returns the dialog itself so calls
 * can be chained.
 */
package com.quaviza.activity.reciteWords.wordpk.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.quaviza.activity.reciteWords.wordpk.StarView
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.DialogWordPkLvUpBinding

class WordPkLvUpDialog(val c: Context) : Dialog(c) {
    private lateinit var binding: DialogWordPkLvUpBinding
    /**
     * Runs after dismiss(), with btn as the view; while it is null, the button only closes the
     * dialog.
     */
    var onShareClickListener: View.OnClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWordPkLvUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val dialogWindow = window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.CENTER
            lp.width = Resources.getSystem().displayMetrics.widthPixels - Utils.dp2px(60)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.setBackgroundDrawable(ColorDrawable())
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btn.setOnClickListener {
            dismiss()
            onShareClickListener?.onClick(binding.btn)
        }
    }

    /**
     * Both star and level go to StarView.setStar with rcvStar and into the label as star/level,
     * but only level chooses the icon.
     */
    fun setLevel(star: Int, level: Int, name: String): WordPkLvUpDialog {
        StarView.setStar(binding.rcvStar, level, star)
        // The label is name followed by star/level, e.g. name "Ab", star 3, level 5 gives "Ab3/5".
        // Only the first name.length characters get 20 dp bold, and the counts keep the view's own
        // style.
        binding.tvLevel.text = SpannableString(name + star + "/" + level).apply {
            setSpan(AbsoluteSizeSpan(20, true), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Levels 0 to 11 each map to their own drawable. Any other value, negative or above 11,
        // falls back to the same drawable as level 0.
        when (level) {
            0 -> binding.ivIcon.setImageResource(R.drawable.dengji_cainiao)
            1 -> binding.ivIcon.setImageResource(R.drawable.dengji_xinshou)
            2 -> binding.ivIcon.setImageResource(R.drawable.dengji_rumen)
            3 -> binding.ivIcon.setImageResource(R.drawable.dengji_heitie)
            4 -> binding.ivIcon.setImageResource(R.drawable.dengji_qingtong)
            5 -> binding.ivIcon.setImageResource(R.drawable.dengji_baiyin)
            6 -> binding.ivIcon.setImageResource(R.drawable.dengji_huangjin)
            7 -> binding.ivIcon.setImageResource(R.drawable.dengji_baijin)
            8 -> binding.ivIcon.setImageResource(R.drawable.dengji_zuanshi)
            9 -> binding.ivIcon.setImageResource(R.drawable.dengji_yinshi)
            10 -> binding.ivIcon.setImageResource(R.drawable.dengji_wangzhe)
            11 -> binding.ivIcon.setImageResource(R.drawable.dengji_xingyao)
            else -> binding.ivIcon.setImageResource(R.drawable.dengji_cainiao)
        }
        return this
    }
}
