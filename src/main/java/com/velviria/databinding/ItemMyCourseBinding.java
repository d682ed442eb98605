/*
 * Holds the views of one item_my_course row, whose root is a SwipeMenuLayout. Both inflate
 * overloads build the row from that layout and pass it to bind. bind resolves eight required
 * children by id in a fixed order and returns a holder over them and the root. The first child
 * that is absent ends the search with a NullPointerException naming its id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyCourseBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Only a reference is stored; no click or swipe behaviour is attached to btnDelete or content
   * here, so callers must wire it.
   */
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView difficulty;

  @NonNull
  public final TextView finishProgress;

  @NonNull
  public final RoundedImageView programIcon;

  @NonNull
  public final TextView programInfo;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final LinearLayout ratingLayout;

  private ItemMyCourseBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull RelativeLayout content, @NonNull TextView difficulty,
      @NonNull TextView finishProgress, @NonNull RoundedImageView programIcon,
      @NonNull TextView programInfo, @NonNull TextView programTitle,
      @NonNull LinearLayout ratingLayout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.content = content;
    this.difficulty = difficulty;
    this.finishProgress = finishProgress;
    this.programIcon = programIcon;
    this.programInfo = programInfo;
    this.programTitle = programTitle;
    this.ratingLayout = ratingLayout;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    // Returns the root typed as SwipeMenuLayout, so callers can use its own methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the row comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens solely through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null. If only ratingLayout is absent, the seven earlier lookups
      // succeed and the exception names ratingLayout, the eighth.
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.difficulty;
      TextView difficulty = ViewBindings.findChildViewById(rootView, id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.finish_progress;
      TextView finishProgress = ViewBindings.findChildViewById(rootView, id);
      if (finishProgress == null) {
        break missingId;
      }

      id = R.id.program_icon;
      RoundedImageView programIcon = ViewBindings.findChildViewById(rootView, id);
      if (programIcon == null) {
        break missingId;
      }

      id = R.id.program_info;
      TextView programInfo = ViewBindings.findChildViewById(rootView, id);
      if (programInfo == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // The SwipeMenuLayout cast runs only after all eight children are found. A root of another
      // type therefore throws ClassCastException here, not the missing-view exception.
      return new ItemMyCourseBinding((SwipeMenuLayout) rootView, btnDelete, content, difficulty,
          finishProgress, programIcon, programInfo, programTitle, ratingLayout);
    }
    // id holds whichever of the eight ids was assigned last before the break. getResourceName
    // renders it as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
