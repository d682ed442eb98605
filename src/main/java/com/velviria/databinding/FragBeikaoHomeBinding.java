/*
 * Binds the views of the frag_beikao_home layout to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up ten child views by id in a fixed order and hands them, with the root cast to
 * LinearLayout, to the private constructor. The first view that cannot be found stops the lookup
 * and raises a NullPointerException naming it, so a binding either holds every view or is never
 * created.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * of the tree it was built from.
 */
public final class FragBeikaoHomeBinding implements ViewBinding {
    /**
     * Reached only through getRoot, which ViewBinding requires and which returns the top of the
     * inflated tree.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four lists are numbered 0 to 3 like their ids, and bind looks them up in that order, so
     * if several are absent the error names the lowest-numbered one.
     */
    @NonNull
    public final RecyclerView rcv0;

    @NonNull
    public final RecyclerView rcv1;

    @NonNull
    public final RecyclerView rcv2;

    @NonNull
    public final RecyclerView rcv3;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final TextView tvAll1;

    @NonNull
    public final TextView tvAll2;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private FragBeikaoHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcv0,
                                  @NonNull RecyclerView rcv1, @NonNull RecyclerView rcv2, @NonNull RecyclerView rcv3,
                                  @NonNull SwipeRefreshLayout refresh, @NonNull NestedScrollView scrollview,
                                  @NonNull TextView tvAll1, @NonNull TextView tvAll2, @NonNull TextView tvTitle1,
                                  @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.rcv0 = rcv0;
        this.rcv1 = rcv1;
        this.rcv2 = rcv2;
        this.rcv3 = rcv3;
        this.refresh = refresh;
        this.scrollview = scrollview;
        this.tvAll1 = tvAll1;
        this.tvAll2 = tvAll2;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root element are not resolved
     * against any container, and the view comes back detached.
     */
    @NonNull
    public static FragBeikaoHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attach, because with true it would return the parent
     * instead of the inflated root that bind needs. The view is added here instead, so passing
     * true with a null parent fails at addView with a NullPointerException.
     */
    @NonNull
    public static FragBeikaoHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_beikao_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBeikaoHomeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // view that was not found.
        int id;
        // A failed lookup breaks out of this block instead of returning, so every failure reaches
        // the single throw below.
        missingId:
        {
            id = R.id.rcv0;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when no view has this id.
            RecyclerView rcv0 = ViewBindings.findChildViewById(rootView, id);
            if (rcv0 == null) {
                break missingId;
            }

            id = R.id.rcv1;
            RecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
            if (rcv1 == null) {
                break missingId;
            }

            id = R.id.rcv2;
            RecyclerView rcv2 = ViewBindings.findChildViewById(rootView, id);
            if (rcv2 == null) {
                break missingId;
            }

            id = R.id.rcv3;
            RecyclerView rcv3 = ViewBindings.findChildViewById(rootView, id);
            if (rcv3 == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.tvAll1;
            TextView tvAll1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAll1 == null) {
                break missingId;
            }

            id = R.id.tvAll2;
            TextView tvAll2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAll2 == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout. Another root type would
            // throw ClassCastException here even after every child was found.
            return new FragBeikaoHomeBinding((LinearLayout) rootView, rcv0, rcv1, rcv2, rcv3, refresh,
                    scrollview, tvAll1, tvAll2, tvTitle1, tvTitle2);
        }
        // Turns the id into its full resource name, for example "com.velviria:id/rcv0", so the
        // error names the layout entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
