/*
 * Inflates activity_select_type and binds its LinearLayout root with three ImageViews and a title
 * TextView. bind requires all four and checks them in field order, throwing at the first one
 * absent. Otherwise it returns a binding whose final fields point into that one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

@SuppressWarnings("all")
public final class ActivitySelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * articleSelect, audioSelect and programSelect are typed as ImageView, so each id must be on an
   * ImageView or a subclass for the assignment to succeed.
   */
  @NonNull
  public final ImageView articleSelect;

  @NonNull
  public final ImageView audioSelect;

  @NonNull
  public final ImageView programSelect;

  @NonNull
  public final TextView titleContent;

  private ActivitySelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleSelect, @NonNull ImageView audioSelect,
      @NonNull ImageView programSelect, @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.articleSelect = articleSelect;
    this.audioSelect = audioSelect;
    this.programSelect = programSelect;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break carries id to the throw. For example, a layout without audio_select fails with that
    // name, even if program_select is also missing, because the lookups stop there.
    missingId: {
      id = R.id.article_select;
      ImageView articleSelect = ViewBindings.findChildViewById(rootView, id);
      if (articleSelect == null) {
        break missingId;
      }

      id = R.id.audio_select;
      ImageView audioSelect = ViewBindings.findChildViewById(rootView, id);
      if (audioSelect == null) {
        break missingId;
      }

      id = R.id.program_select;
      ImageView programSelect = ViewBindings.findChildViewById(rootView, id);
      if (programSelect == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // All four children have passed their null checks by this point; only the LinearLayout cast
      // of the root can still fail.
      return new ActivitySelectTypeBinding((LinearLayout) rootView, articleSelect, audioSelect,
          programSelect, titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
