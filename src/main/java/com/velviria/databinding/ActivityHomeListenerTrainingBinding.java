/*
 * Binds the activity_home_listener_training layout's six views to non-null fields under a
 * LinearLayout root. These include a RecyclerView and the refresh layout held in srLayout. inflate
 * builds the tree and calls bind, which finds each id in a fixed order. bind throws a
 * NullPointerException naming the first id that is absent, so no field of a built binding is null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityHomeListenerTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it has already rejected nulls. The constructor stores
   * the references unchanged.
   */
  private ActivityHomeListenerTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull TextView tvSwitch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.srLayout = srLayout;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller decides where getRoot is placed.
   */
  @NonNull
  public static ActivityHomeListenerTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeListenerTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_home_listener_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeListenerTrainingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, recycler_view, rl_title, sr_layout, tv_switch, tv_title, and the first
    // null skips the rest. For example, a missing rl_title leaves id equal to R.id.rl_title.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // recycler_view and sr_layout share their names with the history list layout, but each
      // lookup searches only under this rootView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six views were found. The LinearLayout cast throws a
      // ClassCastException if the root is of a different class.
      return new ActivityHomeListenerTrainingBinding((LinearLayout) rootView, back, recyclerView,
          rlTitle, srLayout, tvSwitch, tvTitle);
    }
    // Converts the saved id into its resource name, so the exception message identifies the
    // missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
