/*
 * Shows an English sentence passed in as an argument, an improved version of it, and a word lookup
 * dialog for tapped words. `newInstance` packs the values into a Bundle, and `onViewCreated` reads
 * them back under the same keys. It then fills `tvEn`, attaches one shared word-tap listener to
 * the three text views, and either shows the given improved text or asks the server for it. The
 * request goes through `CorrectResultCallback`, which writes into `binding.tvCorrect` and hides
 * `tvThinking` when done. Background colours follow the `night` flag.
 */
package com.quaviza.partner_training.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.JsonObject
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.entity.WordEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.ui.theme.DarkModeManager
import com.velviria.databinding.FragAiTrainingUsageBinding
import com.evbedor.lib.widget.ExtractWordTextView

import java.util.ArrayList

class AITrainingUsageFragment : BaseFragment() {

    /**
     * Set in onCreateView, so any use before that throws. It is internal so that
     * CorrectResultCallback can update the views.
     */
    internal lateinit var binding: FragAiTrainingUsageBinding
    /**
     * Read once when the fragment object is built, so a mode change after that does not recolour
     * this instance.
     */
    val night: Boolean =
        DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK

    private var en = ""
    private var batterResult: String? = null
    private var extractWordDialog: ExtractWordDialog? = null
    private var result: ArrayList<WordEntity>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragAiTrainingUsageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.background = GradientDrawable().apply {
            setColor(if (night) 0xff111111.toInt() else 0xffffffff.toInt())
        }
        // The "en" argument must be present, because the `!!` throws when newInstance was given
        // null.
        en = requireArguments().getString("en")!!
        batterResult = requireArguments().getString("batterResult")
        result = requireArguments().getParcelableArrayList("result")
        binding.tvEn.text = en
        // One listener is shared by all three text views. The dialog is built on the first
        // non-empty word tap and reused after that; its dismiss listener is rebound to the view
        // tapped last.
        ExtractWordTextView.OnClickWordListener { word, textView ->
            if (TextUtils.isEmpty(word)) {
                return@OnClickWordListener
            }
            // Built once with the context of the first view that got a non-empty tap. Later taps
            // reuse it.
            if (extractWordDialog == null) {
                extractWordDialog = ExtractWordDialog(textView.context).builder()
            }
            extractWordDialog!!.setOnDismissListener { dialog ->
                textView.requestFocus()
                textView.isFocusable = false
                textView.dismissSelected()
            }
            extractWordDialog!!.show(word)
        }.also {
            binding.tvEn.setOnClickWordListener(it)
            binding.tvCorrect.setOnClickWordListener(it)
            binding.tvExplain.setOnClickWordListener(it)
        }
        // A null or empty stored result triggers a streaming request (sse = 1). Otherwise the
        // passed text is shown and nothing is sent.
        if (TextUtils.isEmpty(batterResult)) {
            getCorrectResult(1)
        } else {
            binding.tvCorrect.text = batterResult
        }
        binding.lin2.background = GradientDrawable().apply {
            setColor(if (night) 0xff222222.toInt() else 0xfff7f8fb.toInt())
        }
        binding.lin3.background = GradientDrawable().apply {
            setColor(if (night) 0xff222222.toInt() else 0xfff7f8fb.toInt())
        }
    }

    companion object {

        /**
         * Every value is stored under the key that onViewCreated reads. `resultEntities` may be
         * left out, in which case it is null.
         */
        fun newInstance(
            en: String?, batterResult: String?, resultEntities: ArrayList<WordEntity>? = null
        ): AITrainingUsageFragment {
            val args = Bundle().apply {
                putString("en", en)
                putString("batterResult", batterResult)
                putParcelableArrayList("result", resultEntities)
            }
            val fragment = AITrainingUsageFragment()
            fragment.arguments = args
            return fragment
        }
    }


    // sse = 1 streams the answer through SseClient, 0 returns it in the response
    private fun getCorrectResult(sse: Int = 0) {
        // Stays visible until CorrectResultCallback hides it in onSuccess or onFinish.
        binding.tvThinking.visibility = View.VISIBLE
        val obj = JsonObject().apply {
            // Sends whatever `tvEn` currently shows, so `tvEn` must be filled before this runs, as
            // onViewCreated does.
            addProperty("info", binding.tvEn.text.toString())
            addProperty("sse", sse)
        }
        JVolleyUtils.getInstance().send("keke_ai_gettrainusagebetter", obj, CorrectResultCallback(sse, this))
    }


}
