/*
 * Binds the nine views of the ad_sentences_play_mode_view layout to public fields: two
 * RelativeLayout containers, a text view, four image views and two PlusMinusNum widgets. Both
 * inflate overloads end in bind, which can also take an existing tree. bind resolves every id in a
 * fixed sequence and fails on the first absent one, so each field is non-null in any instance that
 * exists.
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

import com.quaviza.widget.PlusMinusNum;
import com.velviria.R;

/**
 * Only references are stored; the class adds no behaviour to the views, so listeners and values
 * are set by callers through the public fields.
 */
public final class AdSentencesPlayModeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chose2;

  @NonNull
  public final RelativeLayout chose4;

  @NonNull
  public final TextView circulationDialog;

  @NonNull
  public final ImageView ivChose1;

  @NonNull
  public final ImageView ivChose2;

  @NonNull
  public final ImageView ivChose3;

  @NonNull
  public final ImageView ivChose4;

  @NonNull
  public final PlusMinusNum pmnChose3;

  @NonNull
  public final PlusMinusNum pmnPushCount;

  private AdSentencesPlayModeViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chose2, @NonNull RelativeLayout chose4,
      @NonNull TextView circulationDialog, @NonNull ImageView ivChose1, @NonNull ImageView ivChose2,
      @NonNull ImageView ivChose3, @NonNull ImageView ivChose4, @NonNull PlusMinusNum pmnChose3,
      @NonNull PlusMinusNum pmnPushCount) {
    this.rootView = rootView;
    this.chose2 = chose2;
    this.chose4 = chose4;
    this.circulationDialog = circulationDialog;
    this.ivChose1 = ivChose1;
    this.ivChose2 = ivChose2;
    this.ivChose3 = ivChose3;
    this.ivChose4 = ivChose4;
    this.pmnChose3 = pmnChose3;
    this.pmnPushCount = pmnPushCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSentencesPlayModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSentencesPlayModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params here; adding to the parent
    // happens in the next step, so the value returned is this layout's root.
    View root = inflater.inflate(R.layout.ad_sentences_play_mode_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSentencesPlayModeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks start with the two containers and end with pmn_push_count; when several ids are
      // absent the message names only the earliest in this order, e.g. chose4 before iv_chose1.
      id = R.id.chose2;
      RelativeLayout chose2 = ViewBindings.findChildViewById(rootView, id);
      if (chose2 == null) {
        break missingId;
      }

      id = R.id.chose4;
      RelativeLayout chose4 = ViewBindings.findChildViewById(rootView, id);
      if (chose4 == null) {
        break missingId;
      }

      id = R.id.circulation_dialog;
      TextView circulationDialog = ViewBindings.findChildViewById(rootView, id);
      if (circulationDialog == null) {
        break missingId;
      }

      id = R.id.iv_chose1;
      ImageView ivChose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChose1 == null) {
        break missingId;
      }

      id = R.id.iv_chose2;
      ImageView ivChose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChose2 == null) {
        break missingId;
      }

      id = R.id.iv_chose3;
      ImageView ivChose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivChose3 == null) {
        break missingId;
      }

      id = R.id.iv_chose4;
      ImageView ivChose4 = ViewBindings.findChildViewById(rootView, id);
      if (ivChose4 == null) {
        break missingId;
      }

      id = R.id.pmn_chose3;
      // The result is cast to the assignment's type, so a view with this id that is not a
      // PlusMinusNum fails with ClassCastException here rather than being reported as missing.
      PlusMinusNum pmnChose3 = ViewBindings.findChildViewById(rootView, id);
      if (pmnChose3 == null) {
        break missingId;
      }

      id = R.id.pmn_push_count;
      PlusMinusNum pmnPushCount = ViewBindings.findChildViewById(rootView, id);
      if (pmnPushCount == null) {
        break missingId;
      }

      return new AdSentencesPlayModeViewBinding((LinearLayout) rootView, chose2, chose4,
          circulationDialog, ivChose1, ivChose2, ivChose3, ivChose4, pmnChose3, pmnPushCount);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
