/*
 * Binds act_my_subscribe_by_category to twelve typed child views, among them a SwipeRefreshLayout,
 * a RecyclerView, a CheckBox and a LinearLayout menu. Callers get an instance from either inflate
 * overload, or from bind on a tree they already hold. bind looks up each ID in turn and passes
 * them all to the private constructor. Because each lookup is checked for null before
 * construction, every public field is non-null on a returned object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout act_my_subscribe_by_category.
 */
public final class ActMySubscribeByCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvAdd;

  /**
   * Declared as plain View, so any view class under R.id.divider satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Unlike the divider, this field has a concrete type, so a view of another class under
   * R.id.bottomMenu throws ClassCastException at the assignment in bind rather than returning
   * null.
   */
  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so a binding can only come from bind, after all twelve references have passed their
   * null checks.
   */
  private ActMySubscribeByCategoryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn, @NonNull TextView titleContent, @NonNull TextView tvEdit, @NonNull TextView tvAdd, @NonNull View divider, @NonNull SwipeRefreshLayout srLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty, @NonNull LinearLayout bottomMenu, @NonNull CheckBox checkAll, @NonNull TextView tvMove, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.titleContent = titleContent;
    this.tvEdit = tvEdit;
    this.tvAdd = tvAdd;
    this.divider = divider;
    this.srLayout = srLayout;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.bottomMenu = bottomMenu;
    this.checkAll = checkAll;
    this.tvMove = tvMove;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMySubscribeByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies null and false to the three-argument overload. The root is then inflated without
    // parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMySubscribeByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params; the root is added to it by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_my_subscribe_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMySubscribeByCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and each one overwrites id before searching. If the
    // first eleven succeed and tvDelete is missing, the block is left with id equal to
    // R.id.tvDelete, and the exception names that entry.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // findChildViewById returns a generic type, so the declared type here decides the cast. A
      // view under sr_layout that is not a SwipeRefreshLayout fails with ClassCastException.
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.bottomMenu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.tvMove;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a missing child is reported
      // before a wrong root class would be.
      return new ActMySubscribeByCategoryBinding((LinearLayout) rootView, backBtn, titleContent, tvEdit, tvAdd, divider, srLayout, recyclerView, tvEmpty, bottomMenu, checkAll, tvMove, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
