package com.quaviza.widget.android;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The androidx pull-to-refresh layout under the name the older pages use, with its former
 * colour setter.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours (resource ids) of the progress animation; the older name of setColorSchemeResources. */
    public void setColorScheme(int... colorResIds) {
        setColorSchemeResources(colorResIds);
    }
}
