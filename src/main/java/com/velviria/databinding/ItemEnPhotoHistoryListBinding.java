/*
 * Binds the history list layout, a RelativeLayout root holding a RecyclerView and two text views
 * named day and month. inflate builds the view tree and hands it to bind, which finds the three
 * children by id and throws if any is missing, so every field of a returned binding is non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemEnPhotoHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nested list. Its adapter and layout manager are left to the caller; nothing here
   * configures it.
   */
  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView month;

  private ItemEnPhotoHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentView, @NonNull TextView day, @NonNull TextView month) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.day = day;
    this.month = month;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnPhotoHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnPhotoHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below so that the inflater returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_en_photo_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnPhotoHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content_view, then day, then month. The first missing one ends the block and is
    // the one reported.
    missingId: {
      id = R.id.content_view;
      RecyclerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      return new ItemEnPhotoHistoryListBinding((RelativeLayout) rootView, contentView, day, month);
    }
    // id still holds the lookup that failed, and it is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
