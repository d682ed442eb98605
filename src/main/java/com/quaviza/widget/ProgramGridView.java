/*
 * Subclass of DragGridView that only passes its constructor arguments upward.
 */
package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ProgramGridView extends DragGridView {

    public ProgramGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
