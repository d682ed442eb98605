/*
 * Collects the play-mode and sort labels, a RecyclerView and a cancel label from the
 * dialog_playlist layout under a LinearLayout root. The inflate overloads produce the root and
 * delegate to bind. bind checks play_mode, sort, recycler_view and cancel in turn and throws a
 * NullPointerException on the first one not found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout dialog_playlist.
 */
public final class DialogPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playMode;

  @NonNull
  public final TextView sort;

  /**
   * Only the view is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cancel;

  private DialogPlaylistBinding(@NonNull LinearLayout rootView, @NonNull TextView playMode, @NonNull TextView sort, @NonNull RecyclerView recyclerView, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.playMode = playMode;
    this.sort = sort;
    this.recyclerView = recyclerView;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout IDs use snake case (play_mode, recycler_view) while the fields use camel case, so a
      // rename in the layout must be matched in this lookup.
      id = R.id.play_mode;
      TextView playMode = ViewBindings.findChildViewById(rootView, id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new DialogPlaylistBinding((LinearLayout) rootView, playMode, sort, recyclerView, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text plus the resource name; for example, a missing sort view gives
    // a message ending in id/sort.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
