/*
 * Gives typed access to the six named child views of the activity_recite_word_select_level layout
 * plus its LinearLayout root. inflate always ends in bind, which builds the binding only after
 * every id resolves and otherwise throws a NullPointerException naming the first missing one.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Only bind constructs it, through the private constructor, so every public field is a non-null
 * view found at bind time.
 */
public final class ActivityReciteWordSelectLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleContent;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and bind accepts
   * any view class under this id.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvReset;

  private ActivityReciteWordSelectLevelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ImageView menuSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleContent,
      @NonNull View topStatusBar, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.menuSearch = menuSearch;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReciteWordSelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciteWordSelectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; a non-null parent still provides its
    // LayoutParams, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_recite_word_select_level, parent, false);
    // Requires parent to be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciteWordSelectLevelBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    // Lookups run from back_btn to tvReset; if menu_search and tvReset are both absent, the
    // exception names menu_search only.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.menu_search;
      ImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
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

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a root of another class,
      // even when all six views were found.
      return new ActivityReciteWordSelectLevelBinding((LinearLayout) rootView, backBtn, menuSearch,
          recyclerView, titleContent, topStatusBar, tvReset);
    }
    // Only reached through a break, so id is the first absent view's id, resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
