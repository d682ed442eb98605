/*
 * View binding for the activity_notes_details layout: an immutable holder for the root
 * LinearLayout and seven child views. inflate creates the layout without attaching it, adds it to
 * parent only when asked, and then hands the root to bind. bind looks up each child by id in a
 * fixed order and builds the holder through the private constructor. If a view is missing, bind
 * throws a NullPointerException naming that view's resource.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityNotesDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final RelativeLayout realInputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  /**
   * Private, so bind is the only way in, and every field it passes has already been checked for
   * null.
   */
  private ActivityNotesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView btPublish,
      @NonNull AppCompatEditText etContent, @NonNull RelativeLayout realInputLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btPublish = btPublish;
    this.etContent = etContent;
    this.realInputLayout = realInputLayout;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated view itself rather than the parent,
    // which bind needs as its root; parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_notes_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's id, so the
    // code after it can report which view was missing.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches the views under rootView; it returns null when no view has the
      // id.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      TextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.real_input_layout;
      RelativeLayout realInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (realInputLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Runs only if all seven lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityNotesDetailsBinding((LinearLayout) rootView, backBtn, btPublish,
          etContent, realInputLayout, recyclerView, srLayout, titleContent);
    }
    // id holds the first missing id; for example, if sr_layout is absent, the message ends with
    // the resource name of R.id.sr_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
