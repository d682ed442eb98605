/*
 * Binds the frag_course_kouyu layout, whose root LinearLayout is exposed both as the root and as
 * frameContent. The inflate overloads create the tree and pass its root to bind. bind casts the
 * root and then looks up a list and three text views by id in turn. The first lookup that returns
 * null ends the search with a NullPointerException naming that id, so no binding is ever created
 * with a null field.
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

public final class FragCourseKouyuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final LinearLayout frameContent;

    @NonNull
    public final RecyclerView rcv1;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Private, so every instance has passed bind's lookups.
     */
    private FragCourseKouyuBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout frameContent, @NonNull RecyclerView rcv1,
                                   @NonNull TextView tvNoData, @NonNull TextView tvTitle1,
                                   @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.frameContent = frameContent;
        this.rcv1 = rcv1;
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
    public static FragCourseKouyuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCourseKouyuBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below so this returns the inflated root rather than parent.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.frag_course_kouyu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCourseKouyuBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root has to be cast because findChildViewById looks only at the root's children
            // and their descendants. A root of another type throws ClassCastException here, before
            // any child lookup.
            LinearLayout frameContent = (LinearLayout) rootView;

            // Order matters only for the error: if both rcv1 and tvNoData are absent, the message
            // names rcv1.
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

            return new FragCourseKouyuBinding((LinearLayout) rootView, frameContent, rcv1, tvNoData,
                    tvTitle1, tvTitle2);
        }
        // After a break, id is the id whose lookup returned null, for example R.id.tvTitle1,
        // giving the name com.velviria:id/tvTitle1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
