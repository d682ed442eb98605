/*
 * Binds the fragment_video_choose layout, a LinearLayout root with a Button and a RecyclerView,
 * into an object with one public final field per child. inflate builds the view tree and calls
 * bind. bind checks both children and throws a NullPointerException naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentVideoChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextExam;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to build one, and it does so after both lookups succeed.
   */
  private FragmentVideoChooseBinding(@NonNull LinearLayout rootView, @NonNull Button nextExam,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nextExam = nextExam;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, the addView below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.next_exam;
      Button nextExam = ViewBindings.findChildViewById(rootView, id);
      if (nextExam == null) {
        break missingId;
      }

      // If both children are missing, only next_exam is reported, since it is checked first.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Otherwise it throws ClassCastException once both
      // children have been found.
      return new FragmentVideoChooseBinding((LinearLayout) rootView, nextExam, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
