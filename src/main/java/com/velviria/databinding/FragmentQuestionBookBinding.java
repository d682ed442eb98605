/*
 * Inflates R.layout.fragment_question_book, or takes an already inflated view, and exposes its
 * LinearLayout root and three required child views as typed final fields. Both inflate overloads
 * end in bind, the only place an instance is created, so every instance holds non-null references
 * to all three views, and bind throws rather than return a partial binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

public final class FragmentQuestionBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandablelistview;

  @NonNull
  public final SwipyRefreshLayout srlLayout;

  @NonNull
  public final TextView tvPageDesc;

  private FragmentQuestionBookBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandablelistview, @NonNull SwipyRefreshLayout srlLayout,
      @NonNull TextView tvPageDesc) {
    this.rootView = rootView;
    this.expandablelistview = expandablelistview;
    this.srlLayout = srlLayout;
    this.tvPageDesc = tvPageDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params for
    // the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_question_book, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBookBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.expandablelistview;
      ExpandableListView expandablelistview = ViewBindings.findChildViewById(rootView, id);
      if (expandablelistview == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SwipyRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tv_page_desc;
      TextView tvPageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPageDesc == null) {
        break missingId;
      }

      return new FragmentQuestionBookBinding((LinearLayout) rootView, expandablelistview, srlLayout,
          tvPageDesc);
    }
    // Reached only through a break; lookups run in field order, so with several views absent the
    // first one, e.g. R.id.expandablelistview, is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
