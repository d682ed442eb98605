/*
 * Binds the views of the dialog_video_exercise_guide layout, which has a ScrollView root, a close
 * image, a start text view and a check box. The inflate overloads hand the inflated root to bind,
 * which finds the three children by id in order. bind either returns a complete binding or throws,
 * naming the first view it could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogVideoExerciseGuideBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final CheckBox cbNoPrompt;

  /**
   * Private, so bind, after finding all three views, is the only caller.
   */
  private DialogVideoExerciseGuideBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnStart, @NonNull CheckBox cbNoPrompt) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnStart = btnStart;
    this.cbNoPrompt = cbNoPrompt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoExerciseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoExerciseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the ScrollView root that bind
    // expects. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_video_exercise_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoExerciseGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    // Each failed lookup breaks out with id naming the missing view. Success returns from inside
    // the block.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // With both btn_start and cb_no_prompt missing, the message names btn_start, since lookups
      // stop at the first failure.
      id = R.id.cb_no_prompt;
      CheckBox cbNoPrompt = ViewBindings.findChildViewById(rootView, id);
      if (cbNoPrompt == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView.
      return new DialogVideoExerciseGuideBinding((ScrollView) rootView, btnClose, btnStart,
          cbNoPrompt);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
