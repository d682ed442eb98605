/*
 * Connects the dialog_extract_pharse layout, whose root is a FrameLayout, to thirteen typed child
 * views. These mix platform widgets, AppCompat widgets and two classes from
 * com.evbedor.lib.widget. Both inflate methods build the tree from the layout resource and end in
 * bind. bind looks up each id in turn, and the first one missing stops the process with an
 * exception naming that id. Only when all thirteen views are found does bind return a holder. Its
 * final fields are set once, in the private constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;

public final class DialogExtractPharseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView addWord;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final AppCompatImageView recordBtn;

    @NonNull
    public final AnimationImageView recordPlay;

    @NonNull
    public final AppCompatTextView recordScore;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final SineWave sineWave;

    @NonNull
    public final AppCompatEditText tvMeaning;

    @NonNull
    public final AppCompatTextView tvSpell;

    @NonNull
    public final TextView tvSwitch;

    @NonNull
    public final TextView tvWord;

    @NonNull
    public final AnimationImageView wordPlay;

    /**
     * The constructor is private, so every non-null field is guaranteed by the lookups in bind
     * before an instance exists.
     */
    private DialogExtractPharseBinding(@NonNull FrameLayout rootView, @NonNull ImageView addWord,
                                       @NonNull LinearLayout itemLayout, @NonNull ImageView ivCopy,
                                       @NonNull AppCompatImageView recordBtn, @NonNull AnimationImageView recordPlay,
                                       @NonNull AppCompatTextView recordScore, @NonNull HorizontalScrollView scrollView,
                                       @NonNull SineWave sineWave, @NonNull AppCompatEditText tvMeaning,
                                       @NonNull AppCompatTextView tvSpell, @NonNull TextView tvSwitch,
                                       @NonNull TextView tvWord, @NonNull AnimationImageView wordPlay) {
        this.rootView = rootView;
        this.addWord = addWord;
        this.itemLayout = itemLayout;
        this.ivCopy = ivCopy;
        this.recordBtn = recordBtn;
        this.recordPlay = recordPlay;
        this.recordScore = recordScore;
        this.scrollView = scrollView;
        this.sineWave = sineWave;
        this.tvMeaning = tvMeaning;
        this.tvSpell = tvSpell;
        this.tvSwitch = tvSwitch;
        this.tvWord = tvWord;
        this.wordPlay = wordPlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExtractPharseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root has no layout parameters from a container until
        // it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExtractPharseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent with attach set to false means the parent only shapes the layout
        // parameters; it does not yet receive the view.
        View root = inflater.inflate(R.layout.dialog_extract_pharse, parent, false);
        // Setting attachToParent to true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExtractPharseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The lookups follow constructor-argument order, so add_word is checked first and
            // word_play last.
            id = R.id.add_word;
            ImageView addWord = ViewBindings.findChildViewById(rootView, id);
            if (addWord == null) {
                break missingId;
            }

            id = R.id.item_layout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.ivCopy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.record_btn;
            // findChildViewById casts its result to the declared type. If a view with this id
            // exists but is not an AppCompatImageView, a ClassCastException is thrown at this
            // assignment instead of the missing-view message.
            AppCompatImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
            if (recordBtn == null) {
                break missingId;
            }

            id = R.id.record_play;
            AnimationImageView recordPlay = ViewBindings.findChildViewById(rootView, id);
            if (recordPlay == null) {
                break missingId;
            }

            id = R.id.record_score;
            AppCompatTextView recordScore = ViewBindings.findChildViewById(rootView, id);
            if (recordScore == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sine_wave;
            // The same rule applies to the library types here and above: the view under sine_wave
            // must be a SineWave, or the assignment throws ClassCastException.
            SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
            if (sineWave == null) {
                break missingId;
            }

            id = R.id.tv_meaning;
            // tvMeaning is bound as an AppCompatEditText, so this view accepts text input, unlike
            // the TextView under tv_word.
            AppCompatEditText tvMeaning = ViewBindings.findChildViewById(rootView, id);
            if (tvMeaning == null) {
                break missingId;
            }

            id = R.id.tv_spell;
            AppCompatTextView tvSpell = ViewBindings.findChildViewById(rootView, id);
            if (tvSpell == null) {
                break missingId;
            }

            id = R.id.tvSwitch;
            TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            id = R.id.word_play;
            // If the first twelve lookups succeed and only this one fails, id ends as
            // R.id.word_play, and the exception reports word_play alone.
            AnimationImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
            if (wordPlay == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a layout whose root is another type throws
            // ClassCastException here.
            return new DialogExtractPharseBinding((FrameLayout) rootView, addWord, itemLayout, ivCopy, recordBtn,
                    recordPlay, recordScore, scrollView, sineWave, tvMeaning, tvSpell, tvSwitch, tvWord, wordPlay);
        }
        // The numeric id is converted to its full resource name, so a missing view is reported by
        // its layout id rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
