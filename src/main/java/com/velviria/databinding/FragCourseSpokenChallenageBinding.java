/*
 * Binds the frag_course_spoken_challenage layout, whose root is a ScrollView rather than the
 * LinearLayout used elsewhere. The inflate overloads build the tree and pass its root to bind.
 * bind looks up a LinearLayout, four text views and a TagGroup by id in a fixed order and hands
 * them, with the cast root, to the private constructor. The first missing view ends the lookup
 * with a NullPointerException naming its id, so a returned binding has every field non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.TagGroup;
import com.velviria.R;

public final class FragCourseSpokenChallenageBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so getRoot returns that type and the cast in bind requires the layout's
     * top element to be one.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout evalLayout;

    @NonNull
    public final TextView sentenceChinese;

    @NonNull
    public final TextView sentenceEval;

    @NonNull
    public final TextView sentenceSpecimen;

    @NonNull
    public final TextView tvEvalScore;

    /**
     * Typed by its own widget class, so bind's lookup under words_layout expects exactly that
     * type.
     */
    @NonNull
    public final TagGroup wordsLayout;

    /**
     * Private, so instances exist only after bind has found all six views.
     */
    private FragCourseSpokenChallenageBinding(@NonNull ScrollView rootView,
                                              @NonNull LinearLayout evalLayout,
                                              @NonNull TextView sentenceChinese,
                                              @NonNull TextView sentenceEval,
                                              @NonNull TextView sentenceSpecimen,
                                              @NonNull TextView tvEvalScore,
                                              @NonNull TagGroup wordsLayout) {
        this.rootView = rootView;
        this.evalLayout = evalLayout;
        this.sentenceChinese = sentenceChinese;
        this.sentenceEval = sentenceEval;
        this.sentenceSpecimen = sentenceSpecimen;
        this.tvEvalScore = tvEvalScore;
        this.wordsLayout = wordsLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCourseSpokenChallenageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCourseSpokenChallenageBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_course_spoken_challenage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCourseSpokenChallenageBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the message below can name the one that failed.
        int id;
        missingId:
        {
            // A ScrollView holds a single direct child, so these lookups in practice search that
            // child's subtree. Anything outside it, or the root itself, is not found.
            id = R.id.eval_layout;
            LinearLayout evalLayout = ViewBindings.findChildViewById(rootView, id);
            if (evalLayout == null) {
                break missingId;
            }

            id = R.id.sentence_chinese;
            TextView sentenceChinese = ViewBindings.findChildViewById(rootView, id);
            if (sentenceChinese == null) {
                break missingId;
            }

            id = R.id.sentence_eval;
            TextView sentenceEval = ViewBindings.findChildViewById(rootView, id);
            if (sentenceEval == null) {
                break missingId;
            }

            id = R.id.sentence_specimen;
            TextView sentenceSpecimen = ViewBindings.findChildViewById(rootView, id);
            if (sentenceSpecimen == null) {
                break missingId;
            }

            id = R.id.tv_eval_score;
            TextView tvEvalScore = ViewBindings.findChildViewById(rootView, id);
            if (tvEvalScore == null) {
                break missingId;
            }

            id = R.id.words_layout;
            // Assigning to TagGroup fixes the generic lookup's type, so a different view class
            // under this id throws ClassCastException rather than the missing-view error.
            TagGroup wordsLayout = ViewBindings.findChildViewById(rootView, id);
            if (wordsLayout == null) {
                break missingId;
            }

            // The ScrollView cast runs only after every child was found, so a wrong root type
            // surfaces last.
            return new FragCourseSpokenChallenageBinding((ScrollView) rootView, evalLayout,
                    sentenceChinese, sentenceEval, sentenceSpecimen, tvEvalScore, wordsLayout);
        }
        // The error names the view by its full resource name, for example
        // "com.velviria:id/words_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
