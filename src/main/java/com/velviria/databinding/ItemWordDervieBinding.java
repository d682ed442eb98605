/*
 * Wraps the item_word_dervie layout, a ConstraintLayout root with ten required children: two
 * nested ConstraintLayouts, a DervieLinearLayout, an ImageView, five TextViews and a plain View.
 * The inflate overloads create the tree and hand it to bind. bind checks the children one by one
 * in a fixed order and throws on the first absent one, so no partly filled binding is returned.
 * The fields are final and set once by the private constructor, so a replaced view tree needs a
 * new binding from bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DervieLinearLayout;
import com.velviria.R;

public final class ItemWordDervieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * deriveLock and head share the root's ConstraintLayout type but are children found by id, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout deriveLock;

  @NonNull
  public final DervieLinearLayout frame;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageView ivUnLock;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvRetrial;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final View viewVerticalBar;

  private ItemWordDervieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deriveLock, @NonNull DervieLinearLayout frame,
      @NonNull ConstraintLayout head, @NonNull ImageView ivUnLock, @NonNull TextView tvCn,
      @NonNull TextView tvEn, @NonNull TextView tvRetrial, @NonNull TextView tvTitle,
      @NonNull TextView tvUpgrade, @NonNull View viewVerticalBar) {
    this.rootView = rootView;
    this.deriveLock = deriveLock;
    this.frame = frame;
    this.head = head;
    this.ivUnLock = ivUnLock;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvRetrial = tvRetrial;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
    this.viewVerticalBar = viewVerticalBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordDervieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordDervieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters while false defers attachment; passing true
    // would make inflate return the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.item_word_dervie, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordDervieBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.deriveLock;
      // Each lookup searches all of rootView's descendants, so a view with R.id.deriveLock nested
      // inside another group still counts.
      ConstraintLayout deriveLock = ViewBindings.findChildViewById(rootView, id);
      if (deriveLock == null) {
        break missingId;
      }

      id = R.id.frame;
      DervieLinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ivUnLock;
      ImageView ivUnLock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLock == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvRetrial;
      TextView tvRetrial = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrial == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.viewVerticalBar;
      View viewVerticalBar = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalBar == null) {
        break missingId;
      }

      // The ten children must be passed in the constructor's parameter order. Several share the
      // TextView type, so a swapped pair would still compile but wire the wrong view to a field.
      // The cast needs a ConstraintLayout root.
      return new ItemWordDervieBinding((ConstraintLayout) rootView, deriveLock, frame, head,
          ivUnLock, tvCn, tvEn, tvRetrial, tvTitle, tvUpgrade, viewVerticalBar);
    }
    // If the first nine children exist and viewVerticalBar does not, id equals
    // R.id.viewVerticalBar at the break, so the message names that resource and the nine views
    // already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
