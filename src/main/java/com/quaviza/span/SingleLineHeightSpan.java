/*
 * Adds extra height above lines that strictly contain one of the listed ranges. On its first call
 * chooseHeight copies the font metrics it gets. From then on it sets every line's metrics from
 * that copy, raising top and ascent by addHeight on matching lines.
 */
package com.quaviza.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import com.quaviza.utils.Spannable;

import java.util.List;

/**
 * 对多行文本中的单行设置行间距的Span
 */
public class SingleLineHeightSpan implements LineHeightSpan {
    private List<? extends Spannable> list;
    private Paint.FontMetricsInt fontMetricsInt;
    private int addHeight;

    /**
     * @param addHeight 增加多少高度
     */
    public SingleLineHeightSpan(List<? extends Spannable> list, int addHeight) {
        this.list = list;
        this.addHeight = addHeight;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanStarTv, int lineHeight,
            Paint.FontMetricsInt fm) {
        if (fontMetricsInt == null) {
            fontMetricsInt = new Paint.FontMetricsInt();
            fontMetricsInt.top = fm.top;
            fontMetricsInt.ascent = fm.ascent;
            fontMetricsInt.descent = fm.descent;
            fontMetricsInt.bottom = fm.bottom;
            fontMetricsInt.leading = fm.leading;
        }
        if (isSetLineHeight(start, end)) {
            fm.top = fontMetricsInt.top - addHeight;
            fm.ascent = fontMetricsInt.ascent - addHeight;
            fm.descent = fontMetricsInt.descent;
            fm.bottom = fontMetricsInt.bottom;
        } else {
            fm.top = fontMetricsInt.top;
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.bottom = fontMetricsInt.bottom;
            fm.leading = fontMetricsInt.leading;
        }
    }

    /**
     * 当前行是否设置该情况下的行高
     */
    private boolean isSetLineHeight(int start, int end) {
        if (list != null && list.size() != 0) {
            for (Spannable each : list) {
                // Both bounds are strict: for a line spanning 0 to 10, a range 0 to 5 or 3 to 10
                // does not match, but 2 to 8 does.
                if (start < each.getStart() && each.getEnd() < end) {
                    return true;
                }
            }
        }
        return false;
    }
}
