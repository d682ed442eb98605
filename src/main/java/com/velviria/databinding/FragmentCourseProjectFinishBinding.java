/*
 * Gives typed access to the four TextViews of fragment_course_project_finish under a LinearLayout
 * root. The inflate overloads build the view tree and pass it to bind. bind resolves each id in
 * turn and either returns a fully populated binding or throws, naming the first absent view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentCourseProjectFinishBinding implements ViewBinding {
    /**
     * Held privately. getRoot returns it typed as LinearLayout, which the covariant override of
     * ViewBinding.getRoot allows.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView courseKekeBeans;

    @NonNull
    public final TextView courseLearningTime;

    @NonNull
    public final TextView coursePassThrough;

    @NonNull
    public final TextView noData;

    private FragmentCourseProjectFinishBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView courseKekeBeans, @NonNull TextView courseLearningTime,
                                               @NonNull TextView coursePassThrough, @NonNull TextView noData) {
        this.rootView = rootView;
        this.courseKekeBeans = courseKekeBeans;
        this.courseLearningTime = courseLearningTime;
        this.coursePassThrough = coursePassThrough;
        this.noData = noData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseProjectFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseProjectFinishBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the explicit addView below does it
        // instead. A null parent with attachToParent true therefore fails at that call.
        View root = inflater.inflate(R.layout.fragment_course_project_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseProjectFinishBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each found view stays in a local until the constructor call. Nothing is stored
            // before all four ids resolve, so a failed bind leaves no partial object.
            id = R.id.course_keke_beans;
            TextView courseKekeBeans = ViewBindings.findChildViewById(rootView, id);
            if (courseKekeBeans == null) {
                break missingId;
            }

            id = R.id.course_learning_time;
            TextView courseLearningTime = ViewBindings.findChildViewById(rootView, id);
            if (courseLearningTime == null) {
                break missingId;
            }

            id = R.id.course_pass_through;
            TextView coursePassThrough = ViewBindings.findChildViewById(rootView, id);
            if (coursePassThrough == null) {
                break missingId;
            }

            id = R.id.no_data;
            TextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so each constructor argument is non-null.
            return new FragmentCourseProjectFinishBinding((LinearLayout) rootView, courseKekeBeans,
                    courseLearningTime, coursePassThrough, noData);
        }
        // id still holds the last lookup attempted, which is the one that failed. For a layout
        // lacking only no_data, the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
