/*
 * Shows a composition correcting report built from a JSON string passed in the fragment arguments.
 * newInstance stores that string under the "json" key. onViewCreated parses it into an
 * EnCommitResult and takes its result report. It feeds the section scores into the first list and
 * the overall comments into the second. Both inner adapters inflate the same item layout and fill
 * its title and content views from different fields. The section heading and the first list are
 * hidden when there are no section scores.
 */
package com.quaviza.activity.composition.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quaviza.activity.composition.entity.CompositionCorrectingReport
import com.quaviza.activity.composition.entity.EnCommitResult
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.fragment.BaseFragment
import com.velviria.R
import com.velviria.databinding.FragmentCompositionCorrectingReportBinding
import com.news.utils.JsonFactory

class EnCompositionCorrectingReportFragment : BaseFragment() {
    private lateinit var binding: FragmentCompositionCorrectingReportBinding
    private var json: String = ""
    private lateinit var sectionAdapter: SectionReportAdapter
    private lateinit var overallReportAdapter: OverallReportAdapter
    private lateinit var correctingReport: CompositionCorrectingReport
    private lateinit var commitResult: EnCommitResult
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCompositionCorrectingReportBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // The non-null assertion throws if the fragment was created without arguments rather than
        // through newInstance. A missing key falls back to an empty string.
        json = arguments!!.getString("json", "")
        sectionAdapter = SectionReportAdapter()
        overallReportAdapter = OverallReportAdapter()
        binding.recyclerView1.adapter = sectionAdapter
        binding.recyclerView2.adapter = overallReportAdapter
        // commitResult and correctingReport are lateinit and assigned only here, so nothing may
        // read them before onViewCreated has run.
        commitResult = JsonFactory.fromJson(json, EnCommitResult::class.java)
        correctingReport = commitResult.result
        // The heading tvIndex belongs to the section list, so it is hidden or shown together with
        // recyclerView1.
        if (correctingReport.section_scores.isEmpty()) {
            binding.tvIndex.visibility = View.GONE
            binding.recyclerView1.visibility = View.GONE
        } else {
            binding.tvIndex.visibility = View.VISIBLE
            binding.recyclerView1.visibility = View.VISIBLE
            sectionAdapter.bindData(true, correctingReport.section_scores)
        }
        // Overall comments are bound on every path, including when the section list is hidden.
        overallReportAdapter.bindData(true, correctingReport.overall_comment)
    }

    private inner class SectionReportAdapter : BaseArrayRecyclerAdapter<CompositionCorrectingReport.SectionScore>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_composition_correcting_section_report
        }

        public override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: CompositionCorrectingReport.SectionScore?, position: Int) {
            val tvTitle = holder!!.obtainView(R.id.tvTitle) as TextView
            val tvContent = holder.obtainView(R.id.tvContent) as TextView
            // A section titled "Content" scoring 18 out of 25 reads "Content：18/25", with a
            // full-width colon as the separator.
            tvTitle.text = t!!.title + "：" + t.actual + "/" + t.full
            tvContent.text = t.reason
        }
    }

    private inner class OverallReportAdapter : BaseArrayRecyclerAdapter<CompositionCorrectingReport.OverallComment>() {
        override fun bindView(viewType: Int): Int {
            // Reuses the section item layout, so overall comments render with the same title and
            // content views.
            return R.layout.item_composition_correcting_section_report
        }

        public override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: CompositionCorrectingReport.OverallComment?, position: Int) {
            val tvTitle = holder!!.obtainView(R.id.tvTitle) as TextView
            val tvContent = holder.obtainView(R.id.tvContent) as TextView
            tvTitle.text = t!!.title
            tvContent.text = t.info
        }
    }

    companion object {
        /**
         * The JSON string is the only input, and onViewCreated reads it back from the arguments
         * under the same "json" key.
         */
        fun newInstance(json: String): EnCompositionCorrectingReportFragment {
            val args = Bundle()
            args.putString("json", json)
            val fragment = EnCompositionCorrectingReportFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
