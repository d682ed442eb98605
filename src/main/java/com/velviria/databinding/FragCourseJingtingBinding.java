/*
 * Binds the frag_course_jingting layout, whose root LinearLayout is also exposed as frameContent.
 * The inflate overloads build the tree and pass its root to bind. bind casts the root first, then
 * looks up one list and four text views by id in a fixed order. Any missing view ends the lookup
 * with a NullPointerException naming it, so a returned binding has all six fields non-null.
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

public final class FragCourseJingtingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, taken by cast in bind.
     */
    @NonNull
    public final LinearLayout frameContent;

    @NonNull
    public final RecyclerView rcv1;

    @NonNull
    public final TextView tvFinished;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Private, so instances come only through bind after its null checks.
     */
    private FragCourseJingtingBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout frameContent, @NonNull RecyclerView rcv1,
                                      @NonNull TextView tvFinished, @NonNull TextView tvNoData,
                                      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.frameContent = frameContent;
        this.rcv1 = rcv1;
        this.tvFinished = tvFinished;
        this.tvNoData = tvNoData;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCourseJingtingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCourseJingtingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_course_jingting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCourseJingtingBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up, so after a break it names the one that was
        // missing.
        int id;
        missingId:
        {
            // findChildViewById does not match the root itself, so the root is cast directly. If
            // it is not a LinearLayout this throws ClassCastException before any child is checked.
            LinearLayout frameContent = (LinearLayout) rootView;

            id = R.id.rcv1;
            // Lookups run in a fixed order, rcv1 first and tvTitle2 last. When several views are
            // missing, the error reports the earliest in this sequence.
            RecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
            if (rcv1 == null) {
                break missingId;
            }

            id = R.id.tvFinished;
            TextView tvFinished = ViewBindings.findChildViewById(rootView, id);
            if (tvFinished == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed.
            return new FragCourseJingtingBinding((LinearLayout) rootView, frameContent, rcv1,
                    tvFinished, tvNoData, tvTitle1, tvTitle2);
        }
        // The error message carries the full resource name, for example
        // "com.velviria:id/tvFinished".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
