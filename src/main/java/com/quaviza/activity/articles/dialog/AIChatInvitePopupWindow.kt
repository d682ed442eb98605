/*
 * Shows a full-width, wrap-height drop-down built from the invite layout, with click listeners set
 * on its share entries, and a tap outside closes it. Private helpers read and write the user's AI
 * nickname through the keke_ai_getuseraiconf and keke_ai_setuseraiconf requests. Another helper
 * sets the alpha of the host activity's window.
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
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.databinding.PopAiChatInviteFriendsBinding

class AIChatInvitePopupWindow(private val c: Context, private val caption_id: String, private val total: Int, private val remainCount: Int, private val type: Int) : PopupWindow(c) {

    private lateinit var binding: PopAiChatInviteFriendsBinding

    init {
        binding = PopAiChatInviteFriendsBinding.inflate(LayoutInflater.from(c))
        contentView = binding.root
        isOutsideTouchable = true
        isTouchable = true
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // FILL_PARENT is the older name of MATCH_PARENT, so the window spans the full width of its
        // parent.
        width = ViewGroup.LayoutParams.FILL_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvWeixin.setOnClickListener {

        }
        binding.tvCircle.setOnClickListener {

        }
        binding.tvQQ.setOnClickListener {

        }
        binding.tvCopyLink.setOnClickListener {

        }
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
     * Every step here is null-safe, so the helper has no effect when the content view's context is
     * not an Activity.
     */
    private fun dimBackground(dimAmount: Float) {
        val activity = contentView?.context as? Activity
        val layoutParams = activity?.window?.attributes
        layoutParams?.alpha = dimAmount
        activity?.window?.attributes = layoutParams
    }

    /**
     * Sends the config request with no body and, on success, reads ai_nickname from the result
     * object; a null info or result ends the chain quietly.
     */
    private fun getAISetting() {
        JVolleyUtils.getInstance().send("keke_ai_getuseraiconf", object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                info?.result?.asJsonObject?.get("ai_nickname")
            }

        })
    }

    /**
     * Wraps the nickname in a JSON body under ai_nickname before sending it.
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
