/*
 * Wraps one inflated act_recite_word_statistics tree and keeps direct references to seven of its
 * descendant views. Both inflate overloads end in bind. bind looks up each required id under the
 * root in a fixed order and either returns a fully populated instance or throws
 * NullPointerException naming the first id it could not find. The private constructor is reached
 * only from bind, so every public field is non-null once an instance exists.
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

import com.quaviza.beidanci.view.BackgroundLineView;
import com.velviria.R;

/**
 * Views of layout act_recite_word_statistics.
 */
public final class ActReciteWordStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it is given to LinearLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.iv_back. Every other field here uses the id spelled exactly like the
   * field.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvInsist;

  @NonNull
  public final TextView tvRecited;

  @NonNull
  public final TextView tvMaster;

  @NonNull
  public final TextView tvMarked;

  @NonNull
  public final BackgroundLineView backgroundLine;

  @NonNull
  public final RecyclerView rcvWord;

  private ActReciteWordStatisticsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull TextView tvInsist, @NonNull TextView tvRecited, @NonNull TextView tvMaster, @NonNull TextView tvMarked, @NonNull BackgroundLineView backgroundLine, @NonNull RecyclerView rcvWord) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvInsist = tvInsist;
    this.tvRecited = tvRecited;
    this.tvMaster = tvMaster;
    this.tvMarked = tvMarked;
    this.backgroundLine = backgroundLine;
    this.rcvWord = rcvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReciteWordStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReciteWordStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the inflater
    // returns the layout root itself. parent must be non-null whenever attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.act_recite_word_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReciteWordStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so breaking out of this labelled block leaves id
    // holding the first missing view. A view found with a different class fails with
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvInsist;
      TextView tvInsist = ViewBindings.findChildViewById(rootView, id);
      if (tvInsist == null) {
        break missingId;
      }

      id = R.id.tvRecited;
      TextView tvRecited = ViewBindings.findChildViewById(rootView, id);
      if (tvRecited == null) {
        break missingId;
      }

      id = R.id.tvMaster;
      TextView tvMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvMaster == null) {
        break missingId;
      }

      id = R.id.tvMarked;
      TextView tvMarked = ViewBindings.findChildViewById(rootView, id);
      if (tvMarked == null) {
        break missingId;
      }

      id = R.id.backgroundLine;
      BackgroundLineView backgroundLine = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLine == null) {
        break missingId;
      }

      id = R.id.rcvWord;
      RecyclerView rcvWord = ViewBindings.findChildViewById(rootView, id);
      if (rcvWord == null) {
        break missingId;
      }

      return new ActReciteWordStatisticsBinding((LinearLayout) rootView, ivBack, tvInsist, tvRecited, tvMaster, tvMarked, backgroundLine, rcvWord);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
