/*
 * Builds the phrase-list table for the PDF preview page. The base fragment reads index and title,
 * wraps this body with the escaped title and the page styles, and prints it. newInstance stores
 * the arguments under the keys that those reads expect.
 */
package com.quaviza.activity.pdf

import android.os.Bundle
import com.evbedor.lib.entity.PhraseEntity

/**
 * Phrase PDF page: index 0 shows phrase and translation side by side, 1 leaves the translation
 * to fill in, 2 leaves the phrase to fill in.
 */
class PdfPhrasePreviewFragment : PdfWebPreviewFragment() {

    override fun buildBody(): String {
        // Missing arguments give an empty list, so the page shows only the title and an empty
        // table.
        val phrases: List<PhraseEntity> = arguments?.getParcelableArrayList<PhraseEntity>("phrase_list") ?: emptyList()
        val blank = "<span class=\"blank\">________________</span>"
        val sb = StringBuilder("<table>")
        phrases.forEachIndexed { i, phrase ->
            val en = esc(phrase.en)
            val cn = esc(phrase.cn)
            // Rows are numbered from 1 in the narrow first column.
            sb.append("<tr><td class=\"no\">${i + 1}</td>")
            // Any index other than 0 or 1 falls to the last branch, which shows the translation
            // with a blank for the phrase.
            when (index) {
                0 -> sb.append("<td>$en</td><td>$cn</td>")
                1 -> sb.append("<td>$en</td><td>$blank</td>")
                else -> sb.append("<td>$cn</td><td>$blank</td>")
            }
            sb.append("</tr>")
        }
        return sb.append("</table>").toString()
    }

    companion object {
        /**
         * index and title are read by the base fragment in onCreate, and phrase_list is read by
         * buildBody.
         */
        fun newInstance(index: Int, title: String, phraseList: ArrayList<PhraseEntity>): PdfPhrasePreviewFragment {
            return PdfPhrasePreviewFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putString("title", title)
                    putParcelableArrayList("phrase_list", phraseList)
                }
            }
        }
    }
}
