/*
 * Gives typed access to the title, the message, a tvNo text and a DrawableBackgroundText OK button
 * of the dialog_recite_word_achievement layout, whose root is a LinearLayout. inflate creates the
 * tree and passes it to bind. bind looks up tvTitle, tvMsg, tvNo and tvOk in that order and
 * constructs the binding only when all four are present.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * Views of layout dialog_recite_word_achievement.
 */
public final class DialogReciteWordAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMsg;

  /**
   * The view under tvNo must be a TextView or a subclass of it, and the one under tvOk must be a
   * DrawableBackgroundText; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvNo;

  @NonNull
  public final DrawableBackgroundText tvOk;

  private DialogReciteWordAchievementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvMsg, @NonNull TextView tvNo, @NonNull DrawableBackgroundText tvOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMsg = tvMsg;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReciteWordAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReciteWordAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent only after
    // inflation, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recite_word_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReciteWordAchievementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvOk;
      DrawableBackgroundText tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogReciteWordAchievementBinding((LinearLayout) rootView, tvTitle, tvMsg, tvNo, tvOk);
    }
    // Runs only after a break. For example, with tvTitle and tvMsg found but tvNo missing, id is
    // R.id.tvNo and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
