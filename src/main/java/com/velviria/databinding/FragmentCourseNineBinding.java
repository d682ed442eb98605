/*
 * Binds the fragment_course_nine layout, whose RelativeLayout root holds a ScrollView, a GridView
 * and three text views, to typed fields. inflate builds the view tree and passes it to bind. bind
 * looks up the five children in a fixed order and returns a holder only when all are present;
 * otherwise the first missing ID ends binding with a NullPointerException carrying that ID's name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentCourseNineBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ScrollView content;

    public final GridView gridView;

    public final TextView textEn;

    public final TextView tvNext;

    public final TextView wordsChinese;

    /**
     * Only bind calls this constructor, after it has confirmed every argument is non-null.
     */
    private FragmentCourseNineBinding(RelativeLayout rootView, ScrollView content,
                                      GridView gridView, TextView textEn, TextView tvNext, TextView wordsChinese) {
        this.rootView = rootView;
        this.content = content;
        this.gridView = gridView;
        this.textEn = textEn;
        this.tvNext = tvNext;
        this.wordsChinese = wordsChinese;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentCourseNineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCourseNineBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; the separate addView
        // attaches it when attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_course_nine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns id first, so a break always leaves the failing ID in place for the
     * message after the block.
     */
    public static FragmentCourseNineBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.content;
            ScrollView content = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.gridView;
            GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.text_en;
            TextView textEn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textEn == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.words_chinese;
            TextView wordsChinese = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wordsChinese == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast even if all five children exist.
            return new FragmentCourseNineBinding((RelativeLayout) rootView, content, gridView,
                    textEn, tvNext, wordsChinese);
        }
        // Example: with content and gridView found but text_en absent, the lookups stop there and
        // the message names text_en; tv_next and words_chinese are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
