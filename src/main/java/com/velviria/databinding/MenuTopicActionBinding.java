/*
 * Binds the menu_topic_action layout, whose CardView root holds five CheckedTextView rows, menu0
 * to menu4, into one object with typed fields. Inflation and binding meet in bind: the root is
 * cast once for both root and cardView, then each row is looked up by id in order, and the object
 * is built only when all five are found. The structure matches MenuListenSettingBinding, but the
 * two read different layout resources.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class MenuTopicActionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckedTextView menu0;

  @NonNull
  public final CheckedTextView menu1;

  @NonNull
  public final CheckedTextView menu2;

  @NonNull
  public final CheckedTextView menu3;

  @NonNull
  public final CheckedTextView menu4;

  private MenuTopicActionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CheckedTextView menu0, @NonNull CheckedTextView menu1,
      @NonNull CheckedTextView menu2, @NonNull CheckedTextView menu3,
      @NonNull CheckedTextView menu4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.menu0 = menu0;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
    this.menu4 = menu4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTopicActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTopicActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the parent's layout params on
    // the root while adding it to the parent at most once.
    View root = inflater.inflate(R.layout.menu_topic_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTopicActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException ahead
      // of the missing-view check.
      CardView cardView = (CardView) rootView;

      id = R.id.menu0;
      CheckedTextView menu0 = ViewBindings.findChildViewById(rootView, id);
      if (menu0 == null) {
        break missingId;
      }

      id = R.id.menu1;
      CheckedTextView menu1 = ViewBindings.findChildViewById(rootView, id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      CheckedTextView menu2 = ViewBindings.findChildViewById(rootView, id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu3;
      CheckedTextView menu3 = ViewBindings.findChildViewById(rootView, id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu4;
      CheckedTextView menu4 = ViewBindings.findChildViewById(rootView, id);
      if (menu4 == null) {
        break missingId;
      }

      return new MenuTopicActionBinding((CardView) rootView, cardView, menu0, menu1, menu2, menu3,
          menu4);
    }
    // The saved id is the first lookup that failed; getResourceName converts it to the resource
    // name shown in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
