/*
 * Wraps the fragment_find_word layout in typed fields, so callers do not repeat findViewById
 * calls. Both inflate overloads build the view tree and hand it to bind. bind looks up four
 * required child views by id and passes them, with the LinearLayout root, to the private
 * constructor. All fields are final and set once. A tree whose root is not a LinearLayout, or
 * which lacks any of the four ids, makes bind throw rather than return a partly filled binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentFindWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ListView historyListView;

  @NonNull
  public final LinearLayout tipLayout;

  private FragmentFindWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout content, @NonNull ListView historyListView,
      @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.historyListView = historyListView;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent can still supply layout
    // params, and the returned view stays the layout root instead of the parent; it is then added
    // by hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_find_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, with close and content
      // present but history_listView absent, id holds R.id.history_listView when the block exits,
      // and tipLayout is never searched.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.history_listView;
      ListView historyListView = ViewBindings.findChildViewById(rootView, id);
      if (historyListView == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      return new FragmentFindWordBinding((LinearLayout) rootView, close, content, historyListView,
          tipLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its readable resource
    // name, which is reported in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
