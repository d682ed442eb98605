/*
 * Binds the frag_course_jingpin layout, whose root LinearLayout also fills the frameContent field.
 * The inflate overloads create the tree and hand its root to bind. bind casts the root, looks up
 * the list and the tvNoData text view by id, and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragCourseJingpinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; both fields refer to the layout's top element.
     */
    @NonNull
    public final LinearLayout frameContent;

    @NonNull
    public final RecyclerView rcv1;

    @NonNull
    public final TextView tvNoData;

    private FragCourseJingpinBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout frameContent, @NonNull RecyclerView rcv1,
                                     @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.frameContent = frameContent;
        this.rcv1 = rcv1;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCourseJingpinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCourseJingpinBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_course_jingpin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCourseJingpinBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is taken by cast rather than by lookup because findChildViewById searches
            // only below the root. Since this runs before any lookup, a non-LinearLayout root
            // fails with ClassCastException before a missing child could be reported.
            LinearLayout frameContent = (LinearLayout) rootView;

            id = R.id.rcv1;
            RecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
            if (rcv1 == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            return new FragCourseJingpinBinding((LinearLayout) rootView, frameContent, rcv1, tvNoData);
        }
        // id still holds the last id tried, the one whose lookup returned null, and
        // getResourceName turns it into a name such as com.velviria:id/rcv1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
