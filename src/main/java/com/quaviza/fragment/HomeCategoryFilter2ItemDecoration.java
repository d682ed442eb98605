package com.quaviza.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap of the wrapping second filter row (a flexbox of chips): 8dp to the right of and 8dp below
 * every chip.
 */
public class HomeCategoryFilter2ItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int gap = Math.round(8 * view.getResources().getDisplayMetrics().density);
        outRect.right = gap;
        outRect.bottom = gap;
    }
}
