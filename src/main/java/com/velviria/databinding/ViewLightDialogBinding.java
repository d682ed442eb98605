/*
 * Binds the views of the view_light_dialog layout to typed, final fields, so callers reach each
 * control without their own findViewById calls. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root to bind
 * directly. bind looks up every required id under the root in a fixed order and only then calls
 * the private constructor, so a binding either holds all of its views or is never created. A
 * missing id ends in a NullPointerException that names it, and the root must be a
 * NestedScrollView, which getRoot hands back.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

/**
 * Implements ViewBinding, whose one method here is getRoot; an instance is an immutable holder of
 * view references and keeps no other state.
 */
public final class ViewLightDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout; the public container field holds the same object, because bind
     * fills both from the one rootView it receives.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Every public field is final and set once in the constructor, so each keeps pointing at the
     * view found at bind time; views from a fresh inflation of the layout need a new binding.
     */
    @NonNull
    public final CheckedTextView backgroundBlack;

    @NonNull
    public final ConstraintLayout backgroundBlackContainer;

    /**
     * Found by id among the root's descendants, so this is a different NestedScrollView from
     * rootView and container even though the type is the same.
     */
    @NonNull
    public final NestedScrollView backgroundContainer;

    @NonNull
    public final CheckedTextView backgroundCyan;

    @NonNull
    public final CheckedTextView backgroundOrange;

    @NonNull
    public final CheckedTextView backgroundWhite;

    @NonNull
    public final LinearLayout bgContainerLl;

    /**
     * Only the RecyclerView reference is held; nothing in this class sets an adapter or layout
     * manager on it, so the caller has to attach those before the list can show items.
     */
    @NonNull
    public final RecyclerView bgRv;

    @NonNull
    public final CheckedTextView cb3;

    @NonNull
    public final CheckedTextView cb4;

    @NonNull
    public final CheckedTextView cb5;

    @NonNull
    public final CheckedTextView cbBlue;

    @NonNull
    public final CheckedTextView cbGreen;

    @NonNull
    public final TextView close;

    /**
     * Same instance as rootView; bind takes it by casting the root instead of searching for an id,
     * so it can never be reported missing.
     */
    @NonNull
    public final NestedScrollView container;

    @NonNull
    public final LinearLayout fontBau;

    @NonNull
    public final LinearLayout fontBra;

    /**
     * The font CheckBox fields are views separate from the LinearLayout fields with matching
     * suffixes; nothing here links a box to its layout or keeps only one box checked, so any such
     * rule is up to the caller.
     */
    @NonNull
    public final CheckBox fontCheckBoxBau;

    @NonNull
    public final CheckBox fontCheckBoxBra;

    @NonNull
    public final CheckBox fontCheckBoxCom;

    @NonNull
    public final CheckBox fontCheckBoxGar;

    @NonNull
    public final CheckBox fontCheckBoxHel;

    @NonNull
    public final CheckBox fontCheckBoxOpt;

    @NonNull
    public final CheckBox fontCheckBoxVer;

    @NonNull
    public final LinearLayout fontCom;

    @NonNull
    public final LinearLayout fontDefault;

    @NonNull
    public final CheckBox fontDefaultCheckBox;

    @NonNull
    public final TextView fontDefaultDes;

    @NonNull
    public final TextView fontDesBau;

    @NonNull
    public final TextView fontDesBra;

    @NonNull
    public final TextView fontDesCom;

    @NonNull
    public final TextView fontDesGar;

    @NonNull
    public final TextView fontDesHel;

    @NonNull
    public final TextView fontDesOpt;

    @NonNull
    public final TextView fontDesVer;

    @NonNull
    public final LinearLayout fontGar;

    @NonNull
    public final LinearLayout fontHel;

    @NonNull
    public final LinearLayout fontOpt;

    /**
     * Plain TextViews held like every other field; nothing in this class sets their text or
     * visibility.
     */
    @NonNull
    public final TextView fontTitle;

    @NonNull
    public final LinearLayout fontVer;

    @NonNull
    public final LinearLayout linColor;

    @NonNull
    public final CheckedTextView test1;

    @NonNull
    public final CheckedTextView test2;

    @NonNull
    public final CheckedTextView test3;

    @NonNull
    public final CheckedTextView test4;

    /**
     * The text-size CheckedTextViews are plain references; this class does not check or uncheck
     * any of them, so keeping a single size selected is left to the caller.
     */
    @NonNull
    public final CheckedTextView textSizeLarge;

    @NonNull
    public final CheckedTextView textSizeMiddle;

    @NonNull
    public final CheckedTextView textSizeSmall;

    @NonNull
    public final TextView textSizeTitle;

    @NonNull
    public final CheckedTextView textSizeXLarge;

    /**
     * Typed as the library ToggleButton imported above, so callers can use that widget's own
     * methods on this field without a cast.
     */
    @NonNull
    public final ToggleButton toggleWordSubtitle;

    @NonNull
    public final TextView tvBg;

    @NonNull
    public final TextView tvForegroundColor;

    @NonNull
    public final TextView tvShowWordSubtitle;

    /**
     * Private, so an instance only comes from bind, which passes a non-null view for every
     * parameter after all lookups succeed; the argument list in bind must follow this parameter
     * order exactly, since many parameters share a type and a swapped pair would still compile.
     */
    private ViewLightDialogBinding(@NonNull NestedScrollView rootView,
            @NonNull CheckedTextView backgroundBlack,
            @NonNull ConstraintLayout backgroundBlackContainer,
            @NonNull NestedScrollView backgroundContainer,
            @NonNull CheckedTextView backgroundCyan,
            @NonNull CheckedTextView backgroundOrange,
            @NonNull CheckedTextView backgroundWhite, @NonNull LinearLayout bgContainerLl,
            @NonNull RecyclerView bgRv, @NonNull CheckedTextView cb3,
            @NonNull CheckedTextView cb4, @NonNull CheckedTextView cb5,
            @NonNull CheckedTextView cbBlue, @NonNull CheckedTextView cbGreen,
            @NonNull TextView close, @NonNull NestedScrollView container,
            @NonNull LinearLayout fontBau, @NonNull LinearLayout fontBra,
            @NonNull CheckBox fontCheckBoxBau, @NonNull CheckBox fontCheckBoxBra,
            @NonNull CheckBox fontCheckBoxCom, @NonNull CheckBox fontCheckBoxGar,
            @NonNull CheckBox fontCheckBoxHel, @NonNull CheckBox fontCheckBoxOpt,
            @NonNull CheckBox fontCheckBoxVer, @NonNull LinearLayout fontCom,
            @NonNull LinearLayout fontDefault, @NonNull CheckBox fontDefaultCheckBox,
            @NonNull TextView fontDefaultDes, @NonNull TextView fontDesBau,
            @NonNull TextView fontDesBra, @NonNull TextView fontDesCom,
            @NonNull TextView fontDesGar, @NonNull TextView fontDesHel,
            @NonNull TextView fontDesOpt, @NonNull TextView fontDesVer,
            @NonNull LinearLayout fontGar, @NonNull LinearLayout fontHel,
            @NonNull LinearLayout fontOpt, @NonNull TextView fontTitle,
            @NonNull LinearLayout fontVer, @NonNull LinearLayout linColor,
            @NonNull CheckedTextView test1, @NonNull CheckedTextView test2,
            @NonNull CheckedTextView test3, @NonNull CheckedTextView test4,
            @NonNull CheckedTextView textSizeLarge,
            @NonNull CheckedTextView textSizeMiddle,
            @NonNull CheckedTextView textSizeSmall, @NonNull TextView textSizeTitle,
            @NonNull CheckedTextView textSizeXLarge,
            @NonNull ToggleButton toggleWordSubtitle, @NonNull TextView tvBg,
            @NonNull TextView tvForegroundColor, @NonNull TextView tvShowWordSubtitle) {
        // Assignments only: the constructor does no lookups, checks or listener setup, so it
        // cannot fail once bind has reached it.
        this.rootView = rootView;
        this.backgroundBlack = backgroundBlack;
        this.backgroundBlackContainer = backgroundBlackContainer;
        this.backgroundContainer = backgroundContainer;
        this.backgroundCyan = backgroundCyan;
        this.backgroundOrange = backgroundOrange;
        this.backgroundWhite = backgroundWhite;
        this.bgContainerLl = bgContainerLl;
        this.bgRv = bgRv;
        this.cb3 = cb3;
        this.cb4 = cb4;
        this.cb5 = cb5;
        this.cbBlue = cbBlue;
        this.cbGreen = cbGreen;
        this.close = close;
        this.container = container;
        this.fontBau = fontBau;
        this.fontBra = fontBra;
        this.fontCheckBoxBau = fontCheckBoxBau;
        this.fontCheckBoxBra = fontCheckBoxBra;
        this.fontCheckBoxCom = fontCheckBoxCom;
        this.fontCheckBoxGar = fontCheckBoxGar;
        this.fontCheckBoxHel = fontCheckBoxHel;
        this.fontCheckBoxOpt = fontCheckBoxOpt;
        this.fontCheckBoxVer = fontCheckBoxVer;
        this.fontCom = fontCom;
        this.fontDefault = fontDefault;
        this.fontDefaultCheckBox = fontDefaultCheckBox;
        this.fontDefaultDes = fontDefaultDes;
        this.fontDesBau = fontDesBau;
        this.fontDesBra = fontDesBra;
        this.fontDesCom = fontDesCom;
        this.fontDesGar = fontDesGar;
        this.fontDesHel = fontDesHel;
        this.fontDesOpt = fontDesOpt;
        this.fontDesVer = fontDesVer;
        this.fontGar = fontGar;
        this.fontHel = fontHel;
        this.fontOpt = fontOpt;
        this.fontTitle = fontTitle;
        this.fontVer = fontVer;
        this.linColor = linColor;
        this.test1 = test1;
        this.test2 = test2;
        this.test3 = test3;
        this.test4 = test4;
        this.textSizeLarge = textSizeLarge;
        this.textSizeMiddle = textSizeMiddle;
        this.textSizeSmall = textSizeSmall;
        this.textSizeTitle = textSizeTitle;
        this.textSizeXLarge = textSizeXLarge;
        this.toggleWordSubtitle = toggleWordSubtitle;
        this.tvBg = tvBg;
        this.tvForegroundColor = tvForegroundColor;
        this.tvShowWordSubtitle = tvShowWordSubtitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView that bind received, whether it came from inflate or
        // from a view the caller inflated itself.
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment; the returned root is not added to any view, so
     * the caller must add it or set it as content itself.
     */
    @NonNull
    public static ViewLightDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater builds no LayoutParams for the root from the layout's
        // root attributes.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; the
     * branch tests only the flag, so a null parent is allowed only with attachToParent false.
     */
    @NonNull
    public static ViewLightDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout's
        // own root rather than the parent; a non-null parent still lets the inflater create
        // LayoutParams of the parent's type for that root.
        View root = inflater.inflate(R.layout.view_light_dialog, parent, false);
        if (attachToParent) {
            // The root is added as the parent's last child before bind runs, so if bind throws for
            // a missing view the root stays attached to the parent.
            parent.addView(root);
        }
        // Both inflate paths end here and so get the same missing-view check as a direct bind
        // call.
        return bind(root);
    }

    /**
     * Accepts any view, but the root has to be a NestedScrollView, because the container cast
     * partway through throws ClassCastException otherwise.
     */
    @NonNull
    public static ViewLightDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Labeled block used as a jump target: each failed lookup breaks out of it and skips the
        // return, so control reaches the throw below only with id set to the lookup that failed;
        // the block cannot fall through because it ends in a return.
        missingId: {
            // Lookups run in a fixed order and stop at the first null, so with two views absent
            // only the earlier one is reported, and the later one is named only once the earlier
            // id is present.
            id = R.id.background_black;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment; a view of another class under this id throws ClassCastException here
            // rather than breaking to the missing-id message.
            CheckedTextView backgroundBlack = ViewBindings.findChildViewById(rootView, id);
            if (backgroundBlack == null) {
                break missingId;
            }

            id = R.id.background_black_container;
            ConstraintLayout backgroundBlackContainer = ViewBindings.findChildViewById(rootView, id);
            if (backgroundBlackContainer == null) {
                break missingId;
            }

            id = R.id.background_container;
            NestedScrollView backgroundContainer = ViewBindings.findChildViewById(rootView, id);
            if (backgroundContainer == null) {
                break missingId;
            }

            id = R.id.background_cyan;
            CheckedTextView backgroundCyan = ViewBindings.findChildViewById(rootView, id);
            if (backgroundCyan == null) {
                break missingId;
            }

            id = R.id.background_orange;
            CheckedTextView backgroundOrange = ViewBindings.findChildViewById(rootView, id);
            if (backgroundOrange == null) {
                break missingId;
            }

            id = R.id.background_white;
            CheckedTextView backgroundWhite = ViewBindings.findChildViewById(rootView, id);
            if (backgroundWhite == null) {
                break missingId;
            }

            id = R.id.bg_container_ll;
            LinearLayout bgContainerLl = ViewBindings.findChildViewById(rootView, id);
            if (bgContainerLl == null) {
                break missingId;
            }

            id = R.id.bg_rv;
            RecyclerView bgRv = ViewBindings.findChildViewById(rootView, id);
            if (bgRv == null) {
                break missingId;
            }

            id = R.id.cb3;
            CheckedTextView cb3 = ViewBindings.findChildViewById(rootView, id);
            if (cb3 == null) {
                break missingId;
            }

            id = R.id.cb4;
            CheckedTextView cb4 = ViewBindings.findChildViewById(rootView, id);
            if (cb4 == null) {
                break missingId;
            }

            id = R.id.cb5;
            CheckedTextView cb5 = ViewBindings.findChildViewById(rootView, id);
            if (cb5 == null) {
                break missingId;
            }

            id = R.id.cbBlue;
            CheckedTextView cbBlue = ViewBindings.findChildViewById(rootView, id);
            if (cbBlue == null) {
                break missingId;
            }

            id = R.id.cbGreen;
            CheckedTextView cbGreen = ViewBindings.findChildViewById(rootView, id);
            if (cbGreen == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // No lookup and no null check, since the root itself serves as container; a root of
            // another type fails this cast only after the fourteen lookups above have all
            // succeeded, because any earlier miss breaks out first.
            NestedScrollView container = (NestedScrollView) rootView;

            // If the root passed the cast but one of the remaining ids is absent, the report still
            // names the right view, because every step overwrites id before its own lookup.
            id = R.id.font_bau;
            LinearLayout fontBau = ViewBindings.findChildViewById(rootView, id);
            if (fontBau == null) {
                break missingId;
            }

            id = R.id.font_bra;
            LinearLayout fontBra = ViewBindings.findChildViewById(rootView, id);
            if (fontBra == null) {
                break missingId;
            }

            id = R.id.fontCheckBoxBau;
            CheckBox fontCheckBoxBau = ViewBindings.findChildViewById(rootView, id);
            if (fontCheckBoxBau == null) {
                break missingId;
            }

            id = R.id.fontCheckBoxBra;
            CheckBox fontCheckBoxBra = ViewBindings.findChildViewById(rootView, id);
            if (fontCheckBoxBra == null) {
                break missingId;
            }

            id = R.id.fontCheckBoxCom;
            CheckBox fontCheckBoxCom = ViewBindings.findChildViewById(rootView, id);
            if (fontCheckBoxCom == null) {
                break missingId;
            }

            id = R.id.fontCheckBoxGar;
            CheckBox fontCheckBoxGar = ViewBindings.findChildViewById(rootView, id);
            if (fontCheckBoxGar == null) {
                break missingId;
            }

            id = R.id.fontCheckBoxHel;
            CheckBox fontCheckBoxHel = ViewBindings.findChildViewById(rootView, id);
            if (fontCheckBoxHel == null) {
                break missingId;
            }

            id = R.id.fontCheckBoxOpt;
            CheckBox fontCheckBoxOpt = ViewBindings.findChildViewById(rootView, id);
            if (fontCheckBoxOpt == null) {
                break missingId;
            }

            id = R.id.fontCheckBoxVer;
            CheckBox fontCheckBoxVer = ViewBindings.findChildViewById(rootView, id);
            if (fontCheckBoxVer == null) {
                break missingId;
            }

            id = R.id.font_com;
            LinearLayout fontCom = ViewBindings.findChildViewById(rootView, id);
            if (fontCom == null) {
                break missingId;
            }

            id = R.id.font_default;
            LinearLayout fontDefault = ViewBindings.findChildViewById(rootView, id);
            if (fontDefault == null) {
                break missingId;
            }

            id = R.id.fontDefaultCheckBox;
            CheckBox fontDefaultCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (fontDefaultCheckBox == null) {
                break missingId;
            }

            id = R.id.fontDefaultDes;
            TextView fontDefaultDes = ViewBindings.findChildViewById(rootView, id);
            if (fontDefaultDes == null) {
                break missingId;
            }

            id = R.id.fontDesBau;
            TextView fontDesBau = ViewBindings.findChildViewById(rootView, id);
            if (fontDesBau == null) {
                break missingId;
            }

            id = R.id.fontDesBra;
            TextView fontDesBra = ViewBindings.findChildViewById(rootView, id);
            if (fontDesBra == null) {
                break missingId;
            }

            id = R.id.fontDesCom;
            TextView fontDesCom = ViewBindings.findChildViewById(rootView, id);
            if (fontDesCom == null) {
                break missingId;
            }

            id = R.id.fontDesGar;
            TextView fontDesGar = ViewBindings.findChildViewById(rootView, id);
            if (fontDesGar == null) {
                break missingId;
            }

            id = R.id.fontDesHel;
            TextView fontDesHel = ViewBindings.findChildViewById(rootView, id);
            if (fontDesHel == null) {
                break missingId;
            }

            id = R.id.fontDesOpt;
            TextView fontDesOpt = ViewBindings.findChildViewById(rootView, id);
            if (fontDesOpt == null) {
                break missingId;
            }

            id = R.id.fontDesVer;
            TextView fontDesVer = ViewBindings.findChildViewById(rootView, id);
            if (fontDesVer == null) {
                break missingId;
            }

            id = R.id.font_gar;
            LinearLayout fontGar = ViewBindings.findChildViewById(rootView, id);
            if (fontGar == null) {
                break missingId;
            }

            id = R.id.font_hel;
            LinearLayout fontHel = ViewBindings.findChildViewById(rootView, id);
            if (fontHel == null) {
                break missingId;
            }

            id = R.id.font_opt;
            LinearLayout fontOpt = ViewBindings.findChildViewById(rootView, id);
            if (fontOpt == null) {
                break missingId;
            }

            id = R.id.font_title;
            TextView fontTitle = ViewBindings.findChildViewById(rootView, id);
            if (fontTitle == null) {
                break missingId;
            }

            id = R.id.font_ver;
            LinearLayout fontVer = ViewBindings.findChildViewById(rootView, id);
            if (fontVer == null) {
                break missingId;
            }

            id = R.id.linColor;
            LinearLayout linColor = ViewBindings.findChildViewById(rootView, id);
            if (linColor == null) {
                break missingId;
            }

            // These four views are required like all the others; a layout without any of them
            // makes bind throw whether or not a caller ever reads these fields.
            id = R.id.test1;
            CheckedTextView test1 = ViewBindings.findChildViewById(rootView, id);
            if (test1 == null) {
                break missingId;
            }

            id = R.id.test2;
            CheckedTextView test2 = ViewBindings.findChildViewById(rootView, id);
            if (test2 == null) {
                break missingId;
            }

            id = R.id.test3;
            CheckedTextView test3 = ViewBindings.findChildViewById(rootView, id);
            if (test3 == null) {
                break missingId;
            }

            id = R.id.test4;
            CheckedTextView test4 = ViewBindings.findChildViewById(rootView, id);
            if (test4 == null) {
                break missingId;
            }

            id = R.id.text_size_large;
            CheckedTextView textSizeLarge = ViewBindings.findChildViewById(rootView, id);
            if (textSizeLarge == null) {
                break missingId;
            }

            id = R.id.text_size_middle;
            CheckedTextView textSizeMiddle = ViewBindings.findChildViewById(rootView, id);
            if (textSizeMiddle == null) {
                break missingId;
            }

            id = R.id.text_size_small;
            CheckedTextView textSizeSmall = ViewBindings.findChildViewById(rootView, id);
            if (textSizeSmall == null) {
                break missingId;
            }

            id = R.id.text_size_title;
            TextView textSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textSizeTitle == null) {
                break missingId;
            }

            id = R.id.text_size_x_large;
            CheckedTextView textSizeXLarge = ViewBindings.findChildViewById(rootView, id);
            if (textSizeXLarge == null) {
                break missingId;
            }

            id = R.id.toggleWordSubtitle;
            // This must be the ToggleButton from com.evbedor.lib.widget, not the platform class.
            // The layout entry has to use that widget for this assignment to succeed.
            ToggleButton toggleWordSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (toggleWordSubtitle == null) {
                break missingId;
            }

            id = R.id.tvBg;
            TextView tvBg = ViewBindings.findChildViewById(rootView, id);
            if (tvBg == null) {
                break missingId;
            }

            id = R.id.tvForegroundColor;
            TextView tvForegroundColor = ViewBindings.findChildViewById(rootView, id);
            if (tvForegroundColor == null) {
                break missingId;
            }

            // Last lookup; getting past this check means every required id was found under the
            // root and the constructor can run.
            id = R.id.tvShowWordSubtitle;
            TextView tvShowWordSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShowWordSubtitle == null) {
                break missingId;
            }

            // The root is cast once more for the rootView field; since container came from the
            // same cast, both fields point at one view.
            return new ViewLightDialogBinding((NestedScrollView) rootView, backgroundBlack,
                    backgroundBlackContainer, backgroundContainer, backgroundCyan,
                    backgroundOrange, backgroundWhite, bgContainerLl, bgRv, cb3, cb4, cb5, cbBlue,
                    cbGreen, close, container, fontBau, fontBra, fontCheckBoxBau, fontCheckBoxBra,
                    fontCheckBoxCom, fontCheckBoxGar, fontCheckBoxHel, fontCheckBoxOpt,
                    fontCheckBoxVer, fontCom, fontDefault, fontDefaultCheckBox, fontDefaultDes,
                    fontDesBau, fontDesBra, fontDesCom, fontDesGar, fontDesHel, fontDesOpt,
                    fontDesVer, fontGar, fontHel, fontOpt, fontTitle, fontVer, linColor, test1,
                    test2, test3, test4, textSizeLarge, textSizeMiddle, textSizeSmall, textSizeTitle,
                    textSizeXLarge, toggleWordSubtitle, tvBg, tvForegroundColor, tvShowWordSubtitle);
        }
        // Reached only through a break, with id left at the first failing lookup; getResourceName
        // turns the number into the full resource name of the form package:type/entry, for
        // instance ending in id/close when the close view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers need no try block, and its message carries
        // the resource name rather than the raw number, which points straight at the missing entry
        // in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
