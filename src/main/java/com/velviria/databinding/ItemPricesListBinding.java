/*
 * Binds the seven required children of the item_prices_list layout: a RelativeLayout holding a
 * content LinearLayout, price and prefix texts, month and source-price texts, a preferential text
 * and a countdown view. inflate creates the tree from the layout and passes it to bind. bind looks
 * each child up by id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. The fields are set once in the private constructor, so a binding can only
 * be obtained through inflate or bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class ItemPricesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView months;

  @NonNull
  public final AppCompatTextView preferential;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final TextView pricePrefix;

  @NonNull
  public final TextView sourcePrice;

  @NonNull
  public final DrawableBackgroundText tvCountDown;

  private ItemPricesListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView months,
      @NonNull AppCompatTextView preferential, @NonNull AppCompatTextView price,
      @NonNull TextView pricePrefix, @NonNull TextView sourcePrice,
      @NonNull DrawableBackgroundText tvCountDown) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.months = months;
    this.preferential = preferential;
    this.price = price;
    this.pricePrefix = pricePrefix;
    this.sourcePrice = sourcePrice;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating rather than passed through, so the returned view
    // is the inflated layout itself and bind can cast it.
    View root = inflater.inflate(R.layout.item_prices_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricesListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id is assigned
    // before each lookup so that it names the failing view.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.months;
      TextView months = ViewBindings.findChildViewById(rootView, id);
      if (months == null) {
        break missingId;
      }

      id = R.id.preferential;
      AppCompatTextView preferential = ViewBindings.findChildViewById(rootView, id);
      if (preferential == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_prefix;
      TextView pricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (pricePrefix == null) {
        break missingId;
      }

      id = R.id.source_price;
      TextView sourcePrice = ViewBindings.findChildViewById(rootView, id);
      if (sourcePrice == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      DrawableBackgroundText tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemPricesListBinding((RelativeLayout) rootView, contentLayout, months,
          preferential, price, pricePrefix, sourcePrice, tvCountDown);
    }
    // A missing price view, for example, yields "Missing required view with ID:
    // com.velviria:id/price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
