/*
 * Binds fragment_course_repeat_detail, a LinearLayout root holding another LinearLayout, two
 * TextViews and an ExtractWordEditText. The inflate overloads hand the new tree to bind. bind
 * checks the four ids in order and constructs the binding only when all are present; otherwise it
 * throws with the missing view's name.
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

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class FragmentCourseRepeatDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id among the root's descendants, so it is always a different LinearLayout object
     * from rootView.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView wordsChinese;

    @NonNull
    public final ExtractWordEditText wordsEn;

    private FragmentCourseRepeatDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
                                              @NonNull TextView score, @NonNull TextView wordsChinese,
                                              @NonNull ExtractWordEditText wordsEn) {
        this.rootView = rootView;
        this.content = content;
        this.score = score;
        this.wordsChinese = wordsChinese;
        this.wordsEn = wordsEn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseRepeatDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseRepeatDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent's LayoutParams be
        // applied. Attachment then happens only through addView.
        View root = inflater.inflate(R.layout.fragment_course_repeat_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseRepeatDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. An id placed on the root would therefore count as missing.
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.words_chinese;
            TextView wordsChinese = ViewBindings.findChildViewById(rootView, id);
            if (wordsChinese == null) {
                break missingId;
            }

            id = R.id.words_en;
            // The found view is cast to the type declared here. A view of another class under
            // words_en throws ClassCastException on this assignment.
            ExtractWordEditText wordsEn = ViewBindings.findChildViewById(rootView, id);
            if (wordsEn == null) {
                break missingId;
            }

            return new FragmentCourseRepeatDetailBinding((LinearLayout) rootView, content, score, wordsChinese,
                    wordsEn);
        }
        // Only reached after a break, with id set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
