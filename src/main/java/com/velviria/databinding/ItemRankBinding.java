/*
 * Binds the views of item_rank to typed fields: eight views under a RelativeLayout root. inflate
 * creates the hierarchy and hands the root to bind. bind resolves each ID in a fixed order and
 * either constructs the binding or throws with the name of the first ID it could not find.
 * ivIsVip, rankPic and userLevel are plain ImageView while userPic is a RoundedImageView, so the
 * layout must declare matching types for those IDs.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View Binding类用于 {@code item_rank.xml}布局文件中。
 * <p>
 * 此类的实例提供对具有IDs的层次结构中所有视图的直接和类型化访问。
 */
public final class ItemRankBinding implements ViewBinding {
    /**
     * Root view, which getRoot returns typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIsVip;

    @NonNull
    public final TextView position;

    /**
     * A RelativeLayout found inside the root's hierarchy, kept separate from the root field
     * itself.
     */
    @NonNull
    public final RelativeLayout positionView;

    @NonNull
    public final ImageView rankPic;

    @NonNull
    public final TextView signNum;

    @NonNull
    public final ImageView userLevel;

    @NonNull
    public final TextView userName;

    @NonNull
    public final RoundedImageView userPic;

    /**
     * Private; all nine arguments come from bind and are non-null by the time they arrive.
     */
    private ItemRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIsVip,
                            @NonNull TextView position, @NonNull RelativeLayout positionView, @NonNull ImageView rankPic,
                            @NonNull TextView signNum, @NonNull ImageView userLevel, @NonNull TextView userName,
                            @NonNull RoundedImageView userPic) {
        this.rootView = rootView;
        this.ivIsVip = ivIsVip;
        this.position = position;
        this.positionView = positionView;
        this.rankPic = rankPic;
        this.signNum = signNum;
        this.userLevel = userLevel;
        this.userName = userName;
        this.userPic = userPic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Layout params come from parent when one is given; the view is never attached at this
        // point.
        View root = inflater.inflate(R.layout.item_rank, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its ID.
        int id;
        // The eight lookups share the id variable declared above. A break jumps past the
        // constructor call to the throw, with id still set to the failed lookup. With
        // position_view missing, for instance, the first two lookups succeed and the message names
        // position_view.
        missingId:
        {
            id = R.id.iv_is_vip;
            ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
            if (ivIsVip == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = R.id.position_view;
            RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
            if (positionView == null) {
                break missingId;
            }

            id = R.id.rank_pic;
            ImageView rankPic = ViewBindings.findChildViewById(rootView, id);
            if (rankPic == null) {
                break missingId;
            }

            id = R.id.sign_num;
            TextView signNum = ViewBindings.findChildViewById(rootView, id);
            if (signNum == null) {
                break missingId;
            }

            id = R.id.user_level;
            ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
            if (userLevel == null) {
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

            // Throws ClassCastException if the root view is not a RelativeLayout.
            return new ItemRankBinding((RelativeLayout) rootView, ivIsVip, position, positionView, rankPic, signNum,
                    userLevel, userName, userPic);
        }
        // The resource name, rather than the raw integer, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
