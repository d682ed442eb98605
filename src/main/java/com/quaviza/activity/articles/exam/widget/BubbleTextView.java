/*
 * Fills a rounded speech bubble with a pointer on its right edge behind the text, then draws the
 * text over it. Styled attributes, when present, override the size and color fields, and the right
 * padding grows by the arrow width to keep text off the pointer.
 */
package com.quaviza.activity.articles.exam.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velviria.R;

@SuppressWarnings("SuspiciousNameCombination")
public class BubbleTextView extends AppCompatTextView {
    // Bezier control-point factor for approximating a quarter circle
    private static final float C = 0.5522848F;
    private int bubbleColor = 0xfffafafa;
    private int radio = 30;
    private int arrowWidth = 40;
    /**
     * Vertical gap in pixels between the end of the top-right corner and the start of the pointer.
     */
    private int arrowTop = 50;
    private int arrowHeight = 55;
    private Paint paint;
    private Path path;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleTextView);
            // Styleable entries are read by index; getDimension returns pixels, which are cut to
            // int here.
            arrowHeight = (int) typedArray.getDimension(0, arrowHeight);
            arrowWidth = (int) typedArray.getDimension(2, arrowWidth);
            arrowTop = (int) typedArray.getDimension(1, arrowTop);
            radio = (int) typedArray.getDimension(4, radio);
            bubbleColor = typedArray.getColor(3, bubbleColor);
            typedArray.recycle();
        }
        paint = new Paint();
        paint.setColor(bubbleColor);
        paint.setAntiAlias(true);
        path = new Path();
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + arrowWidth, getPaddingBottom());
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is traced clockwise in relative steps. With width 300, radius 30 and arrow
        // width 40, the top edge ends at x 230 and the corner at (260, 30). The pointer tip sits
        // at (300, 80), and with arrow height 55 the outline returns to (260, 135).
        path.reset();
        path.rMoveTo(radio, 0);
        path.rLineTo(canvas.getWidth() - radio * 2 - arrowWidth, 0);
        path.rCubicTo(radio * C, 0, radio, radio - radio * C, radio, radio);
        path.rLineTo(0, arrowTop);
        path.rLineTo(arrowWidth, 0);
        path.rLineTo(-arrowWidth, arrowHeight);
        // This is the rest of the right side below the pointer, so that side ends at height minus
        // radius before the bottom-right corner.
        path.rLineTo(0, canvas.getHeight() - radio * 2 - arrowTop - arrowHeight);
        path.rCubicTo(0, radio * C, radio * C - radio, radio, -radio, radio);
        path.rLineTo(radio * 2 - canvas.getWidth() + arrowWidth, 0);
        path.rCubicTo(-radio * C, 0, -radio, radio * C - radio, -radio, -radio);
        path.rLineTo(0, radio * 2 - getHeight());
        path.rCubicTo(0, -radio * C, radio - radio * C, -radio, radio, -radio);
        path.close();
        canvas.drawPath(path, paint);
        // Called after the bubble is filled so the text is painted over it.
        super.onDraw(canvas);
    }
}
