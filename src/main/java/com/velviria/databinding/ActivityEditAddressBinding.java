/*
 * Binds the activity_edit_address layout to its eleven required child views and keeps the
 * LinearLayout root for getRoot. The inflate overloads inflate the layout and pass its root to
 * bind. bind searches the root's descendants for each ID in order of ID name and builds the
 * binding only when every lookup returns a view. A missing view stops the search and raises a
 * NullPointerException naming that ID, so no partial binding is ever returned.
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

public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final AppCompatImageView ivDeleteName;

  @NonNull
  public final AppCompatImageView ivDeletePhone;

  /**
   * Must be a LinearLayout; a view with this ID but of another class makes bind fail with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final LinearLayout layoutRegion;

  @NonNull
  public final TextView titleContent;

  /**
   * Typed as plain View, so bind accepts any view class under top_status_bar and checks only that
   * it is present.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSave;

  /**
   * Arguments are stored by position; several share the TextView or EditText type, so swapping two
   * at the call in bind would still compile but bind the wrong views.
   */
  private ActivityEditAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull AppCompatImageView ivDeleteName, @NonNull AppCompatImageView ivDeletePhone,
      @NonNull LinearLayout layoutRegion, @NonNull TextView titleContent,
      @NonNull View topStatusBar, @NonNull TextView tvCancel, @NonNull TextView tvRegion,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivDeleteName = ivDeleteName;
    this.ivDeletePhone = ivDeletePhone;
    this.layoutRegion = layoutRegion;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
    this.tvCancel = tvCancel;
    this.tvRegion = tvRegion;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind; attachToParent true
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // If et_phone is absent, the first two lookups succeed, id is left at R.id.et_phone and the
    // throw reports it; iv_delete_name and every later ID are not searched.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_delete_name;
      AppCompatImageView ivDeleteName = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteName == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone;
      AppCompatImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.layout_region;
      LinearLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven views are found; any other root
      // class fails here with ClassCastException.
      return new ActivityEditAddressBinding((LinearLayout) rootView, etAddress, etName, etPhone,
          ivDeleteName, ivDeletePhone, layoutRegion, titleContent, topStatusBar, tvCancel, tvRegion,
          tvSave);
    }
    // getResourceName gives the package:type/entry form, so the et_phone example ends the message
    // in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
