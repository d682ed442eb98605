/*
 * Wraps the item_dict_view layout, a RelativeLayout root holding four TextViews (btDownload,
 * dictNum, dictSize, dictTitle) and a ProgressBar. Both inflate overloads end in bind, which can
 * also be given a view that is already inflated. bind looks up each child by ID in a fixed order
 * and builds the binding only when all five are found; otherwise it throws, naming the first ID it
 * could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemDictViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btDownload;

  @NonNull
  public final TextView dictNum;

  @NonNull
  public final TextView dictSize;

  @NonNull
  public final TextView dictTitle;

  @NonNull
  public final ProgressBar progressBar;

  private ItemDictViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btDownload,
      @NonNull TextView dictNum, @NonNull TextView dictSize, @NonNull TextView dictTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btDownload = btDownload;
    this.dictNum = dictNum;
    this.dictSize = dictSize;
    this.dictTitle = dictTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the parent only supplies layout params; the addView below
    // attaches the view on request, and it throws a NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.item_dict_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_download;
      TextView btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.dict_num;
      TextView dictNum = ViewBindings.findChildViewById(rootView, id);
      if (dictNum == null) {
        break missingId;
      }

      id = R.id.dict_size;
      TextView dictSize = ViewBindings.findChildViewById(rootView, id);
      if (dictSize == null) {
        break missingId;
      }

      id = R.id.dict_title;
      TextView dictTitle = ViewBindings.findChildViewById(rootView, id);
      if (dictTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemDictViewBinding((RelativeLayout) rootView, btDownload, dictNum, dictSize,
          dictTitle, progressBar);
    }
    // Reached only through a break, so id is the first child not found: if bt_download and
    // dict_num exist but dict_size does not, the message names dict_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
