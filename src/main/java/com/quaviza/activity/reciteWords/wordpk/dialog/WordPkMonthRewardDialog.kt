/*
 * Shows a centered dialog with a fixed title and a message built from a rank and a coin amount;
 * both close controls only dismiss. setRewards and setLevel each store their value and then
 * rebuild the whole message from both fields. They can therefore be called in either order, and
 * the text always shows the latest pair. Both write through binding, which is set in onCreate, so
 * the dialog must be created first.
 */
package com.quaviza.activity.reciteWords.wordpk.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.quaviza.utils.Utils
import com.velviria.databinding.DialogWordPkWinTipBinding

class WordPkMonthRewardDialog(c: Context) : Dialog(c) {
    private lateinit var binding: DialogWordPkWinTipBinding
    /**
     * Stays 0 in the message until setRewards runs; level behaves the same way with setLevel.
     */
    private var coins = 0
    private var level = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWordPkWinTipBinding.inflate(layoutInflater)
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
        binding.btn1.setOnClickListener { dismiss() }
        binding.tvTitle.text = "月胜利奖励"
    }

    fun setRewards(coins: Int): WordPkMonthRewardDialog {
        this.coins = coins
        // Only positive amounts get a plus sign, e.g. 50 shows "+50", -20 shows "-20" and 0 shows
        // "0".
        binding.tvMsg.text = "你上月排名为第$level" + "名，\n" +
                "获得可可豆" + if (coins > 0) "+$coins" else "$coins"
        return this
    }

    fun setLevel(level: Int): WordPkMonthRewardDialog {
        this.level = level
        binding.tvMsg.text = "你上月排名为第$level" + "名，\n" +
                "获得可可豆" + if (coins > 0) "+$coins" else "$coins"
        return this
    }
}
