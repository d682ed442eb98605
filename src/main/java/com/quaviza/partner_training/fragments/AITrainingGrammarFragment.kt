/*
 * Shows an English sentence with its grammar result: a score of 80 or more shows only the tvRight
 * view, and a lower score shows a correction box. The correction comes from the arguments or, if
 * empty, is fetched from the server through JVolleyUtils. The fetch first asks for a stream read
 * with SseClient and falls back to a one-shot request if the stream fails. newInstance writes the
 * argument bundle that onViewCreated reads back, so the keys in both places must match.
 */
package com.quaviza.partner_training.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.entity.WordEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.partner_training.media.SseClient
import com.quaviza.ui.theme.DarkModeManager
import com.velviria.databinding.FragAiTrainingGrammarBinding
import com.evbedor.lib.widget.ExtractWordTextView

class AITrainingGrammarFragment : BaseFragment() {
    lateinit var binding: FragAiTrainingGrammarBinding
    /**
     * Filled from the "en" argument; newInstance accepts null, but onViewCreated requires a
     * non-null value.
     */
    private var en: String = ""
    private var grammarInfo: String? = null
    private var grammarScore = 0
    private var result: ArrayList<WordEntity>? = null
    /**
     * Created on the first word tap and then reused by all three word-clickable text views.
     */
    private var extractWordDialog: ExtractWordDialog? = null
    /**
     * Evaluated once, when the fragment is constructed, so every background colour below follows
     * the mode at that moment.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragAiTrainingGrammarBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val background = GradientDrawable()
        background.setColor(if (night) -15658735 else -1)
        binding.root.background = background
        en = requireArguments().getString("en")!!
        grammarInfo = requireArguments().getString("grammarInfo")
        grammarScore = requireArguments().getInt("grammarScore")
        result = requireArguments().getParcelableArrayList("result")
        binding.tvEn.setText(en)
        // For example, a score of 80 shows tvRight and hides the correction box, while 79 shows
        // the box.
        if (grammarScore >= 80) {
            binding.tvRight.visibility = View.VISIBLE
            binding.linGrammarCorrect.visibility = View.GONE
        } else {
            binding.tvRight.visibility = View.GONE
            binding.linGrammarCorrect.visibility = View.VISIBLE
            // Null and empty strings both count as missing, which starts the streamed fetch (sse =
            // 1).
            if (TextUtils.isEmpty(grammarInfo)) {
                getCorrectResult(1)
            } else {
                binding.tvCorrect.setText(grammarInfo)
            }
        }
        // Taps that yield no word are ignored before any dialog work.
        val listener = ExtractWordTextView.OnClickWordListener { word: String?, textView: ExtractWordTextView ->
            if (TextUtils.isEmpty(word)) {
                return@OnClickWordListener
            }
            if (extractWordDialog == null) {
                extractWordDialog = ExtractWordDialog(textView.context).builder()
            }
            // Re-registered on every tap so that dismissing the dialog clears the focus and
            // selection of the view tapped most recently, not the first one.
            extractWordDialog!!.setOnDismissListener {
                textView.requestFocus()
                textView.isFocusable = false
                textView.dismissSelected()
            }
            extractWordDialog!!.show(word)
        }
        binding.tvEn.setOnClickWordListener(listener)
        binding.tvCorrect.setOnClickWordListener(listener)
        binding.tvExplain.setOnClickWordListener(listener)

        val backgroundlin2 = GradientDrawable()
        backgroundlin2.setColor(if (night) -14540254 else -526085)
        binding.lin2.setBackground(backgroundlin2)

        val backgroundlinGrammarCorrect = GradientDrawable()
        backgroundlinGrammarCorrect.setColor(if (night) -14540254 else -526085)
        binding.linGrammarCorrect.setBackground(backgroundlinGrammarCorrect)
    }

    // sse == 0: the correction comes back in the response; otherwise it is streamed from request_url
    private fun getCorrectResult(sse: Int = 0) {
        // Hidden again in onSuccess or onFinish.
        binding.tvThinking.visibility = View.VISIBLE
        val jsonObject = JsonObject()
        jsonObject.addProperty("info", binding.tvEn.getText().toString())
        jsonObject.addProperty("sse", sse)
        JVolleyUtils.getInstance()
            .send("keke_ai_gettraingrammarcorrect", jsonObject, object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                    val element1 = info.result
                    if (sse == 0) {
                        // The non-streamed reply must carry the full correction under "info".
                        binding.tvCorrect.setText(element1!!.asJsonObject["info"].asString)
                    } else {
                        // The streamed reply must carry "request_id" and "request_url"; the stream
                        // is then opened on that URL.
                        val requestId = element1!!.asJsonObject["request_id"].asString
                        val requestUrl = element1.asJsonObject["request_url"].asString
                        // Collects the text across all events, so each event redraws tvCorrect
                        // with everything received so far.
                        val sb = StringBuilder()
                        SseClient().connect(requestUrl, object : SseClient.OnEvent {
                            override fun onEvent(info: String?) {
                                if (info != null) {
                                    // Keeps only the text from the first '{' to the last '}'
                                    // inclusive. For example, data: {"Data":{"content":"Hi"}}
                                    // becomes the JSON object, and "Hi" is appended.
                                    val raw = info.substring(info.indexOf('{'), info.lastIndexOf('}') + 1)
                                    val json2 = JsonParser.parseString(raw)
                                    val element = json2.asJsonObject["Data"].asJsonObject["content"]
                                    if (element !is JsonNull) {
                                        sb.append(element.asString)
                                    }
                                }
                                // Runs even for a null event or a JsonNull content, in which case
                                // it redraws the unchanged text.
                                binding.tvCorrect.setText(sb.toString())
                            }

                            override fun onError(e: Exception?) {
                                // Falls back to fetching the whole correction in one response.
                                if (isAdded) {
                                    getCorrectResult(0)
                                }
                            }
                        })
                    }
                    // Runs as soon as the stream is started, not when it ends, so the indicator
                    // disappears while text may still be arriving.
                    binding.tvThinking.visibility = View.GONE
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Also covers failed requests, so the indicator never stays visible after the
                    // request finishes.
                    binding.tvThinking.visibility = View.GONE
                }
            })
    }

    companion object {
        /**
         * Only en, grammarInfo and grammarScore affect what is displayed; result defaults to null.
         */
        fun newInstance(
            en: String?,
            grammarInfo: String?,
            grammarScore: Int,
            result: ArrayList<WordEntity>? = null
        ): AITrainingGrammarFragment {
            val args = Bundle()
            args.putString("en", en)
            args.putString("grammarInfo", grammarInfo)
            args.putInt("grammarScore", grammarScore)
            args.putParcelableArrayList("result", result)
            val fragment = AITrainingGrammarFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
