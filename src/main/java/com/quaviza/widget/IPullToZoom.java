/*
 * Contract for a pull-to-zoom view over root type T: it reads styled attributes, exposes its
 * header, zoom and root views, and reports state flags.
 */
package com.quaviza.widget;

import android.content.res.TypedArray;
import android.view.View;

interface IPullToZoom<T extends View> {

    void handleStyledAttributes(TypedArray typedArray);

    View getHeaderView();

    View getZoomView();

    T getRootView();

    boolean isHideHeader();

    boolean isParallax();

    boolean isZooming();

    boolean isPullToZoomEnabled();
}
