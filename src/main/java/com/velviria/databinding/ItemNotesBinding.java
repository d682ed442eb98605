/*
 * Binds the item_notes layout, a ConstraintLayout root with ten required children: three
 * AppCompatImageView icons, a RecyclerView, a RoundedImageView, an AppCompatTextView and four
 * TextViews. Each inflate overload builds the view tree and hands it to bind, and bind can also be
 * called directly on a view inflated elsewhere. Each child is resolved once in bind and kept in a
 * public final field, so callers read views by field instead of repeating id lookups. Any absent
 * child makes bind throw before a binding object exists.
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

public final class ItemNotesBinding implements ViewBinding {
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
   * A RecyclerView nested inside this item; the binding only holds the reference and sets no
   * adapter or layout manager.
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
   * Receives only views that bind has already checked for null; callers cannot reach it, so a
   * partly filled binding cannot be built.
   */
  private ItemNotesBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item's own root rather than
    // parent. When attachToParent is true, the root is added to parent afterwards, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below first stores its id, so when one returns null the break leaves id naming
    // exactly that child.
    missingId: {
      id = R.id.comment;
      AppCompatImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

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

      // Reaching this line means all ten lookups succeeded; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ItemNotesBinding((ConstraintLayout) rootView, comment, commentOtherInfo, content,
          delete, floorList, ivReport, reviewText, tvPraise, userIcon, userName);
    }
    // The numeric id is turned back into its package:id/name form. For example, a missing
    // floor_list child yields a message ending in id/floor_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
