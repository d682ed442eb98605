/*
 * Binds the fragment_course_ck_down_banner layout, whose root is a LinearLayout, to five typed
 * children: two text views, an image, a progress bar and a downloading-info text. Callers inflate
 * it or bind an existing root. bind resolves the children by ID in declaration order and either
 * returns a fully populated holder or throws for the first absent ID. No state is shared between
 * instances.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * getRoot returns a LinearLayout rather than a plain View, so callers get the concrete root type
 * without a cast.
 */
public final class FragmentCourseCkDownBannerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView exit;

    public final ImageView ivPic;

    public final ProgressBar pbDownloading;

    public final TextView tvCat;

    public final TextView tvDownloadingInfo;

    private FragmentCourseCkDownBannerBinding(LinearLayout rootView, TextView exit, ImageView ivPic,
                                              ProgressBar pbDownloading, TextView tvCat, TextView tvDownloadingInfo) {
        this.rootView = rootView;
        this.exit = exit;
        this.ivPic = ivPic;
        this.pbDownloading = pbDownloading;
        this.tvCat = tvCat;
        this.tvDownloadingInfo = tvDownloadingInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCourseCkDownBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCourseCkDownBannerBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which bind needs to treat as its rootView.
        View root = inflater.inflate(R.layout.fragment_course_ck_down_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any ID missing from the inflated tree exits the block with id set to it; the IDs after it
     * are never tried.
     */
    public static FragmentCourseCkDownBannerBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.exit;
            TextView exit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.pb_downloading;
            ProgressBar pbDownloading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbDownloading == null) {
                break missingId;
            }

            id = R.id.tv_cat;
            TextView tvCat = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCat == null) {
                break missingId;
            }

            id = R.id.tv_downloading_info;
            TextView tvDownloadingInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadingInfo == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout means bind accepts only a root of that class, even
            // when every child is present.
            return new FragmentCourseCkDownBannerBinding((LinearLayout) rootView, exit, ivPic,
                    pbDownloading, tvCat, tvDownloadingInfo);
        }
        // Example: a root lacking pb_downloading passes the exit and iv_pic lookups and then fails
        // with a message naming pb_downloading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
