/*
 * Gives typed access to the views of the dialog_ai_partner_training_sample_answer layout, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree and hand it to bind. bind
 * resolves each of the fourteen required children by id and only then calls the private
 * constructor, so a built instance never holds a null view. bind can also be called on its own for
 * a tree inflated elsewhere. A layout that lacks an expected id fails inside bind with a
 * NullPointerException, rather than later when the view is first used.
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

public final class DialogAiPartnerTrainingSampleAnswerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it was given to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivVoiceWave;

  @NonNull
  public final RelativeLayout linBottom;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final LinearLayout linLoading;

  @NonNull
  public final RelativeLayout record;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only reached from bind after every lookup succeeded, so the constructor stores the references
   * without checking them again.
   */
  private DialogAiPartnerTrainingSampleAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivCancel,
      @NonNull ImageView ivLoading, @NonNull ImageView ivSend, @NonNull ImageView ivVoiceWave,
      @NonNull RelativeLayout linBottom, @NonNull LinearLayout linBtn,
      @NonNull LinearLayout linLoading, @NonNull RelativeLayout record,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivLoading = ivLoading;
    this.ivSend = ivSend;
    this.ivVoiceWave = ivVoiceWave;
    this.linBottom = linBottom;
    this.linBtn = linBtn;
    this.linLoading = linLoading;
    this.record = record;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast; all the
   * public fields are views somewhere beneath this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes from the
   * XML are not applied and nothing is attached.
   */
  @NonNull
  public static DialogAiPartnerTrainingSampleAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPartnerTrainingSampleAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_ai_partner_training_sample_answer, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // a NullPointerException at addView; callers must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPartnerTrainingSampleAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error path below, with id still holding
    // the view that was not found. The lookups run in a fixed order, so if both ivBack and tvTitle
    // are absent only ivBack is reported.
    missingId: {
      id = R.id.ivBack;
      // Returns null when no view under rootView carries this id; a view with the id but of
      // another type fails with ClassCastException on this assignment instead.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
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

      id = R.id.linLoading;
      LinearLayout linLoading = ViewBindings.findChildViewById(rootView, id);
      if (linLoading == null) {
        break missingId;
      }

      id = R.id.record;
      RelativeLayout record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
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

      // Assumes the root is a ConstraintLayout; a different root type passes every lookup and then
      // fails here with ClassCastException.
      return new DialogAiPartnerTrainingSampleAnswerBinding((ConstraintLayout) rootView, ivBack,
          ivCancel, ivLoading, ivSend, ivVoiceWave, linBottom, linBtn, linLoading, record,
          recyclerView, tvConfirm, tvTime, tvTip, tvTitle);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers of bind or inflate need no try
    // block, but a layout that disagrees with this class crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
