/*
 * Binds the item_sentence_match layout, a RelativeLayout root with five children found by id in
 * this order: delete_line, isRight, item_desc, item_index and root_layout. inflate builds the tree
 * and passes it to bind. bind either returns a binding whose fields all point into that tree or
 * throws for the first missing child.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSentenceMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any kind of view under delete_line is accepted.
   */
  @NonNull
  public final View deleteLine;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final AppCompatTextView itemIndex;

  /**
   * A LinearLayout child, distinct from the RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemSentenceMatchBinding(@NonNull RelativeLayout rootView, @NonNull View deleteLine,
      @NonNull AppCompatImageView isRight, @NonNull TextView itemDesc,
      @NonNull AppCompatTextView itemIndex, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.deleteLine = deleteLine;
    this.isRight = isRight;
    this.itemDesc = itemDesc;
    this.itemIndex = itemIndex;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentenceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentenceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params without attaching it. Attaching
    // happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_sentence_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentenceMatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete_line;
      View deleteLine = ViewBindings.findChildViewById(rootView, id);
      if (deleteLine == null) {
        break missingId;
      }

      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_index;
      // A view under item_index that is not an AppCompatTextView throws ClassCastException on this
      // assignment rather than breaking out.
      AppCompatTextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ItemSentenceMatchBinding((RelativeLayout) rootView, deleteLine, isRight, itemDesc,
          itemIndex, rootLayout);
    }
    // id names the first missing child in lookup order. For example, with only root_layout absent,
    // id is R.id.root_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
