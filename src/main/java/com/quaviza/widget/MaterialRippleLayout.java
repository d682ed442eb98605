package com.quaviza.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that shows a touch ripple over its child when pressed (the ripple is drawn as the
 * frame's foreground, so the child keeps its own background).
 */
public class MaterialRippleLayout extends FrameLayout {

    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setForeground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null, new android.graphics.drawable.ColorDrawable(0xFFFFFFFF)));
        setClickable(true);
    }
}
