package com.quaviza.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Layout that places its children in rows, starting a new row when one is full: the apmem
 * FlowLayout under the name the screens use.
 */
public class FlowLayout extends org.apmem.tools.layouts.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
