/*
 * Resolves the views of the activity_about layout into final fields under a LinearLayout root. An
 * included title block is wrapped in its own LayoutCommonTitleBinding. The inflate overloads
 * create the tree and pass its root to bind, which checks each required id in turn and builds the
 * nested binding when it reaches the title view. The object is constructed only after all lookups
 * succeed, and the first absent id stops the process with an exception naming that id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemAgreement;

  @NonNull
  public final RelativeLayout itemFollowUs;

  @NonNull
  public final RelativeLayout itemPolicy;

  @NonNull
  public final RelativeLayout itemQuestion;

  @NonNull
  public final RelativeLayout itemUpdate;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView telephone;

  /**
   * Holds a nested binding rather than a View, so the title's own children are reached through
   * that object's fields.
   */
  @NonNull
  public final LayoutCommonTitleBinding titleLayout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView webHome;

  /**
   * Receives the nested binding already built by bind, not the raw title view.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemAgreement, @NonNull RelativeLayout itemFollowUs,
      @NonNull RelativeLayout itemPolicy, @NonNull RelativeLayout itemQuestion,
      @NonNull RelativeLayout itemUpdate, @NonNull ImageView ivLogo, @NonNull ImageView ivRight,
      @NonNull TextView telephone, @NonNull LayoutCommonTitleBinding titleLayout,
      @NonNull TextView tvVersion, @NonNull TextView version, @NonNull TextView webHome) {
    this.rootView = rootView;
    this.itemAgreement = itemAgreement;
    this.itemFollowUs = itemFollowUs;
    this.itemPolicy = itemPolicy;
    this.itemQuestion = itemQuestion;
    this.itemUpdate = itemUpdate;
    this.ivLogo = ivLogo;
    this.ivRight = ivRight;
    this.telephone = telephone;
    this.titleLayout = titleLayout;
    this.tvVersion = tvVersion;
    this.version = version;
    this.webHome = webHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the returned root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If inflate attached the view itself, it would return the parent instead of the inflated
    // root, which bind needs; so attachment happens separately, and a true flag with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_agreement;
      RelativeLayout itemAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreement == null) {
        break missingId;
      }

      id = R.id.item_follow_us;
      RelativeLayout itemFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowUs == null) {
        break missingId;
      }

      id = R.id.item_policy;
      RelativeLayout itemPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPolicy == null) {
        break missingId;
      }

      id = R.id.item_question;
      RelativeLayout itemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestion == null) {
        break missingId;
      }

      id = R.id.item_update;
      RelativeLayout itemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdate == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because only its id is checked here; the typed access comes from
      // the nested bind call below.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs before tv_version and the later ids are checked, so any exception it
      // throws leaves this method before those lookups happen.
      LayoutCommonTitleBinding binding_titleLayout = LayoutCommonTitleBinding.bind(titleLayout);

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.web_home;
      TextView webHome = ViewBindings.findChildViewById(rootView, id);
      if (webHome == null) {
        break missingId;
      }

      // Requires the inflated root element to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, itemAgreement, itemFollowUs,
          itemPolicy, itemQuestion, itemUpdate, ivLogo, ivRight, telephone, binding_titleLayout,
          tvVersion, version, webHome);
    }
    // id keeps the value set just before the failing lookup, so the message names exactly the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
