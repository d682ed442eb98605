/*
 * Binds the fragment_add_more layout, a LinearLayout root holding an OtherGridView and a DragGrid,
 * to typed fields. bind finds both grids below the root and throws a NullPointerException naming
 * the first missing ID. The root is exposed twice: privately for getRoot, and publicly as
 * rootView.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DragGrid;
import com.quaviza.widget.OtherGridView;
import com.velviria.R;

public final class FragmentAddMoreBinding implements ViewBinding {
  /**
   * The trailing underscore avoids a clash with the public field rootView. Both fields hold the
   * same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final OtherGridView otherGridView;

  /**
   * This is the root itself cast in bind, not a child found by lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DragGrid userGridView;

  private FragmentAddMoreBinding(@NonNull LinearLayout rootView_,
      @NonNull OtherGridView otherGridView, @NonNull LinearLayout rootView,
      @NonNull DragGrid userGridView) {
    this.rootView_ = rootView_;
    this.otherGridView = otherGridView;
    this.rootView = rootView;
    this.userGridView = userGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, reaches bind. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.otherGridView;
      OtherGridView otherGridView = ViewBindings.findChildViewById(rootView, id);
      if (otherGridView == null) {
        break missingId;
      }

      // This cast comes after the otherGridView lookup, so a missing otherGridView is reported
      // before a wrong root type raises ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.userGridView;
      DragGrid userGridView = ViewBindings.findChildViewById(rootView, id);
      if (userGridView == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as the public rootView.
      return new FragmentAddMoreBinding((LinearLayout) rootView, otherGridView, rootLayout,
          userGridView);
    }
    // A layout without userGridView, for example, gives a message ending in id/userGridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
