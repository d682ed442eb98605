/*
 * Binds the title and rule text views inside the DrawableBackgroundLinearLayout root of
 * item_word_pk_rules. The inflate methods create the layout and pass its root to bind, which
 * checks tvRule and then tvTitle. bind returns a populated binding or throws naming the first view
 * it could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundLinearLayout;
import com.velviria.R;

public final class ItemWordPkRulesBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundLinearLayout rootView;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  private ItemWordPkRulesBinding(@NonNull DrawableBackgroundLinearLayout rootView,
      @NonNull TextView tvRule, @NonNull TextView tvTitle) {
    // getRoot returns this same root view, which is the view to add to a hierarchy.
    this.rootView = rootView;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawableBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordPkRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordPkRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value even when a parent is given.
    View root = inflater.inflate(R.layout.item_word_pk_rules, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordPkRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup; a break carries that value to the message code below the
    // block.
    missingId: {
      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a DrawableBackgroundLinearLayout, or the cast throws.
      return new ItemWordPkRulesBinding((DrawableBackgroundLinearLayout) rootView, tvRule, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
