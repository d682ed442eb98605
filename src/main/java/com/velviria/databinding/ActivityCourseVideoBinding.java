/*
 * Holds the five required views of the activity_course_video layout and its LinearLayout root,
 * found by ID once so callers can use plain fields. Both inflate overloads end in bind. bind
 * checks comment, content_cv, jv_player, leader_board and recyclerView in that order and throws a
 * NullPointerException for the first one absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.media.video.jplayer.view.JVideoPlayerView;

public final class ActivityCourseVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final CardView contentCv;

  /**
   * Typed as JVideoPlayerView, so the jv_player view must be that class or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final JVideoPlayerView jvPlayer;

  @NonNull
  public final TextView leaderBoard;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCourseVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull CardView contentCv, @NonNull JVideoPlayerView jvPlayer,
      @NonNull TextView leaderBoard, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.comment = comment;
    this.contentCv = contentCv;
    this.jvPlayer = jvPlayer;
    this.leaderBoard = leaderBoard;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the root bind received; pass it to setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, reaches bind; attaching follows only
    // when requested.
    View root = inflater.inflate(R.layout.activity_course_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content_cv;
      CardView contentCv = ViewBindings.findChildViewById(rootView, id);
      if (contentCv == null) {
        break missingId;
      }

      id = R.id.jv_player;
      JVideoPlayerView jvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (jvPlayer == null) {
        break missingId;
      }

      id = R.id.leader_board;
      TextView leaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoard == null) {
        break missingId;
      }

      // The ID is spelled recyclerView with a capital V, and resource IDs are case-sensitive, so a
      // view under any other spelling is not found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All five views are present; the root is cast to LinearLayout.
      return new ActivityCourseVideoBinding((LinearLayout) rootView, comment, contentCv, jvPlayer,
          leaderBoard, recyclerView);
    }
    // id holds the failing lookup; for example, it is R.id.jv_player when comment and content_cv
    // exist but the player view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
