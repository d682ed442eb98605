package com.media.splash.lrc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Scrolling lyrics of the lock screen: text holds the lines, time the end of each line in
 * milliseconds. The current line (index) is drawn highlighted in the middle. While the lines are
 * dragged (showprogress), drifty moves them and temp is the number of lines moved, so that the
 * owner can seek to index + temp.
 */
public class LyricView extends View {
    public ArrayList<String> text = new ArrayList<>();
    public ArrayList<Integer> time = new ArrayList<>();
    public int index = 0;
    public float driftx;
    public float drifty;
    /** Lines moved by the current drag. */
    public int temp;
    public boolean showprogress;

    private final TextPaint normalPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint currentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineGap;

    public LyricView(Context context) {
        this(context, null);
    }

    public LyricView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LyricView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        normalPaint.setTextSize(15 * density);
        normalPaint.setColor(0x99ffffff);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(17 * density);
        currentPaint.setColor(Color.WHITE);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0x88ffffff);
        linePaint.setStrokeWidth(density);
        lineGap = 12 * density;
    }

    /**
     * Moves index to the line playing at positionMs: the first line whose end lies after it.
     */
    public void updateindex(int positionMs) {
        if (time == null || time.isEmpty()) {
            index = 0;
            return;
        }
        int i = 0;
        while (i < time.size() - 1 && positionMs >= time.get(i)) i++;
        index = i;
    }

    /**
     * Keeps index within the lines after a drag.
     *
     * @return true when index is above 0, so that time.get(index - 1) is the start of the line.
     */
    public boolean repair() {
        int size = text == null ? 0 : Math.min(text.size(), time == null ? 0 : time.size());
        if (index >= size) index = size - 1;
        if (index < 0) index = 0;
        temp = 0;
        return index > 0;
    }

    private float blockHeight(String line, TextPaint paint) {
        int lines = line == null ? 1 : line.split("\n").length;
        return lines * (paint.getFontSpacing()) + lineGap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null || text.isEmpty()) return;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float step = blockHeight(text.get(0), normalPaint);
        temp = showprogress && step > 0 ? -Math.round(drifty / step) : 0;
        int current = Math.max(0, Math.min(text.size() - 1, index));
        float offset = showprogress ? drifty : 0;
        // The current line and those below it.
        float y = centerY + offset;
        for (int i = current; i < text.size() && y < getHeight() + step; i++) {
            y = drawBlock(canvas, text.get(i), centerX, y, i == current && !showprogress ? currentPaint : normalPaint);
        }
        // The lines above, upwards.
        y = centerY + offset;
        for (int i = current - 1; i >= 0 && y > -step; i--) {
            y -= blockHeight(text.get(i), normalPaint);
            drawBlock(canvas, text.get(i), centerX, y, normalPaint);
        }
        if (showprogress) {
            canvas.drawLine(0, centerY, getWidth(), centerY, linePaint);
        }
    }

    /**
     * @return the y below the drawn block.
     */
    private float drawBlock(Canvas canvas, String block, float x, float top, TextPaint paint) {
        float y = top - paint.ascent();
        for (String line : (block == null ? "" : block).split("\n")) {
            canvas.drawText(line, x, y, paint);
            y += paint.getFontSpacing();
        }
        return top + blockHeight(block, paint);
    }
}
