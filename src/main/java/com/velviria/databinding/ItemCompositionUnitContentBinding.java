/*
 * Binds a composition unit row under a RelativeLayout root: a title, a text view for a state or
 * score, and a LinearLayout with three flower images. Either inflate overload builds the tree and
 * passes it to bind. bind resolves six ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Fields are final, so each binding refers to exactly one
 * inflated row.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemCompositionUnitContentBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

/**
 * The three flower images are separate fields rather than a list, so code showing some number of
 * them has to address each one by name.
 */
@NonNull
public final AppCompatImageView ivFlower1;

@NonNull
public final AppCompatImageView ivFlower2;

@NonNull
public final AppCompatImageView ivFlower3;

/**
 * Parent of the flower images in name; it is a required lookup of its own, checked after all three
 * images.
 */
@NonNull
public final LinearLayout layoutFlower;

@NonNull
public final AppCompatTextView tvStateOrScore;

@NonNull
public final TextView tvTitle;

private ItemCompositionUnitContentBinding(@NonNull RelativeLayout rootView,
                                          @NonNull AppCompatImageView ivFlower1, @NonNull AppCompatImageView ivFlower2,
                                          @NonNull AppCompatImageView ivFlower3, @NonNull LinearLayout layoutFlower,
                                          @NonNull AppCompatTextView tvStateOrScore, @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.ivFlower1 = ivFlower1;
  this.ivFlower2 = ivFlower2;
  this.ivFlower3 = ivFlower3;
  this.layoutFlower = layoutFlower;
  this.tvStateOrScore = tvStateOrScore;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemCompositionUnitContentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCompositionUnitContentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated unattached so the row root is returned; addView attaches it only when asked and needs
  // a non-null parent.
  View root = inflater.inflate(R.layout.item_composition_unit_content, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Lookups run flowers 1 to 3, then layout_flower, tv_state_or_score and tv_title. If iv_flower2 is
 * absent, for example, id is R.id.iv_flower2 and the later four ids are never searched.
 */
@NonNull
public static ItemCompositionUnitContentBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.iv_flower1;
    AppCompatImageView ivFlower1 = ViewBindings.findChildViewById(rootView, id);
    if (ivFlower1 == null) {
      break missingId;
    }

    id = R.id.iv_flower2;
    AppCompatImageView ivFlower2 = ViewBindings.findChildViewById(rootView, id);
    if (ivFlower2 == null) {
      break missingId;
    }

    id = R.id.iv_flower3;
    AppCompatImageView ivFlower3 = ViewBindings.findChildViewById(rootView, id);
    if (ivFlower3 == null) {
      break missingId;
    }

    id = R.id.layout_flower;
    LinearLayout layoutFlower = ViewBindings.findChildViewById(rootView, id);
    if (layoutFlower == null) {
      break missingId;
    }

    id = R.id.tv_state_or_score;
    AppCompatTextView tvStateOrScore = ViewBindings.findChildViewById(rootView, id);
    if (tvStateOrScore == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // The root cast requires a RelativeLayout as the layout root.
    return new ItemCompositionUnitContentBinding((RelativeLayout) rootView, ivFlower1, ivFlower2,
        ivFlower3, layoutFlower, tvStateOrScore, tvTitle);
  }
  // Only reached after a break, with id holding the failed lookup.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
