/*
 * Binds the views of the dialog_study_setting layout to typed fields, so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an existing root to bind. Both paths end in bind, which looks up twenty-five
 * child views by id in a fixed order and only then calls the private constructor. If any lookup
 * fails, no binding is made and bind throws a NullPointerException naming the first id that was
 * missing. Every field is final, so a binding keeps the views it found at creation.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * code that handles bindings in general ask for the root through getRoot.
 */
public final class DialogStudySettingBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same view object that was passed to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and the eighteen CheckedTextView fields after it each hold the child found under
     * the matching R.id in bind. None can be null once the binding exists.
     */
    @NonNull
    public final CheckedTextView difficult;

    @NonNull
    public final CheckedTextView easy;

    @NonNull
    public final CheckedTextView loop1;

    @NonNull
    public final CheckedTextView loop2;

    @NonNull
    public final CheckedTextView loop3;

    @NonNull
    public final CheckedTextView loop4;

    @NonNull
    public final CheckedTextView loop5;

    @NonNull
    public final CheckedTextView loopInfinite;

    @NonNull
    public final CheckedTextView simple;

    @NonNull
    public final CheckedTextView speed05;

    @NonNull
    public final CheckedTextView speed08;

    @NonNull
    public final CheckedTextView speed10;

    @NonNull
    public final CheckedTextView speed12;

    @NonNull
    public final CheckedTextView speed15;

    @NonNull
    public final CheckedTextView speed20;

    @NonNull
    public final CheckedTextView tvAuto;

    @NonNull
    public final CheckedTextView tvCn;

    @NonNull
    public final CheckedTextView tvEn;

    @NonNull
    public final CheckedTextView tvManual;

    /**
     * This field and the next five are plain TextView children, looked up after all the
     * CheckedTextView ones.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleDifficulty;

    @NonNull
    public final TextView tvTitleLanguage;

    @NonNull
    public final TextView tvTitleLoop;

    @NonNull
    public final TextView tvTitleSpeed;

    @NonNull
    public final TextView tvTitleSwitchMode;

    /**
     * Only stores the references it is given. It does no lookups or checks of its own, so all
     * validation lives in bind.
     */
    private DialogStudySettingBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView difficult,
            @NonNull CheckedTextView easy, @NonNull CheckedTextView loop1, @NonNull CheckedTextView loop2,
            @NonNull CheckedTextView loop3, @NonNull CheckedTextView loop4, @NonNull CheckedTextView loop5,
            @NonNull CheckedTextView loopInfinite, @NonNull CheckedTextView simple, @NonNull CheckedTextView speed05,
            @NonNull CheckedTextView speed08, @NonNull CheckedTextView speed10, @NonNull CheckedTextView speed12,
            @NonNull CheckedTextView speed15, @NonNull CheckedTextView speed20, @NonNull CheckedTextView tvAuto,
            @NonNull CheckedTextView tvCn, @NonNull CheckedTextView tvEn, @NonNull CheckedTextView tvManual,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleDifficulty, @NonNull TextView tvTitleLanguage,
            @NonNull TextView tvTitleLoop, @NonNull TextView tvTitleSpeed, @NonNull TextView tvTitleSwitchMode) {
        this.rootView = rootView;
        this.difficult = difficult;
        this.easy = easy;
        this.loop1 = loop1;
        this.loop2 = loop2;
        this.loop3 = loop3;
        this.loop4 = loop4;
        this.loop5 = loop5;
        this.loopInfinite = loopInfinite;
        this.simple = simple;
        this.speed05 = speed05;
        this.speed08 = speed08;
        this.speed10 = speed10;
        this.speed12 = speed12;
        this.speed15 = speed15;
        this.speed20 = speed20;
        this.tvAuto = tvAuto;
        this.tvCn = tvCn;
        this.tvEn = tvEn;
        this.tvManual = tvManual;
        this.tvTitle = tvTitle;
        this.tvTitleDifficulty = tvTitleDifficulty;
        this.tvTitleLanguage = tvTitleLanguage;
        this.tvTitleLoop = tvTitleLoop;
        this.tvTitleSpeed = tvTitleSpeed;
        this.tvTitleSwitchMode = tvTitleSwitchMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root without any lookup, so repeated calls give the same object.
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * and the caller must place it.
     */
    @NonNull
    public static DialogStudySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With a null parent and true,
     * parent.addView throws a NullPointerException.
     */
    @NonNull
    public static DialogStudySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent while
        // still returning the inflated root itself. Inflating with true would return parent
        // instead, and bind would then be handed the wrong view.
        View root = inflater.inflate(R.layout.dialog_study_setting, parent, false);
        if (attachToParent) {
            // Attachment is done here by hand, after inflation, so the returned root stays the
            // layout's own top view.
            parent.addView(root);
        }
        // Whether or not the root was attached, every inflate path ends in the same lookups.
        return bind(root);
    }

    @NonNull
    public static DialogStudySettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Each failed lookup breaks out of this block. Control reaches the return inside it only
        // when every lookup succeeds, so the code after the block runs only on failure.
        missingId: {
            // Lookups run in this order and stop at the first null. If both easy and simple were
            // missing, only easy would be reported, since it is checked first.
            id = R.id.difficult;
            CheckedTextView difficult = ViewBindings.findChildViewById(rootView, id);
            if (difficult == null) {
                break missingId;
            }

            id = R.id.easy;
            CheckedTextView easy = ViewBindings.findChildViewById(rootView, id);
            if (easy == null) {
                break missingId;
            }

            id = R.id.loop_1;
            CheckedTextView loop1 = ViewBindings.findChildViewById(rootView, id);
            if (loop1 == null) {
                break missingId;
            }

            id = R.id.loop_2;
            CheckedTextView loop2 = ViewBindings.findChildViewById(rootView, id);
            if (loop2 == null) {
                break missingId;
            }

            id = R.id.loop_3;
            CheckedTextView loop3 = ViewBindings.findChildViewById(rootView, id);
            if (loop3 == null) {
                break missingId;
            }

            id = R.id.loop_4;
            CheckedTextView loop4 = ViewBindings.findChildViewById(rootView, id);
            if (loop4 == null) {
                break missingId;
            }

            id = R.id.loop_5;
            CheckedTextView loop5 = ViewBindings.findChildViewById(rootView, id);
            if (loop5 == null) {
                break missingId;
            }

            id = R.id.loop_infinite;
            CheckedTextView loopInfinite = ViewBindings.findChildViewById(rootView, id);
            if (loopInfinite == null) {
                break missingId;
            }

            id = R.id.simple;
            CheckedTextView simple = ViewBindings.findChildViewById(rootView, id);
            if (simple == null) {
                break missingId;
            }

            // These ids contain underscores that the matching field names drop, so speed_0_5 fills
            // speed05. Values reach the fields by position in the constructor call, not by name.
            id = R.id.speed_0_5;
            CheckedTextView speed05 = ViewBindings.findChildViewById(rootView, id);
            if (speed05 == null) {
                break missingId;
            }

            id = R.id.speed_0_8;
            CheckedTextView speed08 = ViewBindings.findChildViewById(rootView, id);
            if (speed08 == null) {
                break missingId;
            }

            id = R.id.speed_1_0;
            CheckedTextView speed10 = ViewBindings.findChildViewById(rootView, id);
            if (speed10 == null) {
                break missingId;
            }

            id = R.id.speed_1_2;
            CheckedTextView speed12 = ViewBindings.findChildViewById(rootView, id);
            if (speed12 == null) {
                break missingId;
            }

            id = R.id.speed_1_5;
            CheckedTextView speed15 = ViewBindings.findChildViewById(rootView, id);
            if (speed15 == null) {
                break missingId;
            }

            id = R.id.speed_2_0;
            CheckedTextView speed20 = ViewBindings.findChildViewById(rootView, id);
            if (speed20 == null) {
                break missingId;
            }

            id = R.id.tvAuto;
            CheckedTextView tvAuto = ViewBindings.findChildViewById(rootView, id);
            if (tvAuto == null) {
                break missingId;
            }

            id = R.id.tvCn;
            CheckedTextView tvCn = ViewBindings.findChildViewById(rootView, id);
            if (tvCn == null) {
                break missingId;
            }

            id = R.id.tvEn;
            CheckedTextView tvEn = ViewBindings.findChildViewById(rootView, id);
            if (tvEn == null) {
                break missingId;
            }

            id = R.id.tvManual;
            CheckedTextView tvManual = ViewBindings.findChildViewById(rootView, id);
            if (tvManual == null) {
                break missingId;
            }

            // From here the lookups expect TextView. findChildViewById is generic, so the declared
            // type decides the cast, and a view of an unrelated type under this id fails with a
            // ClassCastException rather than the missing-id error.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleDifficulty;
            TextView tvTitleDifficulty = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDifficulty == null) {
                break missingId;
            }

            id = R.id.tvTitleLanguage;
            TextView tvTitleLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLanguage == null) {
                break missingId;
            }

            id = R.id.tvTitleLoop;
            TextView tvTitleLoop = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLoop == null) {
                break missingId;
            }

            id = R.id.tvTitleSpeed;
            TextView tvTitleSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSpeed == null) {
                break missingId;
            }

            id = R.id.tvTitleSwitchMode;
            TextView tvTitleSwitchMode = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSwitchMode == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all lookups succeed, and a root of
            // another type throws ClassCastException here. Arguments must stay in the
            // constructor's parameter order: all nineteen CheckedTextView parameters share one
            // type, so a swap would still compile.
            return new DialogStudySettingBinding((ConstraintLayout) rootView, difficult, easy, loop1, loop2, loop3,
                    loop4, loop5, loopInfinite, simple, speed05, speed08, speed10, speed12, speed15, speed20, tvAuto,
                    tvCn, tvEn, tvManual, tvTitle, tvTitleDifficulty, tvTitleLanguage, tvTitleLoop, tvTitleSpeed,
                    tvTitleSwitchMode);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form,
        // which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing view by throwing instead of returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
