/*
 * Holds references to the views of the act_pdf_export_preview layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass it to bind, which finds six
 * views by id in a fixed order and builds the object only if all exist; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final and set once, so each
 * reference stays non-null for the object's life.
 */
package com.velviria.databinding;

import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActPdfExportPreviewBinding implements androidx.viewbinding.ViewBinding {

    /**
     * bind requires the view under the indicator id to be this type or a subtype, or the
     * assignment there throws ClassCastException.
     */
    public final com.evbedor.lib.widget.Pager2SlidingTabStrip indicator;

    public final android.widget.ImageView ivBack;

    public final android.widget.ImageView ivDownload;

    public final android.widget.TextView tvNoData;

    public final android.widget.TextView tvTitle;

    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Private, so only bind creates instances, after every view passed its null check.
     */
    private ActPdfExportPreviewBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull com.evbedor.lib.widget.Pager2SlidingTabStrip indicator,
            @androidx.annotation.NonNull android.widget.ImageView ivBack,
            @androidx.annotation.NonNull android.widget.ImageView ivDownload,
            @androidx.annotation.NonNull android.widget.TextView tvNoData,
            @androidx.annotation.NonNull android.widget.TextView tvTitle,
            @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivBack = ivBack;
        this.ivDownload = ivDownload;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActPdfExportPreviewBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, (android.view.ViewGroup) null, false);
    }

    /**
     * Inflates with attachToRoot false so the layout's own root, not the parent, reaches bind;
     * attaching is then done by hand, which needs a non-null parent.
     */
    public static ActPdfExportPreviewBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.act_pdf_export_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActPdfExportPreviewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;

        // Each found view gates the next lookup, and id is set before each one, so a failure
        // leaves id at the first missing view; with indicator and ivBack present but ivDownload
        // absent, id ends as R.id.ivDownload.
        missingId:
        {
            id = R.id.indicator;
            com.evbedor.lib.widget.Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator != null) {
                id = R.id.ivBack;
                android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.ivDownload;
                    android.widget.ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
                    if (ivDownload != null) {
                        id = R.id.tvNoData;
                        android.widget.TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
                        if (tvNoData != null) {
                            id = R.id.tvTitle;
                            android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                id = R.id.viewPager;
                                androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                if (viewPager != null) {
                                    // Reached only when all six lookups succeed; the root must be
                                    // a ConstraintLayout or this cast throws ClassCastException.
                                    return new ActPdfExportPreviewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, indicator, ivBack, ivDownload, tvNoData, tvTitle, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName converts id to its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
