/*
 * Binds the activity_user_zone layout, whose root is a MotionLayout, to twenty typed child views:
 * a header, a tab strip, image views, text views and a ViewPager2. inflate creates the tree,
 * optionally attaches it to a parent, and passes the root to bind. bind resolves each child id in
 * the order the fields are declared and throws NullPointerException naming the first id it cannot
 * find, so every public field of a returned binding is non-null. Later ids are not looked up once
 * one fails, so each call reports only one missing view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.R;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityUserZoneBinding implements ViewBinding {
  /**
   * Typed as MotionLayout so getRoot can return it without a cast; bind performs the cast once all
   * children are found.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivBack and ivBack1 come from separate ids, R.id.ivBack and R.id.ivBack1, and are looked up
   * independently, so both must exist in the layout.
   */
  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivVip;

  /**
   * separator1 and separator2 are plain Views, looked up by separate ids.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTitle;

  /**
   * Resolved from R.id.tvTitle1, an id separate from tvTitle, so the layout needs both.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the root plus the twenty children in field order. It is private, so bind is the only way
   * to create a binding, and its lookup checks always apply.
   */
  private ActivityUserZoneBinding(@NonNull MotionLayout rootView, @NonNull View bg,
      @NonNull LinearLayout content, @NonNull ConstraintLayout header,
      @NonNull Pager2SlidingTabStrip indicator, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivBack1, @NonNull ImageView ivVip,
      @NonNull View separator1, @NonNull View separator2, @NonNull TextView tvFans,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowing, @NonNull TextView tvName,
      @NonNull TextView tvSignIn, @NonNull TextView tvSpeak, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvWord, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.header = header;
    this.indicator = indicator;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivVip = ivVip;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvFollowing = tvFollowing;
    this.tvName = tvName;
    this.tvSignIn = tvSignIn;
    this.tvSpeak = tvSpeak;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvWord = tvWord;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; the parent, when given, only
    // informs the root's layout params.
    View root = inflater.inflate(R.layout.activity_user_zone, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserZoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.bg;
      // Each lookup sets id first, so a break leaves id naming exactly the view that was not
      // found.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicator;
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Example: if the first five views are found and ivAvatar is absent, the search breaks here
      // with id equal to R.id.ivAvatar, and none of the later fourteen views are looked up.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBack1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvSpeak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the MotionLayout cast here throws
      // ClassCastException if the layout's root is a different type.
      return new ActivityUserZoneBinding((MotionLayout) rootView, bg, content, header, indicator,
          ivAvatar, ivBack, ivBack1, ivVip, separator1, separator2, tvFans, tvFollow, tvFollowing,
          tvName, tvSignIn, tvSpeak, tvTitle, tvTitle1, tvWord, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
