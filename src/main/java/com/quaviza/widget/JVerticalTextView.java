/*
 * Draws its text as one column, one character per row from top to bottom, with every row sized
 * from the bounds of the glyph "8". Letters, digits and underscore are drawn upright. Any other
 * character is laid along a downward vertical path, which turns it a quarter turn. The text lives
 * in mText, which the overridden setText fills without passing it to TextView. onDraw does all
 * rendering itself without calling super.
 */
package com.quaviza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Pattern;

public class JVerticalTextView extends TextView {
    //字符之间的间距
    private int charSpacing;
    private CharSequence mText;
    private final Rect charBounds;
    private final Rect symbolBounds;
    private final Path path;

    public JVerticalTextView(Context context) {
        super(context);
        this.charBounds = new Rect();
        this.symbolBounds = new Rect();
        this.path = new Path();
        this.init();
    }

    public JVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.charBounds = new Rect();
        this.symbolBounds = new Rect();
        this.path = new Path();
        this.init();

    }

    public JVerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.charBounds = new Rect();
        this.symbolBounds = new Rect();
        this.path = new Path();
        this.init();
    }

    public void init() {
        this.charSpacing = this.dip2px(1.5F);
        // mText may already hold a value stored by the overridden setText; getText is only the
        // fallback.
        if (this.mText == null) {
            this.mText = this.getText();
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width and height of "8" serve as the cell size for every character, in both
        // measuring and drawing.
        this.getPaint().getTextBounds("8", 0, 1, this.charBounds);
        this.setMeasuredDimension(this.measureWidth(widthMeasureSpec), this.measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result;
        // Under UNSPECIFIED the content size is used as is.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = this.charBounds.width() + this.getPaddingLeft() + this.getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Example: cell height 20px, spacing 3px, five characters and no padding give (20 + 3)
            // * 5 = 115.
            result = (this.charBounds.height() + this.charSpacing) * this.mText.length() + this.getPaddingTop() + this.getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    public void setText(CharSequence text, BufferType type) {
        this.mText = text;
        this.requestLayout();
        this.invalidate();
    }

    protected void onDraw(Canvas canvas) {
        this.getPaint().setColor(this.getCurrentTextColor());
        canvas.save();
        int drawX = this.getPaddingLeft();
        // drawY is a text baseline, so the first row's baseline sits one cell height below the top
        // padding.
        int drawY = this.getPaddingTop() + this.charBounds.height();
        char[] chars = this.mText.toString().toCharArray();
        int length = chars.length;

        for(int index = 0; index < length; ++index) {
            char symbol = chars[index];
            String text = String.valueOf(symbol);
            if (this.isNumOrLetters(text)) {
                canvas.drawText(text, (float)drawX, (float)drawY, this.getPaint());
                drawY += this.charBounds.height() + this.charSpacing;
            } else {
                // symbols are drawn along a vertical path so they appear rotated
                int baseTop = drawY - this.charBounds.height();
                this.getPaint().getTextBounds(text, 0, 1, this.symbolBounds);
                // Centers the symbol's width in a row of cell height plus spacing. With height 20,
                // spacing 3 and a symbol 9px wide, offset is 7, and the path runs from row top + 7
                // to row top + 23, the next row's top.
                int offset = (this.charBounds.height() + this.charSpacing - this.symbolBounds.width()) / 2;
                baseTop += offset;
                this.path.rewind();
                this.path.moveTo((float)drawX, (float)baseTop);
                baseTop = baseTop + offset + this.symbolBounds.width();
                this.path.lineTo((float)drawX, (float)baseTop);
                canvas.drawTextOnPath(text, this.path, 0.0F, 0.0F, this.getPaint());
                // The path ends at the top of the next row, so its baseline is one glyph height below.
                drawY = baseTop + this.charBounds.height();
            }
        }

        canvas.restore();
    }

    public int dip2px(float dipValue) {
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel: 1.5dp at density 3 gives 4.5 +
        // 0.5, so 5.
        return (int)(dipValue * scale + 0.5F);
    }

    /**
     * A one-character string matches only an ASCII letter, digit or underscore; every other
     * character, non-ASCII letters included, takes the rotated branch. The pattern is compiled
     * again on each call.
     */
    public boolean isNumOrLetters(String str) {
        String regex = "^[A-Za-z0-9_]+$";
        return Pattern.compile(regex).matcher(str).matches();
    }
}
