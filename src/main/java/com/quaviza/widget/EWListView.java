package com.quaviza.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;

import com.quaviza.fragment.OnHideListener;

/**
 * Sentence list of an article page. While {@link #interceptTouch} is on it takes drags from its
 * items (the list scrolls); off, the items keep their touches (e.g. text selection). A set
 * {@link #listener} hears how far the list scrolled, to hide or show the page header; a set
 * {@link #activity} gets its soft keyboard closed when the list starts scrolling.
 */
public class EWListView extends ListView implements AbsListView.OnScrollListener {

    public boolean interceptTouch = true;
    public OnHideListener listener;
    public Activity activity;

    private boolean touchScrolling;
    private int lastTop;

    public EWListView(Context context) {
        this(context, null);
    }

    public EWListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!interceptTouch && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            touchScrolling = true;
            if (activity != null) {
                View focus = activity.getCurrentFocus();
                if (focus != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                }
            }
        } else if (scrollState == SCROLL_STATE_IDLE) {
            touchScrolling = false;
            if (listener != null) {
                listener.reCalculateTop(lastTop, lastTop < 0);
            }
        }
    }

    /** Top of the list content relative to the view: 0 at the start, negative once scrolled. */
    private static int listTop(AbsListView view) {
        View first = view.getChildAt(0);
        if (first == null) {
            return 0;
        }
        return first.getTop() - view.getFirstVisiblePosition() * first.getHeight();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int top = listTop(view);
        if (touchScrolling && listener != null) {
            listener.setPaddingTop(lastTop - top);
        }
        lastTop = top;
    }
}
