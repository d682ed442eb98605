/*
 * Binds the fragment_course_home layout: a LinearLayout root containing a RecyclerView and an
 * androidx SwipeRefreshLayout. Both inflate overloads lead into bind, which finds the two children
 * by ID and throws, naming the ID, when either is missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentCourseHomeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout srLayout;

    private FragmentCourseHomeBinding(LinearLayout rootView, RecyclerView recyclerView,
                                      SwipeRefreshLayout srLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.srLayout = srLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCourseHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCourseHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // The root is inflated unattached; attachment, if requested, is a separate addView call.
        View root = inflater.inflate(R.layout.fragment_course_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * recycler_view is checked before sr_layout, so it is the one reported when both are absent.
     */
    public static FragmentCourseHomeBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sr_layout;
            SwipeRefreshLayout srLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            // Both children were non-null to get here, so the returned holder never exposes a null
            // view.
            return new FragmentCourseHomeBinding((LinearLayout) rootView, recyclerView,
                    srLayout);
        }
        // The resource name turns the integer ID into readable text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
