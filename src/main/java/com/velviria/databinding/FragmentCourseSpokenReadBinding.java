/*
 * Binds fragment_course_spoken_read: a ScrollView root with a CheckedTextView and four TextViews.
 * Both inflate overloads finish in bind. bind looks up the five ids in a fixed order and
 * constructs the binding only if every lookup returns a view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentCourseSpokenReadBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Declared as CheckedTextView, so its checked state can be read and set straight from the
     * binding.
     */
    @NonNull
    public final CheckedTextView fabChange;

    @NonNull
    public final TextView sentenseCh;

    @NonNull
    public final TextView sentenseEn;

    @NonNull
    public final TextView sentenseEval;

    @NonNull
    public final TextView tvEvalScore;

    /**
     * Only bind calls this, and only after its five lookups succeed, so none of these fields is
     * ever null.
     */
    private FragmentCourseSpokenReadBinding(@NonNull ScrollView rootView, @NonNull CheckedTextView fabChange,
                                            @NonNull TextView sentenseCh, @NonNull TextView sentenseEn,
                                            @NonNull TextView sentenseEval, @NonNull TextView tvEvalScore) {
        this.rootView = rootView;
        this.fabChange = fabChange;
        this.sentenseCh = sentenseCh;
        this.sentenseEn = sentenseEn;
        this.sentenseEval = sentenseEval;
        this.tvEvalScore = tvEvalScore;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseSpokenReadBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseSpokenReadBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. A true attachToParent makes addView run on
        // the parent, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_course_spoken_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseSpokenReadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Order matters only for the error. With sentense_en and tv_eval_score both absent,
            // checks one and two pass, the third exits, and sentense_en is named.
            id = R.id.fab_change;
            CheckedTextView fabChange = ViewBindings.findChildViewById(rootView, id);
            if (fabChange == null) {
                break missingId;
            }

            id = R.id.sentense_ch;
            TextView sentenseCh = ViewBindings.findChildViewById(rootView, id);
            if (sentenseCh == null) {
                break missingId;
            }

            id = R.id.sentense_en;
            TextView sentenseEn = ViewBindings.findChildViewById(rootView, id);
            if (sentenseEn == null) {
                break missingId;
            }

            id = R.id.sentense_eval;
            TextView sentenseEval = ViewBindings.findChildViewById(rootView, id);
            if (sentenseEval == null) {
                break missingId;
            }

            id = R.id.tv_eval_score;
            TextView tvEvalScore = ViewBindings.findChildViewById(rootView, id);
            if (tvEvalScore == null) {
                break missingId;
            }

            return new FragmentCourseSpokenReadBinding((ScrollView) rootView, fabChange, sentenseCh, sentenseEn,
                    sentenseEval, tvEvalScore);
        }
        // getResourceName maps the numeric id back to its package:type/entry name, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
