/*
 * Binds the views of the activity_vip_home2 layout to typed final fields so callers reach them
 * without repeated lookups. Instances come only from bind, which each inflate overload calls after
 * inflating the layout. bind finds each required child by id in a fixed order and hands all of
 * them to the private constructor. A missing child stops the lookups and raises an exception
 * naming the first absent id, so a partly filled binding is never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityVipHome2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind fills it by casting the given
   * view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final View bottom;

  @NonNull
  public final AppCompatTextView bottom1;

  @NonNull
  public final AppCompatTextView bottom2;

  @NonNull
  public final AppCompatTextView bottom3;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final AppCompatTextView btnStart;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView rightBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView topBackground;

  @NonNull
  public final AppCompatTextView userMoney;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final AppCompatTextView vipLevel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is assigned
   * once and is non-null, as the annotations state.
   */
  private ActivityVipHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull View bottom,
      @NonNull AppCompatTextView bottom1, @NonNull AppCompatTextView bottom2,
      @NonNull AppCompatTextView bottom3, @NonNull View bottomBackground,
      @NonNull AppCompatTextView btnStart, @NonNull AppCompatImageView ivShare,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView rightBtn,
      @NonNull NestedScrollView scrollView, @NonNull TextView title,
      @NonNull TextView titleContent, @NonNull AppCompatImageView topBackground,
      @NonNull AppCompatTextView userMoney, @NonNull TextView userName,
      @NonNull RoundedImageView userPic, @NonNull AppCompatImageView vipIcon,
      @NonNull AppCompatTextView vipLevel) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottom = bottom;
    this.bottom1 = bottom1;
    this.bottom2 = bottom2;
    this.bottom3 = bottom3;
    this.bottomBackground = bottomBackground;
    this.btnStart = btnStart;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.rightBtn = rightBtn;
    this.scrollView = scrollView;
    this.title = title;
    this.titleContent = titleContent;
    this.topBackground = topBackground;
    this.userMoney = userMoney;
    this.userName = userName;
    this.userPic = userPic;
    this.vipIcon = vipIcon;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and false, so the root gets no
   * parent-derived layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityVipHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false and the root is added to parent here only when attachToParent is
   * true, so bind always receives the layout root rather than the parent; attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityVipHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.activity_vip_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the layout root, because lookups search only its descendants and the
   * final cast expects a ConstraintLayout.
   */
  @NonNull
  public static ActivityVipHome2Binding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its id.
    int id;
    // Each break leaves this block and goes straight to the error path below, skipping the
    // constructor call; id still holds the id that failed.
    missingId: {
      // Lookups run in declaration order, so when several views are missing, the earliest one in
      // this sequence is the one reported.
      id = R.id.back_btn;
      // findChildViewById is generic, so the cast to each declared type happens at the assignment;
      // a view of another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_1;
      AppCompatTextView bottom1 = ViewBindings.findChildViewById(rootView, id);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom_2;
      AppCompatTextView bottom2 = ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.bottom_3;
      AppCompatTextView bottom3 = ViewBindings.findChildViewById(rootView, id);
      if (bottom3 == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_btn;
      AppCompatImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_background;
      AppCompatImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.user_money;
      AppCompatTextView userMoney = ViewBindings.findChildViewById(rootView, id);
      if (userMoney == null) {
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

      id = R.id.vip_icon;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_level;
      AppCompatTextView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityVipHome2Binding((ConstraintLayout) rootView, backBtn, bottom, bottom1,
          bottom2, bottom3, bottomBackground, btnStart, ivShare, recyclerView, rightBtn,
          scrollView, title, titleContent, topBackground, userMoney, userName, userPic, vipIcon,
          vipLevel);
    }
    // Turns the numeric id back into its package, type and entry name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these ids fails here at bind time with a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
