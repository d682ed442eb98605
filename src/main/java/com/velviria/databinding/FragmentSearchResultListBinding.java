/*
 * Binds fragment_search_result_list: a LinearLayout root holding one required ListView,
 * search_result_lv. Both inflate overloads finish in bind, which returns the binding when the
 * ListView is found. Otherwise it throws naming that id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentSearchResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on any built binding, since the private constructor runs only after the lookup
   * succeeds.
   */
  @NonNull
  public final ListView searchResultLv;

  private FragmentSearchResultListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView searchResultLv) {
    this.rootView = rootView;
    this.searchResultLv = searchResultLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching; the manual attach needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so the error path always reports search_result_lv.
      id = R.id.search_result_lv;
      // A view with this id that is not a ListView throws ClassCastException at this assignment.
      ListView searchResultLv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSearchResultListBinding((LinearLayout) rootView, searchResultLv);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
