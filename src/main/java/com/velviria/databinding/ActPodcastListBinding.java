/*
 * Holds references to the four named views of the act_podcast_list layout plus its LinearLayout
 * root. inflate passes the inflated tree to bind, which looks up goback, recyclerView,
 * swipe_layout and title_content in that order and builds the object only when all are found,
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package com.velviria.databinding;

import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActPodcastListBinding implements androidx.viewbinding.ViewBinding {

    public final androidx.appcompat.widget.AppCompatImageView goback;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;

    public final android.widget.TextView titleContent;

    private final android.widget.LinearLayout rootView;

    /**
     * Private; bind calls it only after all four views passed their null checks, so the final
     * fields are never null.
     */
    private ActPodcastListBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView goback,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout,
            @androidx.annotation.NonNull android.widget.TextView titleContent) {
        this.rootView = rootView;
        this.goback = goback;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.titleContent = titleContent;
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ActPodcastListBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, (android.view.ViewGroup) null, false);
    }

    /**
     * Inflates with attachToRoot false so bind gets the layout's root rather than the parent; a
     * true attachToParent then needs a non-null parent for addView.
     */
    public static ActPodcastListBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.act_podcast_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActPodcastListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;

        // Each null check wraps the next lookup; with goback found but recyclerView missing, id
        // stays R.id.recyclerView and the block falls through to the throw.
        missingId:
        {
            id = R.id.goback;
            androidx.appcompat.widget.AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
            if (goback != null) {
                id = R.id.recyclerView;
                androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.swipe_layout;
                    androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
                    if (swipeLayout != null) {
                        id = R.id.title_content;
                        android.widget.TextView titleContent = ViewBindings.findChildViewById(rootView, id);
                        if (titleContent != null) {
                            // The root must be a LinearLayout, otherwise this cast throws
                            // ClassCastException after every child was found.
                            return new ActPodcastListBinding((android.widget.LinearLayout) rootView, goback, recyclerView, swipeLayout, titleContent);
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its resource name, so the message names the
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
