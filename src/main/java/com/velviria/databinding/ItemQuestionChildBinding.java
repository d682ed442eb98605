/*
 * Binds the views of the item_question_child layout to typed fields. inflate creates the hierarchy
 * from R.layout.item_question_child and hands its root to bind. bind looks up seven child views by
 * ID and either builds the binding or throws. The root must be a RelativeLayout because bind casts
 * it, and bind is the only path that constructs an instance, so every public field is non-null and
 * fixed once built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * View Binding类用于 {@code item_question_child.xml}布局文件中。
 * <p>
 * 此类的实例提供对具有IDs的层次结构中所有视图的直接和类型化访问。
 */
public final class ItemQuestionChildBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, reachable by callers only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView childDesc;

  @NonNull
  public final TextView childTitle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView dividerIcon;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final LinearLayout timeline;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemQuestionChildBinding(@NonNull RelativeLayout rootView, @NonNull TextView childDesc,
      @NonNull TextView childTitle, @NonNull View dividerBottom,
      @NonNull AppCompatImageView dividerIcon, @NonNull View dividerTop,
      @NonNull LinearLayout rlContent, @NonNull LinearLayout timeline) {
    this.rootView = rootView;
    this.childDesc = childDesc;
    this.childTitle = childTitle;
    this.dividerBottom = dividerBottom;
    this.dividerIcon = dividerIcon;
    this.dividerTop = dividerTop;
    this.rlContent = rlContent;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive layout params from the
    // parent while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.item_question_child, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionChildBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The label lets any failed lookup skip construction, and id is declared outside the block so
    // it still holds the ID that failed. For example, if child_title and timeline are both absent,
    // child_title is checked first and is the one reported.
    missingId: {
      id = R.id.child_desc;
      TextView childDesc = ViewBindings.findChildViewById(rootView, id);
      if (childDesc == null) {
        break missingId;
      }

      id = R.id.child_title;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_icon;
      AppCompatImageView dividerIcon = ViewBindings.findChildViewById(rootView, id);
      if (dividerIcon == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.rlContent;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.timeline;
      LinearLayout timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemQuestionChildBinding((RelativeLayout) rootView, childDesc, childTitle,
          dividerBottom, dividerIcon, dividerTop, rlContent, timeline);
    }
    // getResourceName yields a name such as package:id/child_title, so the message shows a
    // readable ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
