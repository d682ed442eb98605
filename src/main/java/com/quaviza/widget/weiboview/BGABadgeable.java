package com.quaviza.widget.weiboview;

import android.graphics.Bitmap;
import android.view.MotionEvent;

/**
 * A view that can carry a badge (dot, text or picture) drawn by its {@link BGABadgeViewHelper}.
 */
public interface BGABadgeable {

    void showCircleBadge();

    void showTextBadge(String text);

    void hideBadge();

    void showDrawableBadge(Bitmap bitmap);

    /** Receives the badge being dragged away. */
    void setDragDismissDelegage(BGADragDismissDelegate delegate);

    /** The view's own touch handling, for touches the badge does not take. */
    boolean superOnTouchEvent(MotionEvent event);
}
