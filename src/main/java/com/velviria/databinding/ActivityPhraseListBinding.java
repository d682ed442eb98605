/*
 * Wraps the views of the activity_phrase_list layout, whose root is a ConstraintLayout, in typed
 * fields: a back button, a sort icon, a no-data text, a RecyclerView, a RecyclerRefreshLayout, a
 * RelativeLayout title bar and an export text. inflate creates the tree and hands its root to
 * bind. bind looks up all seven children by id in a fixed order and builds the binding only when
 * every one is present; the first absent id ends the search with a NullPointerException naming it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityPhraseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView rcvPhrase;

  @NonNull
  public final RecyclerRefreshLayout refresh;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvExport;

  private ActivityPhraseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ImageView ivSort, @NonNull TextView noData,
      @NonNull RecyclerView rcvPhrase, @NonNull RecyclerRefreshLayout refresh,
      @NonNull RelativeLayout title, @NonNull TextView tvExport) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivSort = ivSort;
    this.noData = noData;
    this.rcvPhrase = rcvPhrase;
    this.refresh = refresh;
    this.title = title;
    this.tvExport = tvExport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhraseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhraseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phrase_list, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflating with attach false, keeps root as the layout's own
      // root for bind; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhraseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label block lets every failed lookup jump to one error path; because id is assigned
    // before each search, a missing tvExport after the other six were found leaves id equal to
    // R.id.tvExport.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rcvPhrase;
      RecyclerView rcvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (rcvPhrase == null) {
        break missingId;
      }

      id = R.id.refresh;
      RecyclerRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs the bound view to be the
      // ConstraintLayout root, and any other type throws ClassCastException.
      return new ActivityPhraseListBinding((ConstraintLayout) rootView, backBtn, ivSort, noData,
          rcvPhrase, refresh, title, tvExport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
