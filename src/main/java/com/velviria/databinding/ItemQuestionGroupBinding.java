/*
 * Binds the views of item_question_group to typed fields. The one-argument inflate delegates to
 * the three-argument one, which inflates the layout, optionally attaches it, and passes the root
 * to bind. bind finds six required views by ID and fails on the first one that is absent.
 * groupTitle is a CheckedTextView and dividerIcon a plain ImageView, so the views behind those IDs
 * must have those types or the typed assignment throws ClassCastException.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * View Binding类用于 {@code item_question_group.xml}布局文件中。
 * <p>
 * 此类的实例提供对具有IDs的层次结构中所有视图的直接和类型化访问。
 */
public final class ItemQuestionGroupBinding implements ViewBinding {
  /**
   * The object the layout inflated; getRoot exposes it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView dividerIcon;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final TextView groupDesc;

  @NonNull
  public final CheckedTextView groupTitle;

  @NonNull
  public final LinearLayout timeline;

  /**
   * Only bind constructs instances, after each view has passed its null check.
   */
  private ItemQuestionGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerBottom, @NonNull ImageView dividerIcon, @NonNull View dividerShort,
      @NonNull TextView groupDesc, @NonNull CheckedTextView groupTitle,
      @NonNull LinearLayout timeline) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerIcon = dividerIcon;
    this.dividerShort = dividerShort;
    this.groupDesc = groupDesc;
    this.groupTitle = groupTitle;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach flag, so the root is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, happens in the next step, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.item_question_group, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionGroupBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id naming the view that was not
    // found. Reaching the end of the block constructs the binding instead.
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_icon;
      ImageView dividerIcon = ViewBindings.findChildViewById(rootView, id);
      if (dividerIcon == null) {
        break missingId;
      }

      id = R.id.divider_short;
      View dividerShort = ViewBindings.findChildViewById(rootView, id);
      if (dividerShort == null) {
        break missingId;
      }

      id = R.id.group_desc;
      TextView groupDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupDesc == null) {
        break missingId;
      }

      id = R.id.group_title;
      CheckedTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.timeline;
      LinearLayout timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a RelativeLayout.
      return new ItemQuestionGroupBinding((RelativeLayout) rootView, dividerBottom, dividerIcon,
          dividerShort, groupDesc, groupTitle, timeline);
    }
    // If divider_bottom and divider_icon are found but divider_short is not, the name resolved
    // here ends in id/divider_short and group_desc is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
