/*
 * Binds fragment_course_select, whose CoordinatorLayout root holds an AppBarLayout, a
 * LinearLayout, a RecyclerView and a SwipeRefreshLayout. The inflate overloads produce the tree,
 * and bind resolves the four children by id while reusing the root for mainContent. If any lookup
 * fails, bind throws with the missing id's resource name and no binding is built.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.velviria.R;

public final class FragmentCourseSelectBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final LinearLayout headView;

    /**
     * Same object as rootView; bind fills both from the one root view.
     */
    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    private FragmentCourseSelectBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
                                        @NonNull LinearLayout headView, @NonNull CoordinatorLayout mainContent,
                                        @NonNull RecyclerView recyclerView,
                                        @NonNull SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.headView = headView;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent only supplies LayoutParams at inflation; attaching happens through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_course_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseSelectBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.headView;
            LinearLayout headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            // mainContent is taken from the root by cast instead of by lookup, because
            // findChildViewById only searches below the root and would never match the root's own
            // id. rootView is declared non-null, so there is nothing to check.
            CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

            // Checks resume after the root shortcut. An absent recycler_view is reported even if
            // swipe_layout is also absent.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as mainContent.
            return new FragmentCourseSelectBinding((CoordinatorLayout) rootView, appbar, headView, mainContent,
                    recyclerView, swipeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
