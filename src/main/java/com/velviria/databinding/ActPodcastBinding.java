/*
 * Holds references to the views of the act_podcast layout, whose root is a LinearLayout rather
 * than a ConstraintLayout. Inflating goes through bind, which looks up six views by id in a fixed
 * order and constructs the object only when every one is present; the first missing id is reported
 * through a NullPointerException. The root and the six views are kept in final fields and stay
 * non-null afterwards.
 */
package com.velviria.databinding;

import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActPodcastBinding implements androidx.viewbinding.ViewBinding {

    public final androidx.appcompat.widget.AppCompatImageView goback;

    /**
     * Declared with a custom audio state image type; bind fails with ClassCastException if the
     * view under iv_play has a different type.
     */
    public final com.quaviza.widget.audio.AudioStateImageView ivPlay;

    public final androidx.appcompat.widget.AppCompatImageView menuSearch;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;

    public final android.widget.TextView titleContent;

    /**
     * getRoot returns this as a LinearLayout, so callers that need the concrete root type get it
     * without a cast.
     */
    private final android.widget.LinearLayout rootView;

    /**
     * Private so that bind, after all null checks, is its only caller.
     */
    private ActPodcastBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView goback,
            @androidx.annotation.NonNull com.quaviza.widget.audio.AudioStateImageView ivPlay,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView menuSearch,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout,
            @androidx.annotation.NonNull android.widget.TextView titleContent) {
        this.rootView = rootView;
        this.goback = goback;
        this.ivPlay = ivPlay;
        this.menuSearch = menuSearch;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.titleContent = titleContent;
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment; the root comes back detached and without parent layout
     * params.
     */
    public static ActPodcastBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, (android.view.ViewGroup) null, false);
    }

    public static ActPodcastBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.act_podcast, parent, false);
        // Attaching happens only here, after inflating with attachToRoot false, and requires a
        // non-null parent since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree; rootView must be a LinearLayout containing all six ids.
     */
    public static ActPodcastBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;

        missingId:
        {
            // id is overwritten before each lookup, so when a view is missing it still names that
            // view; lookups past the first failure never run.
            id = R.id.goback;
            androidx.appcompat.widget.AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
            if (goback != null) {
                id = R.id.iv_play;
                com.quaviza.widget.audio.AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
                if (ivPlay != null) {
                    id = R.id.menu_search;
                    androidx.appcompat.widget.AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
                    if (menuSearch != null) {
                        id = R.id.recyclerView;
                        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.swipe_layout;
                            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
                            if (swipeLayout != null) {
                                id = R.id.title_content;
                                android.widget.TextView titleContent = ViewBindings.findChildViewById(rootView, id);
                                if (titleContent != null) {
                                    // Reached only when all six lookups succeed; a root that is
                                    // not a LinearLayout throws ClassCastException at this cast.
                                    return new ActPodcastBinding((android.widget.LinearLayout) rootView, goback, ivPlay, menuSearch, recyclerView, swipeLayout, titleContent);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
