/*
 * Static text helpers for HTML, spans, word splitting and text measurement. filterImgSrc finds img
 * tags, and getEmojiPicStr turns them into animated GIF spans loaded from numbered assets;
 * getBuiltInEmoji resolves the same numbers to drawables through getTextNumer. Several builders
 * make user names clickable so that they open a user home screen. The word splitters record each
 * regex match with its offsets; the Observer variants run the matching on RxJava's computation
 * scheduler and deliver the list on the Android main thread.
 */
package com.quaviza.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.course.c2.NineWord;
import com.quaviza.activity.speech.entity.MaskWord;
import com.quaviza.entity.BaseWord;
import com.quaviza.entity.ImgSrcEntity;
import com.quaviza.widget.gif.AnimatedGifDrawable;
import com.quaviza.widget.gif.AnimatedImageSpan;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StringUtils {

    /**
     * Group 1 captures everything after "src=" up to the next '>', quotes and later attributes
     * included, so callers must cut the value out.
     */
    public static final String SRC_PATTERN = "<\\s*img\\s*(?:[^>]*)src\\s*=\\s*([^>]+)";
    /**
     * Matches a run of digits, a single '+' or a single '%'; each match gets its own colour span
     * in setNumColor.
     */
    public static final String NUM_PATTERN = "[0-9]+|\\+|\\%";
    /**
     * 英语单词的正则匹配
     */
    public static final String WORD_PATTTERN = "[A-Za-z0-9$]+['’:|-]?[A-Za-z0-9,\\.'?!’:|-]+|\\w+";

    /**
     * 移除最后一个<p>标签，传入的文本结尾须带有</p>
     * @param origText
     * @return
     */
    public static String removeLastPTag(String origText){
        String text = origText;
        // Precondition: the text ends with "</p>". Example: "<p>a</p><p>b</p>" has its last "<p>"
        // at 8 and becomes "<p>a</p>" + "b" + "</p>"; text without "<p>" is returned unchanged.
        int lastPTagIndex = text.lastIndexOf("<p>");
        if(lastPTagIndex >= 0){
            //移除最后一个段落缺失的<p>标签
             text = text.substring(0, lastPTagIndex) + text.substring(lastPTagIndex + "<p>".length(), text.length() - "</p>".length()) + text.substring(text.length() - "</p>".length());
        }
        return text;
    }

    /**
     * 检测传入的参数是否是有效的userId
     *
     * @param userId
     * @return
     */
    public static boolean checkUserId(String userId) {
        // Only non-empty, all-digit strings pass; no length or range limit is applied.
        return !TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId);
    }

    /**
     * 判断字符串中是否含有中文
     *
     * @param str 字符串
     * @return true(包含), false(不包含)
     */
    public static boolean isContainsChinese(String str) {
        if (str == null) {
            return false;
        }
        // The range is the common CJK Unified Ideographs block; one matching character is enough.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        return p.matcher(str).find();
    }

    /**
     * 将隐藏内容替换为回复可见的提示
     *
     * @param str
     * @return
     */
    public static String replaceHide(String str) {
        if (TextUtils.isEmpty(str)) return str;
        // The match is non-greedy and uses DOTALL, so each [hide] pairs with the nearest [/hide],
        // even across lines.
        return str.replaceAll("(?s)\\[hide\\](.*?)\\[\\/hide]",
                "\n\n--此部分内容回复可见--\n\n");
    }

    public static String removeHideTag(String str) {
        if (TextUtils.isEmpty(str)) return str;
        Pattern pattern = Pattern.compile("\\[\\/*hide\\]", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll("");
    }

    public static Spanned getHtmlText(String html) {
        // Empty input still gives a Spanned, never null; Windows line breaks become <br/> because
        // Html.fromHtml would otherwise treat them as whitespace.
        if (TextUtils.isEmpty(html)) {
            return Html.fromHtml("");
        }
        return Html.fromHtml(html.replace("\r\n", "<br/>"));
    }

    /**
     * 提取字符串中的数字
     *
     * @param str 被提取的数字
     * @return 被提取的数字
     */
    public static int getTextNumer(String str) {

        // Deletes every non-digit and parses what is left, joining scattered digits:
        // "face/in_12.gif" gives 12 and "a1b2" gives 12. A string with no digits, or with too many
        // for an int, throws NumberFormatException.
        Pattern getInt = Pattern.compile("[^0-9]");
        Matcher regexFilter = getInt.matcher(str);
        String resultStr = regexFilter.replaceAll("");
        return Integer.parseInt(resultStr.trim());
    }

    public static CharSequence getHtmlEmojiText(Context context, String htmlStr) {
        return Html.fromHtml(htmlStr, getBuiltInEmoji(context), null);
    }

    public static Html.ImageGetter getBuiltInEmoji(final Context context) {
        return new Html.ImageGetter() {

            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                try {
                    // Builds the name package:drawable/in_N from the digits of the img source;
                    // getIdentifier returns 0 when no such drawable exists, getDrawable then
                    // throws, and the catch leaves the result null.
                    int id = context.getResources().getIdentifier(context.getPackageName()
                            + ":drawable/in_"
                            + StringUtils.getTextNumer(source), null, null);
                    drawable = context.getResources().getDrawable(id);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                } catch (Exception e) {
                    LogUtils.d("---->no match drawable");
                }
                return drawable;
            }
        };
    }

    /**
     * 从html字符串中过滤出所有src图片路径
     *
     * @param imgString html字符串
     */
    public static List<ImgSrcEntity> filterImgSrc(CharSequence imgString) {
        // start and end are the match bounds in the input; end stops just before the closing '>',
        // because the pattern excludes it.
        Matcher matcher = Pattern.compile(SRC_PATTERN).matcher(imgString);
        List<ImgSrcEntity> list = new ArrayList<>();
        while (matcher.find()) {
            String srcText = matcher.group(1);
            if (srcText == null) {
                continue;
            }
            ImgSrcEntity entity = new ImgSrcEntity();
            entity.start = matcher.start();
            entity.end = matcher.end();
            // Quoted values are cut at the next matching quote, unquoted ones at the first
            // whitespace: src="in_3.gif" /> captures "in_3.gif" / and yields in_3.gif.
            if (srcText.startsWith("'")) {
                entity.imgSrc = srcText.substring(1, srcText.indexOf("'", 1));
            } else if (srcText.startsWith("\"")) {
                entity.imgSrc = srcText.substring(1, srcText.indexOf("\"", 1));
            } else {
                entity.imgSrc = srcText.split("\\s")[0];
            }
            list.add(entity);
        }
        return list;
    }

    public static SpannableStringBuilder getEmojiPicStr(Context context, final TextView textView, CharSequence originStr) {
        // Tag positions come from the original text, so the spans only line up because the builder
        // holds that text unchanged.
        List<ImgSrcEntity> imgSrcList = filterImgSrc(originStr);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (context == null) return ssb.append("");
        if (textView == null) return ssb.append("");
        ssb.append(originStr);
        if (imgSrcList == null || imgSrcList.isEmpty()) {
            return ssb;
        }
        for (ImgSrcEntity entity : imgSrcList) {
            try {
                // The asset path keeps only the digits and extension: img/in_7.gif maps to
                // face/in_7.gif. A failure on one image is logged and the remaining images are
                // still processed.
                String path = "face/in_" + getTextNumer(entity.imgSrc) + entity.imgSrc.substring(entity.imgSrc.lastIndexOf("."));
                // The span runs to end + 1 so that it also covers the tag's closing '>'; each
                // update callback calls postInvalidate, which may be called off the UI thread.
                ssb.setSpan(new AnimatedImageSpan(new AnimatedGifDrawable(context.getAssets().open(path), new AnimatedGifDrawable.UpdateListener() {
                    @Override
                    public void update() {
                        textView.postInvalidate();
                    }
                })), entity.start, entity.end + 1, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ssb;
    }

    /**
     * 回复：和楼主：带回复跳转的内容
     */
    public static SpannableStringBuilder getReplyObjContent(final Context context, String replyUserName, final long userId, CharSequence content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The clickable span covers only the name; a tap opens that user's home screen, and the
        // name is drawn in a fixed colour without underline.
        ssb.append(replyUserName);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserHomeActivity.launch(context, userId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff124b92"));
                ds.setUnderlineText(false);
            }
        }, 0, ssb.length(), 0);
        // The separator and content come after the span range, so they stay plain text.
        ssb.append("\t:\t");
        ssb.append(content);
        return ssb;
    }

    public static SpannableStringBuilder getReplyEachObjContent(final Context context, String ownerName, final long ownerId, String replyUserName, final long replyUserId, CharSequence content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(ownerName);
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                UserHomeActivity.launch(context, ownerId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff124b92"));
                ds.setUnderlineText(false);
            }
        }, 0, ssb.length(), 0);
        ssb.append("\t回复\t");
        // The offset is taken before the reply name is appended, so the second span covers only
        // that name.
        int replyStart = ssb.length();
        ssb.append(replyUserName);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserHomeActivity.launch(context, replyUserId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff124b92"));
                ds.setUnderlineText(false);
            }
        }, replyStart, ssb.length(), 0);
        ssb.append("\t:\t");
        ssb.append(content);
        return ssb;
    }

    public static float getTextWidPx(Context context, TextPaint paint, String text, int textSize) {
        float ret = 0;
        if (context == null || paint == null) return ret;
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // textSize is in sp and is scaled by scaledDensity to pixels; this also changes the
        // caller's paint.
        float fontSize = textSize * dm.scaledDensity;
        paint.setTextSize(fontSize);
        ret = paint.measureText(text);
        return ret;
    }

    public static float getTextWithDimens(TextPaint paint, String text, int textSize) {
        if (paint == null) return 0;
        // Unlike getTextWidPx, textSize is used directly as pixels.
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    /**
     * 设置字体中的数字和百分号和+号的颜色
     *
     * @param originStr
     * @return
     */
    public static SpannableString setNumColor(int color, CharSequence originStr) {
        // Null or empty input gives null, not an empty string.
        if (TextUtils.isEmpty(originStr)) return null;
        SpannableString spannableString = new SpannableString(originStr);
        Matcher matcher = Pattern.compile(NUM_PATTERN).matcher(originStr);
        while (matcher.find()) {
            spannableString.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static SpannableStringBuilder getFloorIdentify(final Context context, int floor, final int uid, CharSequence userName) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(floor + "楼:");
        ssb.append("(");
        // Floor 3 with name Tom gives "3楼:(Tom)": start is 4 and the span ends at length - 1 = 7,
        // covering Tom but not the brackets.
        int start = ssb.length();
        ssb.append(userName);
        ssb.append(")");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserHomeActivity.launch(context, uid);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff124b92"));
                ds.setUnderlineText(false);
            }
        }, start, ssb.length() - 1, 0);
        return ssb;
    }

    @Deprecated
    public static String[] getWordsList(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Punctuation becomes spaces, then the text is split on runs of spaces; null or empty
            // input gives null.
            return formatSentence(str.trim()).trim().split(" +");
        }
        return null;
    }

    public static String formatSentence(String stringInfo) {
        if (TextUtils.isEmpty(stringInfo)) return stringInfo;
        // Each listed ASCII or full-width punctuation mark becomes a space, and runs of two or
        // more spaces then collapse to one: "Hi, you!" becomes "Hi  you " and then "Hi you ".
        Matcher matcher = Pattern.compile("[.。,，;；\"\\?!:：...。。。]").matcher(stringInfo);
        String dest = matcher.replaceAll(" ");
        matcher = Pattern.compile(" {2,}").matcher(dest);
        return matcher.replaceAll(" ");
    }


    /* 将全角转换成半角字符 */
    public static String ToDBC(String input) {
        if (TextUtils.isEmpty(input)) return input;
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the full-width ideographic space, which maps to the ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Full-width forms 65281 to 65374 lie exactly 65248 above ASCII 33 to 126, so
            // full-width 'Ａ' (65313) becomes 'A' (65); other characters are kept.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    public static List<NineWord> getWordEntities(String inputData, String pattern) {
        List<NineWord> nineWords = new ArrayList<NineWord>();
        // Each match gives one entry with its start, exclusive end and matched text, in input
        // order.
        Matcher matcher = Pattern.compile(pattern).matcher(inputData);
        while (matcher.find()) {
            NineWord word = new NineWord();
            word.setStart(matcher.start());
            word.setEnd(matcher.end());
            word.setEn(matcher.group());
            nineWords.add(word);
        }
        return nineWords;
    }


    public static List<com.quaviza.entity.BaseWord> getSplitWords(String inputData, String pattern) {
        List<com.quaviza.entity.BaseWord> words = new ArrayList<com.quaviza.entity.BaseWord>();
        Matcher matcher = Pattern.compile(pattern).matcher(inputData);
        while (matcher.find()) {
            com.quaviza.entity.BaseWord word = new com.quaviza.entity.BaseWord();
            word.setStart(matcher.start());
            word.setEnd(matcher.end());
            word.setEn(matcher.group());
            words.add(word);
        }
        return words;
    }

    public static List<MaskWord> getMaskWords(String inputData, String pattern) {
        List<MaskWord> words = new ArrayList<MaskWord>();
        // Only the offsets are stored, not the matched text.
        Matcher matcher = Pattern.compile(pattern).matcher(inputData);
        while (matcher.find()) {
            MaskWord word = new MaskWord();
            word.start = matcher.start();
            word.end = matcher.end();
            words.add(word);
        }
        return words;
    }

    public static void getSplitWordsByFilling(String inputData, Observer<List<NineWord>> subscriber) {
        // Observable.just emits this one list on the computation scheduler and then completes; the
        // subscriber receives it on the main thread, and an exception thrown in the mapping goes
        // to onError.
        Observable.just(inputData).map(data -> {
            // Matches numbers such as 3,000 or 2.5, words that join letters with hyphens,
            // apostrophes, colons or bars, and single word characters.
            List<NineWord> words = getWordEntities(data, "[\\d]+[,\\.\\d\\w-]*[\\d\\w]|[\\w\\d]+[a-z-'’:|]*[\\w\\d]+|[\\w]");
            Iterator<NineWord> iterator = words.iterator();
            while (iterator.hasNext()) {
                NineWord next = iterator.next();
                // Tokens that contain a comma, such as 3,000, are dropped, and so are tokens
                // starting with an ASCII capital, such as London.
                if (next.en.contains(",")) {
                    // 去掉包含的","
                    iterator.remove();
                } else {
                    // 去掉专有名词
                    char firstChar = next.en.charAt(0);
                    if (firstChar >= 'A' && firstChar <= 'Z') {
                        iterator.remove();
                    }
                }
            }
            return words;
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void getSplitWordsByJiuGong(String inputData, Observer<List<NineWord>> subscriber) {
        Observable.just(inputData).map(data -> {
            // A token is letters or digits, at most one joining apostrophe, colon, bar or hyphen,
            // then optional letters or digits, so both "don't" and "well-" match.
            return getWordEntities(data, "[A-Za-z0-9]+['’:|-]?[A-Za-z0-9]*");
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void getSplitWords(String inputData, Observer<List<com.quaviza.entity.BaseWord>> subscriber) {
        Observable.just(inputData).map(new Func1<String, List<BaseWord>>() {
            @Override
            public List<BaseWord> call(String s) {
                // A two-part token needs letters or digits on both sides of the joiner; otherwise
                // \w+ matches, which also takes underscores.
                return getSplitWords(s, "[A-Za-z0-9]+['’:|-]?[A-Za-z0-9]+|\\w+");
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void getSplitWordsInclude(String inputData, Observer<List<com.quaviza.entity.BaseWord>> subscriber) {
        Observable.just(inputData).map(new Func1<String, List<BaseWord>>() {
            @Override
            public List<BaseWord> call(String s) {
                // The second part may include commas, dots, '?' and '!', so trailing punctuation
                // stays in the token: "end." is one token.
                return getSplitWords(s, "[A-Za-z0-9$]+['’:|-]?[A-Za-z0-9,\\.?!]+|\\w+");
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
