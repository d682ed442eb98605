package com.quaviza.widget.sketchpad;

import android.util.SparseArray;

import java.util.List;

/**
 * Drawings kept while a page is recreated: the strokes of each topic, by topic id.
 */
public class DrawingBoradConstants {
    public static final SparseArray<List<IBasePath>> pathSaveArray = new SparseArray<>();
}
