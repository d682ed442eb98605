package com.quaviza.activity.pdf

import android.os.Bundle
import com.google.gson.JsonArray
import com.google.gson.JsonParser

/**
 * Word-list PDF page. wordList is the JSON array of {word, spell, meaning} sent by
 * WordListActivity; index 0 shows word and meaning side by side, 1 leaves the meaning to fill in,
 * 2 leaves the word to fill in.
 */
class PdfPreviewFragment : PdfWebPreviewFragment() {

    override fun buildBody(): String {
        val words: JsonArray = try {
            JsonParser.parseString(arguments?.getString("wordList") ?: "[]").asJsonArray
        } catch (e: Exception) {
            JsonArray()
        }
        val sb = StringBuilder("<table>")
        words.forEachIndexed { i, element ->
            val item = element.asJsonObject
            val word = esc(item.get("word")?.asString)
            val spell = esc(item.get("spell")?.asString)
            val meaning = esc(item.get("meaning")?.asString)
            val en = "$word <span class=\"sub\">$spell</span>"
            val blank = "<span class=\"blank\">________________</span>"
            sb.append("<tr><td class=\"no\">${i + 1}</td>")
            when (index) {
                0 -> sb.append("<td>$en</td><td>$meaning</td>")
                1 -> sb.append("<td>$en</td><td>$blank</td>")
                else -> sb.append("<td>$meaning</td><td>$blank</td>")
            }
            sb.append("</tr>")
        }
        return sb.append("</table>").toString()
    }

    companion object {
        fun newInstance(index: Int, title: String, wordList: String): PdfPreviewFragment {
            return PdfPreviewFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putString("title", title)
                    putString("wordList", wordList)
                }
            }
        }
    }
}
