/*
 * Binds the activity_course_exam layout, a LinearLayout root that holds a TextView, a ProgressBar,
 * a JVideoView, an AppCompatImageView and a ViewPager. Both inflate overloads end in bind, which
 * finds the five children in a fixed order and hands them to the private constructor. The first id
 * that is not found stops binding with a NullPointerException carrying that id's resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.media.video.jplayer.view.JVideoView;

public final class ActivityCourseExamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView jvControllerTimeTv;

    @NonNull
    public final ProgressBar jvProgress;

    @NonNull
    public final JVideoView jvView;

    @NonNull
    public final AppCompatImageView titleGoback;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Called only from bind, after every lookup has returned non-null. That is what makes the
     * NonNull annotations on the fields hold.
     */
    private ActivityCourseExamBinding(@NonNull LinearLayout rootView,
            @NonNull TextView jvControllerTimeTv, @NonNull ProgressBar jvProgress,
            @NonNull JVideoView jvView, @NonNull AppCompatImageView titleGoback,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.jvControllerTimeTv = jvControllerTimeTv;
        this.jvProgress = jvProgress;
        this.jvView = jvView;
        this.titleGoback = titleGoback;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies the root's layout parameters even when attachToParent is false. It must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityCourseExamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseExamBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The lookups run jv_controller_time_tv, jv_progress, jv_view, title_goback, viewPager. If
        // jv_view and viewPager are both absent, the block breaks at jv_view with id equal to
        // R.id.jv_view, and viewPager is never checked.
        missingId: {
            id = R.id.jv_controller_time_tv;
            TextView jvControllerTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (jvControllerTimeTv == null) {
                break missingId;
            }

            id = R.id.jv_progress;
            ProgressBar jvProgress = ViewBindings.findChildViewById(rootView, id);
            if (jvProgress == null) {
                break missingId;
            }

            id = R.id.jv_view;
            JVideoView jvView = ViewBindings.findChildViewById(rootView, id);
            if (jvView == null) {
                break missingId;
            }

            id = R.id.title_goback;
            AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
            if (titleGoback == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout. It is the only check on
            // the root's type.
            return new ActivityCourseExamBinding((LinearLayout) rootView, jvControllerTimeTv,
                    jvProgress, jvView, titleGoback, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
