/*
 * Binds the header_my_group layout: a LinearLayout root with two required TextViews, userGroupMore
 * and userProgramTitle. Both inflate overloads delegate to bind. bind resolves the children by ID
 * in that order and throws a NullPointerException naming the first one absent.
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

public final class HeaderMyGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView userGroupMore;

  public final TextView userProgramTitle;

  private HeaderMyGroupBinding(LinearLayout rootView, TextView userGroupMore,
      TextView userProgramTitle) {
    this.rootView = rootView;
    this.userGroupMore = userGroupMore;
    this.userProgramTitle = userProgramTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and returns the root unattached.
   */
  public static HeaderMyGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderMyGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs. A
    // requested attach is done afterwards by addView.
    View root = inflater.inflate(R.layout.header_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderMyGroupBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      TextView userGroupMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_group_more);
      if (userGroupMore == null) {
        id = R.id.user_group_more;
        break missingId;
      }
      TextView userProgramTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_program_title);
      if (userProgramTitle == null) {
        id = R.id.user_program_title;
        break missingId;
      }
      return new HeaderMyGroupBinding((LinearLayout) rootView, userGroupMore, userProgramTitle);
    }
    // id holds the ID that triggered the break. For example, it is user_group_more when that view
    // is absent, even if user_program_title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
