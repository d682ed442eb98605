/*
 * Binds item_rank_cycle, a LinearLayout root with seven required child views, to typed fields.
 * Callers either inflate the layout here, which passes the new root straight to bind, or call bind
 * on a view inflated elsewhere. bind resolves the IDs in a fixed order and fails on the first
 * absent one, so a returned binding holds all seven views. userPic is a RoundedImageView and
 * userRankPic an AppCompatImageView, and the layout must match those types.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View Binding类用于 {@code item_rank_cycle.xml}布局文件中。
 * <p>
 * 此类的实例提供对具有IDs的层次结构中所有视图的直接和类型化访问。
 */
public final class ItemRankCycleBinding implements ViewBinding {
    /**
     * Root of the hierarchy; the value getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView useTime;

    @NonNull
    public final RelativeLayout userLayout;

    @NonNull
    public final TextView userName;

    @NonNull
    public final RoundedImageView userPic;

    @NonNull
    public final TextView userPoint;

    @NonNull
    public final TextView userRank;

    @NonNull
    public final AppCompatImageView userRankPic;

    /**
     * Reached only from bind, which passes the cast root and the seven views it found.
     */
    private ItemRankCycleBinding(@NonNull LinearLayout rootView, @NonNull TextView useTime,
                                 @NonNull RelativeLayout userLayout, @NonNull TextView userName,
                                 @NonNull RoundedImageView userPic, @NonNull TextView userPoint, @NonNull TextView userRank,
                                 @NonNull AppCompatImageView userRankPic) {
        this.rootView = rootView;
        this.useTime = useTime;
        this.userLayout = userLayout;
        this.userName = userName;
        this.userPic = userPic;
        this.userPoint = userPoint;
        this.userRank = userRank;
        this.userRankPic = userRankPic;
    }

    /**
     * Narrows the return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankCycleBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: null parent, no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankCycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot stays false so this method controls attaching itself below.
        View root = inflater.inflate(R.layout.item_rank_cycle, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankCycleBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its ID.
        int id;
        // A missing view breaks out of this block with id still holding its ID. If use_time and
        // user_rank are both missing, use_time is checked first and reported, and user_rank is
        // never looked up.
        missingId:
        {
            id = R.id.use_time;
            TextView useTime = ViewBindings.findChildViewById(rootView, id);
            if (useTime == null) {
                break missingId;
            }

            id = R.id.user_layout;
            RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_pic;
            RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
            if (userPic == null) {
                break missingId;
            }

            id = R.id.user_point;
            TextView userPoint = ViewBindings.findChildViewById(rootView, id);
            if (userPoint == null) {
                break missingId;
            }

            id = R.id.user_rank;
            TextView userRank = ViewBindings.findChildViewById(rootView, id);
            if (userRank == null) {
                break missingId;
            }

            id = R.id.user_rank_pic;
            AppCompatImageView userRankPic = ViewBindings.findChildViewById(rootView, id);
            if (userRankPic == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ItemRankCycleBinding((LinearLayout) rootView, useTime, userLayout, userName, userPic, userPoint,
                    userRank, userRankPic);
        }
        // getResourceName turns the integer ID into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
