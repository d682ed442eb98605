package com.quaviza.osc.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The gallery's pager: leaves a swipe to the current page while its zoomed image can still move
 * that way, and survives the scaling gestures that upset ViewPager.
 */
public class PreviewerViewPager extends ViewPager {
    private float downX;

    public PreviewerViewPager(Context context) {
        super(context);
    }

    public PreviewerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            ImagePreviewView preview = findCurrentPreview();
            int direction = ev.getX() > downX ? -1 : 1;
            if (preview != null && preview.canScrollHorizontallyBy(direction)) return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private ImagePreviewView findCurrentPreview() {
        View page = findViewWithTag(getCurrentItem());
        if (page == null) return null;
        return page instanceof ImagePreviewView ? (ImagePreviewView) page : findPreviewIn(page);
    }

    private static ImagePreviewView findPreviewIn(View view) {
        if (view instanceof ImagePreviewView) return (ImagePreviewView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImagePreviewView found = findPreviewIn(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
