/*
 * Shows a centered notice with a fixed weekly-reward title and a single message that reports last
 * week's rank and the coin reward. The window setup matches the tip dialog.
 */
package com.quaviza.activity.reciteWords.wordpk.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.quaviza.utils.Utils
import com.velviria.databinding.DialogWordPkWinTipBinding

class WordPkWeekRewardDialog(c: Context) : Dialog(c) {
    private lateinit var binding: DialogWordPkWinTipBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWordPkWinTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.attributes?.gravity = Gravity.CENTER
        window?.attributes?.width = (Resources.getSystem().displayMetrics.widthPixels) - Utils.dp2px(60)
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawable(ColorDrawable())
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btn1.setOnClickListener {
            dismiss()
        }
        binding.tvTitle.text = "周胜利奖励"
    }

    /**
     * level and coins are cached so that each setter can rebuild the whole message, and a value
     * that was never set shows as 0.
     */
    private var level = 0
    private var coins = 0
    /**
     * Both setters rewrite tvMsg from both fields, so they can be chained in either order. For
     * example, setLevel(3).setRewards(50) ends with rank 3 and +50. They touch binding, so call
     * them only after the dialog has been shown.
     */
    fun setRewards(coins: Int): WordPkWeekRewardDialog {
        this.coins = coins
        binding.tvMsg.text = "你上周排名为第${level}名，\n获得可可豆+${coins}"
        return this
    }

    fun setLevel(level: Int): WordPkWeekRewardDialog {
        this.level = level
        binding.tvMsg.text = "你上周排名为第${level}名，\n获得可可豆+${coins}"
        return this
    }
}
