package com.quaviza.widget.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

/**
 * Small helpers for lists, the collapsing app bar and snackbars.
 */
public class DesignViewUtils {

    /** Whether the list can scroll no further down (its end is shown). */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    /** Whether the list can scroll no further up (its start is shown). */
    public static boolean isSlideToTop(RecyclerView recyclerView) {
        return recyclerView != null && !recyclerView.canScrollVertically(-1);
    }

    /** Whether an AppBarLayout at this offset (from its OnOffsetChangedListener) is fully open. */
    public static boolean isAppBarLayoutOpen(int verticalOffset) {
        return verticalOffset >= 0;
    }

    public static void showSnack(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
