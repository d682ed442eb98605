/*
 * Draws a rounded horizontal bar split into max equal blocks, coloring blocks 1 up to the larger
 * of progress and currentPosition. The block at currentPosition gets its own color; any other
 * block is green when its bit in blockInfo is set and red when it isn't. The setters clamp values
 * to 0..max and post a redraw only when something changes.
 */
package com.quaviza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quaviza.BaseApplication;
import com.velviria.R;

public class BlockProgressBar extends View {

    private int progress = 0;
    private int max = 10;
    /**
     * Bit k-1 set marks block k as green, e.g. 0b101 makes blocks 1 and 3 green.
     */
    private int blockInfo = 0;//标记
    /**
     * 当前位置
     */
    public int currentPosition = 0;

    private int progressRedColor = ContextCompat.getColor(getContext(), R.color.red_light);
    private int progressGreenColor = ContextCompat.getColor(getContext(), R.color.green_neutral);
    private int progressBackgroundColor;
    private int currentColor;
    private Paint paint;

    public BlockProgressBar(Context context) {
        this(context, null);
    }

    public BlockProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlockProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentColor = ContextCompat.getColor(context, R.color.skin_background_inner);
        progressBackgroundColor = BaseApplication.getThemeColor(R.color.green_neutral_transparent);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }

    /**
     * Only progress is clamped; info is stored as given.
     */
    public void setProgressAndBlock(int progress, int info) {
        if (progress < 0) progress = 0;
        if (progress > max) progress = max;
        if (this.blockInfo != info) {
            this.blockInfo = info;
            postInvalidate();
        }
        // A change in progress or in info requests a redraw.
        if (this.progress != progress) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public void setCurrentPosition(int currentPosition) {
        if (currentPosition < 0) currentPosition = 0;
        if (currentPosition > max) currentPosition = max;
        if (this.currentPosition != currentPosition) {
            this.currentPosition = currentPosition;
            postInvalidate();
        }
    }

    public void setMax(int max) {
        if (this.max != max)
            this.max = max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Half the height is used as the cap radius, so the round caps of the thick stroke stay
        // inside the view.
        int offset = height / 2;
        int endX = width - offset;
        paint.setColor(progressBackgroundColor);
        paint.setStrokeWidth(height);//线宽
        canvas.drawLine(2 * offset, offset, endX, offset, paint);

        // With height 20 and max 10, v is 1 pixel per block.
        float v = offset * 1.0F / max;//单位

        // Blocks are drawn from the highest down; each later, shorter line covers the left part of
        // the one before, leaving block k visible between the ends of lines k-1 and k.
        int start = Math.max(this.progress, this.currentPosition);
        while (start > 0) {
            if (start == this.currentPosition) {
                paint.setColor(currentColor);
            } else if ((this.blockInfo & (1 << (start - 1))) > 0) {
                paint.setColor(progressGreenColor);
            } else {
                paint.setColor(progressRedColor);
            }

            // With width 200, height 20 and max 10, offset is 10 and endX is 190, so block 10 ends
            // at 180+10-0=190 and block 5 ends at 90+10-5=95.
            float x = (endX - offset) * (1.0F * (start) / max) + offset - (max - start) * v;
            if (start == 1) canvas.drawLine(offset, offset, x, offset, paint);
            else canvas.drawLine(offset + 1, offset, x, offset, paint);
            start--;
        }
    }
}
