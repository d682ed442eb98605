/*
 * View binding for activity_training_camp_follow_reading, holding the root LinearLayout and five
 * children: a back image, a list, a title, a status bar view and a settings text. inflate inflates
 * the layout without attaching it, optionally adds it to the parent, and calls bind on the root.
 * bind finds back_btn, recyclerView, title_content, top_status_bar and tv_setting in that order.
 * It throws a NullPointerException naming the first id not found, so a binding it returns has
 * every field non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityTrainingCampFollowReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as AppCompatTextView, so the view under title_content must be of that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView titleContent;

  /**
   * Plain View, so any view class under top_status_bar is accepted.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvSetting;

  private ActivityTrainingCampFollowReadingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleContent, @NonNull View topStatusBar,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingCampFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingCampFollowReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent; the parent
    // only gives layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_training_camp_follow_reading, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingCampFollowReadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its search, so a break leaves id naming the child that was not
    // found.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_content;
      // findChildViewById is generic, and the assignment casts its result, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      AppCompatTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root is cast rather than looked up; it must be a LinearLayout.
      return new ActivityTrainingCampFollowReadingBinding((LinearLayout) rootView, backBtn,
          recyclerView, titleContent, topStatusBar, tvSetting);
    }
    // Only reached via a break. For example, with tv_setting absent, the four earlier lookups
    // succeed, id is R.id.tv_setting, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
