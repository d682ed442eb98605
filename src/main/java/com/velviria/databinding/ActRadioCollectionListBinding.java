/*
 * Holds references to the views of the act_radio_collection_list layout and its LinearLayout root.
 * Both inflate overloads hand the tree to bind, which finds five views by id in a fixed order and
 * constructs the object only if each exists; a missing one ends the search with a
 * NullPointerException naming its id. All references are final and non-null once built.
 */
package com.velviria.databinding;

import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActRadioCollectionListBinding implements androidx.viewbinding.ViewBinding {

    public final androidx.appcompat.widget.AppCompatImageView goback;

    /**
     * Found under the no_article id; the lookup ignores visibility, so a hidden view still
     * satisfies bind, but the view must exist in the layout.
     */
    public final android.widget.TextView noArticle;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;

    public final android.widget.TextView titleContent;

    private final android.widget.LinearLayout rootView;

    /**
     * Private so that only bind, after its null checks, creates instances.
     */
    private ActRadioCollectionListBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView goback,
            @androidx.annotation.NonNull android.widget.TextView noArticle,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout,
            @androidx.annotation.NonNull android.widget.TextView titleContent) {
        this.rootView = rootView;
        this.goback = goback;
        this.noArticle = noArticle;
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
     * Delegates with a null parent and no attachment, leaving the root detached for the caller to
     * place.
     */
    public static ActRadioCollectionListBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, (android.view.ViewGroup) null, false);
    }

    public static ActRadioCollectionListBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.act_radio_collection_list, parent, false);
        // Inflation above used attachToRoot false, so attaching is done here by hand; a true flag
        // with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActRadioCollectionListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;

        // id is assigned before each lookup; if goback and no_article are found but recyclerView
        // is not, id remains R.id.recyclerView when control drops out of the block.
        missingId:
        {
            id = R.id.goback;
            androidx.appcompat.widget.AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
            if (goback != null) {
                id = R.id.no_article;
                android.widget.TextView noArticle = ViewBindings.findChildViewById(rootView, id);
                if (noArticle != null) {
                    id = R.id.recyclerView;
                    androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.swipe_layout;
                        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
                        if (swipeLayout != null) {
                            id = R.id.title_content;
                            android.widget.TextView titleContent = ViewBindings.findChildViewById(rootView, id);
                            if (titleContent != null) {
                                // Runs only when all five views were found; rootView must be a
                                // LinearLayout or this cast throws ClassCastException.
                                return new ActRadioCollectionListBinding((android.widget.LinearLayout) rootView, goback, noArticle, recyclerView, swipeLayout, titleContent);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
