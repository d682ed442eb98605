/*
 * Turns the fragment_conversation_ranking layout into an object holding eleven typed child views
 * plus the ConstraintLayout root. Both inflate overloads funnel into bind, which resolves each
 * required child by ID in a fixed sequence. A missing child aborts binding with a
 * NullPointerException naming that ID. Because a binding is built only after every lookup
 * succeeds, holders never carry partially bound fields. The views themselves stay owned by the
 * inflated hierarchy, and the holder only keeps references to them.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * All fields are final and assigned once in the private constructor, which only bind calls after
 * checking each value for null.
 */
public final class FragmentConversationRankingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RoundedImageView ivAvatar;

    public final ImageView ivRank;

    public final ImageView ivRankIndex;

    public final ConstraintLayout myRanking;

    public final RecyclerView recyclerview;

    public final RelativeLayout rlRankIndex;

    public final SwipyRefreshLayout srlLayout;

    public final TextView tvName;

    public final TextView tvPoint;

    public final AppCompatTextView tvPraise;

    public final TextView tvRankIndex;

    private FragmentConversationRankingBinding(ConstraintLayout rootView,
                                               RoundedImageView ivAvatar, ImageView ivRank, ImageView ivRankIndex,
                                               ConstraintLayout myRanking, RecyclerView recyclerview, RelativeLayout rlRankIndex,
                                               SwipyRefreshLayout srlLayout, TextView tvName, TextView tvPoint, AppCompatTextView tvPraise,
                                               TextView tvRankIndex) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivRank = ivRank;
        this.ivRankIndex = ivRankIndex;
        this.myRanking = myRanking;
        this.recyclerview = recyclerview;
        this.rlRankIndex = rlRankIndex;
        this.srlLayout = srlLayout;
        this.tvName = tvName;
        this.tvPoint = tvPoint;
        this.tvPraise = tvPraise;
        this.tvRankIndex = tvRankIndex;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout attributes are not resolved against any
     * container and the result is left detached.
     */
    public static FragmentConversationRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConversationRankingBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens through addView below, so the root
        // is still returned when it is attached, and a null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.fragment_conversation_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step overwrites id before its lookup, which is what lets the code after the block
     * report exactly which view was missing.
     */
    public static FragmentConversationRankingBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivAvatar;
            // The lookup covers descendants of rootView only; a null result means no such ID
            // exists in the inflated hierarchy below the root.
            RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivRank;
            ImageView ivRank = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.ivRankIndex;
            ImageView ivRankIndex = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRankIndex == null) {
                break missingId;
            }

            id = R.id.myRanking;
            // myRanking is a nested ConstraintLayout separate from the root, found by ID like
            // every other child.
            ConstraintLayout myRanking = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (myRanking == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rlRankIndex;
            RelativeLayout rlRankIndex = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlRankIndex == null) {
                break missingId;
            }

            id = R.id.srl_layout;
            // The cast fixes the expected class; if the layout declared another widget under
            // srl_layout, a ClassCastException would surface here rather than the missing-view
            // error.
            SwipyRefreshLayout srlLayout = (SwipyRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlLayout == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPoint;
            TextView tvPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tvPraise;
            // tvPraise is typed as AppCompatTextView while the other text fields are plain
            // TextView, so the layout must provide that class, or a subclass, under this ID.
            AppCompatTextView tvPraise = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPraise == null) {
                break missingId;
            }

            id = R.id.tvRankIndex;
            TextView tvRankIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRankIndex == null) {
                break missingId;
            }

            // Root and children are passed positionally; the constructor's parameter order must
            // match this argument list, since several parameters share a type and a swap would
            // still compile.
            return new FragmentConversationRankingBinding((ConstraintLayout) rootView, ivAvatar,
                    ivRank, ivRankIndex, myRanking, recyclerview, rlRankIndex, srlLayout, tvName,
                    tvPoint, tvPraise, tvRankIndex);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the exception
        // names the view; with eleven lookups in sequence, a layout lacking tvPoint and
        // tvRankIndex reports tvPoint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
