/*
 * Draws eight dots in a circle with a fading trail that runs round. Each attach starts an endless
 * 800 ms animator that moves the brightest dot, head, one step at a time, and each draw sets every
 * dot's alpha by how many steps it lags behind head. Detaching cancels the animator.
 */
package com.evbedor.lib.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator: a ring of dots whose brightness runs round while the view is shown.
 */
public class Loading extends View {
    private static final int DOTS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private int head;

    public Loading(Context context) {
        this(context, null);
    }

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs up to DOTS, so the final value 8 wraps to 0 through the modulo below.
        animator = ValueAnimator.ofInt(0, DOTS);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            head = (int) a.getAnimatedValue() % DOTS;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            // Cleared so that the next attach builds a fresh animator.
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // The dots are a fifth of the radius, with centres inset so each one touches the edge.
        float dot = radius / 5f;
        for (int i = 0; i < DOTS; i++) {
            // The angle is measured clockwise from the top: dot 0 is at the top and dot 2 is on
            // the right.
            double angle = 2 * Math.PI * i / DOTS;
            // Steps behind head: with head 3, dot 1 has age 2 and dot 5 has age 6.
            int age = (head - i + DOTS) % DOTS;
            // Integer steps of 255/9: age 0 is opaque, and age 7 gives 255 - 198 = 57.
            paint.setAlpha(255 - age * 255 / (DOTS + 1));
            canvas.drawCircle(cx + (float) Math.sin(angle) * (radius - dot), cy - (float) Math.cos(angle) * (radius - dot), dot, paint);
        }
    }
}
