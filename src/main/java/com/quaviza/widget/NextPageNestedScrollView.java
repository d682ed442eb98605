/*
 * Acts as a NestedScrollView that reports every scroll position change to one optional listener,
 * passing the new and old horizontal and vertical offsets.
 */
package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class NextPageNestedScrollView extends NestedScrollView {
    public NextPageNestedScrollView(Context context) {
        this(context,null);
    }

    public NextPageNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NextPageNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private OnNexPageScrollChanged onNexPageScrollChanged;
    /**
     * Runs the normal scroll handling first, then notifies the listener if one is set. A null
     * listener makes this a plain NestedScrollView.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);


        if(onNexPageScrollChanged!=null){
            onNexPageScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks.
     */
    public void setOnNextPageScrollChanged(OnNexPageScrollChanged onXiaYiYeScrollChanged) {

        this.onNexPageScrollChanged = onXiaYiYeScrollChanged;
    }
    public interface OnNexPageScrollChanged{
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
