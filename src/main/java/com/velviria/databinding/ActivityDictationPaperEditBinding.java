/*
 * Gives typed access to four views of activity_dictation_paper_edit and its LinearLayout root.
 * Either inflate overload hands the new tree to bind. bind finds each required id or throws
 * NullPointerException naming the first one missing, so a returned instance never holds a null
 * view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout activity_dictation_paper_edit.
 */
public final class ActivityDictationPaperEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * From R.id.iv_back.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvOK;

  /**
   * From R.id.content_view and typed EditText. tvOK and commit use ids matching their names.
   */
  @NonNull
  public final EditText contentView;

  @NonNull
  public final TextView commit;

  private ActivityDictationPaperEditBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull TextView tvOK, @NonNull EditText contentView, @NonNull TextView commit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvOK = tvOK;
    this.contentView = contentView;
    this.commit = commit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictationPaperEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictationPaperEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false and attaches manually afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dictation_paper_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictationPaperEditBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view being searched for, so a break leaves it on the missing one. For
    // example, a layout without R.id.commit passes three lookups and reports commit.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.content_view;
      EditText contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      return new ActivityDictationPaperEditBinding((LinearLayout) rootView, ivBack, tvOK, contentView, commit);
    }
    // The resource name replaces the raw int id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
