package com.quaviza.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap of the horizontal category filter and rank rows: 10dp after every item but the last, and
 * 6dp below each, so the rows of the two-row filter grid stay apart.
 */
public class HomeCategoryItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.right = position == count - 1 ? 0 : Math.round(10 * density);
        outRect.bottom = Math.round(6 * density);
    }
}
