/*
 * Lets the user drag the container's RecyclerView leftward once its list is scrolled fully to the
 * end, and can slide a companion view along with it. onFinishInflate finds the RecyclerView.
 * onLayout records the list's resting bounds and sets a one-shot listener that captures the
 * companion's resting bounds. dispatchTouchEvent shifts both views by a damped offset while the
 * finger moves, and recoverLayout animates them back on release. Dragging past MAX_OFFSET changes
 * the companion's label and sets isMoveToPosition, and releasing in that state calls
 * OnPullToLeftListener. The companion moves only after setMoveViews has been called.
 */
package com.quaviza.widget;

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
import com.velviria.R;

public class PullToLeftViewGroup extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private View childView, mMoveView;
    private Rect originalRect = new Rect(), mMoveRect;
    /**
     * isMoved is true while the views are displaced from rest; isMoveToPosition records that the
     * current drag has passed the MAX_OFFSET threshold.
     */
    private boolean isMoved = false, isUp, isMoveToPosition;
    private float startX;
    private static final long ANIM_TIME = 200;//松开回弹的时间
    private static final float OFFSET_RADIO = 0.4f;//阻尼系数，越小，左拉所需的距离就越大
    /**
     * Static, so every instance shares it; it is zero until setMoveViews stores the pixel value
     * for 80 from DensityUtil.dip2px.
     */
    private static int MAX_OFFSET;
    private TextView moveText;
    private OnLayoutChangeListener mMoveLayoutListener;
    OnPullToLeftListener mOnPullToLeftListener;

    public void setOnPullToLeftListener(OnPullToLeftListener onPullToLeftListener) {
        this.mOnPullToLeftListener = onPullToLeftListener;
    }

    public interface OnPullToLeftListener {
        void onReleaseFingerToUpload();
    }

    public PullToLeftViewGroup(Context context) {
        this(context, null);
    }

    public PullToLeftViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToLeftViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullToLeftViewGroup);
        // Reads index 0 of the PullToLeftViewGroup styleable, which defaults to false.
        isUp = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Refreshed on every layout pass, so drag offsets and recovery are always measured from
        // the list's latest resting position.
        originalRect.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
        if (mMoveView != null) {
            // Drops any pending listener first, so at most one capture listener is ever registered
            // on mMoveView.
            removeMoveLayoutListener();
            mMoveLayoutListener = new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Unregisters after the first layout change, so later manual layout() calls
                    // made while dragging never overwrite the resting rectangle.
                    v.removeOnLayoutChangeListener(this);
                    mMoveLayoutListener = null;
                    mMoveRect = new Rect();
                    if (isUp) {
                        // When isUp is set, the stored top sits 30 px higher, so the companion is
                        // laid out raised during drag and recovery.
                        mMoveRect.set(v.getLeft(), v.getTop() - 30, v.getRight(), v.getBottom());
                    } else {
                        mMoveRect.set(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());//初始矩形 用来设置动画效果,和放下手指后回弹
                    }
                }
            };
            mMoveView.addOnLayoutChangeListener(mMoveLayoutListener);
        }
    }

    private void removeMoveLayoutListener() {
        if (mMoveView != null && mMoveLayoutListener != null) {
            mMoveView.removeOnLayoutChangeListener(mMoveLayoutListener);
        }
        mMoveLayoutListener = null;
    }


    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof RecyclerView) {
                    if (childView != null) {
                        throw new RuntimeException("只能存在一个RecyclerView");
                    } else {
                        childView = getChildAt(i);
                    }
                }
            }
        }
        if (childView == null) {
            throw new RuntimeException("子容器中必须有一个RecyclerView");
        }
        // Asks for a single extra layout pass after the first global layout; onGlobalLayout
        // removes the listener so this does not repeat.
        getViewTreeObserver().addOnGlobalLayoutListener(PullToLeftViewGroup.this);
        super.onFinishInflate();
    }

    @Override
    public void onGlobalLayout() {
        this.requestLayout();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setMoveViews(View view) {
        mMoveView = view;
        moveText = mMoveView.findViewById(R.id.move_text_view);
        MAX_OFFSET = DensityUtil.dip2px(view.getContext(), 80);
        requestLayout();
    }

    /**
     * 松开后缓慢恢复
     */
    private void recoverLayout() {
        if (isMoved == false) {
            return;
        }
        if (!(mMoveView == null || mMoveRect == null)) {
            // Starts from the current displacement: a view dragged 40 px left gets fromXDelta -40
            // and eases to 0 while it is laid back at rest.
            TranslateAnimation translateAnimation = new TranslateAnimation(mMoveView.getRight() - mMoveRect.right, 0, 0, 0);
            translateAnimation.setDuration(ANIM_TIME);
            mMoveView.startAnimation(translateAnimation);
            // Removes the pending capture so the following layout() call is not recorded as a new
            // resting rectangle.
            removeMoveLayoutListener();
            mMoveView.layout(mMoveRect.left, mMoveRect.top, mMoveRect.right, mMoveRect.bottom);
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(childView.getRight() - originalRect.right, 0, 0, 0);
        translateAnimation.setDuration(ANIM_TIME);
        childView.startAnimation(translateAnimation);//动画
        childView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        isMoved = false;
    }

    /**
     * 判断是否滑到了最右端
     */
    private boolean isCanPullUp() {
        RecyclerView.Adapter adapter = ((RecyclerView) childView).getAdapter();
        if (adapter == null) {
            // With no adapter the list counts as already at its end, so dragging is allowed.
            return true;
        }
        // Last adapter index; with 10 items this is 9.
        int itemCount = adapter.getItemCount() - 1;
        int lastVisiblePosition = ((LinearLayoutManager) ((RecyclerView) childView).getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisiblePosition >= itemCount) {
            // Picks the child slot holding the last visible item, taking the larger of the visible
            // span and the final child index.
            int index = Math.max(lastVisiblePosition - ((LinearLayoutManager) ((RecyclerView) childView).getLayoutManager()).findFirstVisibleItemPosition(), ((RecyclerView) childView).getChildCount() - 1);
            View lastView = ((RecyclerView) childView).getChildAt(index);
            if (lastView != null && lastView.getRight() <= childView.getRight() - childView.getLeft()) {//最后一个可见的view需要完整的显示，否则不让拖动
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
        // Touches outside the list's resting horizontal span are consumed without reaching any
        // child, and any drag in progress is undone.
        if (ev.getX() >= originalRect.right || ev.getX() <= originalRect.left) {
            if (isMoved) {
                recoverLayout();
            }
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startX = ev.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (isMoved) {
                    // 回到初始位置
                    recoverLayout();
                    if (mOnPullToLeftListener != null) {
                        // The callback fires only if the drag crossed the threshold before
                        // release.
                        if (isMoveToPosition)
                            mOnPullToLeftListener.onReleaseFingerToUpload();
                    }
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            default:
                // Other actions, such as cancel or pointer events, pass through unchanged.
                return super.dispatchTouchEvent(ev);
        }

        // Negative when the finger has moved left of the anchor.
        int detalX = (int) (ev.getX() - startX);
        boolean canMove = isCanPullUp() && detalX < 0;
        if (canMove) {
            // Damped by 0.4: a 200 px leftward finger move shifts the views by -80 px.
            int offset = (int) (detalX * OFFSET_RADIO);

            childView.layout(originalRect.left + offset, originalRect.top, originalRect.right + offset, originalRect.bottom);//移动RecyclerView栏
            this.getParent().requestDisallowInterceptTouchEvent(true);//请求父容器不要拦截本容器和其子容器之间的触摸事件。
            isMoved = true;
            if (!(mMoveView == null || mMoveRect == null)) {
                // If MAX_OFFSET is 240 px, the finger must travel 600 px left, because 600 × 0.4 =
                // 240.
                boolean isMoveUp = -offset >= MAX_OFFSET;
                if (isMoveUp && !isMoveToPosition) {//拖动距离超过阈值，提示松开查看更多
                    moveText.setText("松开滑动\n查看更多资讯");
                    isMoveToPosition = true;
                }
                if (!isMoveUp && isMoveToPosition) {
                    moveText.setText("继续滑动\n查看更多资讯");
                    isMoveToPosition = false;
                }
                removeMoveLayoutListener();
                mMoveView.layout(mMoveRect.left + offset, mMoveRect.top, mMoveRect.right + offset, mMoveRect.bottom);//移动mMoveView
            }
            // Changes this event to a cancel in place, so the RecyclerView stops its own gesture
            // while the container moves it.
            ev.setAction(MotionEvent.ACTION_CANCEL);
            childView.dispatchTouchEvent(ev);
            return true;
        } else {
            // Re-anchors while dragging is not allowed, so a drag that becomes possible later
            // starts from zero offset instead of jumping.
            startX = ev.getX();
        }
        // Reached when the finger moves back right of the anchor mid-drag; the views snap back and
        // the event goes to the children.
        if (isMoved) {
            recoverLayout();
            isMoved = false;
        }
        return super.dispatchTouchEvent(ev);
    }

}
