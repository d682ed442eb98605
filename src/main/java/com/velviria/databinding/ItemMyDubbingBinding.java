/*
 * Holds the views of one item_my_dubbing row: a ConstraintLayout root plus ten required children,
 * among them a check box, images and text fields. Both inflate overloads create the row from that
 * layout and pass its root to bind. bind resolves the ten children by id in a fixed order and
 * returns a holder over all of them. If any child is absent, bind throws a NullPointerException
 * naming the first one missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyDubbingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView finishProgress;

  @NonNull
  public final RoundedImageView image;

  /**
   * Declared as AppCompatImageView, like recordImg, while image is a RoundedImageView. The view
   * under each id must match its declared type, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView isVip;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView point;

  @NonNull
  public final AppCompatImageView recordImg;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Takes the root and the ten children in field order; bind is the only caller.
   */
  private ItemMyDubbingBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView finishProgress, @NonNull RoundedImageView image,
      @NonNull AppCompatImageView isVip, @NonNull TextView playCount, @NonNull TextView point,
      @NonNull AppCompatImageView recordImg, @NonNull TextView recordText, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.finishProgress = finishProgress;
    this.image = image;
    this.isVip = isVip;
    this.playCount = playCount;
    this.point = point;
    this.recordImg = recordImg;
    this.recordText = recordText;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the row. addView below does, and it requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDubbingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ten lookups run in this order and stop at the first null. For example, a layout lacking
      // both play_count and title reports play_count, the fifth lookup, and never reaches title.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Ids are searched only beneath this rootView. The same id used in other layouts, such as
      // finish_progress, does not affect this lookup.
      id = R.id.finish_progress;
      TextView finishProgress = ViewBindings.findChildViewById(rootView, id);
      if (finishProgress == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_vip;
      AppCompatImageView isVip = ViewBindings.findChildViewById(rootView, id);
      if (isVip == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.record_img;
      AppCompatImageView recordImg = ViewBindings.findChildViewById(rootView, id);
      if (recordImg == null) {
        break missingId;
      }

      id = R.id.record_text;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all ten lookups succeed. A wrong root type therefore
      // shows up as ClassCastException only when every child is present.
      return new ItemMyDubbingBinding((ConstraintLayout) rootView, checkBox, finishProgress, image,
          isVip, playCount, point, recordImg, recordText, time, title);
    }
    // The message uses the full package:id/entry resource name of the first missing child, e.g.
    // ending in :id/record_img if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
