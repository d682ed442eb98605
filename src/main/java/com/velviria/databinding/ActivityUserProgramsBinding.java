/*
 * Binds the activity_user_programs layout, a LinearLayout root holding a play image view, a list,
 * a refresh layout, a title bar and a top status bar view. inflate builds the tree, optionally
 * attaches it to a parent, and hands the root to bind. bind resolves the seven child views in
 * field order and throws on the first missing id, so a binding only exists once every field has
 * been found. The root is cast last, when the object is built.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.audio.AudioStateImageView;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

public final class ActivityUserProgramsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final ListView listview;

  @NonNull
  public final SwipyRefreshLayout srlLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topStatusBar;

  private ActivityUserProgramsBinding(@NonNull LinearLayout rootView,
      @NonNull AudioStateImageView ivPlay, @NonNull ListView listview,
      @NonNull SwipyRefreshLayout srlLayout, @NonNull RelativeLayout title,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.listview = listview;
    this.srlLayout = srlLayout;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps the parent's layout params on the root, while
    // attachment is left to the check below.
    View root = inflater.inflate(R.layout.activity_user_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProgramsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_play;
      // Each lookup returns null when the id is absent. The id variable is set before the lookup,
      // so a break reports this exact view.
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SwipyRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The LinearLayout cast is only reached after all seven lookups succeed, so a wrong root
      // type surfaces as ClassCastException only for a layout with every child present.
      return new ActivityUserProgramsBinding((LinearLayout) rootView, ivPlay, listview, srlLayout,
          title, titleContent, titleGoback, topStatusBar);
    }
    // Example: if iv_play is found but listview is not, id still holds R.id.listview at the break
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
