package com.quaviza.widget.gif;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * Span that shows an {@link AnimatedGifDrawable} inside text; stopping it ends the animation
 * (e.g. when its row is recycled).
 */
public class AnimatedImageSpan extends DynamicDrawableSpan {

    private final Drawable drawable;

    public AnimatedImageSpan(Drawable drawable) {
        super(ALIGN_BOTTOM);
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public boolean isRuning() {
        return drawable instanceof AnimatedGifDrawable && ((AnimatedGifDrawable) drawable).isRunning();
    }

    public void stop() {
        if (drawable instanceof AnimatedGifDrawable) {
            ((AnimatedGifDrawable) drawable).stop();
        }
    }
}
