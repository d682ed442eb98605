/*
 * Binds the act_word_special_test_result layout, rooted at a ConstraintLayout, to ten typed child
 * views, including a CardView, a RecyclerView, several TextViews and a DrawableBackgroundText.
 * Both inflate methods end in bind. bind looks the ten ids up in declaration order and throws a
 * NullPointerException naming the first missing one, so every field of a returned binding is set.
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

public final class ActWordSpecialTestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBack;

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

  @NonNull
  public final DrawableBackgroundText tvRestart;

  @NonNull
  public final TextView tvScore;

  /**
   * Parameter order must line up with the argument list in bind. ivBack and ivTestResult share a
   * type, as do tv1, tvAdd, tvCount and tvScore, so a swap would still compile.
   */
  private ActWordSpecialTestResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTestResult, @NonNull RecyclerView rcvWord, @NonNull TextView tv1,
      @NonNull TextView tvAdd, @NonNull TextView tvCount,
      @NonNull DrawableBackgroundText tvRestart, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardView = cardView;
    this.ivBack = ivBack;
    this.ivTestResult = ivTestResult;
    this.rcvWord = rcvWord;
    this.tv1 = tv1;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvRestart = tvRestart;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWordSpecialTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWordSpecialTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.act_word_special_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWordSpecialTestResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If an id appears twice in the tree, the lookup resolves it to the first match found while
    // walking the root's children in order.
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
      // tv1 is required like the others: a layout change that drops or renames this id makes bind
      // throw, even if no code reads the field.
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

      // Ten non-null views reach the constructor. A root of another ViewGroup type still fails on
      // this cast after all lookups have passed.
      return new ActWordSpecialTestResultBinding((ConstraintLayout) rootView, bg, cardView, ivBack,
          ivTestResult, rcvWord, tv1, tvAdd, tvCount, tvRestart, tvScore);
    }
    // Example: if tvRestart is missing, the lookups stop before tvScore and the message ends with
    // id/tvRestart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
