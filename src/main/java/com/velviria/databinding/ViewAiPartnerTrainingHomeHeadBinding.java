/*
 * Holds typed references to the 29 child views that bind looks up in the
 * view_ai_partner_training_home_head layout, so callers use fields instead of calling
 * findViewById. Either inflate overload inflates the layout and passes the result to bind, or bind
 * can be called directly on an existing view tree. bind resolves every id in a fixed order and
 * stops with a NullPointerException naming the first id it cannot find. The private constructor
 * runs only after all lookups succeed, so no field of a built binding is ever null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NonInterceptorRecyclerView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * All fields are final and assigned once in the constructor, so a binding always refers to the
 * views it was bound to and does not follow views added or replaced in the tree later.
 */
public final class ViewAiPartnerTrainingHomeHeadBinding implements ViewBinding {
  /**
   * The top-level view passed to bind, cast to ConstraintLayout. It is private and reached only
   * through getRoot(), which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout down;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final RoundedImageView iv2;

  @NonNull
  public final RoundedImageView iv3;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final ConstraintLayout layoutMeiju;

  @NonNull
  public final ConstraintLayout layoutYinbiao;

  @NonNull
  public final LinearLayout linSayHi;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final TextureView playerView;

  @NonNull
  public final NonInterceptorRecyclerView rcvScene;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final ConstraintLayout up;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * is non-null. Each argument is stored in the field of the same name.
   */
  private ViewAiPartnerTrainingHomeHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout down, @NonNull FrameLayout frameView, @NonNull RoundedImageView iv1,
      @NonNull RoundedImageView iv2, @NonNull RoundedImageView iv3, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivPlaceholder, @NonNull ImageView ivSayHi,
      @NonNull ConstraintLayout layoutMeiju, @NonNull ConstraintLayout layoutYinbiao,
      @NonNull LinearLayout linSayHi, @NonNull LinearLayout more,
      @NonNull TextureView playerView, @NonNull NonInterceptorRecyclerView rcvScene,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvCustom,
      @NonNull TextView tvHistory, @NonNull TextView tvName, @NonNull TextView tvPartner,
      @NonNull TextView tvPronounce, @NonNull TextView tvRight, @NonNull TextView tvSayHi,
      @NonNull TextView tvSubTitle1, @NonNull TextView tvSubTitle2, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull ConstraintLayout up) {
    this.rootView = rootView;
    this.down = down;
    this.frameView = frameView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivPlaceholder = ivPlaceholder;
    this.ivSayHi = ivSayHi;
    this.layoutMeiju = layoutMeiju;
    this.layoutYinbiao = layoutYinbiao;
    this.linSayHi = linSayHi;
    this.more = more;
    this.playerView = playerView;
    this.rcvScene = rcvScene;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCustom = tvCustom;
    this.tvHistory = tvHistory;
    this.tvName = tvName;
    this.tvPartner = tvPartner;
    this.tvPronounce = tvPronounce;
    this.tvRight = tvRight;
    this.tvSayHi = tvSayHi;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.up = up;
  }

  /**
   * Returns the ConstraintLayout given to bind. For a binding made by inflate, this is the freshly
   * inflated layout root and never the parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no ViewGroup to build
   * LayoutParams from. The caller must attach and size the root itself.
   */
  @NonNull
  public static ViewAiPartnerTrainingHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiPartnerTrainingHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. With true, LayoutInflater returns the
    // parent instead of the inflated view, and bind would then search and cast the wrong object.
    // Passing parent still lets the inflater build LayoutParams that match the parent's type.
    View root = inflater.inflate(R.layout.view_ai_partner_training_home_head, parent, false);
    // attachToParent set to true needs a non-null parent. With a null parent, addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding these ids, not only one
   * produced by inflate.
   */
  @NonNull
  public static ViewAiPartnerTrainingHomeHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the lookup that
    // failed, and later ids are never looked up. For example, if tvName is absent, the 19 lookups
    // before it succeed and id holds R.id.tvName.
    missingId: {
      id = R.id.down;
      // findChildViewById returns null when nothing matches, which is what triggers the break. Its
      // generic result is cast to the local's declared type, so a view of an incompatible class
      // under this id throws ClassCastException instead of breaking out.
      ConstraintLayout down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.frameView;
      FrameLayout frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.iv1;
      RoundedImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      RoundedImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      RoundedImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivSayHi;
      ImageView ivSayHi = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = R.id.layoutMeiju;
      ConstraintLayout layoutMeiju = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeiju == null) {
        break missingId;
      }

      id = R.id.layoutYinbiao;
      ConstraintLayout layoutYinbiao = ViewBindings.findChildViewById(rootView, id);
      if (layoutYinbiao == null) {
        break missingId;
      }

      id = R.id.linSayHi;
      LinearLayout linSayHi = ViewBindings.findChildViewById(rootView, id);
      if (linSayHi == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.playerView;
      TextureView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rcvScene;
      NonInterceptorRecyclerView rcvScene = ViewBindings.findChildViewById(rootView, id);
      if (rcvScene == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPartner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSayHi;
      TextView tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = R.id.tvSubTitle1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      TextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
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

      id = R.id.up;
      ConstraintLayout up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view. The cast of rootView comes after every
      // child lookup and throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new ViewAiPartnerTrainingHomeHeadBinding((ConstraintLayout) rootView, down, frameView,
          iv1, iv2, iv3, ivIcon1, ivIcon2, ivPlaceholder, ivSayHi, layoutMeiju, layoutYinbiao,
          linSayHi, more, playerView, rcvScene, tv1, tv2, tvCustom, tvHistory, tvName, tvPartner,
          tvPronounce, tvRight, tvSayHi, tvSubTitle1, tvSubTitle2, tvTitle1, tvTitle2, up);
    }
    // getResourceName gives the full package:type/name form of the failing id, so the message
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result true: a missing view is reported at bind time
    // rather than on the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
