/*
 * Read-only rules dialog, full width and centred, that closes from either its close icon or its
 * acknowledge button.
 */
package com.quaviza.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.velviria.databinding.DialogSignInRulesBinding

class SignInRulesDialog(
    val c: Context
) : Dialog(c) {

    private lateinit var binding: DialogSignInRulesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is set before the window attributes are changed, and both happen on first show.
        binding = DialogSignInRulesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            // A transparent background with full width leaves any side margins and shape to the
            // layout itself.
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvIKnow.setOnClickListener {
            dismiss()
        }
    }
}
