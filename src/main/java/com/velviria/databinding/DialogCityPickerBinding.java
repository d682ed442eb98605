/*
 * Holds typed references to the views of the dialog_city_picker layout, whose LinearLayout root
 * must contain thirteen children found by ID, among them image views, text views, two
 * LinearLayouts, a LetterBarView and a RecyclerView. Both inflate overloads build the view tree
 * and pass it to bind. bind resolves each child in a fixed order and throws if any is absent, so a
 * binding object exists only when every child was found. Callers keep the binding and reach the
 * views through its public final fields or through getRoot.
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

import com.quaviza.widget.LetterBarView;
import com.velviria.R;

public final class DialogCityPickerBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind fills it by casting the view it was
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivProvince;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutRegion;

  @NonNull
  public final LetterBarView letterBar;

  @NonNull
  public final RecyclerView rcvCity;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * checked and does no lookups of its own.
   */
  private DialogCityPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCity,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivProvince,
      @NonNull ImageView ivRegion, @NonNull LinearLayout layoutCity,
      @NonNull LinearLayout layoutRegion, @NonNull LetterBarView letterBar,
      @NonNull RecyclerView rcvCity, @NonNull TextView tvCity, @NonNull TextView tvLetter,
      @NonNull TextView tvProvince, @NonNull TextView tvRegion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCity = ivCity;
    this.ivClose = ivClose;
    this.ivProvince = ivProvince;
    this.ivRegion = ivRegion;
    this.layoutCity = layoutCity;
    this.layoutRegion = layoutRegion;
    this.letterBar = letterBar;
    this.rcvCity = rcvCity;
    this.tvCity = tvCity;
    this.tvLetter = tvLetter;
    this.tvProvince = tvProvince;
    this.tvRegion = tvRegion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root takes no layout params from a container and stays detached; the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent is used only to build the root's
    // layout params. The addView below does the attaching and needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityPickerBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a break leaves the block it still holds the ID of the view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; the block can
    // only be left that way or through its return.
    missingId: {
      id = R.id.iv_city;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_province;
      ImageView ivProvince = ViewBindings.findChildViewById(rootView, id);
      if (ivProvince == null) {
        break missingId;
      }

      id = R.id.iv_region;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.layout_city;
      LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_region;
      LinearLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = R.id.letterBar;
      LetterBarView letterBar = ViewBindings.findChildViewById(rootView, id);
      if (letterBar == null) {
        break missingId;
      }

      id = R.id.rcv_city;
      RecyclerView rcvCity = ViewBindings.findChildViewById(rootView, id);
      if (rcvCity == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new DialogCityPickerBinding((LinearLayout) rootView, ivCity, ivClose, ivProvince,
          ivRegion, layoutCity, layoutRegion, letterBar, rcvCity, tvCity, tvLetter, tvProvince,
          tvRegion, tvTitle);
    }
    // Turns the numeric ID into its package:type/entry name, so the message names the first
    // missing view in lookup order. For example, if the lookups up to tv_letter succeed and
    // tv_letter is absent, the message names tv_letter, even if tv_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
