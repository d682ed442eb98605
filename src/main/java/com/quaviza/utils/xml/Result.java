package com.quaviza.utils.xml;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A speech evaluation result as {@link com.quaviza.utils.XmlResultParser} reads it from the
 * evaluator's XML: the overall score from 0 to 100 and the scored sentences.
 */
public class Result {
    /** The evaluation kind, e.g. "read_sentence" or "read_word". */
    public String category;
    /** The language of the evaluation, "en" or "cn". */
    public String language;
    /** The reference text. */
    public String content;
    public int total_score;
    /** Whether the evaluator found the reading unrelated to the text. */
    public boolean is_rejected;
    /** The evaluator's exception code, 0 when the reading was normal. */
    public int except_info;
    public ArrayList<Sentence> sentences = new ArrayList<>();

    /** The result as the result screens show it (HTML): the text and total, then each sentence's and word's score. */
    @Override
    public String toString() {
        StringBuilder html = new StringBuilder("评测内容：").append(TextUtils.htmlEncode(String.valueOf(content)))
                .append("<br>总分：").append(total_score);
        if (is_rejected) html.append("<br>朗读与原文不符，分数仅供参考");
        if (except_info != 0) html.append("<br>异常码：").append(except_info);
        for (Sentence sentence : sentences) {
            html.append("<br><br>句子：").append(TextUtils.htmlEncode(String.valueOf(sentence.content)))
                    .append("<br>句子得分：").append(sentence.total_score).append("<br>单词得分：");
            for (Word word : sentence.words) {
                html.append(TextUtils.htmlEncode(String.valueOf(word.content))).append(' ').append(word.total_score).append("　");
            }
        }
        return html.toString();
    }
}
