/*
 * Holds typed references to the views of layout act_ai_partner_training_high_fryquence_sentence,
 * rooted in a LinearLayout. inflate builds the layout and hands its root to bind; bind can also be
 * called directly on an inflated root. bind resolves eleven child views in field order and throws
 * on the first missing one. Only a fully resolved binding is ever constructed.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * Views of layout act_ai_partner_training_high_fryquence_sentence.
 */
public final class ActAiPartnerTrainingHighFryquenceSentenceBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final LinearLayout lock1;

  @NonNull
  public final DrawableBackgroundText btn2;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final DrawableBackgroundText btn1;

  /**
   * Private constructor, reached only from bind once all eleven views are found.
   */
  private ActAiPartnerTrainingHighFryquenceSentenceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle1, @NonNull TextView tvTimeDuration, @NonNull LinearLayout lock1, @NonNull DrawableBackgroundText btn2, @NonNull TextView tvBuyVip,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvSentence, @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm, @NonNull DrawableBackgroundText btn1) {
    this.rootView = rootView;
    this.tvTitle1 = tvTitle1;
    this.tvTimeDuration = tvTimeDuration;
    this.lock1 = lock1;
    this.btn2 = btn2;
    this.tvBuyVip = tvBuyVip;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvSentence = tvSentence;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.btn1 = btn1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiPartnerTrainingHighFryquenceSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiPartnerTrainingHighFryquenceSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root's layout params come from parent, then attaches separately
    // only when asked.
    View root = inflater.inflate(R.layout.act_ai_partner_training_high_fryquence_sentence, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiPartnerTrainingHighFryquenceSentenceBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the message after a break names the right view.
    int id;
    // Leaving this block by break means a view was absent; finishing it means all eleven were
    // found and returned.
    missingId: {
      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTimeDuration;
      TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.lock1;
      LinearLayout lock1 = ViewBindings.findChildViewById(rootView, id);
      if (lock1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      DrawableBackgroundText btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.tvBuyVip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      // Looks up R.id.ivBack, a different id from the iv_back used by the other screens here, so
      // this layout must declare its back button under ivBack.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.btn1;
      DrawableBackgroundText btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // of another class.
      return new ActAiPartnerTrainingHighFryquenceSentenceBinding((LinearLayout) rootView, tvTitle1, tvTimeDuration, lock1, btn2, tvBuyVip,
          ivBack, tvTitle, tvSentence, recyclerView, tvConfirm, btn1);
    }
    // For example, if tvSentence is absent, earlier lookups succeed, id equals R.id.tvSentence,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
