/*
 * Binds item_option, a LinearLayout root with an ImageView, an ExtractWordEditText and two
 * TextViews. bind resolves those four children once and keeps them in final fields, so callers
 * read them without further lookups. inflate builds the tree and always ends in bind, and any
 * missing child aborts with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOptionIndex;

  /**
   * optionContent and optionContentText are distinct views, one an ExtractWordEditText and one a
   * TextView; bind requires both to exist.
   */
  @NonNull
  public final ExtractWordEditText optionContent;

  @NonNull
  public final TextView optionContentText;

  @NonNull
  public final TextView optionSerNum;

  private ItemOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOptionIndex,
      @NonNull ExtractWordEditText optionContent, @NonNull TextView optionContentText,
      @NonNull TextView optionSerNum) {
    this.rootView = rootView;
    this.ivOptionIndex = ivOptionIndex;
    this.optionContent = optionContent;
    this.optionContentText = optionContentText;
    this.optionSerNum = optionSerNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ivOptionIndex, option_content, option_content_text, then option_serNum; the
    // first null one ends the block with id still set to it.
    missingId: {
      id = R.id.ivOptionIndex;
      ImageView ivOptionIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIndex == null) {
        break missingId;
      }

      id = R.id.option_content;
      ExtractWordEditText optionContent = ViewBindings.findChildViewById(rootView, id);
      if (optionContent == null) {
        break missingId;
      }

      id = R.id.option_content_text;
      TextView optionContentText = ViewBindings.findChildViewById(rootView, id);
      if (optionContentText == null) {
        break missingId;
      }

      id = R.id.option_serNum;
      TextView optionSerNum = ViewBindings.findChildViewById(rootView, id);
      if (optionSerNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ItemOptionBinding((LinearLayout) rootView, ivOptionIndex, optionContent,
          optionContentText, optionSerNum);
    }
    // For example, a layout lacking option_serNum yields a message ending in id/option_serNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
