package com.evbedor.lib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;


/**
 * On/off switch drawn as a rounded track with a round spot that slides from left (off) to right
 * (on). A tap is the view's click; with no click listener set, it toggles and tells
 * {@link OnToggleChanged}. The setToggle... methods only change
 * the look, the toggle... methods also tell the listener.
 */
public class ToggleButton extends View {

    /** Passed to {@link TouchStatusListener} when a tap is about to toggle the switch. */
    public static final int STATUS_CLICK = 0;

    /** Current state. */
    public boolean toggleOn = false;

    private int onColor = Color.parseColor("#4ebb7f");
    private int offBorderColor = Color.parseColor("#dadbda");
    private int offColor = Color.parseColor("#ffffff");
    private int spotColor = Color.parseColor("#ffffff");
    private int borderWidth = 2;
    private boolean animate = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /** 0 = fully off, 1 = fully on. */
    private float fraction;
    private ValueAnimator animator;

    private OnToggleChanged listener;
    private TouchStatusListener touchStatusListener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderWidth = (int) (borderWidth * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton);
            offBorderColor = a.getColor(R.styleable.ToggleButton_tbOffBorderColor, offBorderColor);
            onColor = a.getColor(R.styleable.ToggleButton_tbOnColor, onColor);
            spotColor = a.getColor(R.styleable.ToggleButton_tbSpotColor, spotColor);
            offColor = a.getColor(R.styleable.ToggleButton_tbOffColor, offColor);
            borderWidth = a.getDimensionPixelSize(R.styleable.ToggleButton_tbBorderWidth, borderWidth);
            animate = a.getBoolean(R.styleable.ToggleButton_tbAnimate, animate);
            toggleOn = a.getBoolean(R.styleable.ToggleButton_tbAsDefaultOn, false);
            a.recycle();
        }
        fraction = toggleOn ? 1f : 0f;
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX(), y = event.getY();
            if (x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight()) {
                if (touchStatusListener != null) {
                    touchStatusListener.onTouchStatus(STATUS_CLICK);
                }
                if (!performClick()) {
                    toggle();
                }
            }
        }
        return true;
    }

    /** Flips the state and tells the listener. */
    public void toggle() {
        toggle(animate);
    }

    public void toggle(boolean animate) {
        toggleOn = !toggleOn;
        takeEffect(animate);
        notifyListener();
    }

    /** Turns on and tells the listener. */
    public void toggleOn() {
        setToggleOn();
        notifyListener();
    }

    /** Turns off and tells the listener. */
    public void toggleOff() {
        setToggleOff();
        notifyListener();
    }

    /** Turns on without telling the listener. */
    public void setToggleOn() {
        setToggleOn(animate);
    }

    public void setToggleOn(boolean animate) {
        toggleOn = true;
        takeEffect(animate);
    }

    /** Turns off without telling the listener. */
    public void setToggleOff() {
        setToggleOff(animate);
    }

    public void setToggleOff(boolean animate) {
        toggleOn = false;
        takeEffect(animate);
    }

    /** Shows the given state without telling the listener. */
    public void setToggle(boolean on) {
        if (on) {
            setToggleOn();
        } else {
            setToggleOff();
        }
    }

    /** Shows the given state at once, without animation and without telling the listener. */
    public void setToggleNoAnim(boolean on) {
        toggleOn = on;
        takeEffect(false);
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setTouchStatusListener(TouchStatusListener touchStatusListener) {
        this.touchStatusListener = touchStatusListener;
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onToggle(this, toggleOn);
        }
    }

    private void takeEffect(boolean animate) {
        float target = toggleOn ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            fraction = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = h / 2f;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        // track: border colour blending to the on colour
        paint.setColor(blend(offBorderColor, onColor, fraction));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // inner off area shrinks away as the switch turns on
        float inner = (1f - fraction);
        if (inner > 0) {
            float iw = (w - borderWidth * 2) * inner, ih = (h - borderWidth * 2) * inner;
            float cx = rect.centerX(), cy = rect.centerY();
            rect.set(cx - iw / 2f, cy - ih / 2f, cx + iw / 2f, cy + ih / 2f);
            paint.setColor(offColor);
            canvas.drawRoundRect(rect, ih / 2f, ih / 2f, paint);
        }
        // spot
        float spotRadius = radius - borderWidth;
        float cx = getPaddingLeft() + radius + (w - 2 * radius) * fraction;
        paint.setColor(spotColor);
        canvas.drawCircle(cx, getPaddingTop() + h / 2f, spotRadius, paint);
    }

    private static int blend(int from, int to, float f) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            fraction = toggleOn ? 1f : 0f;
        }
        super.onDetachedFromWindow();
    }

    public interface OnToggleChanged {
        void onToggle(ToggleButton button, boolean on);
    }

    /** Touch notice given before a tap toggles the switch ({@link #STATUS_CLICK}). */
    public interface TouchStatusListener {
        void onTouchStatus(int status);
    }
}
