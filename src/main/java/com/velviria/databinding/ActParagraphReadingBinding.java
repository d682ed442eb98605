/*
 * Holds direct references to the views of the act_paragraph_reading layout so callers reach each
 * widget without repeated lookups. Both inflate overloads inflate that layout and pass the
 * resulting tree to bind, which looks up twenty-three views by resource id in a fixed order and
 * calls the private constructor only after all are found. A missing view stops the search and
 * raises a NullPointerException naming the first absent id. The built object keeps the
 * ConstraintLayout root and each found view in final fields, so they stay non-null and tied to the
 * one view tree they came from.
 */
package com.velviria.databinding;

import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Implementing ViewBinding lets code that accepts any binding reach the root view through getRoot
 * without knowing this concrete class.
 */
public final class ActParagraphReadingBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Found under the back_btn id; resource names with underscores map to camel-case fields, as
     * with sine_wave, start_record and stop_record.
     */
    public final androidx.appcompat.widget.AppCompatImageView backBtn;

    public final android.widget.RelativeLayout bottom;

    /**
     * A ConstraintLayout nested inside the root; the root itself is a separate view held in
     * rootView.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout deriveLock;

    public final com.evbedor.lib.widget.AnimationImageView ivPlayStatus;

    /**
     * Typed as CheckBox, so unlike the image views beside it this one carries a checked state that
     * callers can read or observe.
     */
    public final android.widget.CheckBox ivTranslate;

    public final android.widget.ImageView ivUnLock;

    public final androidx.appcompat.widget.AppCompatImageView ivUpgradeVip;

    public final android.widget.LinearLayout layoutSubmit;

    /**
     * Declared with a custom ConstraintLayout subclass type; if the view under the play id has
     * another type, the assignment in bind fails with a ClassCastException rather than a
     * NullPointerException.
     */
    public final com.quaviza.widget.DrawableBackgroundConstraintLayout play;

    public final android.widget.LinearLayout playVoice;

    /**
     * The recyclerView id is also used by other layouts; each binding searches only below its own
     * root, so the references do not mix.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.evbedor.lib.widget.SineWave sineWave;

    public final android.widget.LinearLayout startRecord;

    public final android.widget.LinearLayout stopRecord;

    public final android.widget.TextView tv1;

    public final android.widget.TextView tvBack;

    public final android.widget.TextView tvDuration;

    /**
     * tvRecord and tvSubmit use a custom text widget type instead of TextView; bind enforces that
     * type through the assignment, just as for play.
     */
    public final com.quaviza.widget.DrawableBackgroundText tvRecord;

    public final android.widget.TextView tvRetrial;

    public final android.widget.TextView tvScore;

    public final com.quaviza.widget.DrawableBackgroundText tvSubmit;

    public final android.widget.TextView tvTitle;

    public final android.widget.TextView tvVipPrice;

    /**
     * Private and exposed only through getRoot; it is the same view passed to bind, cast to
     * ConstraintLayout.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to build an instance and every argument has passed its null
     * check first; it stores references and does no lookups.
     */
    private ActParagraphReadingBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView backBtn,
            @androidx.annotation.NonNull android.widget.RelativeLayout bottom,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout deriveLock,
            @androidx.annotation.NonNull com.evbedor.lib.widget.AnimationImageView ivPlayStatus,
            @androidx.annotation.NonNull android.widget.CheckBox ivTranslate,
            @androidx.annotation.NonNull android.widget.ImageView ivUnLock,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivUpgradeVip,
            @androidx.annotation.NonNull android.widget.LinearLayout layoutSubmit,
            @androidx.annotation.NonNull com.quaviza.widget.DrawableBackgroundConstraintLayout play,
            @androidx.annotation.NonNull android.widget.LinearLayout playVoice,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @androidx.annotation.NonNull com.evbedor.lib.widget.SineWave sineWave,
            @androidx.annotation.NonNull android.widget.LinearLayout startRecord,
            @androidx.annotation.NonNull android.widget.LinearLayout stopRecord,
            @androidx.annotation.NonNull android.widget.TextView tv1,
            @androidx.annotation.NonNull android.widget.TextView tvBack,
            @androidx.annotation.NonNull android.widget.TextView tvDuration,
            @androidx.annotation.NonNull com.quaviza.widget.DrawableBackgroundText tvRecord,
            @androidx.annotation.NonNull android.widget.TextView tvRetrial,
            @androidx.annotation.NonNull android.widget.TextView tvScore,
            @androidx.annotation.NonNull com.quaviza.widget.DrawableBackgroundText tvSubmit,
            @androidx.annotation.NonNull android.widget.TextView tvTitle,
            @androidx.annotation.NonNull android.widget.TextView tvVipPrice) {
        // Several parameters share a type, so a swapped pair in the call from bind would still
        // compile; the argument order there must match this parameter list exactly.
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bottom = bottom;
        this.deriveLock = deriveLock;
        this.ivPlayStatus = ivPlayStatus;
        this.ivTranslate = ivTranslate;
        this.ivUnLock = ivUnLock;
        this.ivUpgradeVip = ivUpgradeVip;
        this.layoutSubmit = layoutSubmit;
        this.play = play;
        this.playVoice = playVoice;
        this.recyclerView = recyclerView;
        this.sineWave = sineWave;
        this.startRecord = startRecord;
        this.stopRecord = stopRecord;
        this.tv1 = tv1;
        this.tvBack = tvBack;
        this.tvDuration = tvDuration;
        this.tvRecord = tvRecord;
        this.tvRetrial = tvRetrial;
        this.tvScore = tvScore;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.tvVipPrice = tvVipPrice;
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is built without parent layout params and left
     * detached; the caller attaches getRoot() itself.
     */
    public static ActParagraphReadingBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, (android.view.ViewGroup) null, false);
    }

    /**
     * The parent, when given, only lets the inflater build layout params for the root; attaching
     * is done separately so that bind always receives the layout's own root, since inflating with
     * attachToRoot true would return the parent instead.
     */
    public static ActParagraphReadingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.act_paragraph_reading, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly; a null
        // parent here throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups and checks happen in bind, so this overload fails the same way as calling
        // bind on a tree inflated elsewhere.
        return bind(root);
    }

    /**
     * Accepts any already inflated tree, not only one from inflate; rootView must be a
     * ConstraintLayout holding all twenty-three ids.
     */
    public static ActParagraphReadingBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Set before each lookup and never cleared, so on failure it still holds the id of the
        // first view not found, which the message below reports.
        int id;

        // Each lookup is nested inside the previous null check, so control reaches the constructor
        // only when all succeed; any null skips the rest of the block and falls through to the
        // throw.
        missingId:
        {
            // Lookups run in this fixed order; with back_btn and bottom present but deriveLock
            // absent, the chain stops at the third step and id is left as R.id.deriveLock.
            id = R.id.back_btn;
            androidx.appcompat.widget.AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn != null) {
                id = R.id.bottom;
                android.widget.RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
                if (bottom != null) {
                    id = R.id.deriveLock;
                    androidx.constraintlayout.widget.ConstraintLayout deriveLock = ViewBindings.findChildViewById(rootView, id);
                    if (deriveLock != null) {
                        id = R.id.ivPlayStatus;
                        com.evbedor.lib.widget.AnimationImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
                        if (ivPlayStatus != null) {
                            id = R.id.ivTranslate;
                            android.widget.CheckBox ivTranslate = ViewBindings.findChildViewById(rootView, id);
                            if (ivTranslate != null) {
                                id = R.id.ivUnLock;
                                android.widget.ImageView ivUnLock = ViewBindings.findChildViewById(rootView, id);
                                if (ivUnLock != null) {
                                    id = R.id.ivUpgradeVip;
                                    androidx.appcompat.widget.AppCompatImageView ivUpgradeVip = ViewBindings.findChildViewById(rootView, id);
                                    if (ivUpgradeVip != null) {
                                        id = R.id.layoutSubmit;
                                        android.widget.LinearLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutSubmit != null) {
                                            id = R.id.play;
                                            com.quaviza.widget.DrawableBackgroundConstraintLayout play = ViewBindings.findChildViewById(rootView, id);
                                            if (play != null) {
                                                id = R.id.playVoice;
                                                android.widget.LinearLayout playVoice = ViewBindings.findChildViewById(rootView, id);
                                                if (playVoice != null) {
                                                    id = R.id.recyclerView;
                                                    androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerView != null) {
                                                        // The failure message reports the resource entry,
                                                        // sine_wave, not the field name sineWave, so search
                                                        // the layout by the underscore form.
                                                        id = R.id.sine_wave;
                                                        com.evbedor.lib.widget.SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
                                                        if (sineWave != null) {
                                                            id = R.id.start_record;
                                                            android.widget.LinearLayout startRecord = ViewBindings.findChildViewById(rootView, id);
                                                            if (startRecord != null) {
                                                                id = R.id.stop_record;
                                                                android.widget.LinearLayout stopRecord = ViewBindings.findChildViewById(rootView, id);
                                                                if (stopRecord != null) {
                                                                    id = R.id.tv1;
                                                                    android.widget.TextView tv1 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tv1 != null) {
                                                                        id = R.id.tvBack;
                                                                        android.widget.TextView tvBack = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvBack != null) {
                                                                            id = R.id.tvDuration;
                                                                            android.widget.TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvDuration != null) {
                                                                                id = R.id.tvRecord;
                                                                                com.quaviza.widget.DrawableBackgroundText tvRecord = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvRecord != null) {
                                                                                    id = R.id.tvRetrial;
                                                                                    android.widget.TextView tvRetrial = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvRetrial != null) {
                                                                                        id = R.id.tvScore;
                                                                                        android.widget.TextView tvScore = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvScore != null) {
                                                                                            id = R.id.tvSubmit;
                                                                                            com.quaviza.widget.DrawableBackgroundText tvSubmit = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvSubmit != null) {
                                                                                                id = R.id.tvTitle;
                                                                                                android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvTitle != null) {
                                                                                                    id = R.id.tvVipPrice;
                                                                                                    android.widget.TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvVipPrice != null) {
                                                                                                        // Reached only when all twenty-three lookups
                                                                                                        // returned non-null; rootView's type is not tested
                                                                                                        // before this cast, so a root that is not a
                                                                                                        // ConstraintLayout throws ClassCastException even
                                                                                                        // after every child was found.
                                                                                                        return new ActParagraphReadingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backBtn, bottom, deriveLock, ivPlayStatus, ivTranslate, ivUnLock, ivUpgradeVip, layoutSubmit, play, playVoice, recyclerView, sineWave, startRecord, stopRecord, tv1, tvBack, tvDuration, tvRecord, tvRetrial, tvScore, tvSubmit, tvTitle, tvVipPrice);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its full
        // resource name, so the message names the missing view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
