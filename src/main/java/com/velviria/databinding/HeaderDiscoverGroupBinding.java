/*
 * Binds the header_discover_group layout, a LinearLayout root holding two required TextViews,
 * userHotgroupMore and userProgramTitle. Either inflate overload creates the tree and calls bind.
 * bind looks both views up by ID and throws a NullPointerException naming the first absent one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class HeaderDiscoverGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView userHotgroupMore;

  public final TextView userProgramTitle;

  private HeaderDiscoverGroupBinding(LinearLayout rootView, TextView userHotgroupMore,
      TextView userProgramTitle) {
    this.rootView = rootView;
    this.userHotgroupMore = userHotgroupMore;
    this.userProgramTitle = userProgramTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderDiscoverGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach. When attachToParent is true, the root is added to parent
   * afterwards, so parent must be non-null in that case.
   */
  public static HeaderDiscoverGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_discover_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderDiscoverGroupBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      TextView userHotgroupMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_hotgroup_more);
      if (userHotgroupMore == null) {
        id = R.id.user_hotgroup_more;
        break missingId;
      }
      // HeaderMyGroupBinding also resolves user_program_title. Each binding searches only below
      // its own root, so the shared ID does not clash.
      TextView userProgramTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_program_title);
      if (userProgramTitle == null) {
        id = R.id.user_program_title;
        break missingId;
      }
      // Both children are non-null here. The root cast throws ClassCastException if the tree is
      // not rooted in a LinearLayout.
      return new HeaderDiscoverGroupBinding((LinearLayout) rootView, userHotgroupMore,
          userProgramTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
