/*
 * Shows a full-width input dialog at the bottom of the screen for writing a note on `word`.
 * showNote opens it and fills the field, preferring a saved draft over the note passed in. Post
 * trims the text and shows a toast if it is empty. Otherwise it passes the text to postListener
 * and closes. When dismissed with no listener set, any non-empty text is saved as a draft under a
 * key built from the prefix, the word and the user id.
 */
package com.quaviza.search.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup

import com.quaviza.BaseApplication
import com.quaviza.utils.SPUtil
import com.quaviza.utils.SystemUtils
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.DialogWordNoteBinding

class AddWordNoteDialog(val c: Context) : Dialog(c, R.style.inputDialog) {
    private lateinit var binding: DialogWordNoteBinding
    var postListener: OnPostListener? = null
    var word: String? = null

    interface OnPostListener {
        fun post(note: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWordNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Makes the window match the parent's width and wrap its content's height, gives it a
        // ColorDrawable background and pins it to the bottom.
        window?.let {
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawable(ColorDrawable())
            it.setGravity(Gravity.BOTTOM)
        }

        binding.tvPost.setOnClickListener {
            val txt = binding.etNote.text.toString().trim()
            if (TextUtils.isEmpty(txt)) {
                ToastUtils.showShortToast("笔记不能为空")
            } else {
                postListener?.post(txt)
                dismiss()
            }
        }

    }

    fun showNote(note: String?, hint: String? = null) {
        // show() must come first, because it runs onCreate, which sets the lateinit binding.
        // Touching binding earlier would throw.
        show()
        if (hint != null)
            binding.etNote.hint = hint
        binding.etNote.requestFocus()
        // A saved draft takes precedence over the given note
        val daft = SPUtil.get(USER_WORD_NOTE_DAFT + word + BaseApplication.getInstance().userID, "") as String
        if (TextUtils.isEmpty(daft))
            binding.etNote.setText(note)
        else
            binding.etNote.setText(daft)
        // The constructor's Context must be an Activity, or this cast throws ClassCastException.
        // The same holds in dismiss.
        SystemUtils.showSoftKeyBoard(c as Activity, binding.root)
    }

    override fun dismiss() {
        super.dismiss()
        SystemUtils.hideSoftKeyBoard(c as Activity)
        // A draft is stored only when no listener is set, so text in a dialog that has a listener
        // is not kept on dismiss.
        if (postListener == null) {
            val txt = binding.etNote.text.toString().trim()
            if (!TextUtils.isEmpty(txt))
                SPUtil.put(USER_WORD_NOTE_DAFT + word + BaseApplication.getInstance().userID, txt)
        }
    }


    companion object {
        const val USER_WORD_NOTE_DAFT = "user_word_note_daft_"
    }
}
