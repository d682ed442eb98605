package com.quaviza.widget.design.divider;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

/**
 * The list dividers used across the app. "Full" lines run the full width, "Magin" lines are
 * inset at both ends, "Trans" ones are transparent gaps; the number is the thickness in dp (plain
 * Full is one pixel). The boolean says whether the last item gets a divider too.
 */
public class ItemDecorationUtils {

    private static int dp(Context context, float dp) {
        return Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics())));
    }

    private static int lineColor(Context context) {
        return ContextCompat.getColor(context, R.color.skin_divide_1);
    }

    private static RecyclerView.ItemDecoration line(Context context, int color, int size, int margin, boolean showLastDivider) {
        return new HorizontalDividerItemDecoration.Builder(context)
                .color(color)
                .size(size)
                .marginPx(margin, margin)
                .showLastDivider(showLastDivider)
                .build();
    }

    /** One pixel line, full width. */
    public static RecyclerView.ItemDecoration getCommFullDivider(Context context, boolean showLastDivider) {
        return line(context, lineColor(context), 1, 0, showLastDivider);
    }

    /** 1dp line, full width. */
    public static RecyclerView.ItemDecoration getCommFull1Divider(Context context, boolean showLastDivider) {
        return line(context, lineColor(context), dp(context, 1), 0, showLastDivider);
    }

    /** 5dp band in the outer background colour, full width. */
    public static RecyclerView.ItemDecoration getCommFull5Divider(Context context, boolean showLastDivider) {
        return line(context, ContextCompat.getColor(context, R.color.skin_background_outer), dp(context, 5), 0, showLastDivider);
    }

    /** 10dp band of the given colour, full width. */
    public static RecyclerView.ItemDecoration getCommFull10Divider(Context context, int color, boolean showLastDivider) {
        return line(context, color, dp(context, 10), 0, showLastDivider);
    }

    /** One pixel line inset 5dp at both ends. */
    public static RecyclerView.ItemDecoration getCommMagin5Divider(Context context, boolean showLastDivider) {
        return line(context, lineColor(context), 1, dp(context, 5), showLastDivider);
    }

    /** One pixel line inset 10dp at both ends. */
    public static RecyclerView.ItemDecoration getCommMagin10Divider(Context context, boolean showLastDivider) {
        return line(context, lineColor(context), 1, dp(context, 10), showLastDivider);
    }

    /** Transparent 5dp gap. */
    public static RecyclerView.ItemDecoration getCommTrans5Divider(Context context, boolean showLastDivider) {
        return line(context, Color.TRANSPARENT, dp(context, 5), 0, showLastDivider);
    }

    /** Transparent 10dp gap. */
    public static RecyclerView.ItemDecoration getCommTrans10Divider(Context context, boolean showLastDivider) {
        return line(context, Color.TRANSPARENT, dp(context, 10), 0, showLastDivider);
    }
}
