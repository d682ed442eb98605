/*
 * Shows an emoji as an image inside text. The drawable resource is loaded only on the first
 * getDrawable call, sized to a square, and then reused.
 */
package com.quaviza.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

class EmojiSpan extends DynamicDrawableSpan
{
    private final Context mContext;
    private final int mResourceId;
    private Drawable mDrawable;
    private final int mSize;

    public EmojiSpan(Context context, int resourceId, int size)
    {
        this.mContext = context;
        this.mResourceId = resourceId;
        this.mSize = size;
    }

    public Drawable getDrawable()
    {
        if (this.mDrawable == null) {
        	try{
        		this.mDrawable = this.mContext.getResources().getDrawable(this.mResourceId);
        		// The box is mSize by mSize at the origin, so a size of 48 gives a 48x48 image.
        		this.mDrawable.setBounds(0, 0, this.mSize, this.mSize);
        	}catch(Exception e){
        		
        	}

        }
        return this.mDrawable;
    }
}
