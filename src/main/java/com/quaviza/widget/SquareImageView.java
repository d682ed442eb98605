/*
 * Makes an ImageView square by passing its width spec as the height spec too.
 */
package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView as tall as it is wide.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width W, the height is measured to exactly W as well.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
