/*
 * Draws three sine curves across the view, with a height that follows a recording volume. setValue
 * turns a 0..30 volume into a target amplitude. While the frame loop started by startAni runs,
 * each frame eases the shown amplitude towards that target, shifts the phase and redraws. stopAni
 * or detaching ends the loop, and stopAni drops back to the resting amplitude of 0.1; with no loop
 * running, setValue applies the amplitude at once.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Recording level display: a few sine waves that run sideways while the animation is on and
 * whose height follows the last volume given to {@link #setValue(int)}.
 */
public class SineWave extends View {
    /** Volume that fills the full height (recorder volumes run 0..30). */
    private static final int MAX_VALUE = 30;
    /**
     * Delay in milliseconds between frames posted by the frame runnable.
     */
    private static final long FRAME = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int waveColor;
    private float phase;
    /** Amplitude shown, eased towards {@link #targetAmplitude}. */
    private float amplitude = 0.1f;
    private float targetAmplitude = 0.1f;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // A frame that was already posted when running turned false ends here without posting
            // another.
            if (!running) {
                return;
            }
            // The phase drops 0.25 rad per frame, which moves every curve sideways.
            phase -= 0.25f;
            // Closes 30% of the gap to the target each frame: going from 0.1 to 1.0 shows 0.37,
            // then 0.559.
            amplitude += (targetAmplitude - amplitude) * 0.3f;
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public SineWave(Context context) {
        this(context, null);
    }

    public SineWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        waveColor = 0xFF4DC4FF;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SineWave);
            waveColor = a.getColor(R.styleable.SineWave_sineWaveColor, waveColor);
            a.recycle();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Sets the volume (0..30) the waves should show. */
    public void setValue(int value) {
        // Clamps to 0..30 and scales to 0..1: 15 gives 0.5, and 45 gives 1.0.
        float v = Math.max(0, Math.min(value, MAX_VALUE)) / (float) MAX_VALUE;
        // The 0.1 floor keeps a small wave visible when the volume is 0.
        targetAmplitude = Math.max(0.1f, v);
        if (!running) {
            // No frame loop is running to ease the amplitude, so it jumps to the target and
            // redraws at once.
            amplitude = targetAmplitude;
            invalidate();
        }
    }

    public void startAni() {
        // Dropping a pending frame first keeps repeated calls from running two loops at double
        // speed.
        removeCallbacks(frame);
        running = true;
        post(frame);
    }

    public void startAniIfNotStart() {
        if (!running) {
            startAni();
        }
    }

    public void stopAni() {
        running = false;
        removeCallbacks(frame);
        targetAmplitude = amplitude = 0.1f;
        invalidate();
    }

    public boolean isAniRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float mid = h / 2f;
        // The stroke width is subtracted so that crests at full amplitude are not cut off at the
        // top and bottom edges.
        float maxAmp = h / 2f - paint.getStrokeWidth();
        // three waves: full, and two fainter ones out of phase
        for (int k = 0; k < 3; k++) {
            float scale = k == 0 ? 1f : (k == 1 ? 0.6f : 0.3f);
            // setColor also resets the alpha, so it has to come before setAlpha for each wave.
            paint.setColor(waveColor);
            paint.setAlpha(k == 0 ? 255 : (k == 1 ? 150 : 80));
            path.reset();
            for (int x = 0; x <= w; x += 2) {
                float t = x / (float) w;
                // ends stay at rest: envelope 0..1..0 over the width
                float envelope = (float) Math.sin(Math.PI * t);
                // Gives 1.5 periods across the width; adding k shifts wave k by k radians against
                // the first one.
                float y = mid + (float) Math.sin(2 * Math.PI * 1.5f * t + phase + k) * maxAmp * amplitude * scale * envelope;
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
