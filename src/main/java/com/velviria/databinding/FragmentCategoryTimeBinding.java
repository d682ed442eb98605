/*
 * Gives typed access to the fragment_category_time layout, a ConstraintLayout root with TextViews
 * listener, oral and word, a View topCard and a ViewPager2. inflate builds the tree and calls
 * bind, which looks up the five ids in the order listener, oral, topCard, viewPager, word and
 * constructs the binding only after all are found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.R;

public final class FragmentCategoryTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listener;

  @NonNull
  public final TextView oral;

  /**
   * Declared as a plain View, so any view class carrying the top_card id satisfies bind.
   */
  @NonNull
  public final View topCard;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView word;

  private FragmentCategoryTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listener, @NonNull TextView oral, @NonNull View topCard,
      @NonNull ViewPager2 viewPager, @NonNull TextView word) {
    this.rootView = rootView;
    this.listener = listener;
    this.oral = oral;
    this.topCard = topCard;
    this.viewPager = viewPager;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_time, parent, false);
    // When attachToParent is true, parent must be non-null, and the view is added after inflation
    // so inflate still returns a binding for the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.listener;
      TextView listener = ViewBindings.findChildViewById(rootView, id);
      if (listener == null) {
        break missingId;
      }

      id = R.id.oral;
      TextView oral = ViewBindings.findChildViewById(rootView, id);
      if (oral == null) {
        break missingId;
      }

      id = R.id.top_card;
      // Assigning to View means this lookup cannot fail on type; only an absent top_card id leads
      // to the break.
      View topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      return new FragmentCategoryTimeBinding((ConstraintLayout) rootView, listener, oral, topCard,
          viewPager, word);
    }
    // For example, if listener and oral exist but top_card does not, id is R.id.top_card and the
    // thrown message ends in id/top_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
