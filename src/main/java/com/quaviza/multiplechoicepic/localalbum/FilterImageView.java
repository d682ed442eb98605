/*
 * Pressing lays a translucent black colour filter over the image, and lifting or cancelling the
 * touch removes it; the event then goes on to the normal image-view handling, which still decides
 * clicks.
 */
package com.quaviza.multiplechoicepic.localalbum;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that darkens its picture while it is pressed, as touch feedback for the album's
 * pictures and buttons.
 */
public class FilterImageView extends AppCompatImageView {

    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 0x55 alpha is about a third opaque; SRC_ATOP tints only where the image itself
                // has pixels, so transparent areas stay clear.
                setColorFilter(Color.argb(0x55, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
            // A cancel must clear the filter too, or the view stays dark.
            case MotionEvent.ACTION_CANCEL:
                clearColorFilter();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
