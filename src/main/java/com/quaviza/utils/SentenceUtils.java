/*
 * Splits sentences into tokens that carry start and end offsets. getSpellWords marks a token as
 * joined when it matches an entry in a word list, copying that entry's cn text. getSplitWords uses
 * a caller-supplied pattern and joins only tokens longer than one character.
 */
package com.quaviza.utils;

import com.quaviza.activity.composition.entity.BookWord;
import com.quaviza.activity.video.entity.SpellWord;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 句子分词工具
 */
public class SentenceUtils {

    /**
     * Same as SentenceUtil's default pattern, but without ¥ and without the underscore blank.
     */
    private static final String regStr = "[A-Za-z0-9$]+[\\\\.'’:|-]?[A-Za-z0-9]+|\\w+|[,\\\\.?!]+";
    /**
     * The trailing character is optional, so single letters and words ending in a separator also
     * match.
     */
    public static final String regWordStr = "[A-Za-z0-9$]+[\\\\.'’:|-]?[A-Za-z0-9]?";

    public static List<SpellWord> getSpellWords(String sentence, List<SpellWord> spData) {
        List<SpellWord> list = new ArrayList<>();
        TreeSet<String> strings = new TreeSet<>();
        Pattern pattern = Pattern.compile(regStr);
        Matcher matcher = pattern.matcher(sentence);
        while (matcher.find()) {
            SpellWord word = new SpellWord();
            word.setStart(matcher.start());
            word.setEnd(matcher.end());
            word.setEn(matcher.group());
            boolean find = false;
            // The match ignores case and takes the first hit in spData, so the cost is tokens
            // times list size.
            for (SpellWord next : spData) {
                if (next.getEn().equalsIgnoreCase(word.getEn())) {
                    word.setCn(next.getCn());
                    find = true;
                    break;
                }
            }
            // 同一个词只在第一次出现时参与
            if (find) {
                // The set compares exact text, so "The" and "the" in one sentence are each joined
                // once.
                if (!strings.contains(word.getEn())) {
                    strings.add(word.getEn());
                } else {
                    find = false;
                }
            }
            word.setJoin(find);
            list.add(word);
        }
        return list;
    }

    /**
     * className is the text to split; tokens of one character, such as "a" or ",", are not joined.
     */
    public static List<BookWord> getSplitWords(String className, String regStr) {
        List<BookWord> list = new ArrayList<>();
        Pattern pattern = Pattern.compile(regStr);
        Matcher matcher = pattern.matcher(className);
        while (matcher.find()) {
            BookWord word = new BookWord();
            word.setStart(matcher.start());
            word.setEnd(matcher.end());
            word.setEn(matcher.group());
            if (word.getEn().length() <= 1) {
                word.setJoin(false);
            } else {
                word.setJoin(true);
            }
            list.add(word);
        }
        return list;
    }
}
