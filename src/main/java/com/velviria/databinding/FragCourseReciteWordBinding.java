/*
 * Binds the frag_course_recite_word layout, the largest here, with a header ConstraintLayout, two
 * lists and eight text views. The inflate overloads build the tree and pass its root to bind. bind
 * looks up all eleven children by id in a fixed order and passes them, with the root cast to
 * LinearLayout, to the private constructor. A missing view stops the sequence and throws a
 * NullPointerException naming its id, so a binding either has every field set or does not exist.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * All fields are final and refer to views of the one tree passed to bind.
 */
public final class FragCourseReciteWordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up like any other child, so it must sit somewhere below the root rather than be the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout layoutHead;

    @NonNull
    public final RecyclerView rcv1;

    @NonNull
    public final RecyclerView rcv2;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvAll1;

    @NonNull
    public final TextView tvAll2;

    @NonNull
    public final TextView tvCheckIn;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Private, so the non-null guarantee on the eleven view fields rests on bind's checks.
     */
    private FragCourseReciteWordBinding(@NonNull LinearLayout rootView,
                                        @NonNull ConstraintLayout layoutHead, @NonNull RecyclerView rcv1,
                                        @NonNull RecyclerView rcv2, @NonNull TextView tv1, @NonNull TextView tv2,
                                        @NonNull TextView tvAll1, @NonNull TextView tvAll2,
                                        @NonNull TextView tvCheckIn, @NonNull TextView tvNoData,
                                        @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.layoutHead = layoutHead;
        this.rcv1 = rcv1;
        this.rcv2 = rcv2;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvAll1 = tvAll1;
        this.tvAll2 = tvAll2;
        this.tvCheckIn = tvCheckIn;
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
    public static FragCourseReciteWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCourseReciteWordBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_course_recite_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCourseReciteWordBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so that after a break it still holds the failing id
        // for the message below.
        int id;
        missingId:
        {
            // Lookups run from layoutHead through tvTitle2. If, say, both tv2 and tvCheckIn are
            // missing, tv2 is reached first and is the one reported.
            id = R.id.layoutHead;
            // The generic lookup takes its type from this declaration. A view of another class
            // under the id would fail with ClassCastException instead of the missing-view error.
            ConstraintLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }

            id = R.id.rcv1;
            RecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
            if (rcv1 == null) {
                break missingId;
            }

            id = R.id.rcv2;
            RecyclerView rcv2 = ViewBindings.findChildViewById(rootView, id);
            if (rcv2 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tvAll1;
            TextView tvAll1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAll1 == null) {
                break missingId;
            }

            id = R.id.tvAll2;
            TextView tvAll2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAll2 == null) {
                break missingId;
            }

            id = R.id.tvCheckIn;
            TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckIn == null) {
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

            // The LinearLayout cast comes last, so a wrong root type is reported only after all
            // eleven children were found.
            return new FragCourseReciteWordBinding((LinearLayout) rootView, layoutHead, rcv1, rcv2,
                    tv1, tv2, tvAll1, tvAll2, tvCheckIn, tvNoData, tvTitle1, tvTitle2);
        }
        // Example message: "Missing required view with ID: com.velviria:id/tvCheckIn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
