/*
 * Binds fragment_course_sentence_look: a ScrollView root containing a LinearLayout, two TextViews
 * and a FlowLayout. The inflate overloads feed the new tree to bind. bind resolves each id in turn
 * and either returns a complete binding or throws, naming the first view not found.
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

import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public final class FragmentCourseSentenceLookBinding implements ViewBinding {
    /**
     * getRoot returns this typed as ScrollView, so callers need no cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView wordsChinese;

    @NonNull
    public final FlowLayout wordsLayout;

    private FragmentCourseSentenceLookBinding(@NonNull ScrollView rootView, @NonNull LinearLayout content,
                                              @NonNull TextView next, @NonNull TextView wordsChinese,
                                              @NonNull FlowLayout wordsLayout) {
        this.rootView = rootView;
        this.content = content;
        this.next = next;
        this.wordsChinese = wordsChinese;
        this.wordsLayout = wordsLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseSentenceLookBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseSentenceLookBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, shapes the root's LayoutParams, but the view is added to it only by
        // the explicit addView.
        View root = inflater.inflate(R.layout.fragment_course_sentence_look, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseSentenceLookBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // If the view passed to bind were not a ViewGroup, findChildViewById would return null
            // for this first lookup, and content would be reported missing.
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.next;
            TextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.words_chinese;
            TextView wordsChinese = ViewBindings.findChildViewById(rootView, id);
            if (wordsChinese == null) {
                break missingId;
            }

            id = R.id.words_layout;
            FlowLayout wordsLayout = ViewBindings.findChildViewById(rootView, id);
            if (wordsLayout == null) {
                break missingId;
            }

            // Reached only with all four views resolved; the ScrollView cast is the last step that
            // can fail.
            return new FragmentCourseSentenceLookBinding((ScrollView) rootView, content, next, wordsChinese,
                    wordsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
