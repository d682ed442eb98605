package com.quaviza.widget.swipfreshlayout;

/**
 * Which edge a {@link SwipyRefreshLayout} can be pulled at: TOP refreshes, BOTTOM loads more,
 * BOTH allows either; the listener is told which edge was pulled.
 */
public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM,
    BOTH
}
