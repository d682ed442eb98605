package com.quaviza.widget.weiboview;

/**
 * Told when the user drags a badge off its view to dismiss it.
 */
public interface BGADragDismissDelegate {
    void onDismiss(BGABadgeable badgeable);
}
