/*
 * Binds the item_video_result_word layout to four typed child views and its RelativeLayout root.
 * inflate creates the view tree and passes the root to bind. bind finds each child by ID in a
 * fixed order, then constructs the binding, or throws naming the first view not found.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemVideoResultWordBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final TextView textEn;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Only bind calls this, once the check box, both text views and the image view have all been
   * found.
   */
  private ItemVideoResultWordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView textCn, @NonNull TextView textEn,
      @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textCn = textCn;
    this.textEn = textEn;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoResultWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoResultWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a non-null parent still gives it layout parameters.
    View root = inflater.inflate(R.layout.item_video_result_word, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoResultWordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id set to its ID. For example, if text_en is absent, id is
    // R.id.text_en and video_play is never searched for.
    missingId: {
      id = R.id.checkBox;
      // The lookup searches below rootView. A view with this ID that is not an AppCompatCheckBox
      // throws ClassCastException at the assignment.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      TextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root is a RelativeLayout.
      return new ItemVideoResultWordBinding((RelativeLayout) rootView, checkBox, textCn, textEn,
          videoPlay);
    }
    // The thrown NullPointerException carries the missing view's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
