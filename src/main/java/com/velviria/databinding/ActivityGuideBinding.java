/*
 * Binds the activity_guide layout's four views, jump, llIndex, start and viewPager, to non-null
 * fields under a RelativeLayout root. inflate builds the tree and calls bind, which looks the ids
 * up in a fixed order. bind throws a NullPointerException naming the first id it cannot find, so a
 * built binding never holds a null view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout jump;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LinearLayout start;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this private constructor, after checking each view against null. It just
   * stores the references.
   */
  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout jump,
      @NonNull LinearLayout llIndex, @NonNull LinearLayout start, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.jump = jump;
    this.llIndex = llIndex;
    this.start = start;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the RelativeLayout root itself. A parent, when
    // given, only shapes the root's layout parameters until addView below.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call, leaving id set to the failed lookup.
    // For example, id is R.id.start when jump and ll_index were found but start was not.
    missingId: {
      id = R.id.jump;
      RelativeLayout jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.start;
      LinearLayout start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is handed a view whose class is not
      // RelativeLayout.
      return new ActivityGuideBinding((RelativeLayout) rootView, jump, llIndex, start, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
