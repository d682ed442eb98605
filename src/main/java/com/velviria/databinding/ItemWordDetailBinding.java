/*
 * Maps the twelve children of the item_word_detail layout onto typed, non-null fields: containers,
 * a RecyclerView, text views and a bar view. The inflate overloads create the tree and delegate to
 * bind. bind looks up each ID in declaration order and stops at the first one missing. Callers
 * reach the top view through getRoot, and all fields stay tied to that single tree for the life of
 * the binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * No public constructor exists, so bind is the only way to get an instance, and the fields are
 * fixed from then on.
 */
public final class ItemWordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deriveLock;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageView ivUnLock;

  /**
   * layoutTitle is a LinearLayout, unlike the title container in the affixes binding, so code
   * shared across both bindings cannot treat the two as one type.
   */
  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvRetrial;

  @NonNull
  public final AppCompatTextView tvSee;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Only presence is required here; any View subclass under this ID passes the typed lookup.
   */
  @NonNull
  public final View viewVerticalBar;

  /**
   * Arguments arrive already null-checked by bind, so this only stores them.
   */
  private ItemWordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deriveLock, @NonNull ConstraintLayout head,
      @NonNull ImageView ivUnLock, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCn, @NonNull TextView tvEn,
      @NonNull TextView tvRetrial, @NonNull AppCompatTextView tvSee, @NonNull TextView tvTitle,
      @NonNull TextView tvUpgrade, @NonNull View viewVerticalBar) {
    this.rootView = rootView;
    this.deriveLock = deriveLock;
    this.head = head;
    this.ivUnLock = ivUnLock;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvRetrial = tvRetrial;
    this.tvSee = tvSee;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
    this.viewVerticalBar = viewVerticalBar;
  }

  /**
   * The returned ConstraintLayout is the same object bind was given, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ItemWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root even when parent is given,
    // which keeps the later cast in bind valid.
    View root = inflater.inflate(R.layout.item_word_detail, parent, false);
    // A true flag with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces as an exception from bind, possibly after the root has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static ItemWordDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run deriveLock, head, ivUnLock, layoutTitle, recyclerView, tvCn, tvEn, tvRetrial,
    // tvSee, tvTitle, tvUpgrade, viewVerticalBar; if both tvRetrial and tvUpgrade are missing,
    // only tvRetrial is reported because it comes first.
    missingId: {
      id = R.id.deriveLock;
      ConstraintLayout deriveLock = ViewBindings.findChildViewById(rootView, id);
      if (deriveLock == null) {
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

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tvSee;
      // The AppCompatTextView type makes this lookup fail with ClassCastException if the layout
      // uses a different class under tvSee.
      AppCompatTextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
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

      // Reached only after all twelve lookups succeed; the root cast can still throw if rootView
      // is not a ConstraintLayout.
      return new ItemWordDetailBinding((ConstraintLayout) rootView, deriveLock, head, ivUnLock,
          layoutTitle, recyclerView, tvCn, tvEn, tvRetrial, tvSee, tvTitle, tvUpgrade,
          viewVerticalBar);
    }
    // id still holds the first failing lookup's ID, which getResourceName turns into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
