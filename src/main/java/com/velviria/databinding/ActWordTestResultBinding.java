/*
 * Gives typed handles to the views of the act_word_test_result layout, so callers can skip
 * repeated lookups. Both inflate paths build the view tree and hand its root to bind. bind
 * resolves each required child id in a fixed order and calls the private constructor only after
 * all of them are found. A missing id ends construction with an exception rather than a partly
 * filled object. getRoot returns the ConstraintLayout the fields were found under, and every field
 * stays fixed for the life of the instance.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class ActWordTestResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final AppCompatImageView ivTestResult;

  @NonNull
  public final RecyclerView rcvWord;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCount;

  /**
   * tvNext, tvPassedCount and tvRestart are typed as DrawableBackgroundText, so the layout must
   * give those ids that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableBackgroundText tvNext;

  @NonNull
  public final DrawableBackgroundText tvPassedCount;

  @NonNull
  public final DrawableBackgroundText tvRestart;

  @NonNull
  public final TextView tvScore;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each stored argument is a real
   * view.
   */
  private ActWordTestResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivStar1, @NonNull AppCompatImageView ivStar2,
      @NonNull AppCompatImageView ivStar3, @NonNull AppCompatImageView ivTestResult,
      @NonNull RecyclerView rcvWord, @NonNull TextView tv1, @NonNull TextView tvAdd,
      @NonNull TextView tvCount, @NonNull DrawableBackgroundText tvNext,
      @NonNull DrawableBackgroundText tvPassedCount, @NonNull DrawableBackgroundText tvRestart,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardView = cardView;
    this.ivBack = ivBack;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivTestResult = ivTestResult;
    this.rcvWord = rcvWord;
    this.tv1 = tv1;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvNext = tvNext;
    this.tvPassedCount = tvPassedCount;
    this.tvRestart = tvRestart;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWordTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container-derived layout params; the caller must
    // attach getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWordTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params; attachment is
    // false here, so the view is added once, by the explicit addView below.
    View root = inflater.inflate(R.layout.act_word_test_result, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWordTestResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path while id still holds
    // the id that failed; findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivTestResult;
      AppCompatImageView ivTestResult = ViewBindings.findChildViewById(rootView, id);
      if (ivTestResult == null) {
        break missingId;
      }

      id = R.id.rcvWord;
      RecyclerView rcvWord = ViewBindings.findChildViewById(rootView, id);
      if (rcvWord == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNext;
      DrawableBackgroundText tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPassedCount;
      DrawableBackgroundText tvPassedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassedCount == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      DrawableBackgroundText tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActWordTestResultBinding((ConstraintLayout) rootView, bg, cardView, ivBack,
          ivStar1, ivStar2, ivStar3, ivTestResult, rcvWord, tv1, tvAdd, tvCount, tvNext,
          tvPassedCount, tvRestart, tvScore);
    }
    // Reached only through a break, so id is the first required view that was absent;
    // getResourceName turns that int into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
