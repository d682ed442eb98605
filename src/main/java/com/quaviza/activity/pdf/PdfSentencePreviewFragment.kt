/*
 * Builds the collected-sentence table for the PDF preview page, one numbered row per sentence,
 * inside the page and print flow of the base fragment. newInstance stores the index, the title and
 * the sentences.
 */
package com.quaviza.activity.pdf

import android.os.Bundle
import android.text.TextUtils
import com.quaviza.entity.PdfSentence

/**
 * Collected-sentence PDF page: index 0 shows each sentence with its translation and source,
 * index 1 the English only.
 */
class PdfSentencePreviewFragment : PdfWebPreviewFragment() {

    override fun buildBody(): String {
        // The sentences use the same phrase_list key that newInstance writes. Without it the list
        // is empty and the table has no rows.
        val sentences: List<PdfSentence> = arguments?.getParcelableArrayList<PdfSentence>("phrase_list") ?: emptyList()
        val sb = StringBuilder("<table>")
        sentences.forEachIndexed { i, sentence ->
            sb.append("<tr><td class=\"no\">${i + 1}</td><td>${esc(sentence.en)}")
            // Any index other than 0 shows the English only.
            if (index == 0) {
                // The translation goes below the English in the same cell.
                sb.append("<br/>${esc(sentence.cn)}")
                // A sentence with an empty or missing source gets no source line.
                if (!TextUtils.isEmpty(sentence.source)) {
                    sb.append("<br/><span class=\"sub\">${esc(sentence.source)}</span>")
                }
            }
            sb.append("</td></tr>")
        }
        return sb.append("</table>").toString()
    }

    companion object {
        /**
         * The arguments are read back by the base fragment's onCreate for index and title, and by
         * buildBody for the sentences.
         */
        fun newInstance(index: Int, title: String, sentenceList: ArrayList<PdfSentence>): PdfSentencePreviewFragment {
            return PdfSentencePreviewFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putString("title", title)
                    putParcelableArrayList("phrase_list", sentenceList)
                }
            }
        }
    }
}
