/*
 * Binds the views of the activity_math_photo_history layout to typed public fields: a back button,
 * a title, a date title, a checkbox, a delete text, a RecyclerView inside a RecyclerRefreshLayout
 * and a bottom RelativeLayout. inflate builds the view tree and hands it to bind. bind resolves
 * the children one id at a time and constructs the binding only when all nine exist. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityMathPhotoHistoryBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView right;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  private ActivityMathPhotoHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RelativeLayout bottomLayout,
      @NonNull CheckBox checkbox, @NonNull TextView dateTitle, @NonNull TextView delete,
      @NonNull RecyclerView recyclerView, @NonNull TextView right,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.checkbox = checkbox;
    this.dateTitle = dateTitle;
    this.delete = delete;
    this.recyclerView = recyclerView;
    this.right = right;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMathPhotoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathPhotoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout parameters matched to parent; when
    // attachToParent is true the root is added to parent below, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_math_photo_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathPhotoHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups fixes which id is reported: with back_btn and bottom_layout present but
    // checkbox absent, the exception names checkbox and the later six views are not searched.
    missingId: {
      id = R.id.back_btn;
      // The lookup covers only descendants of rootView, and the assignment casts the result, so a
      // view with this id that is not an AppCompatImageView throws ClassCastException.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Runs after all nine children were found; a root of another class than LinearLayout fails
      // here with ClassCastException.
      return new ActivityMathPhotoHistoryBinding((LinearLayout) rootView, backBtn, bottomLayout,
          checkbox, dateTitle, delete, recyclerView, right, srLayout, titleContent);
    }
    // Turns the id left by the failed lookup into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
