/*
 * Binds the fragment_money_record layout, whose LinearLayout root holds a ListView and a text view
 * named title2. inflate builds the tree and hands it to bind. bind resolves both children by ID
 * and, if either is absent, throws a NullPointerException carrying the resource name instead of
 * returning a partial instance.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView title2;

  private FragmentMoneyRecordBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.listView = listView;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent leads to the addView below, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported: a layout lacking both views reports listView.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Expects the root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentMoneyRecordBinding((LinearLayout) rootView, listView, title2);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
