/*
 * Gives typed access to the item_search_word layout: a ConstraintLayout root containing a
 * FlowLayout, two ImageViews, a FrameLayout, a separator View and four TextViews. inflate creates
 * the tree and passes it to bind, which finds nine children by ID in a fixed order and fails on
 * the first one that is absent. wordContent is not looked up; it is the root view itself, so
 * wordContent and getRoot() return the same object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public final class ItemSearchWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout layoutVariant;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvSpell1;

  @NonNull
  public final TextView tvWord;

  /**
   * Same instance as rootView; bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout wordContent;

  private ItemSearchWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull ImageView ivAdd, @NonNull ImageView ivSearch,
      @NonNull FrameLayout layoutVariant, @NonNull View separator, @NonNull TextView tvMeaning,
      @NonNull TextView tvSpell, @NonNull TextView tvSpell1, @NonNull TextView tvWord,
      @NonNull ConstraintLayout wordContent) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.layoutVariant = layoutVariant;
    this.separator = separator;
    this.tvMeaning = tvMeaning;
    this.tvSpell = tvSpell;
    this.tvSpell1 = tvSpell1;
    this.tvWord = tvWord;
    this.wordContent = wordContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens through addView below,
    // and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_search_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Nine lookups run in declaration order, and the first null breaks out with its ID kept in id.
    // With flowLayout and ivAdd present but ivSearch absent, the message names ivSearch and the
    // remaining six are skipped.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutVariant;
      FrameLayout layoutVariant = ViewBindings.findChildViewById(rootView, id);
      if (layoutVariant == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvSpell;
      TextView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      id = R.id.tvSpell1;
      TextView tvSpell1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell1 == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // There is no lookup for wordContent: the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout wordContent = (ConstraintLayout) rootView;

      return new ItemSearchWordBinding((ConstraintLayout) rootView, flowLayout, ivAdd, ivSearch,
          layoutVariant, separator, tvMeaning, tvSpell, tvSpell1, tvWord, wordContent);
    }
    // Only reached through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
