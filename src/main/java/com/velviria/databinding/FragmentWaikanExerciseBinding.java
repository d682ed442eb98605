/*
 * Binds the fragment_waikan_exercise layout, rooted at a DrawableBackgroundConstraintLayout, to
 * eight child views. Among them are an edit field, a publish TextView, a RecyclerView and a
 * RecyclerRefreshLayout. inflate builds the tree and hands its root to bind. bind looks up each
 * child by id in declaration order and calls the private constructor only once all eight are
 * non-null. Otherwise it throws a NullPointerException naming the first id it could not find, and
 * the lookups after that id are skipped.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundConstraintLayout;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentWaikanExerciseBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final View editBg;

  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final ConstraintLayout editGroup;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View spaceView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentWaikanExerciseBinding(@NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull View bottomShadow, @NonNull TextView btPublish, @NonNull View editBg,
      @NonNull AppCompatEditText editContent, @NonNull ConstraintLayout editGroup,
      @NonNull RecyclerView rv, @NonNull View spaceView, @NonNull RecyclerRefreshLayout srLayout) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.btPublish = btPublish;
    this.editBg = editBg;
    this.editContent = editContent;
    this.editGroup = editGroup;
    this.rv = rv;
    this.spaceView = spaceView;
    this.srLayout = srLayout;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaikanExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaikanExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. The explicit addView below is what
    // attaches the root, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_waikan_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaikanExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The eight lookups run in a fixed order, and the first null ends the block. For example, if
    // bottom_shadow, bt_publish and edit_bg resolve but edit_content does not, id holds
    // edit_content and edit_group, rv, space_view and sr_layout are never searched.
    missingId: {
      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      TextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.edit_content;
      AppCompatEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_group;
      ConstraintLayout editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      return new FragmentWaikanExerciseBinding((DrawableBackgroundConstraintLayout) rootView,
          bottomShadow, btPublish, editBg, editContent, editGroup, rv, spaceView, srLayout);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
