/*
 * Binds the exam list item layout, a RelativeLayout root with a background icon, a score text, a
 * start control and a title. inflate creates the view tree, and bind collects the four children by
 * id, failing with the resource name of the first missing id. A returned binding therefore always
 * has every field set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemExamListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconBackground;

  @NonNull
  public final TextView score;

  /**
   * An AppCompatTextView held under the name startBtn; click handling is left to the caller.
   */
  @NonNull
  public final AppCompatTextView startBtn;

  @NonNull
  public final TextView title;

  private ItemExamListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconBackground, @NonNull TextView score,
      @NonNull AppCompatTextView startBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.score = score;
    this.startBtn = startBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's XML layout params are dropped until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order: icon_background, score, start_btn, title. For example, if score and title are both
      // absent, only score is reported.
      id = R.id.icon_background;
      AppCompatImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.start_btn;
      AppCompatTextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemExamListBinding((RelativeLayout) rootView, iconBackground, score, startBtn,
          title);
    }
    // Converts the failed id to its resource name; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
