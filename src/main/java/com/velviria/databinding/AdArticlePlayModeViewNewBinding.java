/*
 * Binds the ad_article_play_mode_view_new layout to typed fields. The layout holds cancel and
 * confirm texts, four checkboxes, five image views, four RelativeLayouts and a PlusMinusNum
 * widget. inflate creates the layout without attaching it, optionally adds it to the parent, and
 * passes the root to bind. bind resolves sixteen children in a fixed order and stops at the first
 * one that is absent. Otherwise it casts the root to LinearLayout and builds the holder through
 * the private constructor, so every field is non-null once construction succeeds.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class AdArticlePlayModeViewNewBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout instead of the plain View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox cbArticlePCCycle;

  @NonNull
  public final CheckBox cbCRandom;

  @NonNull
  public final CheckBox cbCSequence;

  @NonNull
  public final CheckBox cbCSingle;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivCRandom;

  @NonNull
  public final ImageView ivCSe;

  @NonNull
  public final ImageView ivCSequence;

  @NonNull
  public final ImageView ivCSingle;

  @NonNull
  public final PlusMinusNum pmnArticlePC;

  @NonNull
  public final RelativeLayout relArticlePCCycle;

  @NonNull
  public final RelativeLayout relCRandom;

  @NonNull
  public final RelativeLayout relCSequence;

  @NonNull
  public final RelativeLayout relCSingle;

  /**
   * Receives views already checked non-null by bind; it only stores references and does no
   * validation of its own.
   */
  private AdArticlePlayModeViewNewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull CheckBox cbArticlePCCycle, @NonNull CheckBox cbCRandom,
      @NonNull CheckBox cbCSequence, @NonNull CheckBox cbCSingle, @NonNull TextView confirm,
      @NonNull ImageView ivC, @NonNull ImageView ivCRandom, @NonNull ImageView ivCSe,
      @NonNull ImageView ivCSequence, @NonNull ImageView ivCSingle,
      @NonNull PlusMinusNum pmnArticlePC, @NonNull RelativeLayout relArticlePCCycle,
      @NonNull RelativeLayout relCRandom, @NonNull RelativeLayout relCSequence,
      @NonNull RelativeLayout relCSingle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cbArticlePCCycle = cbArticlePCCycle;
    this.cbCRandom = cbCRandom;
    this.cbCSequence = cbCSequence;
    this.cbCSingle = cbCSingle;
    this.confirm = confirm;
    this.ivC = ivC;
    this.ivCRandom = ivCRandom;
    this.ivCSe = ivCSe;
    this.ivCSequence = ivCSequence;
    this.ivCSingle = ivCSingle;
    this.pmnArticlePC = pmnArticlePC;
    this.relArticlePCCycle = relArticlePCCycle;
    this.relCRandom = relCRandom;
    this.relCSequence = relCSequence;
    this.relCSingle = relCSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdArticlePlayModeViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so whoever adds the root later supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdArticlePlayModeViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root itself; with true it would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.ad_article_play_mode_view_new, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdArticlePlayModeViewNewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup jumps past the return with id left at the failing resource. For instance,
    // if the first fifteen views exist but rel_cSingle does not, id equals R.id.rel_cSingle and
    // that name appears in the message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cb_articlePC_cycle;
      CheckBox cbArticlePCCycle = ViewBindings.findChildViewById(rootView, id);
      if (cbArticlePCCycle == null) {
        break missingId;
      }

      id = R.id.cb_cRandom;
      CheckBox cbCRandom = ViewBindings.findChildViewById(rootView, id);
      if (cbCRandom == null) {
        break missingId;
      }

      id = R.id.cb_cSequence;
      CheckBox cbCSequence = ViewBindings.findChildViewById(rootView, id);
      if (cbCSequence == null) {
        break missingId;
      }

      id = R.id.cb_cSingle;
      CheckBox cbCSingle = ViewBindings.findChildViewById(rootView, id);
      if (cbCSingle == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.iv_c;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.iv_cRandom;
      ImageView ivCRandom = ViewBindings.findChildViewById(rootView, id);
      if (ivCRandom == null) {
        break missingId;
      }

      id = R.id.iv_c_se;
      ImageView ivCSe = ViewBindings.findChildViewById(rootView, id);
      if (ivCSe == null) {
        break missingId;
      }

      id = R.id.iv_cSequence;
      ImageView ivCSequence = ViewBindings.findChildViewById(rootView, id);
      if (ivCSequence == null) {
        break missingId;
      }

      id = R.id.iv_cSingle;
      ImageView ivCSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivCSingle == null) {
        break missingId;
      }

      id = R.id.pmn_articlePC;
      // Only presence is checked; a view with this id that is not a PlusMinusNum fails with
      // ClassCastException at the assignment rather than with the missing-view message.
      PlusMinusNum pmnArticlePC = ViewBindings.findChildViewById(rootView, id);
      if (pmnArticlePC == null) {
        break missingId;
      }

      id = R.id.rel_articlePC_cycle;
      RelativeLayout relArticlePCCycle = ViewBindings.findChildViewById(rootView, id);
      if (relArticlePCCycle == null) {
        break missingId;
      }

      id = R.id.rel_cRandom;
      RelativeLayout relCRandom = ViewBindings.findChildViewById(rootView, id);
      if (relCRandom == null) {
        break missingId;
      }

      id = R.id.rel_cSequence;
      RelativeLayout relCSequence = ViewBindings.findChildViewById(rootView, id);
      if (relCSequence == null) {
        break missingId;
      }

      id = R.id.rel_cSingle;
      RelativeLayout relCSingle = ViewBindings.findChildViewById(rootView, id);
      if (relCSingle == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast, so a root that is not a LinearLayout throws
      // ClassCastException here after all sixteen lookups succeed.
      return new AdArticlePlayModeViewNewBinding((LinearLayout) rootView, cancel, cbArticlePCCycle,
          cbCRandom, cbCSequence, cbCSingle, confirm, ivC, ivCRandom, ivCSe, ivCSequence, ivCSingle,
          pmnArticlePC, relArticlePCCycle, relCRandom, relCSequence, relCSingle);
    }
    // getResourceName returns the qualified package:type/entry form, so the message carries a
    // readable resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
