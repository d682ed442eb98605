/*
 * Reads the evaluator XML in one pass of pull events, with three pieces of state: the result, the
 * sentence words are added to, and whether the totals element has been read. The first element
 * starting with "read_" creates the result and fixes its language. The second one fills in the
 * totals. Sentence and word tags then fill the result's sentence list.
 */
package com.quaviza.utils;

import android.text.TextUtils;
import android.util.Xml;

import com.quaviza.utils.xml.Result;
import com.quaviza.utils.xml.Sentence;
import com.quaviza.utils.xml.Word;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Reads the XML result of the speech evaluator (iFlytek ISE): the chapter's total score, its
 * sentences and their words. English scores (0 to 5 there) are turned into 0 to 100 like the
 * Chinese ones, so that every caller works on one scale.
 */
public class XmlResultParser {

    /** The result in xml, or null when it is empty or no evaluation result. */
    public Result parse(String xml) {
        if (TextUtils.isEmpty(xml)) {
            return null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            Result result = null;
            Sentence sentence = null;
            boolean chapterRead = false;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    // The language must be set here, before any score is read, because score()
                    // uses it for every later total_score.
                    if (result == null && tag.startsWith("read_")) {
                        // The outer element names the kind: <read_sentence lan="en">.
                        result = new Result();
                        result.category = tag;
                        result.language = parser.getAttributeValue(null, "lan");
                    } else if (result != null && !chapterRead && tag.startsWith("read_")) {
                        // Under <rec_paper>: <read_chapter>, <read_sentence> or <read_word> with the totals.
                        chapterRead = true;
                        result.content = parser.getAttributeValue(null, "content");
                        result.total_score = score(result, parser.getAttributeValue(null, "total_score"));
                        result.is_rejected = "true".equals(parser.getAttributeValue(null, "is_rejected"));
                        result.except_info = toInt(parser.getAttributeValue(null, "except_info"));
                    } else if (result != null && "sentence".equals(tag)) {
                        sentence = new Sentence();
                        sentence.content = parser.getAttributeValue(null, "content");
                        sentence.total_score = score(result, parser.getAttributeValue(null, "total_score"));
                        result.sentences.add(sentence);
                    } else if (result != null && "word".equals(tag)) {
                        if (sentence == null) {
                            // A word evaluation has its words without a sentence around them.
                            sentence = new Sentence();
                            sentence.content = result.content;
                            // This total is copied as it is, since it was already scaled by
                            // score(); scaling it again would multiply an English score twice.
                            sentence.total_score = result.total_score;
                            result.sentences.add(sentence);
                        }
                        Word word = new Word();
                        word.content = parser.getAttributeValue(null, "content");
                        word.total_score = score(result, parser.getAttributeValue(null, "total_score"));
                        word.beg_pos = toInt(parser.getAttributeValue(null, "beg_pos"));
                        word.end_pos = toInt(parser.getAttributeValue(null, "end_pos"));
                        word.dp_message = toInt(parser.getAttributeValue(null, "dp_message"));
                        sentence.words.add(word);
                    }
                } else if (event == XmlPullParser.END_TAG && "sentence".equals(parser.getName())) {
                    // Clearing the current sentence means a word that comes after a closed
                    // sentence gets a new sentence of its own instead of joining the previous one.
                    sentence = null;
                }
                event = parser.next();
            }
            // This stays null when no element starting with "read_" appeared.
            return result;
        } catch (Exception e) {
            // Any malformed XML ends up here and gives null, the same as empty input, so callers
            // cannot tell the two cases apart.
            LogUtil.e("XmlResultParser", "cannot parse the evaluation result: " + e);
            return null;
        }
    }

    private static int score(Result result, String value) {
        float score = toFloat(value);
        if ("en".equalsIgnoreCase(result.language)) {
            score *= 20;
        }
        // Worked examples: English "4.2" becomes 84. English "5.3" becomes 106 and is clamped to
        // 100. Chinese "87.6" rounds to 88. A negative value becomes 0.
        return Math.round(Math.max(0, Math.min(100, score)));
    }

    private static float toFloat(String value) {
        try {
            // A missing or unparsable score counts as 0, not as an error.
            return value == null ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int toInt(String value) {
        try {
            // Whitespace is trimmed first. A missing or non-numeric value gives 0, so except_info,
            // positions and dp_message default to 0.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
