/*
 * Splits text into word and punctuation tokens with a regular expression, recording each token's
 * start and end offsets in the source. getSpellWords also fills each run of underscores with the
 * next answer from a pipe-separated list. regStr falls back to the default pattern on first use.
 */
package com.quaviza.utils;

import android.text.TextUtils;

import com.quaviza.activity.video.entity.SpellWord;
import com.quaviza.entity.WordEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 句子分词工具
 */
public class SentenceUtil {

    /**
     * The alternatives are tried in order: two alphanumeric runs with at most one separator such
     * as a dot, apostrophe, colon or hyphen between them, then a plain word run, then a
     * punctuation run, then 5 to 10 underscores as a blank. "don't" therefore stays one token, and
     * a single letter such as "a" is caught by \w+.
     */
    public static final String regStrDefault = "[A-Za-z0-9$¥]+[\\\\.'’:|-]?[A-Za-z0-9]+|\\w+|[,\\\\.?!]+|[_]{5,10}";
    private static String regStr;//正则解析文本

    /**
     * 给文章分词，填空处依次取wordRange中以"|"分隔的词
     * @param json
     * @param wordRange
     * @return
     */
    public static List<SpellWord> getSpellWords(String json, String wordRange) {
        if (TextUtils.isEmpty(regStr)) {
            regStr = regStrDefault;
        }
        // Blanks take answers in order, the nth blank getting split[n], so wordRange must hold at
        // least as many entries as the text has blanks.
        String[] split = wordRange.split("\\|");

        List<SpellWord> list = new ArrayList<>();

        Pattern pattern = Pattern.compile(regStr);
        Matcher matcher = pattern.matcher(json);
        int count = 0;
        while (matcher.find()) {
            String en = matcher.group();
            SpellWord word = new SpellWord();
            word.setStart(matcher.start());
            word.setEnd(matcher.end());

            // A blank keeps whatever join flag SpellWord gives it by default, while every other
            // token is marked as not joined.
            if (en.contains("_____")) {
                word.setEn(split[count]);
                count++;
            } else {
                word.setEn(en);
                word.setJoin(false);
            }
            list.add(word);
        }
        return list;
    }

    public static ArrayList<WordEntity> getSplitWordsByBaseWord(String json) {
        if (TextUtils.isEmpty(regStr)) {
            regStr = regStrDefault;
        }

        ArrayList<WordEntity> list = new ArrayList<>();
        Pattern pattern = Pattern.compile(regStr);
        Matcher matcher = pattern.matcher(json);
        while (matcher.find()) {
            WordEntity word = new WordEntity();
            word.setStart(matcher.start());
            word.setEnd(matcher.end());
            word.setEn(matcher.group());
            // Every token, punctuation included, is marked as joined.
            word.setIs_join(true);
            list.add(word);
        }
        return list;
    }
}
