/*
 * A LinearLayout that lets the user drag its single RecyclerView child to the left once the list
 * is scrolled to its end, sliding an optional companion view along with it and firing a listener
 * when released past a distance threshold. onFinishInflate finds the RecyclerView, and onLayout
 * records its resting bounds and, once setMoveViews supplies the companion view, captures that
 * view's bounds on its next layout change. dispatchTouchEvent shifts both views by a damped offset
 * while the finger moves and swaps the hint text when the threshold is crossed. On release,
 * recoverLayout animates both back before the listener is notified. Touches outside the child's
 * recorded horizontal bounds are consumed and also trigger the snap-back.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.lib.utils.DensityUtil;

/**
 * @description : 实现向左拖拉的View
 */
public class PullToLeftViewGroup extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    OnPullToLeftListener mOnPullToLeftListener;

    public void setOnPullToLeftListener(OnPullToLeftListener onPullToLeftListener) {
        mOnPullToLeftListener = onPullToLeftListener;
    }

    // 松开即触发回调的拖拉距离
    private static int MAX_OFFSET;

    /**
     * Damping factor: a 100 px finger drag moves the content 40 px, so an 80 dp threshold needs
     * about 200 dp of finger travel.
     */
    private static final float OFFSET_RADIO = 0.4f;

    // 滑动的View(整个View)
    private View childView;
    private View mMoveView;
    private TextView moveText;
    private Rect originalRect = new Rect();
    /**
     * True while the content sits away from originalRect; recoverLayout does nothing while it is
     * false.
     */
    private boolean isMoved = false;
    /**
     * Whether the current drag has reached MAX_OFFSET; text is only changed when this flips, and
     * ACTION_UP reads it to decide on the callback.
     */
    private boolean isMoveToPosition;
    private static final long ANIM_TIME = 200;
    /**
     * Resting bounds of the move view; null until its first layout change after a listener is
     * attached, and drag code skips the move view while null.
     */
    private Rect mMoveRect;
    private OnLayoutChangeListener mMoveLayoutListener;
    private float startX;
    /**
     * When true, the captured move-view rectangle extends 30 px above the view's real top, so
     * every later layout with it raises the top edge.
     */
    private boolean isUp;


    public PullToLeftViewGroup(Context context) {
        this(context, null);
    }

    public PullToLeftViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToLeftViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PullToLeftViewGroup);
        isUp = array.getBoolean(R.styleable.PullToLeftViewGroup_canIsUp, false);
        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Depends on childView having been set by onFinishInflate.
        originalRect.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
        if (mMoveView != null) {
            removeMoveLayoutListener();
            // One-shot listener: it detaches after its first callback, so mMoveRect holds the
            // bounds from the layout pass after this one, not the positions set by drag-time
            // layout() calls.
            mMoveLayoutListener = new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    mMoveLayoutListener = null;
                    mMoveRect = new Rect();
                    if (isUp) {
                        mMoveRect.set(v.getLeft(), v.getTop() - 30, v.getRight(), v.getBottom());
                    } else {
                        mMoveRect.set(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    }
                }
            };
            mMoveView.addOnLayoutChangeListener(mMoveLayoutListener);
        }
    }

    /**
     * Detaches a pending capture listener so that a manual layout() of the move view is not
     * recorded as its resting bounds.
     */
    private void removeMoveLayoutListener() {
        if (mMoveView != null && mMoveLayoutListener != null) {
            mMoveView.removeOnLayoutChangeListener(mMoveLayoutListener);
        }
        mMoveLayoutListener = null;
    }

    @Override
    protected void onFinishInflate() {
        // Every child is scanned; a second RecyclerView, or none at all, throws.
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof RecyclerView) {
                    if (childView != null) {
                        throw new RuntimeException("只能存在一个RecyclerView");
                    }
                    childView = getChildAt(i);
                }
            }
        }
        if (childView == null) {
            throw new RuntimeException("子容器中必须有一个RecyclerView");
        }
        // Forces one extra layout pass after the first global layout, then the listener removes
        // itself.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        super.onFinishInflate();
    }

    @Override
    public void onGlobalLayout() {
        requestLayout();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setMoveViews(View moveViews) {
        mMoveView = moveViews;
        moveText = moveViews.findViewById(R.id.move_text_view);
        // Threshold is 80 dp in pixels, for example 240 px at density 3.
        MAX_OFFSET = DensityUtil.dip2px(moveViews.getContext(), 80F);
        // Triggers onLayout so a capture listener gets attached to the new move view.
        requestLayout();
    }

    /**
     * 回到初始位置
     */
    private void recoverLayout() {
        if (!isMoved) {
            return;
        }
        if (mMoveView != null && mMoveRect != null) {
            // The animation starts at the current displacement and ends at 0. For example, right
            // 560 against a resting right of 600 starts at -40, while layout() snaps the view back
            // at once underneath it.
            TranslateAnimation anim = new TranslateAnimation(mMoveView.getRight() - mMoveRect.right, 0, 0, 0);
            anim.setDuration(ANIM_TIME);
            mMoveView.startAnimation(anim);
            removeMoveLayoutListener();
            mMoveView.layout(mMoveRect.left, mMoveRect.top, mMoveRect.right, mMoveRect.bottom);
        }
        TranslateAnimation anim = new TranslateAnimation(childView.getRight() - originalRect.right, 0, 0, 0);
        anim.setDuration(ANIM_TIME);
        childView.startAnimation(anim);
        childView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        isMoved = false;
    }

    /**
     * 判断是否可以向左拉
     */
    private boolean isCanPullUp() {
        // With no adapter, pulling is always allowed.
        RecyclerView.Adapter adapter = ((RecyclerView) childView).getAdapter();
        if (adapter == null) {
            return true;
        }

        // Index of the last item, for example 9 for 10 items; this cast assumes a
        // LinearLayoutManager.
        int itemCount = adapter.getItemCount() - 1;
        int lastVisibleItemPosition = ((LinearLayoutManager) ((RecyclerView) childView).getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisibleItemPosition >= itemCount) {
            int childCount = ((RecyclerView) childView).getChildCount();
            // Picks the last visible child index. For example, first 6, last 9 and 4 children give
            // max(3, 3) = 3.
            childCount = Math.max(lastVisibleItemPosition - ((LinearLayoutManager) ((RecyclerView) childView).getLayoutManager()).findFirstVisibleItemPosition(), childCount - 1);
            View childAt = ((RecyclerView) childView).getChildAt(childCount);
            // Pulling is allowed only when that child's right edge fits within the RecyclerView's
            // width, meaning the last item is fully shown.
            if (childAt != null && childAt.getRight() <= (childView.getRight() - childView.getLeft())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (childView == null) {
            return super.dispatchTouchEvent(ev);
        }

        // Touches at or beyond the child's recorded edges never reach children.
        if (ev.getX() >= originalRect.right || ev.getX() <= originalRect.left) {
            if (isMoved) {
                recoverLayout();
            }
            return true;
        }

        switch (ev.getAction()) {
            // DOWN falls through on purpose: its offset is 0, so the else branch runs, which
            // re-anchors startX and passes the event on normally.
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
            case MotionEvent.ACTION_MOVE:
                int offsetX = (int) (ev.getX() - this.startX);
                if (isCanPullUp() && offsetX < 0) {
                    // For example, a finger offset of -150 becomes -60.
                    offsetX = (int) (offsetX * OFFSET_RADIO);
                    childView.layout(originalRect.left + offsetX, originalRect.top, originalRect.right + offsetX,
                            originalRect.bottom);

                    // Keeps ancestors from intercepting the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (mMoveView != null && mMoveRect != null) {
                        // Compares the damped content displacement, not the finger travel.
                        boolean reachTarget = -offsetX >= MAX_OFFSET;
                        if (reachTarget && !isMoveToPosition) {
                            moveText.setText("松开滑动\n查看更多资讯");
                            isMoveToPosition = true;
                        }
                        if (!reachTarget && isMoveToPosition) {
                            moveText.setText("继续滑动\n查看更多资讯");
                            isMoveToPosition = false;
                        }
                        // The capture listener must go before the manual layout, or the dragged
                        // position would overwrite mMoveRect.
                        removeMoveLayoutListener();
                        mMoveView.layout(mMoveRect.left + offsetX, mMoveRect.top, mMoveRect.right + offsetX, mMoveRect.bottom);
                    }
                    // Mutates this event into CANCEL before passing it to the RecyclerView, so the
                    // child abandons its gesture.
                    ev.setAction(MotionEvent.ACTION_CANCEL);//屏蔽长按事件
                    childView.dispatchTouchEvent(ev);
                    isMoved = true;
                    return true;
                } else {
                    // Re-anchoring here means a later leftward drag is measured from the point
                    // where it turned.
                    startX = ev.getX();
                    recoverLayout();
                    isMoved = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // After a drag the UP is consumed, so the RecyclerView never receives it.
                if (isMoved) {
                    recoverLayout();
                    if (mOnPullToLeftListener != null) {
                        if (isMoveToPosition) {
                            mOnPullToLeftListener.onReleaseFingerToUpload();
                        }
                    }
                    return true;
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public interface OnPullToLeftListener {
        void onReleaseFingerToUpload();
    }
}
