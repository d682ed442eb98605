/*
 * Binds the act_ai_partner_training_detail layout to seventeen typed view fields under a
 * ConstraintLayout root: three AppCompatImageViews, three ImageViews, two RelativeLayouts, a
 * LinearLayout, a RecyclerView and seven TextViews. The static inflate overloads produce the root
 * view and delegate to bind. bind resolves each field by id in declaration order and constructs
 * the object only when all seventeen are found. A missing view stops the lookups at that point and
 * raises a NullPointerException whose message names the resource id. The object keeps no other
 * state, and getRoot returns the root given to bind.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActAiPartnerTrainingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ImageView ivVoiceWave;

  /**
   * This field is typed RelativeLayout. If the layout declares another view class for linBottom,
   * the generic lookup's assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linBottom;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final RelativeLayout record;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFinishTip;

  @NonNull
  public final TextView tvSpeakChinese;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Takes the seventeen views in declaration order, and bind passes them in that same order, so
   * adding or removing a view means changing the fields, this constructor and bind together.
   */
  private ActAiPartnerTrainingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBookmark,
      @NonNull ImageView ivCancel, @NonNull ImageView ivSend, @NonNull AppCompatImageView ivSetting,
      @NonNull ImageView ivVoiceWave, @NonNull RelativeLayout linBottom,
      @NonNull LinearLayout linBtn, @NonNull RelativeLayout record,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm,
      @NonNull TextView tvFinishTip, @NonNull TextView tvSpeakChinese, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBookmark = ivBookmark;
    this.ivCancel = ivCancel;
    this.ivSend = ivSend;
    this.ivSetting = ivSetting;
    this.ivVoiceWave = ivVoiceWave;
    this.linBottom = linBottom;
    this.linBtn = linBtn;
    this.record = record;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvFinishTip = tvFinishTip;
    this.tvSpeakChinese = tvSpeakChinese;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiPartnerTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiPartnerTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params suited to that parent,
    // while false keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.act_ai_partner_training_detail, parent, false);
    // With attachToParent true, the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiPartnerTrainingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set. For example, if only tvTip is
    // absent, fourteen lookups succeed, id becomes R.id.tvTip, and tvTitle and tvTitle1 are never
    // searched.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivVoiceWave;
      ImageView ivVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceWave == null) {
        break missingId;
      }

      id = R.id.linBottom;
      RelativeLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.linBtn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.record;
      RelativeLayout record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      // The id here is recycler_view while the field is recyclerView; renaming the id in the
      // layout means changing R.id.recycler_view here too.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFinishTip;
      TextView tvFinishTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTip == null) {
        break missingId;
      }

      id = R.id.tvSpeakChinese;
      TextView tvSpeakChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakChinese == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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

      // The root must be a ConstraintLayout for this cast, so a different root class throws
      // ClassCastException before any binding is returned.
      return new ActAiPartnerTrainingDetailBinding((ConstraintLayout) rootView, ivBack, ivBookmark,
          ivCancel, ivSend, ivSetting, ivVoiceWave, linBottom, linBtn, record, recyclerView,
          tvConfirm, tvFinishTip, tvSpeakChinese, tvTime, tvTip, tvTitle, tvTitle1);
    }
    // Converts the saved id into its resource name, such as one ending in id/tvTip, and the throw
    // below means no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
