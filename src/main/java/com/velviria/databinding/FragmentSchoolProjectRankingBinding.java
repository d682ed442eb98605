/*
 * Binds fragment_school_project_ranking: a LinearLayout root with a RelativeLayout title, a
 * TextView and an AppCompatImageView, all required. inflate creates the tree and defers to bind,
 * which looks up each view from the root. It returns the binding only when every view exists, and
 * otherwise throws naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentSchoolProjectRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  private FragmentSchoolProjectRankingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout title, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolProjectRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolProjectRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; manual attachment below throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_school_project_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolProjectRankingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the error path reports exactly the view that failed.
    int id;
    // Lookups run title, title_content, title_goback; the first null breaks out, so later views
    // are not checked.
    missingId: {
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      // title_content and title_goback are searched from rootView, not from title, so they are
      // found wherever they sit under the root.
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSchoolProjectRankingBinding((LinearLayout) rootView, title, titleContent,
          titleGoback);
    }
    // Maps the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
