/*
 * Binds the activity_session_repeat layout to typed fields. inflate reads the layout, optionally
 * attaches it to a parent, and delegates to bind. bind fetches seven descendants by id in a fixed
 * order and builds the object only if all exist and the root is a LinearLayout; otherwise it
 * throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivitySessionRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuRight;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ImageView rank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ImageView titleGoback;

  @NonNull
  public final TextView tvSpeed;

  private ActivitySessionRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuRight, @NonNull Button nextBtn, @NonNull ImageView rank,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleContent,
      @NonNull ImageView titleGoback, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.menuRight = menuRight;
    this.nextBtn = nextBtn;
    this.rank = rank;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens separately so that root
    // is always the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_session_repeat, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionRepeatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.menu_right;
      // findChildViewById's result is cast to ImageView on assignment, so a view with this id but
      // an incompatible type throws ClassCastException instead of taking the missing-id path.
      ImageView menuRight = ViewBindings.findChildViewById(rootView, id);
      if (menuRight == null) {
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
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      ImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when bind is given a view that is not a
      // LinearLayout.
      return new ActivitySessionRepeatBinding((LinearLayout) rootView, menuRight, nextBtn, rank,
          recyclerView, titleContent, titleGoback, tvSpeed);
    }
    // id still holds the value set just before the failed lookup; for example, if title_content is
    // absent, the message ends with id/title_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
