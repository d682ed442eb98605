/*
 * Places two children in the same padded area. One is the content, the first child that is not the
 * scene's ImageView; the other is that ImageView, drawn beneath the content. A drag is intercepted
 * only when the content is at its top. Each move shifts the content down by an eased amount and
 * updates the drawable's percent. On release the layout either starts refreshing, holding the
 * content at totalDragDistance, or animates the content back to 0. currentOffsetTop, shared by
 * touch handling, layout and the animator, records the content's current shift.
 */
package com.quaviza.widget.yalantis.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * Pull-to-refresh layout with a drawn scene (a {@link SunRefreshView}) above its single content
 * child: pulling the content down reveals the scene, releasing past the drag distance starts the
 * refresh and tells the listener; {@link #setRefreshing(boolean)} ends it.
 */
public class PullToRefreshView extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int DRAG_MAX_DISTANCE_DP = 120;

    private final ImageView refreshImageView;
    private final BaseRefreshView refreshDrawable;
    /**
     * 120 dp in pixels, e.g. 240 px at density 2. It is both the refresh threshold and the resting
     * offset while refreshing.
     */
    private final int totalDragDistance;
    private final int touchSlop;
    private View target;
    private int currentOffsetTop;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialMotionY;
    private OnRefreshListener listener;
    private ValueAnimator offsetAnimator;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        totalDragDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DRAG_MAX_DISTANCE_DP, getResources().getDisplayMetrics());
        refreshImageView = new ImageView(context);
        refreshDrawable = new SunRefreshView(context, this);
        refreshImageView.setImageDrawable(refreshDrawable);
        // Added in the constructor, so the ImageView comes before any children added later, such
        // as those from XML.
        addView(refreshImageView);
        setWillNotDraw(false);
        // Drawing order comes from getChildDrawingOrder, which keeps the scene under the content
        // whatever its index.
        setChildrenDrawingOrderEnabled(true);
    }

    public int getTotalDragDistance() {
        return totalDragDistance;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts (showing the scene at the refresh point) or ends the refresh. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        ensureTarget();
        if (refreshing) {
            // The percent is set to 1 here because the animator leaves the percent alone while
            // refreshing.
            refreshDrawable.setPercent(1f, true);
            animateOffsetTo(totalDragDistance);
            refreshDrawable.start();
        } else {
            refreshDrawable.stop();
            animateOffsetTo(0);
        }
    }

    private void ensureTarget() {
        if (target != null) {
            return;
        }
        // Searched only while unset; once found, the reference is kept even if the children
        // change.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshImageView) {
                target = child;
                break;
            }
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // the scene is drawn first, under the content that slides down over it
        int imageIndex = indexOfChild(refreshImageView);
        // With the image at index 1 of three children, draw positions 0, 1, 2 map to children 1,
        // 0, 2: the image first, then the rest in order.
        if (i == 0) {
            return imageIndex;
        }
        return i <= imageIndex ? i - 1 : i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (target != null) {
            target.measure(w, h);
        }
        refreshImageView.measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int left = getPaddingLeft(), top = getPaddingTop();
        int right = r - l - getPaddingRight(), bottom = b - t - getPaddingBottom();
        if (target != null) {
            // The content keeps its size and only moves down by the current offset; the ImageView
            // stays at the padded area.
            target.layout(left, top + currentOffsetTop, right, bottom + currentOffsetTop);
        }
        refreshImageView.layout(left, top, right, bottom);
    }

    private boolean canChildScrollUp() {
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No drag starts while disabled, while the content can still scroll up, or while
        // refreshing; those touches stay with the content.
        if (!isEnabled() || canChildScrollUp() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward motion past the touch slop starts a drag; upward motion never
                // does.
                if (ev.getY() - initialMotionY > touchSlop) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!beingDragged) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // At density 2 (distance 240), a 600 px finger move gives overscroll 300 and
                // percent 1.25. Then boundedPercent is 1, extra is 60, slingshot is 0.25, tension
                // is (0.0625 − 0.0039) × 2 ≈ 0.117, and targetY = 240 + 28 = 268. Tension tops out
                // at 0.5 when slingshot reaches 2, so the content never passes 1.5 times the
                // distance.
                float overscrollTop = (ev.getY() - initialMotionY) * DRAG_RATE;
                float percent = overscrollTop / totalDragDistance;
                if (percent < 0) {
                    return false;
                }
                float boundedPercent = Math.min(1f, Math.abs(percent));
                float extra = Math.abs(overscrollTop) - totalDragDistance;
                float slingshot = Math.max(0, Math.min(extra, totalDragDistance * 2f) / totalDragDistance);
                float tension = (float) ((slingshot / 4) - Math.pow(slingshot / 4, 2)) * 2f;
                int targetY = (int) (totalDragDistance * boundedPercent + totalDragDistance * tension);
                refreshDrawable.setPercent(percent, true);
                // offsetTopAndBottom is relative, so the difference from the current offset is
                // passed, not targetY itself.
                setTargetOffsetTop(targetY - currentOffsetTop);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                beingDragged = false;
                float overscrollTop = (ev.getY() - initialMotionY) * DRAG_RATE;
                // A refresh starts only on UP with eased overscroll beyond the distance, which
                // means a finger move of more than twice the distance; CANCEL or a shorter pull
                // slides the content back.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && overscrollTop > totalDragDistance) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    animateOffsetTo(0);
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void setTargetOffsetTop(int offset) {
        if (target == null) {
            return;
        }
        target.offsetTopAndBottom(offset);
        refreshDrawable.offsetTopAndBottom(offset);
        currentOffsetTop = target.getTop() - getPaddingTop();
        invalidate();
    }

    private void animateOffsetTo(int to) {
        // A running animation is cancelled first, so two animators never move the content at once.
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        final int from = currentOffsetTop;
        offsetAnimator = ValueAnimator.ofInt(from, to);
        offsetAnimator.setDuration(300);
        offsetAnimator.setInterpolator(new DecelerateInterpolator(2f));
        offsetAnimator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            // While refreshing, the percent stays at the 1 set by setRefreshing; otherwise the
            // scene follows the content back as it slides up.
            if (!refreshing) {
                refreshDrawable.setPercent(totalDragDistance == 0 ? 0 : value / (float) totalDragDistance, true);
            }
            setTargetOffsetTop(value - currentOffsetTop);
        });
        offsetAnimator.start();
    }
}
