/*
 * Holds typed references to the views of the item_word_detail_affixes_new layout, so callers can
 * reach them without repeated lookups or casts. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves all twenty-four child IDs in a fixed order and calls the
 * private constructor only after every one is found, so a returned binding never holds a null
 * field. Every field points into the single tree returned by getRoot, and none of them changes
 * after construction.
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

import com.quaviza.widget.AffixesLinearLayout;
import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * Instances exist only through bind, because the constructor is private; the class is final and
 * every field is final.
 */
public final class ItemWordDetailAffixesNewBinding implements ViewBinding {
  /**
   * Keeps the view that bind received, typed as ConstraintLayout because bind casts it; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deriveLock;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageView ivUnLock;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  /**
   * Declared with the widget type AffixesLinearLayout, so if the layout holds another class under
   * this ID, bind fails with a ClassCastException at the lookup rather than at the null check.
   */
  @NonNull
  public final AffixesLinearLayout linChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAdd1;

  @NonNull
  public final TextView tvAdd2;

  @NonNull
  public final TextView tvAdd21;

  @NonNull
  public final TextView tvAdd22;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvRetrial;

  /**
   * The layout must supply AppCompatTextView or a subclass under this ID, or the typed lookup in
   * bind throws.
   */
  @NonNull
  public final AppCompatTextView tvSee;

  /**
   * Both tag fields need DrawableBackgroundText views; a plain TextView under either ID fails the
   * cast in bind.
   */
  @NonNull
  public final DrawableBackgroundText tvTag1;

  @NonNull
  public final DrawableBackgroundText tvTag2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  private ItemWordDetailAffixesNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deriveLock, @NonNull ConstraintLayout head,
      @NonNull ImageView ivUnLock, @NonNull LinearLayout lin1, @NonNull LinearLayout lin2,
      @NonNull AffixesLinearLayout linChart, @NonNull RecyclerView recyclerView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv21,
      @NonNull TextView tv22, @NonNull TextView tv23, @NonNull TextView tv3,
      @NonNull TextView tvAdd1, @NonNull TextView tvAdd2, @NonNull TextView tvAdd21,
      @NonNull TextView tvAdd22, @NonNull TextView tvCn, @NonNull TextView tvRetrial,
      @NonNull AppCompatTextView tvSee, @NonNull DrawableBackgroundText tvTag1,
      @NonNull DrawableBackgroundText tvTag2, @NonNull TextView tvTitle,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.deriveLock = deriveLock;
    this.head = head;
    this.ivUnLock = ivUnLock;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.linChart = linChart;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv3 = tv3;
    this.tvAdd1 = tvAdd1;
    this.tvAdd2 = tvAdd2;
    this.tvAdd21 = tvAdd21;
    this.tvAdd22 = tvAdd22;
    this.tvCn = tvCn;
    this.tvRetrial = tvRetrial;
    this.tvSee = tvSee;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
  }

  /**
   * Returns the same view bind received, the top of the tree that contains every field below.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build the root's layout parameters against, so
   * the XML layout_ attributes of the root are not applied.
   */
  @NonNull
  public static ItemWordDetailAffixesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag leads to
   * parent.addView.
   */
  @NonNull
  public static ItemWordDetailAffixesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the returned View is the layout's own root rather
    // than parent, while a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.item_word_detail_affixes_new, parent, false);
    // Adding the view by hand after inflation keeps root pointing at the item itself, which bind
    // needs in order to search its children and cast it to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any existing view tree, not only one from inflate. The root must be a
   * ConstraintLayout, and the cast happens only after all children are found, so a wrong root type
   * throws ClassCastException even when every ID is present.
   */
  @NonNull
  public static ItemWordDetailAffixesNewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed. For example, if tvAdd2 is absent, the lookups from deriveLock
    // through tvAdd1 succeed, id is left as R.id.tvAdd2, and the message names that resource.
    missingId: {
      id = R.id.deriveLock;
      // findChildViewById searches the views below rootView, not rootView itself, so a root
      // carrying one of these IDs does not satisfy the lookup.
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

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.linChart;
      AffixesLinearLayout linChart = ViewBindings.findChildViewById(rootView, id);
      if (linChart == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      TextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvAdd1;
      TextView tvAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd1 == null) {
        break missingId;
      }

      id = R.id.tvAdd2;
      TextView tvAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd2 == null) {
        break missingId;
      }

      id = R.id.tvAdd21;
      TextView tvAdd21 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd21 == null) {
        break missingId;
      }

      id = R.id.tvAdd22;
      TextView tvAdd22 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd22 == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvRetrial;
      TextView tvRetrial = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrial == null) {
        break missingId;
      }

      id = R.id.tvSee;
      AppCompatTextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      DrawableBackgroundText tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      DrawableBackgroundText tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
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

      // Reached only when all twenty-four lookups returned non-null views.
      return new ItemWordDetailAffixesNewBinding((ConstraintLayout) rootView, deriveLock, head,
          ivUnLock, lin1, lin2, linChart, recyclerView, tv1, tv2, tv21, tv22, tv23, tv3, tvAdd1,
          tvAdd2, tvAdd21, tvAdd22, tvCn, tvRetrial, tvSee, tvTag1, tvTag2, tvTitle, tvUpgrade);
    }
    // id is the ID of the first failed lookup; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; a layout that lacks any declared view always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
