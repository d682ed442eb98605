/*
 * Binds the fragment_course_nine_grid layout to typed references: a RelativeLayout root holding a
 * ScrollView, a GridView, two TextViews and a FlowLayout. Both inflate overloads end in bind. bind
 * looks up each child by id and builds the object only once all five are found. A caller therefore
 * gets either a complete binding or an exception.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public final class FragmentCourseNineGridBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScrollView content;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView wordsChinese;

    @NonNull
    public final FlowLayout wordsLayout;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private FragmentCourseNineGridBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView content,
                                          @NonNull GridView gridView, @NonNull TextView tvNext, @NonNull TextView wordsChinese,
                                          @NonNull FlowLayout wordsLayout) {
        this.rootView = rootView;
        this.content = content;
        this.gridView = gridView;
        this.tvNext = tvNext;
        this.wordsChinese = wordsChinese;
        this.wordsLayout = wordsLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseNineGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseNineGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is passed so its LayoutParams can be generated for the root, but attaching is
        // never left to the inflater; it is done by the addView below. When attachToParent is true
        // the parent must be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_course_nine_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseNineGridBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this fixed order, and id always holds the one last tried. If gridView
            // and tv_next were both absent, the block exits at the gridView check, so only
            // gridView is named.
            id = R.id.content;
            ScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.gridView;
            GridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.words_chinese;
            TextView wordsChinese = ViewBindings.findChildViewById(rootView, id);
            if (wordsChinese == null) {
                break missingId;
            }

            id = R.id.words_layout;
            FlowLayout wordsLayout = ViewBindings.findChildViewById(rootView, id);
            if (wordsLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
            // ClassCastException here rather than a missing-view error.
            return new FragmentCourseNineGridBinding((RelativeLayout) rootView, content, gridView, tvNext,
                    wordsChinese, wordsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
