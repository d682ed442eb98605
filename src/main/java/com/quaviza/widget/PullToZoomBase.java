/*
 * Turns a vertical drag, made while the content is at its top, into a header stretch. The
 * constructor asks the subclass for its scrolling root view, inflates the optional zoom and header
 * layouts, and hands the styled attributes to handleStyledAttributes before adding the root view.
 * Touch handling runs in two stages. onInterceptTouchEvent notes where a touch goes down and takes
 * over the gesture once a downward move passes the touch slop. onTouchEvent then turns each move
 * into a damped pull distance for pullHeaderToZoom and the listener, and on release calls
 * smoothScrollToTop and reports the end. The isBeingDragged, isZooming and last-position fields
 * are the state the two methods share.
 */
package com.quaviza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.velviria.R;

/**
 * Container with a picture header that stretches (zooms) when the content is pulled down at its
 * top and springs back on release. The zoom picture, the header and the content come from the
 * layout (zoomView, headerView, contentView); subclasses supply the scrolling root view.
 */
public abstract class PullToZoomBase<T extends View> extends LinearLayout implements IPullToZoom<T> {

    /** Hears the pull: the stretch distance while pulling, then the release. */
    public interface OnPullZoomListener {
        /**
         * Receives the pull distance, which is zero or negative: the downward drag divided by
         * FRICTION.
         */
        void onPullZooming(int newScrollValue);

        /**
         * Called once, on release, after the spring-back has started.
         */
        void onPullZoomEnd();
    }

    /**
     * Halves the finger movement, so a 120 px drag stretches the header by 60 px.
     */
    private static final float FRICTION = 2.0f;

    /**
     * Created by createRootView during this constructor, before any subclass constructor body
     * runs.
     */
    protected T mRootView;
    protected View mHeaderView;
    protected View mZoomView;
    /**
     * Full display height in pixels, read once at construction.
     */
    protected int mScreenHeight;

    private boolean isZoomEnabled = true;
    private boolean isParallax = true;
    /**
     * Set on the first handled drag move and cleared on release, so the end callback fires only
     * after an actual stretch.
     */
    private boolean isZooming;
    private boolean isHideHeader;
    private final int mTouchSlop;
    private boolean isBeingDragged;
    private float mLastMotionY;
    private float mLastMotionX;
    /**
     * Y position where the touch went down at the top of the content; every pull distance is
     * measured from it.
     */
    private float mInitialMotionY;
    private OnPullZoomListener onPullZoomListener;

    public PullToZoomBase(Context context) {
        this(context, null);
    }

    public PullToZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // This runs inside the base constructor, so a subclass's createRootView must not rely on
        // its own field initializers or constructor body.
        mRootView = createRootView(context, attrs);
        if (attrs != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToZoomView);
            int zoomViewResId = a.getResourceId(R.styleable.PullToZoomView_zoomView, 0);
            // Resource id 0 means the attribute is absent, so no view is inflated.
            if (zoomViewResId > 0) {
                mZoomView = inflater.inflate(zoomViewResId, null, false);
            }
            int headerViewResId = a.getResourceId(R.styleable.PullToZoomView_headerView, 0);
            if (headerViewResId > 0) {
                mHeaderView = inflater.inflate(headerViewResId, null, false);
            }
            isParallax = a.getBoolean(R.styleable.PullToZoomView_isHeaderParallax, true);
            // Subclass hook that builds the view tree. It runs only when attributes exist, and
            // before this constructor adds the root view.
            handleStyledAttributes(a);
            a.recycle();
        }
        addView(mRootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setOnPullZoomListener(OnPullZoomListener onPullZoomListener) {
        this.onPullZoomListener = onPullZoomListener;
    }

    @Override
    public T getRootView() {
        return mRootView;
    }

    @Override
    public View getZoomView() {
        return mZoomView;
    }

    @Override
    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public boolean isPullToZoomEnabled() {
        return isZoomEnabled;
    }

    @Override
    public boolean isZooming() {
        return isZooming;
    }

    @Override
    public boolean isParallax() {
        return isParallax;
    }

    @Override
    public boolean isHideHeader() {
        return isHideHeader;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When zoom is disabled or the header is hidden, touches always go to the children.
        if (!isPullToZoomEnabled() || isHideHeader()) {
            return false;
        }
        final int action = event.getActionMasked();
        // Lifting or cancelling ends the drag, and the up or cancel event still reaches the
        // children.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        // Once a drag has started, every later move is taken from the children.
        if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (isReadyForPullStart()) {
                    final float y = event.getY(), x = event.getX();
                    final float diff = y - mLastMotionY;
                    final float oppositeDiff = x - mLastMotionX;
                    // A drag starts only for a downward move larger than the touch slop and more
                    // vertical than horizontal. The last position is updated only here, so the
                    // distance builds up from the down point. For example, with a 16 px slop, a
                    // move 20 px down and 5 px sideways starts it.
                    if (Math.abs(diff) > mTouchSlop && Math.abs(diff) > Math.abs(oppositeDiff) && diff >= 1f) {
                        mLastMotionY = y;
                        mLastMotionX = x;
                        isBeingDragged = true;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPullStart()) {
                    // The start position is recorded only when the content is at its top;
                    // otherwise the previous values stay.
                    mLastMotionY = mInitialMotionY = event.getY();
                    mLastMotionX = event.getX();
                    isBeingDragged = false;
                }
                break;
            default:
                break;
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullToZoomEnabled() || isHideHeader()) {
            return false;
        }
        // A touch that starts on a screen edge is left alone.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged) {
                    mLastMotionY = event.getY();
                    mLastMotionX = event.getX();
                    pullEvent();
                    // Marks that the header has actually been stretched, which the release branch
                    // checks.
                    isZooming = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPullStart()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    // Returning true keeps this view receiving the rest of the gesture.
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    if (isZooming()) {
                        // Starts the spring-back before the listener hears the end.
                        smoothScrollToTop();
                        if (onPullZoomListener != null) {
                            onPullZoomListener.onPullZoomEnd();
                        }
                        isZooming = false;
                        return true;
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        // Moving down makes initial minus last negative. Moving above the start gives 0 through
        // min. For example, a touch down at 100 and a move to 340 gives -240 / 2 = -120.
        int newScrollValue = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
        pullHeaderToZoom(newScrollValue);
        if (onPullZoomListener != null) {
            onPullZoomListener.onPullZooming(newScrollValue);
        }
    }

    /**
     * Called from the base constructor, so a subclass's fields are still unassigned when this
     * runs.
     */
    protected abstract T createRootView(Context context, AttributeSet attrs);

    /** Stretches the header by the (negative) pull distance. */
    protected abstract void pullHeaderToZoom(int newScrollValue);

    /** Brings the stretched header back to its size. */
    protected abstract void smoothScrollToTop();

    /** Whether the content is at its top, where a pull down stretches the header. */
    protected abstract boolean isReadyForPullStart();
}
