// Stand-in for handmark Android-PullToRefresh, which no registry serves as a usable artifact.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A layout holding one scrolling view (made by the subclass) between a hidden header and footer.
 * Dragging past the view's start or end (as the Mode allows) pulls the header or footer in;
 * releasing it beyond its height starts a refresh, which stays shown until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final float FRICTION = 2.0f;
    private static final int SCROLL_DURATION_MS = 200;
    private static final String STATE_SUPER = "ptr_super";
    private static final String STATE_MODE = "ptr_mode";

    public enum Mode {
        /**
         * Only four modes exist here. The library also has MANUAL_REFRESH_ONLY, which turns off
         * the pull gesture but still lets setRefreshing() start a refresh.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum AnimationStyle {
        ROTATE, FLIP
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Separate answers for a pull at the start (down) and at the end (up).
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T refreshableView;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    /**
     * This proxy only sets the last-updated label. The library's loading-layout interface also
     * lets callers change the pull, release and refreshing texts and the indicator drawable.
     */
    private final ILoadingLayout loadingLayoutProxy = label -> {
        headerLayout.setLastUpdatedLabel(label);
        footerLayout.setLastUpdatedLabel(label);
    };
    private int touchSlop;
    private float initialPos;
    private float lastPos;
    private boolean beingDragged;
    private ValueAnimator scroller;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        this.mode = mode;
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle style) {
        // The animation style is ignored, so header and footer always use the same spinner layout.
        // The library builds a rotating or a flipping indicator according to it.
        this(context, mode);
    }

    public abstract Orientation getPullToRefreshScrollDirection();

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /**
     * The attributes are only passed on to createRefreshableView. The library also reads its own
     * XML attributes from them, such as the mode, which this stub never does.
     */
    private void init(Context context, AttributeSet attrs) {
        boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        setGravity(Gravity.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.addView(refreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams wrapperParams = vertical
                ? new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)
                : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        super.addView(headerLayout, -1, loadingParams(vertical));
        super.addView(wrapper, -1, wrapperParams);
        super.addView(footerLayout, -1, loadingParams(vertical));
        updateUiForMode();
    }

    private LayoutParams loadingParams(boolean vertical) {
        int size = headerLayout.getContentSize();
        return vertical ? new LayoutParams(LayoutParams.MATCH_PARENT, size) : new LayoutParams(size, LayoutParams.MATCH_PARENT);
    }

    /**
     * Views added from XML go into the refreshable view when it is a ViewGroup.
     */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        if (refreshableView instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    private void updateUiForMode() {
        int size = headerLayout.getContentSize();
        headerLayout.setVisibility(mode.permitsPullFromStart() ? VISIBLE : GONE);
        footerLayout.setVisibility(mode.permitsPullFromEnd() ? VISIBLE : GONE);
        int start = mode.permitsPullFromStart() ? -size : 0;
        int end = mode.permitsPullFromEnd() ? -size : 0;
        if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
            setPadding(0, start, 0, end);
        } else {
            setPadding(start, 0, end, 0);
        }
        currentMode = mode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return loadingLayoutProxy;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            updateUiForMode();
        }
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    /**
     * Ends the refresh: the header or footer slides back out of sight.
     */
    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    /**
     * Shows the header refreshing, as if pulled, and tells the listener.
     */
    public final void setRefreshing() {
        if (!isRefreshing()) {
            currentMode = mode.permitsPullFromStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
            setState(State.REFRESHING);
        }
    }

    private void setState(State newState) {
        state = newState;
        LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        layout.show(newState);
        switch (newState) {
            case RESET:
                beingDragged = false;
                smoothScrollTo(0);
                headerLayout.show(State.RESET);
                footerLayout.show(State.RESET);
                break;
            case REFRESHING:
                int size = layout.getContentSize();
                smoothScrollTo(currentMode == Mode.PULL_FROM_END ? size : -size);
                callRefreshListener();
                break;
            default:
                break;
        }
    }

    private void callRefreshListener() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private boolean vertical() {
        return getPullToRefreshScrollDirection() == Orientation.VERTICAL;
    }

    private float pos(MotionEvent event) {
        return vertical() ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || !isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && beingDragged) return true;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    initialPos = lastPos = pos(event);
                    beingDragged = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRefreshing()) return true;
                if (isReadyForPull()) {
                    float p = pos(event);
                    float diff = p - lastPos;
                    if (Math.abs(diff) > touchSlop) {
                        if (diff >= 1f && mode.permitsPullFromStart() && isReadyForPullStart()) {
                            lastPos = p;
                            beingDragged = true;
                            currentMode = Mode.PULL_FROM_START;
                        } else if (diff <= -1f && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                            lastPos = p;
                            beingDragged = true;
                            currentMode = Mode.PULL_FROM_END;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || !isEnabled()) return false;
        if (isRefreshing()) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    initialPos = lastPos = pos(event);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastPos = pos(event);
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (state == State.RELEASE_TO_REFRESH) {
                        setState(State.REFRESHING);
                    } else {
                        setState(State.RESET);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean isReadyForPull() {
        return (mode.permitsPullFromStart() && isReadyForPullStart())
                || (mode.permitsPullFromEnd() && isReadyForPullEnd());
    }

    private void pullEvent() {
        int scroll;
        LoadingLayout layout;
        if (currentMode == Mode.PULL_FROM_END) {
            scroll = Math.round(Math.max(initialPos - lastPos, 0) / FRICTION);
            layout = footerLayout;
        } else {
            scroll = Math.round(Math.min(initialPos - lastPos, 0) / FRICTION);
            layout = headerLayout;
        }
        setHeaderScroll(scroll);
        if (scroll != 0) {
            State next = Math.abs(scroll) >= layout.getContentSize() ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
            if (next != state) {
                state = next;
                layout.show(next);
            }
        }
    }

    private void setHeaderScroll(int value) {
        int max = headerLayout.getContentSize() * 3;
        value = Math.max(-max, Math.min(max, value));
        if (vertical()) {
            scrollTo(0, value);
        } else {
            scrollTo(value, 0);
        }
    }

    private void smoothScrollTo(int target) {
        if (scroller != null) scroller.cancel();
        int from = vertical() ? getScrollY() : getScrollX();
        if (from == target) return;
        scroller = ValueAnimator.ofInt(from, target);
        scroller.setDuration(SCROLL_DURATION_MS);
        scroller.addUpdateListener(animation -> setHeaderScroll((Integer) animation.getAnimatedValue()));
        scroller.start();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        // Only the mode is saved. The library also saves the refresh state and, on restore, shows
        // a refresh that was running again.
        bundle.putInt(STATE_MODE, mode.ordinal());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            setMode(Mode.values()[bundle.getInt(STATE_MODE, mode.ordinal())]);
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * The header or footer: a spinner and the state text, with the last-updated label below.
     */
    private static final class LoadingLayout extends LinearLayout {
        private final boolean start;
        private final ProgressBar progress;
        private final TextView text;
        private final TextView subText;
        private final int contentSize;

        LoadingLayout(Context context, boolean start) {
            super(context);
            this.start = start;
            contentSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                    context.getResources().getDisplayMetrics()));
            setGravity(Gravity.CENTER);
            setOrientation(HORIZONTAL);
            progress = new ProgressBar(context);
            int spinner = contentSize / 2;
            addView(progress, new LayoutParams(spinner, spinner));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setGravity(Gravity.CENTER);
            text = new TextView(context);
            subText = new TextView(context);
            subText.setVisibility(GONE);
            texts.addView(text);
            texts.addView(subText);
            addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            show(State.RESET);
        }

        int getContentSize() {
            return contentSize;
        }

        void setLastUpdatedLabel(CharSequence label) {
            subText.setText(label);
            subText.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
        }

        void show(State state) {
            progress.setVisibility(state == State.REFRESHING ? VISIBLE : INVISIBLE);
            // The texts are fixed strings here, whatever the locale. The library takes them from
            // its string resources.
            switch (state) {
                case RELEASE_TO_REFRESH:
                    text.setText("释放立即刷新");
                    break;
                case REFRESHING:
                    text.setText("正在载入...");
                    break;
                default:
                    text.setText(start ? "下拉刷新" : "上拉加载更多");
                    break;
            }
        }
    }
}
