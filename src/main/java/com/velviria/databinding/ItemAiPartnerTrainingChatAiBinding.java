/*
 * Binds one inflated row whose root is a LinearLayout and keeps direct references to twenty of its
 * descendant views, so callers do not repeat findViewById lookups. Both inflate methods build the
 * tree from item_ai_partner_training_chat_ai, optionally add it to a parent and pass it to bind.
 * bind resolves every child id in a fixed order and only then calls the private constructor.
 * Because the constructor is reachable only from bind, and bind throws at the first id it cannot
 * find, an instance exists only when all twenty views are present.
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

public final class ItemAiPartnerTrainingChatAiBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundedImageView, so bind's generic lookup assigns through an implicit cast and
   * throws ClassCastException if the layout puts a different view class under this id.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivExampleAnswerLoading;

  @NonNull
  public final ImageView ivExampleTranslate;

  @NonNull
  public final ImageView ivExampleTranslateLoading;

  @NonNull
  public final ImageView ivExampleVoice;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivMosaic;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final ImageView ivTranslateLoading;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout layoutExample;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvCn;

  /**
   * Typed as ExtractWordTextView, so the same cast rule as for ivAvatar applies to the view found
   * under this id.
   */
  @NonNull
  public final ExtractWordTextView tvEn;

  @NonNull
  public final TextView tvExampleCn;

  @NonNull
  public final ExtractWordTextView tvExampleEn;

  @NonNull
  public final TextView tvRecreate;

  @NonNull
  public final TextView tvSample;

  private ItemAiPartnerTrainingChatAiBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivExampleAnswerLoading,
      @NonNull ImageView ivExampleTranslate, @NonNull ImageView ivExampleTranslateLoading,
      @NonNull ImageView ivExampleVoice, @NonNull ImageView ivLoading, @NonNull ImageView ivMosaic,
      @NonNull ImageView ivTranslate, @NonNull ImageView ivTranslateLoading,
      @NonNull ImageView ivVoice, @NonNull LinearLayout layoutExample,
      @NonNull LinearLayout linContent, @NonNull View line, @NonNull RelativeLayout rlLoading,
      @NonNull TextView tvCn, @NonNull ExtractWordTextView tvEn, @NonNull TextView tvExampleCn,
      @NonNull ExtractWordTextView tvExampleEn, @NonNull TextView tvRecreate,
      @NonNull TextView tvSample) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivExampleAnswerLoading = ivExampleAnswerLoading;
    this.ivExampleTranslate = ivExampleTranslate;
    this.ivExampleTranslateLoading = ivExampleTranslateLoading;
    this.ivExampleVoice = ivExampleVoice;
    this.ivLoading = ivLoading;
    this.ivMosaic = ivMosaic;
    this.ivTranslate = ivTranslate;
    this.ivTranslateLoading = ivTranslateLoading;
    this.ivVoice = ivVoice;
    this.layoutExample = layoutExample;
    this.linContent = linContent;
    this.line = line;
    this.rlLoading = rlLoading;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvExampleCn = tvExampleCn;
    this.tvExampleEn = tvExampleEn;
    this.tvRecreate = tvRecreate;
    this.tvSample = tvSample;
  }

  /**
   * Returns the stored root itself on each call, which is the view a caller must display or
   * attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemAiPartnerTrainingChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPartnerTrainingChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: a non-null parent is used only to build the root's
    // LayoutParams. Attaching is done separately below so that bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_ai_partner_training_chat_ai, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPartnerTrainingChatAiBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    // The block ends either by the return on success or by a break on a null lookup; after a
    // break, id still holds the id that was being searched, which the message below needs.
    missingId: {
      // Lookups run in this fixed sequence, so only the earliest missing view is reported: if both
      // ivMosaic and tvSample are absent, the break happens at ivMosaic and later ids are never
      // searched.
      id = R.id.ivAvatar;
      // ViewBindings.findChildViewById searches the children of rootView, so an id carried only by
      // rootView itself is not found here.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivExampleAnswerLoading;
      ImageView ivExampleAnswerLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleAnswerLoading == null) {
        break missingId;
      }

      id = R.id.ivExampleTranslate;
      ImageView ivExampleTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleTranslate == null) {
        break missingId;
      }

      id = R.id.ivExampleTranslateLoading;
      ImageView ivExampleTranslateLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleTranslateLoading == null) {
        break missingId;
      }

      id = R.id.ivExampleVoice;
      ImageView ivExampleVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleVoice == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivMosaic;
      ImageView ivMosaic = ViewBindings.findChildViewById(rootView, id);
      if (ivMosaic == null) {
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

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layoutExample;
      LinearLayout layoutExample = ViewBindings.findChildViewById(rootView, id);
      if (layoutExample == null) {
        break missingId;
      }

      id = R.id.linContent;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvEn;
      ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvExampleCn;
      TextView tvExampleCn = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleCn == null) {
        break missingId;
      }

      id = R.id.tvExampleEn;
      ExtractWordTextView tvExampleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleEn == null) {
        break missingId;
      }

      id = R.id.tvRecreate;
      TextView tvRecreate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecreate == null) {
        break missingId;
      }

      id = R.id.tvSample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty lookups succeed, so a root of another
      // class gets through every lookup and then fails here with ClassCastException.
      return new ItemAiPartnerTrainingChatAiBinding((LinearLayout) rootView, ivAvatar,
          ivExampleAnswerLoading, ivExampleTranslate, ivExampleTranslateLoading, ivExampleVoice,
          ivLoading, ivMosaic, ivTranslate, ivTranslateLoading, ivVoice, layoutExample, linContent,
          line, rlLoading, tvCn, tvEn, tvExampleCn, tvExampleEn, tvRecreate, tvSample);
    }
    // getResourceName yields a package:type/entry string, so a missing tvSample gives a message
    // ending in id/tvSample; the exception type is NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
