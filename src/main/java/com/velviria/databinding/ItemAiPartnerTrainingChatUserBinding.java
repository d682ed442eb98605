/*
 * Binds one inflated row from item_ai_partner_training_chat_user, with a LinearLayout root and
 * twenty typed descendant views held in public final fields. Callers either inflate, which builds
 * the tree, may attach it and then binds it, or call bind on a view they already have. bind checks
 * the ids in a fixed sequence and builds the instance only when none is missing, so callers can
 * use every field without null checks.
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
import com.evbedor.lib.widget.ExtractWordTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAiPartnerTrainingChatUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a cast, so the layout's top-level
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiVoice;

  /**
   * The lookup result is cast to RoundedImageView on assignment in bind, so a different view class
   * under this id throws ClassCastException before any later id is checked.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivMyVoice;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final ImageView ivTranslateLoading;

  @NonNull
  public final LinearLayout linChat;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final LinearLayout linResult;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvAiVoice;

  @NonNull
  public final TextView tvBeautify;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvDetail;

  /**
   * Typed as ExtractWordTextView while tvCn and the other text fields are plain TextView; bind
   * casts to each declared type.
   */
  @NonNull
  public final ExtractWordTextView tvEn;

  @NonNull
  public final TextView tvGrammar;

  @NonNull
  public final TextView tvMyVoice;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvWarning;

  /**
   * Reached only from bind, once all twenty lookups have returned non-null, so no field can hold
   * null.
   */
  private ItemAiPartnerTrainingChatUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAiVoice, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivCorrect, @NonNull ImageView ivLoading, @NonNull ImageView ivMyVoice,
      @NonNull ImageView ivTranslate, @NonNull ImageView ivTranslateLoading,
      @NonNull LinearLayout linChat, @NonNull LinearLayout linContent,
      @NonNull LinearLayout linResult, @NonNull RelativeLayout rlLoading, @NonNull TextView tvAiVoice,
      @NonNull TextView tvBeautify, @NonNull TextView tvCn, @NonNull TextView tvDetail,
      @NonNull ExtractWordTextView tvEn, @NonNull TextView tvGrammar, @NonNull TextView tvMyVoice,
      @NonNull TextView tvPronounce, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.ivAiVoice = ivAiVoice;
    this.ivAvatar = ivAvatar;
    this.ivCorrect = ivCorrect;
    this.ivLoading = ivLoading;
    this.ivMyVoice = ivMyVoice;
    this.ivTranslate = ivTranslate;
    this.ivTranslateLoading = ivTranslateLoading;
    this.linChat = linChat;
    this.linContent = linContent;
    this.linResult = linResult;
    this.rlLoading = rlLoading;
    this.tvAiVoice = tvAiVoice;
    this.tvBeautify = tvBeautify;
    this.tvCn = tvCn;
    this.tvDetail = tvDetail;
    this.tvEn = tvEn;
    this.tvGrammar = tvGrammar;
    this.tvMyVoice = tvMyVoice;
    this.tvPronounce = tvPronounce;
    this.tvWarning = tvWarning;
  }

  /**
   * Gives the same LinearLayout that bind received; the child fields stay valid only while they
   * remain inside this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no LayoutParams are generated for the root, so the caller is responsible for
   * attaching it and for its sizing.
   */
  @NonNull
  public static ItemAiPartnerTrainingChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPartnerTrainingChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the inflater returns the row's own root rather than the parent.
    // The parent, when given, only supplies LayoutParams, and attaching is done below by addView.
    View root = inflater.inflate(R.layout.item_ai_partner_training_chat_user, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is needed whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPartnerTrainingChatUserBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    // A break leaves id set to the lookup that failed; success returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      // The first lookup to fail decides the message: if ivCorrect and tvWarning are both missing,
      // the break happens at ivCorrect and tvWarning is never looked up.
      id = R.id.ivAiVoice;
      ImageView ivAiVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAiVoice == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCorrect;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivMyVoice;
      ImageView ivMyVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMyVoice == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.ivTranslateLoading;
      ImageView ivTranslateLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateLoading == null) {
        break missingId;
      }

      id = R.id.linChat;
      LinearLayout linChat = ViewBindings.findChildViewById(rootView, id);
      if (linChat == null) {
        break missingId;
      }

      id = R.id.linContent;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.linResult;
      LinearLayout linResult = ViewBindings.findChildViewById(rootView, id);
      if (linResult == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tvAiVoice;
      TextView tvAiVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAiVoice == null) {
        break missingId;
      }

      id = R.id.tvBeautify;
      TextView tvBeautify = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautify == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvEn;
      ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvGrammar;
      TextView tvGrammar = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammar == null) {
        break missingId;
      }

      id = R.id.tvMyVoice;
      TextView tvMyVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVoice == null) {
        break missingId;
      }

      id = R.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a wrongly typed root is still
      // searched in full and then fails here with ClassCastException.
      return new ItemAiPartnerTrainingChatUserBinding((LinearLayout) rootView, ivAiVoice, ivAvatar,
          ivCorrect, ivLoading, ivMyVoice, ivTranslate, ivTranslateLoading, linChat, linContent,
          linResult, rlLoading, tvAiVoice, tvBeautify, tvCn, tvDetail, tvEn, tvGrammar, tvMyVoice,
          tvPronounce, tvWarning);
    }
    // Turns the failed id into its package:type/entry name, so a missing tvGrammar yields a
    // message ending in id/tvGrammar, thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
