/*
 * Maps the dialog_ai_partner_training_scene layout, whose root is a LinearLayout, onto fourteen
 * public view fields. Inflation flows through the three-argument inflate into bind. bind looks up
 * each required child by id in a fixed order and builds the instance only when all fourteen are
 * present. If any lookup comes back empty, bind stops there and throws, naming that id. The root
 * is kept separately and returned by getRoot.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogAiPartnerTrainingSceneBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout roleCard;

  @NonNull
  public final TextView tvBot;

  @NonNull
  public final TextView tvBotRole;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserRole;

  /**
   * Private, so instances come only from bind, which has already proved each argument non-null.
   */
  private DialogAiPartnerTrainingSceneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout linBottom, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout roleCard, @NonNull TextView tvBot, @NonNull TextView tvBotRole,
      @NonNull TextView tvBuyVip, @NonNull TextView tvConfirm, @NonNull TextView tvSentence,
      @NonNull TextView tvTimeDuration, @NonNull TextView tvTitle, @NonNull TextView tvUser,
      @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivBack = ivBack;
    this.linBottom = linBottom;
    this.recyclerView = recyclerView;
    this.roleCard = roleCard;
    this.tvBot = tvBot;
    this.tvBotRole = tvBotRole;
    this.tvBuyVip = tvBuyVip;
    this.tvConfirm = tvConfirm;
    this.tvSentence = tvSentence;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.tvUserRole = tvUserRole;
  }

  /**
   * Returns the LinearLayout root; it is the view that contains every field bound below.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes from the XML are
   * ignored.
   */
  @NonNull
  public static DialogAiPartnerTrainingSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPartnerTrainingSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the layout root that bind expects;
    // parent, if given, is used only to create layout params for that root.
    View root = inflater.inflate(R.layout.dialog_ai_partner_training_scene, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPartnerTrainingSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it pointing at the view that was not
    // found. With bottom and tvUser both absent, the error names bottom because it is checked
    // first.
    missingId: {
      id = R.id.bottom;
      // Each lookup searches beneath rootView; a null result means no view there has this id.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linBottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roleCard;
      LinearLayout roleCard = ViewBindings.findChildViewById(rootView, id);
      if (roleCard == null) {
        break missingId;
      }

      id = R.id.tvBot;
      TextView tvBot = ViewBindings.findChildViewById(rootView, id);
      if (tvBot == null) {
        break missingId;
      }

      id = R.id.tvBotRole;
      TextView tvBotRole = ViewBindings.findChildViewById(rootView, id);
      if (tvBotRole == null) {
        break missingId;
      }

      id = R.id.tvBuyVip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvTimeDuration;
      TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvUserRole;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // even though every child was found.
      return new DialogAiPartnerTrainingSceneBinding((LinearLayout) rootView, bottom, ivBack,
          linBottom, recyclerView, roleCard, tvBot, tvBotRole, tvBuyVip, tvConfirm, tvSentence,
          tvTimeDuration, tvTitle, tvUser, tvUserRole);
    }
    // Runs only after a break, when id is the first missing view, and converts it to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a mismatch between the layout and this class surfaces as a crash
    // the first time bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
