/*
 * Shows a full-width AI settings drop-down with three parts. A favorites entry opens
 * AIChatCollectionListAct, a history entry opens AISentenceChatHistoryAct with type and
 * caption_id, and a count shows remaining over total. The history entry is hidden when type is 2,
 * and the invite entry is always hidden. For example, remainCount 3 and total 10 show "3/10" with
 * only the "3" colored. Touches outside close the window. Private helpers read and write the AI
 * nickname over the network and set the alpha of the host window.
 */
package com.quaviza.activity.articles.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.AIChatCollectionListAct
import com.quaviza.activity.AISentenceChatHistoryAct
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.SpannableUtils
import com.velviria.R
import com.velviria.databinding.PopAiSettingBinding

class AISettingPopupWindow(private val c: Context, private val caption_id: String, private val total: Int, private val remainCount: Int, private val type: Int) : PopupWindow(c) {

    private lateinit var binding: PopAiSettingBinding

    init {
        binding = PopAiSettingBinding.inflate(LayoutInflater.from(c))
        contentView = binding.root
        binding.tvFavorite.setOnClickListener {
            AIChatCollectionListAct.launch(c)
        }
        if (type == 2) {
            binding.tvChatHistory.visibility = View.GONE
        } else {
            binding.tvChatHistory.visibility = View.VISIBLE
        }
        // The listener is attached even when the entry is GONE, and a GONE view receives no taps.
        binding.tvChatHistory.setOnClickListener {
            AISentenceChatHistoryAct.launch(c, type, caption_id)
        }
        // Only the remaining count part is highlighted
        binding.tvCount.text = SpannableUtils.setTextForeground("$remainCount/$total", 0, "$remainCount".length, BaseApplication.getThemeColor(R.color.blue_neutral))
        binding.tvInvite.visibility = View.GONE
        binding.tvInvite.setOnClickListener {

        }
        isOutsideTouchable = true
        isTouchable = true
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // FILL_PARENT is the same as MATCH_PARENT, so the window spans the full width of its
        // parent.
        width = ViewGroup.LayoutParams.FILL_PARENT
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
     * A value of 0.5 half-dims the host window and 1.0 restores it; nothing happens without an
     * Activity context.
     */
    private fun dimBackground(dimAmount: Float) {
        val activity = contentView?.context as? Activity
        val layoutParams = activity?.window?.attributes
        layoutParams?.alpha = dimAmount
        activity?.window?.attributes = layoutParams
    }

    /**
     * On success this reads ai_nickname from the result object, and a null info or result stops
     * the chain.
     */
    private fun getAISetting() {
        JVolleyUtils.getInstance().send("keke_ai_getuseraiconf", object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                info?.result?.asJsonObject?.get("ai_nickname")
            }

        })
    }

    /**
     * Sends the nickname as the ai_nickname property of a JSON body.
     */
    private fun setAISetting(nickname: String) {
        val `object` = JsonObject()
        `object`.addProperty("ai_nickname", nickname)
        JVolleyUtils.getInstance().send("keke_ai_setuseraiconf", `object`, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>?) {

            }
        })
    }
}
