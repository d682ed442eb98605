package com.quaroria.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The control group used in the layouts (id k_ctrl_group), with AControlGroupView's behaviour.
 */
public class ControlGroupView extends AControlGroupView {

    public ControlGroupView(Context context) {
        super(context);
    }

    public ControlGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
