/*
 * Turns the act_article_collection layout into an object holding its top LinearLayout and seven
 * named child views. inflate produces the view tree and bind fills the fields. bind checks
 * container, goback, menu_search, segmented_tab, tab_left, tab_right and title_content in that
 * order and throws at the first id with no matching view below the root. A caller gets either a
 * fully filled instance or an exception.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActArticleCollectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  public final AppCompatImageView goback;

  public final AppCompatImageView menuSearch;

  /**
   * segmentedTab, tabLeft and tabRight are looked up independently, so bind does not check that
   * the two buttons sit inside the group.
   */
  public final RadioGroup segmentedTab;

  public final RadioButton tabLeft;

  public final RadioButton tabRight;

  public final TextView titleContent;

  private ActArticleCollectionBinding(LinearLayout rootView, FrameLayout container,
      AppCompatImageView goback, AppCompatImageView menuSearch, RadioGroup segmentedTab,
      RadioButton tabLeft, RadioButton tabRight, TextView titleContent) {
    this.rootView = rootView;
    this.container = container;
    this.goback = goback;
    this.menuSearch = menuSearch;
    this.segmentedTab = segmentedTab;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
    this.titleContent = titleContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActArticleCollectionBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are ignored and the caller
    // must attach the view itself.
    return inflate(inflater, null, false);
  }

  public static ActArticleCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root. The addView that follows
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_article_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActArticleCollectionBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.goback;
      AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.menu_search;
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.segmented_tab;
      RadioGroup segmentedTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTab == null) {
        break missingId;
      }

      id = R.id.tab_left;
      RadioButton tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_right;
      RadioButton tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayout for this
      // cast to pass.
      return new ActArticleCollectionBinding((LinearLayout) rootView, container, goback, menuSearch,
          segmentedTab, tabLeft, tabRight, titleContent);
    }
    // Example: with container, goback and menu_search found but segmented_tab missing, id is
    // R.id.segmented_tab, and getResourceName turns it into the package:id/name text of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
