/*
 * Shows a drop-down of actions on one AI answer (a Talk): marking it as a favorite on the server
 * or removing that mark, opening error correction, and copying the answer text. Both the heart
 * icon and the tap branch read talk.collect, and favorite and unFavorite change that field only on
 * success, so the next tap sends the opposite request. Both network paths cast c to BaseActivity
 * to show and close a progress dialog, so c must be a BaseActivity. The window dismisses itself
 * after correction, after copying, and after a successful favorite change.
 */
package com.quaviza.activity.articles.dialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.ErrorWordCorrectionActivity
import com.quaviza.activity.articles.entity.Talk
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.PopAiAnswerOperationBinding

class AIAnswerOperationPopupWindow(private val c: Context, private val news_id: String, private val talk: Talk) : PopupWindow(c) {

    private lateinit var binding: PopAiAnswerOperationBinding

    init {
        binding = PopAiAnswerOperationBinding.inflate(LayoutInflater.from(c))
        contentView = binding.root
        // A collect value of 1 means the answer is a favorite; any other value shows the white
        // heart.
        if (talk.collect == 1) {
            binding.tvFavorite.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.svg_heart_red, 0, 0)
        } else {
            binding.tvFavorite.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.svg_heart_white, 0, 0)
        }
        binding.tvFavorite.setOnClickListener {
            if (talk.collect == 1) {
                unFavorite()
            } else {
                favorite()
            }
        }
        binding.tvCorrect.setOnClickListener {
            // news_id must hold a decimal integer, because toInt throws a NumberFormatException on
            // anything else.
            ErrorWordCorrectionActivity.launch(c,news_id.toInt(),ErrorWordCorrectionActivity.PROGRAM,talk.id,talk.link_id)
            this.dismiss()
        }
        binding.tvCopy.setOnClickListener {
            // A clipboard failure is only logged, and the window still dismisses below.
            try {
                val clipboard = c.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("AI解析", talk.answer)
                clipboard.setPrimaryClip(clipData)
                ToastUtils.showTips(R.drawable.tips_success, "复制成功")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            this.dismiss()
        }
        // Touches outside close the window, and the transparent background leaves the layout's own
        // drawables visible.
        isOutsideTouchable = true
        isTouchable = true
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Sets the alpha of the host activity's window, where 0.5 half-dims it and 1.0 restores it.
     * Nothing happens when the content view's context is not an Activity.
     */
    private fun dimBackground(dimAmount: Float) {
        val activity = contentView?.context as? Activity
        val layoutParams = activity?.window?.attributes
        layoutParams?.alpha = dimAmount
        activity?.window?.attributes = layoutParams
    }

    /**
     * Sends talk_id to the collection endpoint. On success it shows the red heart and sets collect
     * to 1.
     */
    private fun favorite() {
        (c as BaseActivity).showProgressDialog()
        val `object` = JsonObject()
        `object`.addProperty("talk_id", talk.id)
        JVolleyUtils.getInstance().send("keke_ai_setaitalkcollection", `object`, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                binding.tvFavorite.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.svg_heart_red, 0, 0)
                talk.collect = 1
                (c as BaseActivity).showToast("收藏成功")
            }

            // onFinish runs after both success and failure, so the progress dialog always closes,
            // but after a failure the window stays open.
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                (c as BaseActivity).closeProgressDialog()
                if (fromSuccess)
                    this@AIAnswerOperationPopupWindow.dismiss()
            }

        })
    }

    /**
     * Mirrors favorite against the delete endpoint. On success it shows the gray heart, not the
     * white one set at creation, and sets collect to 0.
     */
    private fun unFavorite() {
        (c as BaseActivity).showProgressDialog()
        val `object` = JsonObject()
        `object`.addProperty("talk_id", talk.id)
        JVolleyUtils.getInstance().send("keke_ai_delaitalkcollection", `object`, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                binding.tvFavorite.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.svg_heart_gray, 0, 0)
                talk.collect = 0
                (c as BaseActivity).showToast("取消收藏成功")
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                (c as BaseActivity).closeProgressDialog()
                if (fromSuccess)
                    this@AIAnswerOperationPopupWindow.dismiss()
            }

        })
    }

}
