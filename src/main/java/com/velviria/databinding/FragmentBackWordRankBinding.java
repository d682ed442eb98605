/*
 * Connects the fragment_back_word_rank layout, whose root is itself a ListView and has no children
 * to look up. bind only checks for null and casts the root. The same object is then stored both as
 * the root and as listView.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class FragmentBackWordRankBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Refers to the same object that getRoot returns, not to a child view.
   */
  @NonNull
  public final ListView listView;

  private FragmentBackWordRankBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackWordRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackWordRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_back_word_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackWordRankBinding bind(@NonNull View rootView) {
    // This is the only null check in the class, with a message naming the argument. There are no
    // ids to resolve, so there is no missing-view path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ListView listView = (ListView) rootView;

    // Passes the same ListView twice, once as the root and once as the listView field.
    return new FragmentBackWordRankBinding((ListView) rootView, listView);
  }
}
