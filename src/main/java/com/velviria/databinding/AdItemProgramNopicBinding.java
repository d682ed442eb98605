/*
 * Binds the two text views of the ad_item_program_nopic layout to typed fields so callers need not
 * look them up by id. Either inflate overload builds the view tree and hands it to bind, or
 * callers pass an already inflated tree to bind directly, which finds each child once and builds
 * the binding.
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

import com.velviria.R;

public final class AdItemProgramNopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDesc;

  private AdItemProgramNopicBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView titleDesc) {
    this.rootView = rootView;
    this.title = title;
    this.titleDesc = titleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemProgramNopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemProgramNopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // while still returning the inflated root rather than the parent; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.ad_item_program_nopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemProgramNopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.title;
      // findChildViewById searches only below rootView, so a root that is not a ViewGroup makes
      // this first lookup fail and the error names title.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      return new AdItemProgramNopicBinding((LinearLayout) rootView, title, titleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
