/*
 * Binds the head_wei_classroom layout's four TextViews under a LinearLayout root to non-null
 * fields. Either inflate overload builds the tree and calls bind. bind resolves top_basic_english,
 * top_cet, top_nce and top_spoken_english in that order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class HeadWeiClassroomBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout instead of the plain View of the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topBasicEnglish;

  @NonNull
  public final TextView topCet;

  @NonNull
  public final TextView topNce;

  @NonNull
  public final TextView topSpokenEnglish;

  private HeadWeiClassroomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topBasicEnglish, @NonNull TextView topCet, @NonNull TextView topNce,
      @NonNull TextView topSpokenEnglish) {
    this.rootView = rootView;
    this.topBasicEnglish = topBasicEnglish;
    this.topCet = topCet;
    this.topNce = topNce;
    this.topSpokenEnglish = topSpokenEnglish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadWeiClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadWeiClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below does the attaching and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.head_wei_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadWeiClassroomBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, if top_nce is absent the message names
    // top_nce even when top_spoken_english is absent too, since lookups stop at the first failure.
    missingId: {
      id = R.id.top_basic_english;
      TextView topBasicEnglish = ViewBindings.findChildViewById(rootView, id);
      if (topBasicEnglish == null) {
        break missingId;
      }

      id = R.id.top_cet;
      TextView topCet = ViewBindings.findChildViewById(rootView, id);
      if (topCet == null) {
        break missingId;
      }

      id = R.id.top_nce;
      TextView topNce = ViewBindings.findChildViewById(rootView, id);
      if (topNce == null) {
        break missingId;
      }

      id = R.id.top_spoken_english;
      TextView topSpokenEnglish = ViewBindings.findChildViewById(rootView, id);
      if (topSpokenEnglish == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HeadWeiClassroomBinding((LinearLayout) rootView, topBasicEnglish, topCet, topNce,
          topSpokenEnglish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
