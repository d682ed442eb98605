/*
 * Wraps one inflated list-item layout in an object holding typed references to its checkbox, its
 * word text view, its second text view and its root RelativeLayout. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing view to bind. Both paths end
 * in bind, which looks up each child by id once, so later code reads the fields instead of
 * searching the tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

public final class LvAdT34ContentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ExtractWordTextView eweText;

  @NonNull
  public final AppCompatTextView textCn;

  /**
   * Refers to the same object as the root view, since bind casts the root itself rather than
   * finding a child.
   */
  @NonNull
  public final RelativeLayout textContent;

  private LvAdT34ContentItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ExtractWordTextView eweText, @NonNull AppCompatTextView textCn,
      @NonNull RelativeLayout textContent) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.eweText = eweText;
    this.textCn = textCn;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvAdT34ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAdT34ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.lv_ad_t3_4_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAdT34ContentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ewe_text;
      ExtractWordTextView eweText = ViewBindings.findChildViewById(rootView, id);
      if (eweText == null) {
        break missingId;
      }

      id = R.id.text_cn;
      AppCompatTextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      RelativeLayout textContent = (RelativeLayout) rootView;

      return new LvAdT34ContentItemBinding((RelativeLayout) rootView, checkBox, eweText, textCn,
          textContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
