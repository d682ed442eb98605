/*
 * Gives typed access to the item_title_calendar layout: a ConstraintLayout root and the seven
 * TextViews title0 through title6 below it. Both inflate overloads end in bind, which looks up
 * each id in turn and builds the binding only when every lookup succeeds. The fields are public
 * and final, so callers read the views directly and the set never changes after construction; the
 * binding holds no other state.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemTitleCalendarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title0;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView title4;

    @NonNull
    public final TextView title5;

    @NonNull
    public final TextView title6;

    private ItemTitleCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title0,
            @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title4,
            @NonNull TextView title5, @NonNull TextView title6) {
        this.rootView = rootView;
        this.title0 = title0;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.title5 = title5;
        this.title6 = title6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root
        // comes back with no LayoutParams of its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so that addView below is the only attach; when attachToParent is
        // true a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.item_title_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleCalendarBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that after a break it still holds the id
        // whose lookup failed, which the code after the block turns into a message.
        int id;
        missingId: 
        {
            // Lookups run in field order and stop at the first miss: if title0 and title1 are
            // found but title2 and title5 are missing, only title2 is named in the exception.
            id = R.id.title0;
            TextView title0 = ViewBindings.findChildViewById(rootView, id);
            if (title0 == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            id = R.id.title4;
            TextView title4 = ViewBindings.findChildViewById(rootView, id);
            if (title4 == null) {
                break missingId;
            }

            id = R.id.title5;
            TextView title5 = ViewBindings.findChildViewById(rootView, id);
            if (title5 == null) {
                break missingId;
            }

            id = R.id.title6;
            TextView title6 = ViewBindings.findChildViewById(rootView, id);
            if (title6 == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException even when all seven children were found.
            return new ItemTitleCalendarBinding((ConstraintLayout) rootView, title0, title1, title2, title3, title4,
                    title5, title6);
        }
        // getResourceName gives the package:type/entry form of the id, so the message names the
        // missing view by resource name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
