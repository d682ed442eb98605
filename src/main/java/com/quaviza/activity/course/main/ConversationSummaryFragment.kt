/*
 * Shows one block of text: the fragment's whole view is a single TextView built in code with 16sp
 * themed text and 16dp padding on every side, and setData replaces its text.
 */
package com.quaviza.activity.course.main

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quaviza.fragment.BaseFragment
import com.quaviza.utils.Utils
import com.velviria.R

class ConversationSummaryFragment : BaseFragment() {
    private var textView: TextView? = null
    companion object {
        fun newInstance(): ConversationSummaryFragment {
            val bundle = Bundle()
            val conversationSummaryFragment = ConversationSummaryFragment()
            conversationSummaryFragment.arguments = bundle
            return conversationSummaryFragment
        }
    }

    fun setData(text: String) {
        // Before onCreateView the view is null, so text set then is dropped, not kept for later.
        textView?.text = text
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        textView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1))
            val padding = Utils.dp2px(16)
            setPadding(padding, padding, padding, padding)
        }
        // Returns the view just created, so it is non-null here.
        return textView!!
    }
}
