/*
 * Binds the item_recycler_comments layout to ten typed view fields plus its RelativeLayout root.
 * inflate creates the tree, optionally adds it to a parent, and delegates to bind. bind resolves
 * every child by id, stopping at the first absent one, and only builds the binding when all ten
 * exist. Instances are immutable after construction, so one binding serves one inflated row for
 * its whole life.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecyclerCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentUserContent;

  @NonNull
  public final ImageView ivIsVip;

  /**
   * Typed as AppCompatImageView, so the layout must declare this id with that class or a subclass
   * for the lookup's inferred cast to succeed; ivUserPraise below has the same requirement.
   */
  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivUserPraise;

  @NonNull
  public final TextView tvUserPraise;

  @NonNull
  public final TextView userActivityInfo;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  private ItemRecyclerCommentsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView commentContent, @NonNull TextView commentUserContent,
      @NonNull ImageView ivIsVip, @NonNull AppCompatImageView ivReport,
      @NonNull AppCompatImageView ivUserPraise, @NonNull TextView tvUserPraise,
      @NonNull TextView userActivityInfo, @NonNull RoundedImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commentContent = commentContent;
    this.commentUserContent = commentUserContent;
    this.ivIsVip = ivIsVip;
    this.ivReport = ivReport;
    this.ivUserPraise = ivUserPraise;
    this.tvUserPraise = tvUserPraise;
    this.userActivityInfo = userActivityInfo;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses the parent only for layout params. The manual
    // addView then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCommentsBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ResourceType")
    int id;
    // The labeled block replaces ten nested checks: each failed lookup breaks out with id still
    // set to the view that was absent, and control falls through to the throw below instead of the
    // return.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_user_content;
      TextView commentUserContent = ViewBindings.findChildViewById(rootView, id);
      if (commentUserContent == null) {
        break missingId;
      }

      id = R.id.iv_is_vip;
      ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVip == null) {
        break missingId;
      }

      id = R.id.ivReport;
      // The id is referenced as ivReport, camel case, unlike the snake_case ids around it, so
      // renaming it in the layout means renaming it here too.
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_user_praise;
      AppCompatImageView ivUserPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPraise == null) {
        break missingId;
      }

      id = R.id.tv_user_praise;
      TextView tvUserPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPraise == null) {
        break missingId;
      }

      id = R.id.user_activity_info;
      TextView userActivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (userActivityInfo == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the RelativeLayout cast fails with
      // ClassCastException if the layout root is any other type.
      return new ItemRecyclerCommentsBinding((RelativeLayout) rootView, cardView, commentContent,
          commentUserContent, ivIsVip, ivReport, ivUserPraise, tvUserPraise, userActivityInfo,
          userIcon, userName);
    }
    // The first id that broke out of the block is the one named in the message, because lookups
    // stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
