// Stand-in for FlowTextView (uk.co.deanwild:flowtextview), which no registry serves.
package uk.co.deanwild.flowtextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that draws its text around its child views: each line takes the widest run of
 * the width that no child covers at that height. Text size is in pixels; "\n" starts a new line.
 */
public class FlowTextView extends RelativeLayout {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text = "";

    public FlowTextView(Context context) {
        super(context);
        init();
    }

    public FlowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public CharSequence getText() {
        return text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTextSize(int px) {
        setTextSize((float) px);
    }

    public void setTextSize(float px) {
        paint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return;
        int textBottom = layoutText(null, getMeasuredWidth());
        int height = Math.max(getMeasuredHeight(), textBottom + getPaddingBottom());
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layoutText(canvas, getWidth());
    }

    /**
     * Lays the text out (drawing it when canvas is set) and returns the bottom of the last line.
     */
    private int layoutText(Canvas canvas, int width) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float y = getPaddingTop();
        // toString drops any spans, so this stub draws the characters alone in its one paint,
        // whereas the library's view also lays out the styling of Spanned text, such as text from
        // Html.fromHtml.
        String all = text.toString();
        for (String paragraph : all.split("\n", -1)) {
            int index = 0;
            do {
                float left = getPaddingLeft();
                float right = width - getPaddingRight();
                float[] span = freeSpan(y, y + lineHeight, left, right);
                int count = span[1] - span[0] < 1 ? 0 : paint.breakText(paragraph, index, paragraph.length(), true, span[1] - span[0], null);
                if (count == 0 && span[1] - span[0] >= right - left) {
                    count = Math.min(1, paragraph.length() - index);
                }
                if (count > 0 && canvas != null) {
                    canvas.drawText(paragraph, index, index + count, span[0], y - fm.ascent, paint);
                }
                index += count;
                y += lineHeight;
            } while (index < paragraph.length());
        }
        return (int) Math.ceil(y);
    }

    /**
     * The widest run of [left, right] not covered by a visible child between top and bottom.
     */
    private float[] freeSpan(float top, float bottom, float left, float right) {
        float[] best = {left, right};
        float bestWidth = -1;
        float start = left;
        float[][] covers = new float[getChildCount()][];
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child.getBottom() <= top || child.getTop() >= bottom) continue;
            covers[n++] = new float[]{child.getLeft(), child.getRight()};
        }
        java.util.Arrays.sort(covers, 0, n, (a, b) -> Float.compare(a[0], b[0]));
        for (int i = 0; i <= n; i++) {
            float end = i < n ? Math.max(left, covers[i][0]) : right;
            if (end - start > bestWidth) {
                bestWidth = end - start;
                best = new float[]{start, end};
            }
            if (i < n) start = Math.max(start, Math.min(right, covers[i][1]));
        }
        return best;
    }
}
