package com.quaviza.activity.morningreading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.quaviza.BaseApplication;
import com.velviria.R;

import java.util.Locale;

/**
 * A voice message bubble of a follow-reading record: sound waves and the length in seconds (e.g. 12").
 * While the record plays the waves light up one after the other (startAnim) and the text counts down the time
 * left (setDuration); resetState returns to the idle look with the whole length.
 */
public class VoicePlayerView extends View {

    private static final int WAVES = 3;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final float density;

    /** Length of the whole voice, ms. */
    private long voiceLength;
    /** Time shown, ms: the length when idle, the time left while playing. */
    private long shownTime;
    /** Number of lit waves while animating, WAVES when idle. */
    private int litWaves = WAVES;
    private ValueAnimator animator;

    public VoicePlayerView(Context context) {
        this(context, null);
    }

    public VoicePlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        int color = BaseApplication.getThemeColor(R.color.skin_text_green);
        wavePaint.setColor(color);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStrokeWidth(2 * density);
        textPaint.setColor(color);
        textPaint.setTextSize(14 * density);
        setClickable(true);
    }

    /** Sets the whole length of the voice, ms, and shows it. */
    public void setVoiceLength(long voiceLength) {
        this.voiceLength = voiceLength;
        this.shownTime = voiceLength;
        invalidate();
    }

    /** Shows the time left of the playing voice, ms. */
    public void setDuration(long duration) {
        this.shownTime = Math.max(0, duration);
        invalidate();
    }

    /** Starts the playing animation of the waves. */
    public void startAnim() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofInt(1, WAVES + 1);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            litWaves = Math.min(WAVES, (int) a.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }

    /** Stops the animation; the waves show idle, the time stays as it is. */
    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        litWaves = WAVES;
        invalidate();
    }

    /** Back to the idle look showing the whole length. */
    public void resetState() {
        stopAnim();
        shownTime = voiceLength;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (80 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (32 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getPaddingLeft() + 4 * density;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 1; i <= WAVES; i++) {
            float r = i * 5 * density;
            arc.set(cx - r, cy - r, cx + r, cy + r);
            wavePaint.setAlpha(i <= litWaves ? 255 : 70);
            canvas.drawArc(arc, -45, 90, false, wavePaint);
        }
        // Rounded up to whole seconds, so 11.2 s shows as 12".
        long seconds = (shownTime + 999) / 1000;
        String text = String.format(Locale.getDefault(), "%d\"", seconds);
        float textX = cx + (WAVES * 5 + 8) * density;
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, textX, textY, textPaint);
    }
}
