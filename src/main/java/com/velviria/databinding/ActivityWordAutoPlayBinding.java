/*
 * Collects the fourteen required views of the activity_word_auto_play layout, whose root is a
 * RelativeLayout, into final public fields. A caller either inflates the layout through one of the
 * inflate overloads or passes an existing tree to bind. Both paths end in bind, which looks the
 * views up in a fixed order and throws a NullPointerException that names the first id it cannot
 * find. The private constructor only stores the references, so the checks in bind are what
 * guarantee that no field is null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityWordAutoPlayBinding implements ViewBinding {
  /**
   * Unlike the other views, the root is held privately and handed out only by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView goback;

  @NonNull
  public final TextView isReplay;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final ImageView ivWordPlayCycle;

  /**
   * This RelativeLayout is a child found by its own id, not the root, which also has the
   * RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final TextView menu;

  /**
   * Like lewanCommonTitle, a nested RelativeLayout looked up by id.
   */
  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView playerNext;

  @NonNull
  public final AppCompatImageView playerPrev;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView replayDesc;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after all fourteen lookups succeed, with the arguments in the same order
   * as the lookups.
   */
  private ActivityWordAutoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout content, @NonNull AppCompatImageView goback, @NonNull TextView isReplay,
      @NonNull ImageView ivTranslate, @NonNull ImageView ivWordPlayCycle,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull TextView menu,
      @NonNull RelativeLayout noData, @NonNull AppCompatImageView play,
      @NonNull AppCompatImageView playerNext, @NonNull AppCompatImageView playerPrev,
      @NonNull ProgressBar progress, @NonNull TextView replayDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.goback = goback;
    this.isReplay = isReplay;
    this.ivTranslate = ivTranslate;
    this.ivWordPlayCycle = ivWordPlayCycle;
    this.lewanCommonTitle = lewanCommonTitle;
    this.menu = menu;
    this.noData = noData;
    this.play = play;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.progress = progress;
    this.replayDesc = replayDesc;
    this.title = title;
  }

  /**
   * Returns RelativeLayout rather than View, so callers can use the root's layout type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attachment, so the result is not
   * yet in any view hierarchy.
   */
  @NonNull
  public static ActivityWordAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is never attached by inflate on the inflater; a true attachToParent attaches it
   * through addView, which throws a NullPointerException if parent is null.
   */
  @NonNull
  public static ActivityWordAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordAutoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup, so id always names the view being checked when
    // break runs. For example, if player_next is missing, the first nine lookups have succeeded,
    // id is R.id.player_next, and player_prev, progress, replay_desc and title are never searched.
    missingId: {
      id = R.id.content;
      // findChildViewById only searches the views below rootView, so the root's own id does not
      // count as a match.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goback;
      AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.is_replay;
      TextView isReplay = ViewBindings.findChildViewById(rootView, id);
      if (isReplay == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.ivWordPlayCycle;
      ImageView ivWordPlayCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivWordPlayCycle == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.player_next;
      AppCompatImageView playerNext = ViewBindings.findChildViewById(rootView, id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_prev;
      AppCompatImageView playerPrev = ViewBindings.findChildViewById(rootView, id);
      if (playerPrev == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.replay_desc;
      TextView replayDesc = ViewBindings.findChildViewById(rootView, id);
      if (replayDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree given to bind has a root other than a
      // RelativeLayout.
      return new ActivityWordAutoPlayBinding((RelativeLayout) rootView, content, goback, isReplay,
          ivTranslate, ivWordPlayCycle, lewanCommonTitle, menu, noData, play, playerNext,
          playerPrev, progress, replayDesc, title);
    }
    // The resource name makes the message readable; a bare int id would be hard to trace back to
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
