/*
 * Builds styled Android SpannableString and Spanned values from plain text for display in text
 * views. Most helpers copy the input into a new SpannableString and attach spans in one of three
 * ways: to one start/end range, to every match of a regex Matcher, or to ranges read from a list
 * of Spannable items. Helpers that take both start and end check the range first and return null
 * when it is unusable. Otherwise they store the new result in the shared static field before
 * returning it. Regex wrappers such as setNumberSize, setWordColor and keywordsHighlight only
 * build a Matcher and hand it to the Matcher-based overloads. Two helpers rewrite inline markers
 * into HTML and parse it with Html.fromHtml, and markdownStyle edits a SpannableStringBuilder in
 * place while it scans.
 */
package com.quaviza.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.BaseApplication;
import com.quaviza.span.ColorAndSizeSpan;
import com.quaviza.span.MaskLineSpan;
import com.quaviza.span.MaskTextJiuGongSpan;
import com.quaviza.span.MaskTextSpan;
import com.quaviza.span.StrikethroughColorSpan;
import com.quaviza.span.UnderlineColorSpan;
import com.velviria.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @use 编辑文本样式Span
 */
public class SpannableUtils {
    /**
     * Holds the result most recently built by getSpannableString, setTexNormal or any helper
     * taking a start and end; every such call replaces it. The list-based methods declare a local
     * of the same name that shadows this field, so they leave it untouched.
     */
    private static SpannableString spannableString;

    /**
     * Private so the class is only used through its static methods.
     */
    private SpannableUtils() {
    }

    /**
     * Null or empty source gives null. Otherwise the text is wrapped with no spans added and the
     * same object is also kept in the shared field.
     */
    public static SpannableString getSpannableString(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(source);
        return spannableString;
    }

    //设置部分文字字号
    public static SpannableString setTextSize(String source, int start, int end, int size) {
        // The accepted range is 0 <= start < end <= length, so at least one character is styled.
        // For example, "hello" with start 1 and end 3 sizes "el". A size of zero or below also
        // yields null.
        if (TextUtils.isEmpty(source) || size <= 0 || start >= end || start < 0 || end > source.length()) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(source);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
        spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//字号是绝对值,单位为px。
        return spannableString;
    }

    //设置模糊匹配文字字号
    public static SpannableString setTextSize(int size, CharSequence source, Matcher matcher) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        // find() is called once here to test for any match; the do-while then styles that first
        // match before calling find() again, so no match is skipped. With a null matcher or no
        // match, the text comes back unstyled rather than null.
        if (matcher != null && matcher.find()) {
            SpannableString stringBuilder = new SpannableString(source);
            do {
                try {
                    // Each match gets its own span instance, because setting the same span object
                    // again would move it to the new range instead of adding a second one.
                    stringBuilder.setSpan(new AbsoluteSizeSpan(size), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    // If setSpan rejects a match range, for example when the matcher was built
                    // over a longer string, the loop stops and the spans added so far are kept.
                    return stringBuilder;
                }
            } while (matcher.find());
            return stringBuilder;
        }
        return new SpannableString(source);
    }

    //下标
    public static SpannableString setTextSub(String text, int start, int end) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        SubscriptSpan subscriptSpan = new SubscriptSpan();
        // SubscriptSpan only shifts the baseline down; the text size stays the same.
        spannableString.setSpan(subscriptSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    //上标
    public static SpannableString setTextSuper(String text, int start, int end) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        // SuperscriptSpan only shifts the baseline up; pair it with a size span if smaller text is
        // wanted.
        spannableString.setSpan(superscriptSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //文字删除线
    public static SpannableString setTextStrikethrough(String text, int start, int end) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Because the input is a CharSequence, spans already on a Spanned input are copied into the
     * new SpannableString, and the underline is added on top of them. The same holds for every
     * CharSequence overload here.
     */
    public static SpannableString setTextUnderline(CharSequence chars, int start, int end) {
        if (TextUtils.isEmpty(chars) || start < 0 || end > chars.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(chars);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Underlines each regex match, using the same find-then-do-while loop as the Matcher-based
     * size overload.
     */
    public static SpannableString setTextUnderline(CharSequence chars, Matcher matcher) {
        if (TextUtils.isEmpty(chars)) {
            return null;
        }
        if (matcher != null && matcher.find()) {
            SpannableString stringBuilder = new SpannableString(chars);
            do {
                try {
                    stringBuilder.setSpan(new UnderlineSpan(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    return stringBuilder;
                }
            } while (matcher.find());
            return stringBuilder;
        }
        return new SpannableString(chars);
    }

    //文字加粗
    public static SpannableString setTextBold(CharSequence text, int start, int end) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //文字正常体
    public static SpannableString setTexNormal(CharSequence text) {
        spannableString = null;
        spannableString = new SpannableString(text);
        // TypefaceSpan(Typeface) exists only from API 28. Newer devices get Typeface.DEFAULT over
        // the whole text, and older ones fall back to StyleSpan(Typeface.NORMAL).
        if (Build.VERSION.SDK_INT >= 28) {
            spannableString.setSpan(new TypefaceSpan(Typeface.DEFAULT), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    //文字斜体
    public static SpannableString setTextItalic(String text, int start, int end) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.ITALIC);
        spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //文字加粗斜体
    public static SpannableString setTextBoldItalic(String text, int start, int end) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD_ITALIC);
        spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //文字前景色
    public static SpannableString setTextForeground(CharSequence text, int start, int end, int color) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //文字加粗
    public static SpannableString setTextBold(CharSequence text, Matcher matcher) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Bolds every regex match. Empty text gives null, and no match gives the text unchanged.
        if (matcher != null && matcher.find()) {
            SpannableString stringBuilder = new SpannableString(text);
            do {
                try {
                    stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    return stringBuilder;
                }
            } while (matcher.find());
            return stringBuilder;
        }
        return new SpannableString(text);
    }

    //模糊匹配文字前景色
    public static SpannableString setTextForeground(int color, int size, CharSequence text, Matcher matcher) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (matcher != null && matcher.find()) {
            SpannableString stringBuilder = new SpannableString(text);
            do {
                try {
                    // A new ColorAndSizeSpan is built for each match, all with the same color and
                    // size values.
                    ColorAndSizeSpan colorAndSizeSpan = new ColorAndSizeSpan(color, size);
                    stringBuilder.setSpan(colorAndSizeSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    return stringBuilder;
                }
            } while (matcher.find());
            return stringBuilder;
        }
        return new SpannableString(text);
    }

    //文字前景色+文字样式
    public static SpannableString setTextForegroundAndType(CharSequence text, int start, int end, int style, @ColorInt int color) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // style is a Typeface style constant such as Typeface.BOLD. The color and style spans
        // cover the same range, so both take effect.
        StyleSpan styleSpan = new StyleSpan(style);
        spannableString.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //模糊匹配文字前景色
    public static SpannableString setTextForeground(int color, CharSequence text, Matcher matcher) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (matcher != null && matcher.find()) {
            SpannableString stringBuilder = new SpannableString(text);
            do {
                try {
                    // One ForegroundColorSpan per match. setNumberColor, setWordColor,
                    // setMatchTextColor and keywordsHighlight all end up in this loop.
                    stringBuilder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    return stringBuilder;
                }
            } while (matcher.find());
            return stringBuilder;
        }
        return new SpannableString(text);
    }


    /**
     * Empty text gives an empty SpannableString rather than null, and a null or empty list gives
     * the text unchanged.
     */
    public static SpannableString setTextForeground(CharSequence text, List<? extends Spannable> spans) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        if (spans == null || spans.isEmpty()) {
            return new SpannableString(text);
        }
        SpannableString spannableString = new SpannableString(text);
        for (Spannable span : spans) {
            // Items whose start is negative or whose end runs past the text length are skipped
            // with no span.
            if (span.getStart() < 0 || span.getEnd() > text.length()) {

            } else {
                // A color of -1 means no color span for that item; the StyleSpan below is still
                // added. Note that -1 is also the int value of Color.WHITE.
                if (span.getColor() != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(span.getColor()), span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // getTypeface() feeds StyleSpan, so it holds a Typeface style constant: 0 normal,
                // 1 bold, 2 italic or 3 bold italic.
                spannableString.setSpan(new StyleSpan(span.getTypeface()), span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Unlike the list overload above, empty text gives null here.
     */
    public static SpannableString setTextForegroundUnderline(CharSequence text, List<? extends Spannable> spans, int lineWidth, int lineColor) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (spans == null || spans.size() == 0) {
            return new SpannableString(text);
        }
        SpannableString spannableString = new SpannableString(text);
        for (Spannable span : spans) {
            // Here an item with color -1 is skipped entirely. In-range items get an
            // UnderlineColorSpan built from lineWidth, lineColor and the item's own color.
            if (span.getStart() < 0 || span.getEnd() > text.length() || span.getColor() == -1) {

            } else {
                spannableString.setSpan(new UnderlineColorSpan(lineWidth, lineColor, span.getColor()), span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }


    //文字背景色
    public static SpannableString setTextBackground(CharSequence text, int start, int end, int color) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        BackgroundColorSpan colorSpan = new BackgroundColorSpan(color);
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    //文字添加URL
    public static SpannableString setTextURL(CharSequence text, int start, int end, String url) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        URLSpan urlSpan = new URLSpan(url);
        spannableString.setSpan(urlSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * ImageSpan draws the drawable in place of the characters from start to end, and the
     * drawable's bounds decide its drawn size. setTextImg below does the same work.
     */
    public static SpannableString setTextDrawable(CharSequence text, int start, int end, Drawable drawable) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //设置图片
    public static SpannableString setTextImg(CharSequence text, int start, int end, Drawable drawable) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //数字整数部分 Int
    public static SpannableString setNumberIntSize(int size, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Matches a run of yen signs, spaces and digits that ends in a dot. For "¥ 12.50" it sizes
        // "¥ 12.", dot included, while "50" keeps its size. Text with no '.' gets no span.
        String regex = "[¥ 0-9]+[.]";
        return setTextSize(size, text, Pattern.compile(regex).matcher(text));
    }

    //数字
    public static SpannableString setNumberSize(int size, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Sizes every digit run. For example, "3 kg 20 g" sizes "3" and "20".
        String regex = "[0-9]+";
        return setTextSize(size, text, Pattern.compile(regex).matcher(text));
    }

    //非数字
    public static SpannableString setUnitSize(int size, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // The complement of setNumberSize: in "3 kg 20 g" it sizes " kg " and " g".
        String regex = "[^0-9]+";
        return setTextSize(size, text, Pattern.compile(regex).matcher(text));
    }

    public static SpannableString setNumberColor(int color, int size, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Digits together with %, / and :. For example, "Score 80/100" colors and sizes "80/100"
        // as one match.
        String regex = "[0-9%/:]+";
        return setTextForeground(color, size, text, Pattern.compile(regex).matcher(text));
    }

    public static SpannableString setNumberColor(int color, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // This class has no '/', so "80/100" becomes two matches, "80" and "100", with the slash
        // left uncolored.
        String regex = "[0-9%:]+";
        return setTextForeground(color, text, Pattern.compile(regex).matcher(text));
    }

    public static SpannableString setWordColor(CharSequence text, String word, int color) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        if (TextUtils.isEmpty(word)) {
            return new SpannableString(text);
        }
        // The word is placed unquoted between \b word boundaries and matched case-insensitively,
        // so any regex syntax in it takes effect. For "Cat catalog cat" with word "cat", it colors
        // "Cat" and the last "cat" but not "catalog".
        String regex = String.format("\\b%s\\b", word);
        return setTextForeground(color, text, Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(text));
    }

    public static SpannableString setMatchTextColor(CharSequence text, String matcheString, int color) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        if (TextUtils.isEmpty(matcheString)) {
            return new SpannableString(text);
        }
        // matcheString is compiled as a case-sensitive regex with no quoting. An invalid pattern
        // throws PatternSyntaxException to the caller.
        return setTextForeground(color, text, Pattern.compile(matcheString).matcher(text));
    }

    public static SpannableString setWordColor(CharSequence text, String word) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        if (TextUtils.isEmpty(word)) {
            return new SpannableString(text);
        }
        String regex = String.format("\\b%s\\b", word);
        // Same word-boundary matching as the overload above, with the color fixed at rgb(0, 166,
        // 255).
        return setTextForeground(Color.rgb(0, 166, 255), text, Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(text));
    }


    /**
     * Items with typeface 2 and a color other than -1 are shown in that color. Every other
     * in-range item is drawn by a MaskTextJiuGongSpan given both paints and its typeface value.
     */
    public static SpannableString getMackTextSpannable(String text, List<? extends Spannable> spans, Paint filledPaint, Paint defaultPaint) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        for (Spannable span : spans) {
            if (span.getStart() < 0 || span.getEnd() > text.length()) {

            } else {
                if (span.getTypeface() == 2 && span.getColor() != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(span.getColor()), span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new MaskTextJiuGongSpan(filledPaint, defaultPaint, span.getTypeface()), span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }

    /**
     * Each in-range item gets a MaskLineSpan drawn with defaultPaint; item color and typeface are
     * not read.
     */
    public static SpannableString getMaskLineSpannable(String text, List<? extends Spannable> spans, Paint defaultPaint) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        for (Spannable span : spans) {
            if (span.getStart() < 0 || span.getEnd() > text.length()) {

            } else {
                spannableString.setSpan(new MaskLineSpan(defaultPaint), span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Each in-range item gets a MaskTextSpan drawn with defaultPaint; item color and typeface are
     * not read.
     */
    public static SpannableString getMackTextSpannable(String text, List<? extends Spannable> spans, Paint defaultPaint) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        for (Spannable span : spans) {
            if (span.getStart() < 0 || span.getEnd() > text.length()) {

            } else {
                spannableString.setSpan(new MaskTextSpan(defaultPaint), span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * filterColor chooses which items stay readable. With filterColor red, a red item gets its
     * color plus a StyleSpan, and a blue item gets a MaskTextSpan. Empty text gives null, and a
     * null or empty list gives the text unchanged.
     */
    public static SpannableString getMackTextSpannableResult(CharSequence text, List<? extends Spannable> spans, Paint defaultPaint, int filterColor) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (spans == null || spans.isEmpty()) {
            return new SpannableString(text);
        }
        SpannableString spannableString = new SpannableString(text);
        for (Spannable span : spans) {
            if (span.getStart() < 0 || span.getEnd() > text.length()) {

            } else {
                if (span.getColor() != filterColor) {
                    spannableString.setSpan(new MaskTextSpan(defaultPaint), span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(span.getColor()), span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(span.getTypeface()), span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }

    /**
     * 原价加删除线，现价变色
     */
    public static SpannableString getTextStrikeText(String oldPrice, String price) {
        int strikeThroughWidth = DensityUtil.dip2px(BaseApplication.getInstance(), 2.0f);
        // Joins the two prices with one space. For oldPrice "¥99" and price "¥59", allStr is "¥99
        // ¥59".
        String allStr = oldPrice + " " + price;
        SpannableString spannableString = new SpannableString(allStr);
        // In the example, the strike covers 0..3 ("¥99"). The color span on the next line covers
        // 4..7 ("¥59"), and the space at index 3 stays plain.
        spannableString.setSpan(new StrikethroughColorSpan(strikeThroughWidth, Color.rgb(255, 77, 77)), 0, oldPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.rgb(255, 77, 77)), oldPrice.length() + 1, allStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Rewrites three marker forms into HTML tags, then parses the result. Newlines are turned into
     * <br/> first, so no raw newline is left for the marker regex, whose dots do not match line
     * breaks.
     */
    public static Spanned getExamHtmlText(String text) {
        //将\n字符转换成换行标签
        String result = text.replaceAll("\\n", "<br/>");
        //判断是否为 {需要下划线的内容}格式
        Matcher matcher = Pattern.compile("[{]([^{}]+)[}]|<BU>(((?!<BU>).)+)<BU>|<B>(((?!<B>).)+)<B>").matcher(result);
        // Group 1 is the text inside {…}, group 2 the text between two <BU> tokens, and group 4
        // the text between two <B> tokens. The (?!…) guard keeps a match from running past the
        // next identical token.
        while (matcher.find()) {
            String hasLine = matcher.group(1);
            String normal = matcher.group(2);
            String bold = matcher.group(4);
            // For example, "{cat}" becomes "<u>cat</u>" and "<BU>x<BU>" becomes "<b><u>x</u></b>".
            // String.replace changes every copy of the matched marker at once. The matcher keeps
            // scanning the string it was built on, so reassigning result does not disturb it.
            if (hasLine != null) {
                //为已存在需要下划线的内容添加下划线标签
                result = result.replace(matcher.group(0), "<u>" + hasLine + "</u>");
            } else if (normal != null) {
                //为已存在需要加粗下划线的内容添加标签
                result = result.replace(matcher.group(0), "<b><u>" + normal + "</u></b>");
            } else if (bold != null) {
                //为已存在需要加粗的内容添加标签
                result = result.replace(matcher.group(0), "<b>" + bold + "</b>");
            }
        }
        // Html.fromHtml(String, int) exists from API 24 (N); older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(result);
        }
    }

    /**
     * 文字大小
     */
    public static SpannableString setMoneySize(int size, String text, int start) {
        // Empty text gives null; start itself is passed straight to setSpan.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        int indexOf = text.indexOf(".");
        if (indexOf < 0) {
            indexOf = text.length();
        }
        SpannableString stringBuilder = new SpannableString(text);
        // The span runs from start up to, not including, the first '.'. For "¥12.50" with start 1
        // it sizes "12". With no '.', it runs to the end of text.
        stringBuilder.setSpan(new AbsoluteSizeSpan(size), start, indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Colors each {…} phonetic block '#0099FF'. For example, "{kæt}" becomes a font tag around
     * "kæt", with the braces dropped.
     */
    public static Spanned getPhoneticHtmlText(String text) {
        //将\n字符转换成换行标签
        String result = text.replaceAll("\\n", "<br/>");
        //判断是否为 {音标}格式
        Matcher matcher = Pattern.compile("[{]([^{}]+)[}]").matcher(result);
        // Each brace pair becomes one HTML font tag. Identical pairs are all replaced on the first
        // hit, because String.replace changes every copy.
        while (matcher.find()) {
            String hasLine = matcher.group(1);
            if (hasLine != null) {
                //为已存在需要变色的内容添加变色标签
                result = result.replace(matcher.group(0), "<font color='#0099FF'>" + hasLine + "</font>");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(result);
        }
    }

    /**
     * Color, pixel size and bold all cover the same validated range, so the three spans stack on
     * those characters.
     */
    public static SpannableString setTextForegroundAndSize(CharSequence text, int start, int end, int color, int size) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end) {
            return null;
        }
        spannableString = null;
        spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
        spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * keywords is treated as a regex, so "a|b" highlights either word. A pattern syntax error or
     * any other exception is caught, and the text comes back unstyled.
     */
    public static SpannableString keywordsHighlight(String text, String keywords) {
        try {
            if (TextUtils.isEmpty(text)) {
                return new SpannableString("");
            }
            if (TextUtils.isEmpty(keywords)) {
                return new SpannableString(text);
            }
            String regex = keywords;
            Matcher matcher = Pattern.compile(regex).matcher(text);
            // The color comes from the blue_neutral color resource, resolved through the
            // application instance.
            return setTextForeground(ContextCompat.getColor(BaseApplication.getInstance(), R.color.blue_neutral), text, matcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SpannableString(text);
    }

    /**
     * Each keyword goes through Pattern.quote, so "a+b" matches literally. Overlapping keywords
     * add separate spans of the same color. If a keyword fails, its exception is caught and the
     * spans added so far are kept.
     */
    public static SpannableString keywordsHighlight(String text, List<String> keywords) {
        @ColorInt int color = ContextCompat.getColor(BaseApplication.getInstance(), R.color.blue_neutral);
        SpannableString spannableString = new SpannableString(text);
        try {
            for (String keyword : keywords) {
                String regex = Pattern.quote(keyword);
                Matcher matcher = Pattern.compile(regex).matcher(text);
                while (matcher.find()) {
                    ForegroundColorSpan colorismStart = new ForegroundColorSpan(color);
                    spannableString.setSpan(colorismStart, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }


    /**
     * 解析标签
     * <p>
     * 1.'**'关键字--关键字解析
     * 2.'【】'关键字--标注关键字
     */
    public static SpannableStringBuilder markdownStyle(String text) {
        //定义表达式，编译式
        Pattern pattern = Pattern.compile("(\\*\\*)(.*?)(\\*\\*)|【(.*?)】");
        //获取匹配数据
        Matcher matcher = pattern.matcher(text);
        //修改内容
        int offset = 0;
        //包含标签的文本内容
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        //匹配内容范围
        int start, end;
        // The matcher runs over the original string while the builder shrinks. offset holds how
        // many marker characters have been deleted so far, and each match index is shifted left by
        // it.
        while (matcher.find()) {
            if (null != matcher.group(2)) {
                // Trace "a **bc** d【e】": group 2 spans 4..6 at offset 0, so bold is set on 4..6.
                start = matcher.start(2) - offset;
                end = matcher.end(2) - offset;
                //加粗
                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //消化符号
                stringBuilder.delete(start - 2, start);
                // The first delete removes the leading "**" at 2..4, which moves the trailing "**"
                // from 6..8 to 4..6, exactly end-2..end. The bold span moves with the text, and
                // the builder is now "a bc d【e】".
                stringBuilder.delete(end - 2, end);
                // Each bold pair removes four characters, so all later match indices sit four
                // further left.
                offset += 4;
            } else if (null != matcher.group(4)) {
                // Continuing the trace, group 4 "e" spans 12..13 in the original text, minus
                // offset 4 gives 8..9, which is "e" in "a bc d【e】".
                start = matcher.start(4) - offset;
                end = matcher.end(4) - offset;
                //加粗
                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Only the "**" markers are removed; the 【】 brackets stay visible around their bolded
        // text.
        return stringBuilder;
    }
}
