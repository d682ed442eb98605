/*
 * An image view that finds an Animatable in its background, or else in its image drawable, caches
 * it and starts or stops it on request. Any visibility change stops the animation, and an
 * AnimationDrawable is reset to its first frame.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AnimationImageView extends AppCompatImageView {

    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimationImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Runs for every value, VISIBLE included, so start must be called after showing the view.
        stop();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Drops the cached Animatable so the next start or stop looks it up again from the new
        // image.
        if(aDrawable!=null)
            aDrawable = null;
    }

    Animatable aDrawable;


    public boolean isNonNullADrawable(){
        if(aDrawable==null) {
            // The background is checked first, so when both are Animatable only the background is
            // controlled.
            if (getBackground() instanceof Animatable){
                aDrawable = (Animatable) getBackground();
            }else{
                Drawable drawable = getDrawable();
                if(drawable instanceof Animatable)
                    aDrawable = (Animatable) drawable;
            }
        }

        return aDrawable!=null;
    }

    public void start(){
        if(isNonNullADrawable())
            aDrawable.start();
    }
    public void stop(){
        if(isNonNullADrawable()) {
            aDrawable.stop();
            if (aDrawable instanceof AnimationDrawable) {
                ((AnimationDrawable) aDrawable).selectDrawable(0);
            }
        }
    }
}
