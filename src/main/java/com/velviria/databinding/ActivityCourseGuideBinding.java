/*
 * Binds an inflated view tree with a LinearLayout root to six required descendants: two TextViews,
 * an AppCompatImageView, a RecyclerView, another TextView and an ImageView. Inflation goes through
 * the two inflate overloads into bind, which looks the views up in a fixed order and only then
 * calls the private constructor. The fields are final and set once, so a new tree needs a fresh
 * bind call rather than reuse of an existing instance.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityCourseGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView leaderBoard;

  @NonNull
  public final AppCompatImageView menuSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ImageView titleGoback;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ActivityCourseGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull TextView leaderBoard, @NonNull AppCompatImageView menuSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleContent,
      @NonNull ImageView titleGoback) {
    this.rootView = rootView;
    this.comment = comment;
    this.leaderBoard = leaderBoard;
    this.menuSearch = menuSearch;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the addView below is the single attach point; attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_course_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed check stores its id and breaks out of the labelled block, skipping the return
    // and landing on the throw; checks run top to bottom, so if both comment and title_goback are
    // absent, comment is reported.
    missingId: {
      TextView comment = ViewBindings.findChildViewById(rootView, R.id.comment);
      if (comment == null) {
        id = R.id.comment;
        break missingId;
      }
      TextView leaderBoard = ViewBindings.findChildViewById(rootView, R.id.leader_board);
      if (leaderBoard == null) {
        id = R.id.leader_board;
        break missingId;
      }
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, R.id.menu_search);
      if (menuSearch == null) {
        id = R.id.menu_search;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      TextView titleContent = ViewBindings.findChildViewById(rootView, R.id.title_content);
      if (titleContent == null) {
        id = R.id.title_content;
        break missingId;
      }
      ImageView titleGoback = ViewBindings.findChildViewById(rootView, R.id.title_goback);
      if (titleGoback == null) {
        id = R.id.title_goback;
        break missingId;
      }
      return new ActivityCourseGuideBinding((LinearLayout) rootView, comment, leaderBoard,
          menuSearch, recyclerView, titleContent, titleGoback);
    }
    // getResourceName yields the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
