/*
 * Holds typed references to the title bar inflated from R.layout.layout_white_common_title: the
 * RelativeLayout root and four children, two AppCompatImageViews and two TextViews. Both inflate
 * overloads build the view tree, optionally add it to a parent, and pass it to bind, the only
 * place instances are created. bind finds each child by ID and throws a NullPointerException
 * naming the first ID it cannot find. The root can be reached through getRoot and also through the
 * public lewanCommonTitle field, and both hold the same object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LayoutWhiteCommonTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up by
   * ID.
   */
  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final AppCompatImageView menuSearch;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvRight;

  private LayoutWhiteCommonTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull AppCompatImageView menuSearch,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.lewanCommonTitle = lewanCommonTitle;
    this.menuSearch = menuSearch;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhiteCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhiteCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root instead of parent. parent is
    // still passed so the root gets layout params from it. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_white_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhiteCommonTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    missingId: {
      // The root is cast without a lookup, so a root of another type throws ClassCastException
      // before any child is checked.
      RelativeLayout lewanCommonTitle = (RelativeLayout) rootView;

      id = R.id.menu_search;
      // The generic result is cast on assignment, so a view of another class under this ID throws
      // ClassCastException, not the missing-view exception.
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new LayoutWhiteCommonTitleBinding((RelativeLayout) rootView, lewanCommonTitle,
          menuSearch, titleContent, titleGoback, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
