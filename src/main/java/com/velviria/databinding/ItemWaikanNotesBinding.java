/*
 * Gives typed access to the views of the item_waikan_notes layout. The root is a ConstraintLayout
 * holding text views, image views, a rounded image and a nested RecyclerView. Both inflate
 * overloads end in bind, which can also be called on an existing root. bind checks the ten
 * children in a fixed order and gives up at the first missing one, reporting its ID. When all are
 * found, it passes them with the root to the private constructor, so each public field of an
 * instance is non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWaikanNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView comment;

  @NonNull
  public final TextView commentOtherInfo;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView delete;

  /**
   * A RecyclerView nested inside this item. Whoever fills it has to give it its own adapter and
   * layout manager, as this class sets neither.
   */
  @NonNull
  public final RecyclerView floorList;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final AppCompatTextView tvPraise;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances exist only after bind has confirmed every child view.
   */
  private ItemWaikanNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView comment, @NonNull TextView commentOtherInfo,
      @NonNull TextView content, @NonNull AppCompatImageView delete,
      @NonNull RecyclerView floorList, @NonNull AppCompatImageView ivReport,
      @NonNull TextView reviewText, @NonNull AppCompatTextView tvPraise,
      @NonNull RoundedImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentOtherInfo = commentOtherInfo;
    this.content = content;
    this.delete = delete;
    this.floorList = floorList;
    this.ivReport = ivReport;
    this.reviewText = reviewText;
    this.tvPraise = tvPraise;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaikanNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params are built for the root, so its layout_ attributes wait
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaikanNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind is handed the item root. Had the
    // inflater attached the view, inflate would have returned the parent instead.
    View root = inflater.inflate(R.layout.item_waikan_notes, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaikanNotesBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run from comment to user_name. The first missing ID in this order is the only one
      // reported.
      id = R.id.comment;
      AppCompatImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // Several IDs here are snake_case (comment_other_info, floor_list, review_text, tv_praise,
      // user_icon, user_name) while the fields are camelCase. Match the layout by ID, not by field
      // name.
      id = R.id.comment_other_info;
      TextView commentOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentOtherInfo == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.floor_list;
      RecyclerView floorList = ViewBindings.findChildViewById(rootView, id);
      if (floorList == null) {
        break missingId;
      }

      id = R.id.ivReport;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      AppCompatTextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException. All ten
      // children are non-null by this point.
      return new ItemWaikanNotesBinding((ConstraintLayout) rootView, comment, commentOtherInfo,
          content, delete, floorList, ivReport, reviewText, tvPraise, userIcon, userName);
    }
    // For example, if floor_list is the first ID not found, id equals R.id.floor_list. The message
    // then ends with that ID's resource name, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
