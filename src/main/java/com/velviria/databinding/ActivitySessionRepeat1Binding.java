/*
 * Turns the activity_session_repeat1 layout into typed view references: inflate builds the tree
 * from that layout and passes its root to bind, which looks up seven descendant views by id and
 * hands them with the root to the private constructor. bind returns only after every lookup
 * succeeds, so each public field of a returned object is non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivitySessionRepeat1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ImageView rank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleContent;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private, so bind is the only path to an instance and every argument here has already passed
   * its null check.
   */
  private ActivitySessionRepeat1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull Button nextBtn, @NonNull ImageView rank,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleContent,
      @NonNull View topStatusBar, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.nextBtn = nextBtn;
    this.rank = rank;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionRepeat1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to resolve the root's layout_ attributes against,
    // so they are dropped and the tree is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionRepeat1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; with true, inflate would
    // return parent rather than the layout root and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_session_repeat1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionRepeat1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // After a break, id names the first absent view in this order: with back_btn and nextBtn
    // present but rank absent, the message ends with id/rank and later ids are never looked up.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.rank;
      ImageView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_content;
      AppCompatTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // Declared as plain View, so a widget of any type carrying this id satisfies the lookup.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new ActivitySessionRepeat1Binding((LinearLayout) rootView, backBtn, nextBtn, rank,
          recyclerView, titleContent, topStatusBar, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
