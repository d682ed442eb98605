/*
 * GingerScroller for Ice Cream Sandwich and later, whose updateScroll advances the OverScroller
 * exactly once per call.
 */
package com.quaviza.widget.gustureimageview.scrollerproxy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class IcsScroller extends GingerScroller {

    public IcsScroller(Context context) {
        super(context);
    }

    @Override
    public boolean updateScroll() {
        return scroller.computeScrollOffset();
    }

}
