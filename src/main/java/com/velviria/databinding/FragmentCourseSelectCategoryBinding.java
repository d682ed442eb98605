/*
 * Binds fragment_course_select_category: a LinearLayout root with a Button, a GridView, a
 * RelativeLayout, two CheckedTextViews, an AppCompatImageView and a plain View. bind looks up all
 * seven ids in declaration order and constructs the binding only after every one is found. Either
 * inflate overload ends in bind. The private constructor leaves bind as the only way to create an
 * instance.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentCourseSelectCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final CheckedTextView titleContent;

    @NonNull
    public final CheckedTextView titleCother;

    @NonNull
    public final AppCompatImageView titleGoback;

    /**
     * Typed as plain View, so bind accepts any view class under topStatusBar, and callers get only
     * View methods without a cast.
     */
    @NonNull
    public final View topStatusBar;

    /**
     * Parameters follow the same order as the lookups in bind and the field declarations.
     */
    private FragmentCourseSelectCategoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
                                                @NonNull GridView gridView, @NonNull RelativeLayout title,
                                                @NonNull CheckedTextView titleContent,
                                                @NonNull CheckedTextView titleCother,
                                                @NonNull AppCompatImageView titleGoback,
                                                @NonNull View topStatusBar) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.gridView = gridView;
        this.title = title;
        this.titleContent = titleContent;
        this.titleCother = titleCother;
        this.titleGoback = titleGoback;
        this.topStatusBar = topStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater; addView below does it, and requires parent
        // to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_course_select_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseSelectCategoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Seven lookups, each guarded the same way. If the layout lacked both title and
            // title_goback, the block would exit at title, the third check, and only that name
            // would be reported.
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.gridView;
            GridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_content;
            CheckedTextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.title_cother;
            CheckedTextView titleCother = ViewBindings.findChildViewById(rootView, id);
            if (titleCother == null) {
                break missingId;
            }

            id = R.id.title_goback;
            AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
            if (titleGoback == null) {
                break missingId;
            }

            id = R.id.topStatusBar;
            View topStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar == null) {
                break missingId;
            }

            // The lookups above do not check the root's type. A root other than LinearLayout
            // throws ClassCastException here, after all seven children were already found.
            return new FragmentCourseSelectCategoryBinding((LinearLayout) rootView, btnOk, gridView, title,
                    titleContent, titleCother, titleGoback, topStatusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
