/*
 * Gives typed references to a RelativeLayout root and thirteen children of the card_view layout:
 * seven TextViews cardDay1 to cardDay7, three LinearLayouts, the cardTitle TextView and two
 * ImageViews. Both inflate overloads build the tree and pass it to bind. bind resolves each id in
 * a fixed order and then either constructs the binding with all thirteen views or throws a
 * NullPointerException naming the first id it could not find.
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

/**
 * Every field is final and public, set once by the private constructor, which is reached only
 * through bind.
 */
public final class CardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The seven day views are separate fields, not an array, so code that walks over them must list
   * all seven itself.
   */
  @NonNull
  public final TextView cardDay1;

  @NonNull
  public final TextView cardDay2;

  @NonNull
  public final TextView cardDay3;

  @NonNull
  public final TextView cardDay4;

  @NonNull
  public final TextView cardDay5;

  @NonNull
  public final TextView cardDay6;

  @NonNull
  public final TextView cardDay7;

  @NonNull
  public final LinearLayout cardDays;

  @NonNull
  public final LinearLayout cardGrid;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final LinearLayout cardTitleLayout;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final ImageView rightBtn;

  /**
   * Stores views already verified by bind. Ten parameters are TextViews or LinearLayouts in a row,
   * so a swapped argument in the call from bind would compile and bind the wrong view without any
   * error.
   */
  private CardViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardDay1,
      @NonNull TextView cardDay2, @NonNull TextView cardDay3, @NonNull TextView cardDay4,
      @NonNull TextView cardDay5, @NonNull TextView cardDay6, @NonNull TextView cardDay7,
      @NonNull LinearLayout cardDays, @NonNull LinearLayout cardGrid, @NonNull TextView cardTitle,
      @NonNull LinearLayout cardTitleLayout, @NonNull ImageView leftBtn, @NonNull ImageView rightBtn) {
    this.rootView = rootView;
    this.cardDay1 = cardDay1;
    this.cardDay2 = cardDay2;
    this.cardDay3 = cardDay3;
    this.cardDay4 = cardDay4;
    this.cardDay5 = cardDay5;
    this.cardDay6 = cardDay6;
    this.cardDay7 = cardDay7;
    this.cardDays = cardDays;
    this.cardGrid = cardGrid;
    this.cardTitle = cardTitle;
    this.cardTitleLayout = cardTitleLayout;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  /**
   * Covariant override: returns the root as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses false so the inflater returns the card_view root rather than the parent; bind needs
    // that root to search from.
    View root = inflater.inflate(R.layout.card_view, parent, false);
    // A true flag calls parent.addView directly, so it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and stops at the first failure. For example, if cardGrid is absent,
   * cardDay1 through cardDays are found first, then the break leaves id set to cardGrid, and the
   * message names it. Lookups after a failure never run.
   */
  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and reaches the throw below. The code after
    // the block runs only when some lookup returned null.
    missingId: {
      id = R.id.cardDay1;
      TextView cardDay1 = ViewBindings.findChildViewById(rootView, id);
      if (cardDay1 == null) {
        break missingId;
      }

      id = R.id.cardDay2;
      TextView cardDay2 = ViewBindings.findChildViewById(rootView, id);
      if (cardDay2 == null) {
        break missingId;
      }

      id = R.id.cardDay3;
      TextView cardDay3 = ViewBindings.findChildViewById(rootView, id);
      if (cardDay3 == null) {
        break missingId;
      }

      id = R.id.cardDay4;
      TextView cardDay4 = ViewBindings.findChildViewById(rootView, id);
      if (cardDay4 == null) {
        break missingId;
      }

      id = R.id.cardDay5;
      TextView cardDay5 = ViewBindings.findChildViewById(rootView, id);
      if (cardDay5 == null) {
        break missingId;
      }

      id = R.id.cardDay6;
      TextView cardDay6 = ViewBindings.findChildViewById(rootView, id);
      if (cardDay6 == null) {
        break missingId;
      }

      id = R.id.cardDay7;
      TextView cardDay7 = ViewBindings.findChildViewById(rootView, id);
      if (cardDay7 == null) {
        break missingId;
      }

      id = R.id.cardDays;
      LinearLayout cardDays = ViewBindings.findChildViewById(rootView, id);
      if (cardDays == null) {
        break missingId;
      }

      id = R.id.cardGrid;
      LinearLayout cardGrid = ViewBindings.findChildViewById(rootView, id);
      if (cardGrid == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cardTitleLayout;
      LinearLayout cardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleLayout == null) {
        break missingId;
      }

      // The ids here mix camelCase (cardDay1) and snake_case (left_btn), while the fields use
      // camelCase throughout. When tracing a field back to the layout, look for the id in the form
      // used in this lookup.
      id = R.id.left_btn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A non-RelativeLayout root throws
      // ClassCastException here instead of the missing-id exception.
      return new CardViewBinding((RelativeLayout) rootView, cardDay1, cardDay2, cardDay3, cardDay4,
          cardDay5, cardDay6, cardDay7, cardDays, cardGrid, cardTitle, cardTitleLayout, leftBtn,
          rightBtn);
    }
    // id still holds the failed lookup's value; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
