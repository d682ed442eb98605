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

import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * item_phrase_category.xml的Binding类
 */
public final class ItemPhraseCategoryBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnStar;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView ivStar;

  /**
   * swipeLayout and rootView refer to the same SwipeMenuLayout instance; content is a separate
   * RelativeLayout child.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView wordNum;

  private ItemPhraseCategoryBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView btnEdit, @NonNull ImageView btnStar,
      @NonNull TextView categoryName, @NonNull RoundedImageView categoryPic,
      @NonNull RelativeLayout content, @NonNull ImageView ivStar,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView wordNum) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnStar = btnStar;
    this.categoryName = categoryName;
    this.categoryPic = categoryPic;
    this.content = content;
    this.ivStar = ivStar;
    this.swipeLayout = swipeLayout;
    this.wordNum = wordNum;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhraseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhraseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; the view is added afterwards. attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_phrase_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhraseCategoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent view is the only one reported even if
      // others are missing too.
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnStar;
      ImageView btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_pic;
      // category_pic must be declared as a RoundedImageView from the makeramen library in the
      // layout.
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.content;
      // content is searched below the root, so it is a child RelativeLayout, distinct from the
      // SwipeMenuLayout root.
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only below the
      // root. No ID check is needed, but a root that is not a SwipeMenuLayout throws
      // ClassCastException here, after seven lookups have succeeded.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.word_num;
      TextView wordNum = ViewBindings.findChildViewById(rootView, id);
      if (wordNum == null) {
        break missingId;
      }

      // rootView and swipeLayout are passed as the same instance.
      return new ItemPhraseCategoryBinding((SwipeMenuLayout) rootView, btnDelete, btnEdit, btnStar,
          categoryName, categoryPic, content, ivStar, swipeLayout, wordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
