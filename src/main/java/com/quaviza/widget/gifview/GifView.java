/*
 * Decodes a whole GIF byte array into a Movie and animates it by redrawing itself. onMeasure asks
 * for the movie size plus padding. onDraw picks the frame from the time since setGifImage, fits it
 * inside the padded area, centres it and schedules the next frame.
 */
package com.quaviza.widget.gifview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that plays a GIF given as bytes, scaled to fit and centred.
 */
public class GifView extends View {

    /** How the picture shows while it is decoded; COVER shows the first frame at once. */
    public enum GifImageType {
        COVER
    }

    private Movie movie;
    private long start;
    private GifImageType imageType = GifImageType.COVER;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImage(byte[] gif) {
        // null clears the picture; resetting start makes a new GIF play from its first frame.
        movie = gif == null ? null : Movie.decodeByteArray(gif, 0, gif.length);
        start = SystemClock.uptimeMillis();
        // Layout is requested as well because the measured size depends on the movie dimensions.
        requestLayout();
        invalidate();
    }

    public void setGifImageType(GifImageType type) {
        this.imageType = type;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // resolveSize keeps the parent's limits, e.g. under AT_MOST 100 a 150 px wide GIF is
        // measured 100.
        setMeasuredDimension(resolveSize(movie.width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(movie.height() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() == 0 || movie.height() == 0) {
            return;
        }
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - start) % duration) : 0);
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller ratio keeps the aspect ratio: a 200x100 GIF in a 100x100 area gets scale 0.5
        // and is centred with 25 px above and below.
        float scale = Math.min(availW / movie.width(), availH / movie.height());
        canvas.save();
        canvas.translate(getPaddingLeft() + (availW - movie.width() * scale) / 2f, getPaddingTop() + (availH - movie.height() * scale) / 2f);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // Only animated movies keep redrawing; a single-frame one is drawn once.
        if (duration > 0) {
            postInvalidateOnAnimation();
        }
    }
}
