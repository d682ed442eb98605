/*
 * Holds typed references to the views of the fragment_course_ck_down layout: a LinearLayout root
 * with two text views, a progress bar and a downloading-info text. inflate produces the hierarchy
 * and passes it to bind, which checks the four child IDs in order. bind only constructs the holder
 * when all of them are found; otherwise it throws, naming the missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentCourseCkDownBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView downloadDesc;

    public final TextView exit;

    public final ProgressBar pbDownloading;

    public final TextView tvDownloadingInfo;

    private FragmentCourseCkDownBinding(LinearLayout rootView, TextView downloadDesc, TextView exit,
                                        ProgressBar pbDownloading, TextView tvDownloadingInfo) {
        this.rootView = rootView;
        this.downloadDesc = downloadDesc;
        this.exit = exit;
        this.pbDownloading = pbDownloading;
        this.tvDownloadingInfo = tvDownloadingInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCourseCkDownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCourseCkDownBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent may be null unless attachToParent is true, since addView below is then called
        // on it.
        View root = inflater.inflate(R.layout.fragment_course_ck_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run download_desc, exit, pb_downloading, tv_downloading_info; each null leaves the
     * block at once.
     */
    public static FragmentCourseCkDownBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.download_desc;
            TextView downloadDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadDesc == null) {
                break missingId;
            }

            id = R.id.exit;
            TextView exit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }

            id = R.id.pb_downloading;
            ProgressBar pbDownloading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbDownloading == null) {
                break missingId;
            }

            id = R.id.tv_downloading_info;
            TextView tvDownloadingInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadingInfo == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, matching the return type of
            // getRoot.
            return new FragmentCourseCkDownBinding((LinearLayout) rootView, downloadDesc, exit,
                    pbDownloading, tvDownloadingInfo);
        }
        // id here is the first unfound ID, so a layout missing both exit and tv_downloading_info
        // reports exit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
