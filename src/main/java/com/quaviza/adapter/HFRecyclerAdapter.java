package com.quaviza.adapter;

/**
 * Header / item / footer adapter of the video exercise pages; it is the HeaderRecyclerAdapter
 * with header data H, item data T and footer data F.
 */
public abstract class HFRecyclerAdapter<H, T, F> extends HeaderRecyclerAdapter<H, T, F> {
}
