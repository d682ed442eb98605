/*
 * Shows a 0..1 level as a circle filled up to that height with a wavy surface. setProgress sets
 * the level at once or animates it from 0. While the view is attached, waveFrame advances the
 * phase every 16 ms and redraws. onDraw draws the ring, clips to a smaller inner circle, and fills
 * a closed wave path with a vertical gradient. The gradient is built on the next draw after a size
 * or colour change clears it.
 */
package com.evbedor.lib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Round score display filled with a moving wave up to progress/100 of its height; the fill is a
 * vertical gradient from the start to the end colour.
 */
public class WaveProgressBar extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private int startColor = 0xFF84E4FF;
    private int endColor = 0xFF4DC4FF;
    /** Level 0..1. */
    private float level;
    /**
     * Grows 0.08 rad per frame, which moves the wave sideways.
     */
    private float phase;
    /**
     * Only one level animation runs at a time; each new setProgress cancels the previous one.
     */
    private ValueAnimator progressAnimator;

    private final Runnable waveFrame = new Runnable() {
        @Override
        public void run() {
            phase += 0.08f;
            invalidate();
            // Reposts itself with no end condition; only removeCallbacks on detach stops it.
            postDelayed(this, 16);
        }
    };

    public WaveProgressBar(Context context) {
        this(context, null);
    }

    public WaveProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setColorStartAndEnd(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        // Clearing the shader makes onDraw rebuild the gradient with the new colours.
        wavePaint.setShader(null);
        invalidate();
    }

    /** Shows progress (0..100) at once. */
    public void setProgress(int progress) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // 150 gives 1.0, and -5 gives 0.
        level = clamp(progress) / 100f;
        invalidate();
    }

    /**
     * Fills from empty up to progress (0..100) over duration ms; the listener sees each animated
     * level as a Float 0..1.
     */
    public void setProgress(int progress, long duration, ValueAnimator.AnimatorUpdateListener listener) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Always starts from empty, not from the level currently shown.
        progressAnimator = ValueAnimator.ofFloat(0f, clamp(progress) / 100f);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(a -> {
            level = (float) a.getAnimatedValue();
            invalidate();
        });
        if (listener != null) {
            // Added after the view's own listener, so the level is already updated when this
            // listener sees a value.
            progressAnimator.addUpdateListener(listener);
        }
        progressAnimator.start();
    }

    private static int clamp(int progress) {
        return Math.max(0, Math.min(100, progress));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a reattach from starting a second loop.
        removeCallbacks(waveFrame);
        post(waveFrame);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(waveFrame);
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient's end points depend on the size, so it is rebuilt on the next draw.
        wavePaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float cx = w / 2f, cy = h / 2f;
        float stroke = circlePaint.getStrokeWidth();
        // Half the smaller side minus the stroke: at 200x100 with a 4 px stroke, the radius is 46.
        float radius = Math.min(cx, cy) - stroke;
        if (wavePaint.getShader() == null) {
            wavePaint.setShader(new LinearGradient(0, cy - radius, 0, cy + radius, startColor, endColor, Shader.TileMode.CLAMP));
        }
        circlePaint.setColor(endColor);
        // Drawn at radius plus half a stroke, so the ring covers radius to radius plus stroke.
        canvas.drawCircle(cx, cy, radius + stroke / 2f, circlePaint);

        clipPath.reset();
        // Clipping one stroke inside the radius leaves a gap of one stroke width between the fill
        // and the ring.
        clipPath.addCircle(cx, cy, radius - stroke, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        // Level 0 puts the surface at the bottom of the circle, 1 at the top, and 0.5 at the
        // centre.
        float top = cy + radius - 2 * radius * level;
        // Flat when empty or full; otherwise the swing is 6% of the radius.
        float amp = level <= 0f || level >= 1f ? 0 : radius * 0.06f;
        wavePath.reset();
        // Starts at the bottom-left, traces the surface every 4 px, and closes along the bottom so
        // that the path fills downwards.
        wavePath.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            // One wave period is 1.5 radii long in pixels.
            float y = top + (float) Math.sin(2 * Math.PI * x / (radius * 1.5f) + phase) * amp;
            wavePath.lineTo(x, y);
        }
        wavePath.lineTo(w, h);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();
    }
}
