/*
 * Shows a sentence-by-sentence correction of a composition. If the JSON passed in the arguments
 * already carries sentence_result, that list is shown directly, or the no-data view if it is
 * empty. Otherwise getData posts the source text, saved grade and title to a request and shows the
 * returned list. It then calls commitLog, which sends the list back together with the id. Each
 * sentence row holds a nested list of grammar errors followed by polish suggestions. Sentence rows
 * and their nested rows alternate between two background colours by sentence position.
 */
package com.quaviza.activity.composition.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.composition.dialog.CompositionTypeDialog
import com.quaviza.activity.composition.entity.CompositionCorrectingSentenceResult
import com.quaviza.activity.composition.entity.EnCommitResult
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.velviria.R
import com.velviria.databinding.FragmentEnExampleBinding
import com.news.utils.JsonFactory

class EnCompositionCorrectingSentenceFragment : BaseFragment() {
    private lateinit var binding: FragmentEnExampleBinding
    private var id: String = ""
    private lateinit var enCommitResult: EnCommitResult
    private lateinit var sentenceAdapter: SentenceAdapter
    /**
     * Both stripe colours are resolved once, when the fragment is constructed, and are shared by
     * the outer and nested adapters.
     */
    private val bgBlue = BaseApplication.getThemeColor(R.color.blue_percent_12)
    private val bgOuter = BaseApplication.getThemeColor(R.color.skin_background_outer)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEnExampleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // id and json must both be supplied through newInstance, and the non-null assertions throw
        // if the arguments are absent.
        id = arguments!!.getString("id", "")
        enCommitResult = JsonFactory.fromJson(arguments!!.getString("json", ""), EnCommitResult::class.java)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        sentenceAdapter = SentenceAdapter()
        binding.recyclerView.adapter = sentenceAdapter
        // A null sentence_result triggers a request, while an empty list shows the no-data view
        // without any request.
        if (enCommitResult.sentence_result != null) {
            if (enCommitResult.sentence_result.isEmpty()) {
                showNodata()
                return
            }
            sentenceAdapter.bindData(true, enCommitResult.sentence_result)
            return
        }
        // Posting to the root view defers the request to the message queue, so it starts after
        // onViewCreated has returned.
        binding.root.post { getData() }
    }

    private fun getData() {
        val postData = JsonObject()
        // The content is read from result.source, so the parsed JSON must contain a result object
        // on this path.
        postData.addProperty("content", enCommitResult.result.source)
        postData.addProperty("grade", CompositionTypeDialog.getSavedGrade())
        postData.addProperty("title", enCommitResult.title)
        showProgressDialog("Al逐句批改中，请稍候", false)
        JVolleyUtils.getInstance().send("text_read_getwriteaicorrectionsentence", postData, object : RequestCallBack<List<CompositionCorrectingSentenceResult>?>() {
            public override fun onSuccess(result: ResponseInfo<List<CompositionCorrectingSentenceResult>?>) {
                // A null or empty response is treated the same way as a failure and shows the
                // no-data view.
                if (result.result == null || (result.result as Collection<*>?)!!.isEmpty()) {
                    showNodata()
                    return
                }
                sentenceAdapter.bindData(true, result.result as List<CompositionCorrectingSentenceResult>)
                // Logging happens only after a fresh, non-empty response, so a list already
                // present in the arguments is never re-sent.
                commitLog()
            }

            public override fun onFailure(uError: UltimateError?) {
                showNodata()
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // onFinish closes the progress dialog after both success and failure.
                closeProgressDialog()
            }
        })
    }

    private fun commitLog() {
        // Guard against sending an empty log.
        if (sentenceAdapter.dataList.isEmpty()) return
        val postData = JsonObject()
        // Serializes the adapter's current data list, the same objects that were just bound, and
        // sends it as the log payload under the fragment's id.
        postData.add("sentence_result", JsonFactory.toJsonTree(sentenceAdapter.dataList))
        postData.addProperty("id", id)
        JVolleyUtils.getInstance().send("text_read_setwriteaisentencelog", postData, object : RequestCallBack<JsonElement?>() {
            // The log response is ignored, and no failure handler is overridden.
            public override fun onSuccess(result: ResponseInfo<JsonElement?>?) {}
        })
    }

    private fun showNodata() {
        binding.layoutNoData.visibility = View.VISIBLE
    }

    private inner class SentenceAdapter : BaseArrayRecyclerAdapter<CompositionCorrectingSentenceResult>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_composition_correcting_sentence
        }

        public override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: CompositionCorrectingSentenceResult?, position: Int) {
            val tvIndex = holder!!.obtainView(R.id.tvIndex) as TextView
            val tvSentence = holder.obtainView(R.id.tvSentence) as TextView
            val rcvSyntax = holder.obtainView(R.id.rcvSyntax) as RecyclerView
            // Even positions get the outer colour and odd positions get blue, so the third
            // sentence (position 2) uses the outer colour.
            if (position % 2 == 0) {
                tvIndex.setBackgroundColor(bgOuter)
                tvSentence.setBackgroundColor(bgOuter)
            } else {
                tvIndex.setBackgroundColor(bgBlue)
                tvSentence.setBackgroundColor(bgBlue)
            }
            // A new layout manager and nested adapter are created on every bind, so recycled rows
            // never keep a previous sentence's items.
            rcvSyntax.layoutManager = LinearLayoutManager(this@EnCompositionCorrectingSentenceFragment.context)
            val syntaxAdapter = SyntaxAdapter()
            // The nested adapter copies the sentence position so its rows share the sentence's
            // stripe colour.
            syntaxAdapter.parentIndex = position
            rcvSyntax.adapter = syntaxAdapter
            // Marking polish items as type 1 is what makes the nested adapter label them as
            // polish. The items are changed in place, so rebinding sets the same value again.
            for (syntax in t!!.polish) {
                syntax.syntaxType = 1
            }
            // Grammar items come first and polish items after them, and numbering runs across
            // both. With 2 syntax items and 1 polish item, the rows are numbered 1, 2 and 3, and
            // row 3 carries the polish label.
            val rows = ArrayList<CompositionCorrectingSentenceResult.Syntax>(t.syntax)
            rows.addAll(t.polish)
            syntaxAdapter.bindData(true, rows)
            // Sentence numbers are 1-based and shown below the "原句" label.
            tvIndex.text = "原句\n" + (position + 1)
            tvSentence.text = t.sentence
        }

        private inner class SyntaxAdapter : BaseArrayRecyclerAdapter<CompositionCorrectingSentenceResult.Syntax>() {
            var parentIndex: Int = 0

            override fun bindView(viewType: Int): Int {
                return R.layout.item_composition_correcting_sentence_syntax
            }

            public override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: CompositionCorrectingSentenceResult.Syntax?, position: Int) {
                val tvIndex = holder!!.obtainView(R.id.tvIndex) as TextView
                val tvSyntax = holder.obtainView(R.id.tvSyntax) as TextView
                if (parentIndex % 2 == 0) {
                    tvIndex.setBackgroundColor(bgOuter)
                    tvSyntax.setBackgroundColor(bgOuter)
                } else {
                    tvIndex.setBackgroundColor(bgBlue)
                    tvSyntax.setBackgroundColor(bgBlue)
                }
                // Type 0 gets the grammar-error label, and any other value gets the polish label.
                // Items the outer adapter did not mark keep whatever syntaxType they were parsed
                // with.
                if (t!!.syntaxType == 0) {
                    tvIndex.text = "语法\n错误\n" + (position + 1)
                } else {
                    tvIndex.text = "句子\n润色\n" + (position + 1)
                }
                // Origin "go", Replace "went" and Message "tense" render as "go→ 建议改为went（tense）".
                tvSyntax.text = t.Origin + "→ 建议改为" + t.Replace + "（" + t.Message + "）"
            }
        }
    }

    companion object {
        /**
         * The id is used only by commitLog, and the json is parsed in onViewCreated.
         */
        fun newInstance(id: String, json: String): EnCompositionCorrectingSentenceFragment {
            val args = Bundle()
            args.putString("id", id)
            args.putString("json", json)
            val fragment = EnCompositionCorrectingSentenceFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
