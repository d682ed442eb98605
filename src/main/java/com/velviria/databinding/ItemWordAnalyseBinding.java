/*
 * View binding for the word analyse row: a LinearLayout root holding word_desc and an
 * ExtractWordEditText named word_word. inflate delegates to bind, which checks both children in
 * order and throws naming the first one that is missing.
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

public final class ItemWordAnalyseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView wordDesc;

    @NonNull
    public final ExtractWordEditText wordWord;

    private ItemWordAnalyseBinding(@NonNull LinearLayout rootView, @NonNull TextView wordDesc,
                                   @NonNull ExtractWordEditText wordWord) {
        this.rootView = rootView;
        this.wordDesc = wordDesc;
        this.wordWord = wordWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates detached and adds the view manually, so bind always gets the row root. If
        // attachToParent is true with a null parent, this fails.
        View root = inflater.inflate(R.layout.item_word_analyse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordAnalyseBinding bind(@NonNull View rootView) {
        // Keeps the last attempted id so the exception after the block can name it.
        int id;
        missingId:
        {
            id = R.id.word_desc;
            TextView wordDesc = ViewBindings.findChildViewById(rootView, id);
            if (wordDesc == null) {
                break missingId;
            }

            id = R.id.word_word;
            ExtractWordEditText wordWord = ViewBindings.findChildViewById(rootView, id);
            if (wordWord == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout.
            return new ItemWordAnalyseBinding((LinearLayout) rootView, wordDesc, wordWord);
        }
        // If word_desc and word_word are both missing, only word_desc is reported, because the
        // search stops at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
