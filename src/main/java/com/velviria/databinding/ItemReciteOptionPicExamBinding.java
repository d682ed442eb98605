/*
 * View binding for item_recite_option_pic_exam, whose LinearLayout root holds a check icon, a
 * position label and a rounded picture. bind looks up three children in order and throws a
 * NullPointerException naming the first missing id. The itemRoot field holds the root itself
 * rather than a looked-up child, so itemRoot and getRoot() return the same LinearLayout object.
 * inflate creates the layout, optionally attaches it, and then calls bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemReciteOptionPicExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  /**
   * Set to the root view itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView position;

  @NonNull
  public final RoundedImageView wordPic;

  private ItemReciteOptionPicExamBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView isRight, @NonNull LinearLayout itemRoot,
      @NonNull TextView position, @NonNull RoundedImageView wordPic) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.itemRoot = itemRoot;
    this.position = position;
    this.wordPic = wordPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteOptionPicExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteOptionPicExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the root itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_recite_option_pic_exam, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteOptionPicExamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // isRight is checked first, so it is the id reported if several children are missing.
      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      // The root carries the itemRoot id, so it is cast rather than searched for;
      // findChildViewById looks only below the root and would not find it.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // word_pic is checked last, so its absence is reported only when the earlier views were
      // found.
      id = R.id.word_pic;
      RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemRoot, so both fields reference one
      // object.
      return new ItemReciteOptionPicExamBinding((LinearLayout) rootView, isRight, itemRoot, position,
          wordPic);
    }
    // id still holds the lookup that failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
