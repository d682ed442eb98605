package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.evbedor.lib.widget.Pager2SlidingTabStrip;

/**
 * Tab strip of the home pages for a ViewPager2: like {@link Pager2SlidingTabStrip}, with the
 * selected tab's title larger and bold unless the layout sets its own selected style.
 */
public class HomePager2SlidingTabStrip extends Pager2SlidingTabStrip {

    public HomePager2SlidingTabStrip(Context context) {
        this(context, null);
    }

    public HomePager2SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean styled = attrs != null && (attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "pstsSelectedTextSize") != null
                || attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "pstsSelectedBold") != null);
        if (!styled) {
            setSelectedTextStyle((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()), true);
        }
    }
}
