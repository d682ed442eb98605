/*
 * Binds fragment_school_ranking: a LinearLayout root holding a single required Scroll_ViewPager.
 * Both inflate overloads end in bind, which returns a binding only if vp_pager is found under the
 * root, and otherwise throws naming that id.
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

import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

public final class FragmentSchoolRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Scroll_ViewPager vpPager;

  private FragmentSchoolRankingBinding(@NonNull LinearLayout rootView,
      @NonNull Scroll_ViewPager vpPager) {
    this.rootView = rootView;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below and fails with
    // NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.fragment_school_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, id can only be vp_pager on the error path.
      id = R.id.vp_pager;
      // A view with this id that is not a Scroll_ViewPager throws ClassCastException at this
      // assignment.
      Scroll_ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSchoolRankingBinding((LinearLayout) rootView, vpPager);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
