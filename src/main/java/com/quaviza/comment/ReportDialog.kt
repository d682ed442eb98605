/*
 * Shows a bottom-anchored dialog that reports a comment to the server. A tap on tvReport builds a
 * JSON body from the constructor values and sends it through JVolleyUtils as
 * "comment_setuserreportlog". The dialog shows a toast and closes only when the callback's
 * onFinish reports success. On failure it stays open, so the user can tap again or cancel.
 */
package com.quaviza.comment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.ToastUtils
import com.velviria.R

/**
 * commentId, content, typeFlag and cateType are sent exactly as given; the dialog does not check
 * them.
 */
class ReportDialog(c: Context, val commentId: Long, private val content: String, private val typeFlag: Int, private val cateType: Int) : Dialog(c) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_report)
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // A transparent background, so the layout's own background shows edge to edge.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
        }
        // Each tap sends a separate request, because report() builds a new body on every call.
        findViewById<TextView>(R.id.tvReport).setOnClickListener { report() }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }

    private fun report() {
        val `object` = JsonObject()
        // This fixed value is the same for every report, whatever comment is passed in.
        `object`.addProperty("id", "1,2,3,4")
        `object`.addProperty("content", content)
        `object`.addProperty("comment_id", commentId)
        `object`.addProperty("type_flag", typeFlag)
        `object`.addProperty("cate_type", cateType)
        JVolleyUtils.getInstance().send("comment_setuserreportlog", `object`, object : RequestCallBack<JsonElement>() {
            // The toast and dismiss happen only when fromSuccess is true.
            override fun onFinish(fromSuccess: Boolean) {
                // The base handling runs before the success check, whatever the outcome.
                super.onFinish(fromSuccess)
                if (fromSuccess) {
                    ToastUtils.showShortToast("举报成功")
                    dismiss()
                }
            }

            override fun onSuccess(info: ResponseInfo<JsonElement>) {

            }
        })
    }
}
