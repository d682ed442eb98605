/*
 * Binds a connection row that places a rounded image and a text view on each side of a middle
 * spacer, all under a LinearLayout root. inflate creates the tree and calls bind, which searches
 * five ids from left to right. The binding is built only if all five are found; otherwise a
 * NullPointerException carries the missing id's resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemConnectionItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final AppCompatTextView leftContent;

@NonNull
public final RoundedImageView leftImage;

/**
 * Typed as a plain View, so any view class in the layout satisfies the lookup; it only has to
 * exist.
 */
@NonNull
public final View middleSpace;

@NonNull
public final AppCompatTextView rightContent;

@NonNull
public final RoundedImageView rightImage;

/**
 * Private so bind is the only way in, after each of the five views has been found.
 */
private ItemConnectionItemBinding(@NonNull LinearLayout rootView,
                                  @NonNull AppCompatTextView leftContent, @NonNull RoundedImageView leftImage,
                                  @NonNull View middleSpace, @NonNull AppCompatTextView rightContent,
                                  @NonNull RoundedImageView rightImage) {
  this.rootView = rootView;
  this.leftContent = leftContent;
  this.leftImage = leftImage;
  this.middleSpace = middleSpace;
  this.rightContent = rightContent;
  this.rightImage = rightImage;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemConnectionItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemConnectionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated with attachToRoot false so the returned view is this row's root; the parent only
  // supplies layout params until addView attaches it.
  View root = inflater.inflate(R.layout.item_connection_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Checks left_content, left_image, middle_space, right_content and right_image in that order; a
 * layout missing both images reports left_image, since the search stops at the first failure.
 */
@NonNull
public static ItemConnectionItemBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.left_content;
    AppCompatTextView leftContent = ViewBindings.findChildViewById(rootView, id);
    if (leftContent == null) {
      break missingId;
    }

    id = R.id.left_image;
    RoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
    if (leftImage == null) {
      break missingId;
    }

    id = R.id.middle_space;
    View middleSpace = ViewBindings.findChildViewById(rootView, id);
    if (middleSpace == null) {
      break missingId;
    }

    id = R.id.right_content;
    AppCompatTextView rightContent = ViewBindings.findChildViewById(rootView, id);
    if (rightContent == null) {
      break missingId;
    }

    id = R.id.right_image;
    RoundedImageView rightImage = ViewBindings.findChildViewById(rootView, id);
    if (rightImage == null) {
      break missingId;
    }

    // All five views are non-null here; the root must be a LinearLayout for the cast to succeed.
    return new ItemConnectionItemBinding((LinearLayout) rootView, leftContent, leftImage,
        middleSpace, rightContent, rightImage);
  }
  // id holds the lookup that broke out of the block, turned into its resource name for the
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
