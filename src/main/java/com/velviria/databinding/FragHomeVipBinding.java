/*
 * Binds the views of the frag_home_vip layout to typed final fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind searches for each required ID in a fixed order and builds the binding only when
 * every one is found. If a lookup fails, bind stops at that ID and throws a NullPointerException
 * naming the resource, so a binding never holds a null view. The root must be a LinearLayout,
 * which getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NonInterceptorRecyclerView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

/**
 * Instances are immutable: every field is final and is set once by the private constructor. Only
 * bind calls that constructor, so a binding comes from bind directly or through inflate.
 */
public final class FragHomeVipBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to LinearLayout. It is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundedImageView bg1;

  @NonNull
  public final RoundedImageView bg2;

  @NonNull
  public final RoundedImageView bg3;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  /**
   * Looked up under R.id.iv_avatar, not under an ID spelled like the field. iv_vip_pic, tv_buy_vip
   * and tv_user_name follow the same pattern, so renaming one of those IDs in the layout means
   * changing its lookup in bind.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivVipPic;

  @NonNull
  public final View line;

  /**
   * Each NonInterceptorRecyclerView field, including rcvCate, is bound to the ID with the same
   * spelling, for example rcv4 to R.id.rcv4.
   */
  @NonNull
  public final NonInterceptorRecyclerView rcv1;

  @NonNull
  public final NonInterceptorRecyclerView rcv2;

  @NonNull
  public final NonInterceptorRecyclerView rcv4;

  @NonNull
  public final NonInterceptorRecyclerView rcv5;

  @NonNull
  public final NonInterceptorRecyclerView rcv6;

  @NonNull
  public final NonInterceptorRecyclerView rcv7;

  @NonNull
  public final NonInterceptorRecyclerView rcvCate;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ConstraintLayout special1;

  @NonNull
  public final ConstraintLayout special2;

  @NonNull
  public final ConstraintLayout special3;

  @NonNull
  public final TextView tvAll1;

  @NonNull
  public final TextView tvAll2;

  @NonNull
  public final TextView tvAll4;

  @NonNull
  public final TextView tvAll5;

  @NonNull
  public final TextView tvAll6;

  @NonNull
  public final TextView tvAll7;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvSpecialDesc1;

  @NonNull
  public final TextView tvSpecialDesc2;

  @NonNull
  public final TextView tvSpecialDesc3;

  @NonNull
  public final TextView tvSpecialTitle1;

  @NonNull
  public final TextView tvSpecialTitle2;

  @NonNull
  public final TextView tvSpecialTitle3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle7;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipDuration;

  @NonNull
  public final TextView tvVipType;

  /**
   * Parameters are stored in declaration order and must line up with the argument list at the end
   * of bind. Most of them are TextViews, so swapping two would still compile but would put the
   * wrong view in a field.
   */
  private FragHomeVipBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RoundedImageView bg1, @NonNull RoundedImageView bg2, @NonNull RoundedImageView bg3,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivVipPic, @NonNull View line,
      @NonNull NonInterceptorRecyclerView rcv1, @NonNull NonInterceptorRecyclerView rcv2,
      @NonNull NonInterceptorRecyclerView rcv4, @NonNull NonInterceptorRecyclerView rcv5,
      @NonNull NonInterceptorRecyclerView rcv6, @NonNull NonInterceptorRecyclerView rcv7,
      @NonNull NonInterceptorRecyclerView rcvCate, @NonNull SwipeRefreshLayout refresh,
      @NonNull NestedScrollView scrollview, @NonNull ConstraintLayout special1,
      @NonNull ConstraintLayout special2, @NonNull ConstraintLayout special3,
      @NonNull TextView tvAll1, @NonNull TextView tvAll2, @NonNull TextView tvAll4,
      @NonNull TextView tvAll5, @NonNull TextView tvAll6, @NonNull TextView tvAll7,
      @NonNull TextView tvBuyVip, @NonNull TextView tvRights, @NonNull TextView tvSpecialDesc1,
      @NonNull TextView tvSpecialDesc2, @NonNull TextView tvSpecialDesc3,
      @NonNull TextView tvSpecialTitle1, @NonNull TextView tvSpecialTitle2,
      @NonNull TextView tvSpecialTitle3, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5,
      @NonNull TextView tvTitle6, @NonNull TextView tvTitle7, @NonNull TextView tvUserName,
      @NonNull TextView tvVipDuration, @NonNull TextView tvVipType) {
    this.rootView = rootView;
    this.banner = banner;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.ivAvatar = ivAvatar;
    this.ivVipPic = ivVipPic;
    this.line = line;
    this.rcv1 = rcv1;
    this.rcv2 = rcv2;
    this.rcv4 = rcv4;
    this.rcv5 = rcv5;
    this.rcv6 = rcv6;
    this.rcv7 = rcv7;
    this.rcvCate = rcvCate;
    this.refresh = refresh;
    this.scrollview = scrollview;
    this.special1 = special1;
    this.special2 = special2;
    this.special3 = special3;
    this.tvAll1 = tvAll1;
    this.tvAll2 = tvAll2;
    this.tvAll4 = tvAll4;
    this.tvAll5 = tvAll5;
    this.tvAll6 = tvAll6;
    this.tvAll7 = tvAll7;
    this.tvBuyVip = tvBuyVip;
    this.tvRights = tvRights;
    this.tvSpecialDesc1 = tvSpecialDesc1;
    this.tvSpecialDesc2 = tvSpecialDesc2;
    this.tvSpecialDesc3 = tvSpecialDesc3;
    this.tvSpecialTitle1 = tvSpecialTitle1;
    this.tvSpecialTitle2 = tvSpecialTitle2;
    this.tvSpecialTitle3 = tvSpecialTitle3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
    this.tvUserName = tvUserName;
    this.tvVipDuration = tvVipDuration;
    this.tvVipType = tvVipType;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which matches the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. Without a parent ViewGroup, the inflater has nothing to build
   * layout parameters from, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static FragHomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent. Passing parent still lets the inflater build layout parameters suited to
    // that parent.
    View root = inflater.inflate(R.layout.frag_home_vip, parent, false);
    // Attaching is done by hand afterwards, which keeps root as the view handed to bind. When
    // attachToParent is true, parent must be non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view failure from bind surfaces here too. When attachToParent is true, the root
    // is already added to parent by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static FragHomeVipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A break from this labeled block skips the constructor call and jumps to the error path after
    // the block, with id still holding the ID that failed.
    missingId: {
      // id is assigned before each lookup so the failing ID is known after a break. For example,
      // if banner is found but bg1 is not, id equals R.id.bg1 at the break, the message names bg1,
      // and no later IDs are searched.
      id = R.id.banner;
      // findChildViewById searches the views under rootView and returns null when nothing has the
      // ID. Its generic result is converted to the declared type on assignment, so a view of a
      // different class under this ID causes a ClassCastException rather than the missing-view
      // error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg1;
      RoundedImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      RoundedImageView bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      RoundedImageView bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_pic;
      ImageView ivVipPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPic == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as a plain View, so whatever class the layout uses under this ID is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rcv1;
      NonInterceptorRecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
      if (rcv1 == null) {
        break missingId;
      }

      id = R.id.rcv2;
      NonInterceptorRecyclerView rcv2 = ViewBindings.findChildViewById(rootView, id);
      if (rcv2 == null) {
        break missingId;
      }

      id = R.id.rcv4;
      NonInterceptorRecyclerView rcv4 = ViewBindings.findChildViewById(rootView, id);
      if (rcv4 == null) {
        break missingId;
      }

      id = R.id.rcv5;
      NonInterceptorRecyclerView rcv5 = ViewBindings.findChildViewById(rootView, id);
      if (rcv5 == null) {
        break missingId;
      }

      id = R.id.rcv6;
      NonInterceptorRecyclerView rcv6 = ViewBindings.findChildViewById(rootView, id);
      if (rcv6 == null) {
        break missingId;
      }

      id = R.id.rcv7;
      NonInterceptorRecyclerView rcv7 = ViewBindings.findChildViewById(rootView, id);
      if (rcv7 == null) {
        break missingId;
      }

      id = R.id.rcvCate;
      NonInterceptorRecyclerView rcvCate = ViewBindings.findChildViewById(rootView, id);
      if (rcvCate == null) {
        break missingId;
      }

      // Container views such as the SwipeRefreshLayout and the NestedScrollView are fetched like
      // any leaf view. Where they sit in the hierarchy does not matter, because the search covers
      // everything under rootView.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.special1;
      ConstraintLayout special1 = ViewBindings.findChildViewById(rootView, id);
      if (special1 == null) {
        break missingId;
      }

      id = R.id.special2;
      ConstraintLayout special2 = ViewBindings.findChildViewById(rootView, id);
      if (special2 == null) {
        break missingId;
      }

      id = R.id.special3;
      ConstraintLayout special3 = ViewBindings.findChildViewById(rootView, id);
      if (special3 == null) {
        break missingId;
      }

      // The tvAll fields are bound to IDs of the same spelling, and their lookup order here
      // matches their order in the constructor.
      id = R.id.tvAll1;
      TextView tvAll1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll1 == null) {
        break missingId;
      }

      id = R.id.tvAll2;
      TextView tvAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll2 == null) {
        break missingId;
      }

      id = R.id.tvAll4;
      TextView tvAll4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll4 == null) {
        break missingId;
      }

      id = R.id.tvAll5;
      TextView tvAll5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll5 == null) {
        break missingId;
      }

      id = R.id.tvAll6;
      TextView tvAll6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll6 == null) {
        break missingId;
      }

      id = R.id.tvAll7;
      TextView tvAll7 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll7 == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tvRights;
      TextView tvRights = ViewBindings.findChildViewById(rootView, id);
      if (tvRights == null) {
        break missingId;
      }

      // The special description and title TextViews are checked in this order, so when several are
      // absent, the error reports the first description ID that is missing.
      id = R.id.tvSpecialDesc1;
      TextView tvSpecialDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDesc1 == null) {
        break missingId;
      }

      id = R.id.tvSpecialDesc2;
      TextView tvSpecialDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDesc2 == null) {
        break missingId;
      }

      id = R.id.tvSpecialDesc3;
      TextView tvSpecialDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDesc3 == null) {
        break missingId;
      }

      id = R.id.tvSpecialTitle1;
      TextView tvSpecialTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSpecialTitle2;
      TextView tvSpecialTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTitle2 == null) {
        break missingId;
      }

      id = R.id.tvSpecialTitle3;
      TextView tvSpecialTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tvTitle6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tvTitle7;
      TextView tvTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle7 == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipDuration;
      TextView tvVipDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDuration == null) {
        break missingId;
      }

      // This is the last of the 46 lookups. Getting past it means every required view was found.
      id = R.id.tvVipType;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed. A root of another class
      // throws ClassCastException here instead of the missing-view exception. The arguments follow
      // the constructor's parameter order one for one.
      return new FragHomeVipBinding((LinearLayout) rootView, banner, bg1, bg2, bg3, icon1, icon2,
          icon3, ivAvatar, ivVipPic, line, rcv1, rcv2, rcv4, rcv5, rcv6, rcv7, rcvCate, refresh,
          scrollview, special1, special2, special3, tvAll1, tvAll2, tvAll4, tvAll5, tvAll6, tvAll7,
          tvBuyVip, tvRights, tvSpecialDesc1, tvSpecialDesc2, tvSpecialDesc3, tvSpecialTitle1,
          tvSpecialTitle2, tvSpecialTitle3, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5,
          tvTitle6, tvTitle7, tvUserName, tvVipDuration, tvVipType);
    }
    // Turns the numeric ID into its resource name, in the form package:type/entry, so the message
    // is readable. getResourceName throws Resources.NotFoundException if the resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name, for example one
    // ending in id/bg1 when bg1 was the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
