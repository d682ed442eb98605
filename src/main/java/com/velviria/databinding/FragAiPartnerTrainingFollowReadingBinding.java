/*
 * Binds the views of the frag_ai_partner_training_follow_reading layout to typed final fields, so
 * callers need no findViewById calls. Both inflate overloads inflate the layout and pass its root
 * to bind, and callers can also hand an already inflated root straight to bind. bind looks up nine
 * child views in a fixed order. It builds the instance only when every one is present, and
 * otherwise throws with the name of the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field of a
 * returned binding holds a view that was found.
 */
public final class FragAiPartnerTrainingFollowReadingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWhole;

  /**
   * Stores the references as given, with no checks; bind is the only caller and has already
   * rejected nulls.
   */
  private FragAiPartnerTrainingFollowReadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPoint, @NonNull TextView tv1, @NonNull TextView tvCn,
      @NonNull TextView tvCorrect, @NonNull TextView tvEn, @NonNull TextView tvFluency,
      @NonNull TextView tvRemark, @NonNull TextView tvTotal, @NonNull TextView tvWhole) {
    this.rootView = rootView;
    this.layoutPoint = layoutPoint;
    this.tv1 = tv1;
    this.tvCn = tvCn;
    this.tvCorrect = tvCorrect;
    this.tvEn = tvEn;
    this.tvFluency = tvFluency;
    this.tvRemark = tvRemark;
    this.tvTotal = tvTotal;
    this.tvWhole = tvWhole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiPartnerTrainingFollowReadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is inflated without layout
    // params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiPartnerTrainingFollowReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is wanted, so the view still gets the parent's
    // layout params when a parent is given; passing true to LayoutInflater would return the parent
    // rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.frag_ai_partner_training_follow_reading, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiPartnerTrainingFollowReadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that
      // failed; for example, if layoutPoint and tv1 are found but tvCn is not, the block exits
      // with id equal to R.id.tvCn.
      id = R.id.layoutPoint;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvFluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWhole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; a root of any other type
      // throws ClassCastException here even when all nine children exist.
      return new FragAiPartnerTrainingFollowReadingBinding((LinearLayout) rootView, layoutPoint,
          tv1, tvCn, tvCorrect, tvEn, tvFluency, tvRemark, tvTotal, tvWhole);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
